/*
 * Backs a ViewPager with a fixed, caller-owned list of fragments and a matching list of titles,
 * looked up by position. It also builds a header view per tab, which the activity installs as the
 * tab's custom view and recolours through its tv_header text.
 */
package com.example.alhuigou.ui.fragment.invitefragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.alhuigou.R;

import java.util.List;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<Fragment> mFragments;
    private List<String> mTitles;

    public TabFragmentAdapter(FragmentManager fm, List<String> mTitles, Context mContext, List<Fragment> mFragments) {
        super(fm);
        this.mTitles = mTitles;
        this.mContext = mContext;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count comes from the titles, so the fragment list needs at least as many entries or
        // getItem fails for the extra positions.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

     public View getTabView(int position) {
        // Inflates a new header on every call, with a null parent, and fills tv_header with the
        // title at that position.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_header, null);
         TextView textView = view.findViewById(R.id.tv_header);
         textView.setText(mTitles.get(position));
         return view;
     }
}
