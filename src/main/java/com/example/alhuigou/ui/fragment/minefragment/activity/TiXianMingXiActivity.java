/*
 * Withdrawal-record screen with two tabs, "全部" and "已到账", each backed by a BlankMingXiFragment.
 * onCreate installs the toolbar as the action bar with an up arrow and binds the tabs to the
 * pager. It then builds the titles and fragments in step and hands them to FragmentAdapter. The up
 * arrow finishes the activity.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TiXianMingXiActivity extends AppCompatActivity {
    Toolbar toolbar_mingxi;
    TabLayout tab_mingxi;
    ViewPager vp_mingxi;
    /**
     * Both lists are created at declaration and filled once in onCreate. FragmentAdapter receives
     * them together, so they must stay the same length and order.
     */
    List<String> list=new ArrayList<>();
    List<Fragment> fragments=new ArrayList<>();
    /**
     * Scratch flag for the loop: "1" for the "全部" tab, "2" for "已到账".
     */
    String checkFlg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_ming_xi);
        toolbar_mingxi = findViewById(R.id.toolbar_mingxi);
        setSupportActionBar(toolbar_mingxi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tab_mingxi = findViewById(R.id.tab_mingxi);
        vp_mingxi = findViewById(R.id.vp_mingxi);
        tab_mingxi.setupWithViewPager(vp_mingxi);
        list.add("全部");
        list.add("已到账");
        for (int i = 0; i < list.size(); i++) {
            if (i==0){
                checkFlg="1";
            }
            else if(i==1){
                checkFlg="2";
            }
            // Each fragment receives both its tab index and the flag chosen for that index.
            BlankMingXiFragment blankMingXiFragment = new BlankMingXiFragment(i,checkFlg);
            fragments.add(blankMingXiFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, list);
        vp_mingxi.setAdapter(fragmentAdapter);
    }
    //返回键点击事件监听
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
}
