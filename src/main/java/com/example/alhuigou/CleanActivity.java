/*
 * Shows three tabs, each a BlankCleanFragment that loads a different materialId, paged by a
 * ViewPager through FragmentAdapter with the titles in list. Both the back image and the home menu
 * item finish the activity.
 */
package com.example.alhuigou;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CleanActivity extends AppCompatActivity {
    private Toolbar type_toolbar;
    TabLayout type_tab;
    ViewPager type_vp;
    String materialId;
    List<String> list;
    List<Fragment> fragmentList;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean);

        type_toolbar = findViewById(R.id.type_toolbar);
        // An empty title keeps the toolbar from showing any title text.
        type_toolbar.setTitle("");

        type_tab = findViewById(R.id.type_tab);
        type_vp = findViewById(R.id.type_vp);
        ImageView fan_clear = findViewById(R.id.fan_clear);
        fan_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                finish();
            }
        });

        // Linked before the adapter is set; the tab titles are taken from the adapter once it is
        // attached.
        type_tab.setupWithViewPager(type_vp);

        list = new ArrayList<>();
        list.add("品牌尖货");
        list.add("按佣金比率排序");
        list.add("按优惠卷额排序");
        fragmentList = new ArrayList<>();
        // The index picks the materialId: 0 gives "3786", 1 gives "13366" and 2 gives "9660". The
        // index is also passed as type, and fragments are added in title order, so tab i shows
        // fragment i.
        for (int i = 0; i < list.size(); i++) {
            if(i==2){
                materialId = "9660";
            }else
              if(i==1){
                materialId = "13366";
            }else
             if(i==0){
                materialId = "3786";
            }

            BlankCleanFragment fragment = new BlankCleanFragment(i, materialId);
            fragmentList.add(fragment);
        }

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        type_vp.setAdapter(adapter);


    }
    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        switch (item.getItemId()) {
            // Finishes the activity and still falls through to the superclass call below.
            case android.R.id.home:
            finish();
            break;
        }
        return super.onOptionsItemSelected(item);
    }
}
