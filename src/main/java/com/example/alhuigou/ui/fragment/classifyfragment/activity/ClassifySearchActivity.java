/*
 * Shows the results of a category search as three tabs, each a BlankClassifySearFragment paged by
 * a ViewPager. onCreate reads the "searchName" and "cat" extras and puts the search term in the
 * toolbar title. It then builds the tab labels and one fragment per label, each with its own sort
 * key, and hands both lists to a TabFragmentAdapter. Page 0 is shown first.
 */
package com.example.alhuigou.ui.fragment.classifyfragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.ui.fragment.classifyfragment.fragment.BlankClassifySearFragment;
import com.example.alhuigou.ui.fragment.invitefragment.adapter.TabFragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ClassifySearchActivity extends AppCompatActivity {

    TextView toolbar_title_sea;
    Toolbar toolbar_classify_search;
    ImageView fan_classify_search;
    TabLayout tab_classify_search;
    ViewPager vp_classify_search;
    TabFragmentAdapter tabFragmentAdapter;
    /**
     * Sort key for the fragment being built in the loop below; it is reassigned on every pass.
     */
    String sort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_search);
        Intent intent = getIntent();
        String searchName = intent.getStringExtra("searchName");
        String cat = intent.getStringExtra("cat");
        TextView toolbar_title_sea = findViewById(R.id.toolbar_title_sea);
        ImageView fan_classify_search = findViewById(R.id.fan_classify_search);
        // The back icon closes this screen and returns to whatever launched it.
        fan_classify_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassifySearchActivity.this.finish();

            }
        });
        toolbar_title_sea.setText(searchName);
        List<String> list = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Tab titles, in the same order as the sort keys the loop picks by index.
        list.add("综合");
        list.add("销量");
        list.add("价格");
        toolbar_classify_search = findViewById(R.id.toolbar_classify_search);
        fan_classify_search = findViewById(R.id.fan_classify_search);

        this.toolbar_title_sea = findViewById(R.id.toolbar_title_sea);
        tab_classify_search = findViewById(R.id.tab_classify_search);
        vp_classify_search = findViewById(R.id.vp_classify_search);
        // The TabLayout takes its tab titles from the ViewPager's adapter, which is only set
        // further down.
        tab_classify_search.setupWithViewPager(vp_classify_search);
        // The index picks the sort: tabs 0 and 1 both get "total_sales_des" and tab 2 gets
        // "price_asc". The index is also passed on as the fragment's type.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                sort = "total_sales_des";
            } else if (i == 1) {
                sort = "total_sales_des";
            } else if (i == 2) {
                sort = "price_asc";
            }
            fragments.add(new BlankClassifySearFragment(i,sort,cat,searchName));
        }
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(), list, this, fragments);
        vp_classify_search.setAdapter(tabFragmentAdapter);
        vp_classify_search.setCurrentItem(0);
    }
}
