/*
 * Pages a fixed list of fragments in a FragmentPagerAdapter, and takes each page's tab title from
 * strings at the same index. getCount follows fragmentList, so strings needs at least as many
 * entries as there are fragments.
 */
package com.example.alhuigou.ui.fragment.homefragment.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {

    List<Fragment> fragmentList=new ArrayList<>();
    List<String> strings=new ArrayList<>();

    public FragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragmentList,List<String> strings) {
        super(fm);
        // Both lists are kept by reference as passed in.
        this.fragmentList=fragmentList;
        this.strings=strings;

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }
    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return strings.get(position);
    }
}
