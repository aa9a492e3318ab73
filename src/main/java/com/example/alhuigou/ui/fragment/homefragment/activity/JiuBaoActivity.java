/*
 * Shows a tabbed set of category pages without a presenter. onCreate inflates activity_jiu_bao,
 * blanks the toolbar title and makes the back icon finish the activity. It then builds fifteen
 * titles and fifteen BlankJiuBaoFragment pages and gives them to a FragmentAdapter on the
 * ViewPager that the TabLayout follows.
 */
package com.example.alhuigou.ui.fragment.homefragment.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.ui.fragment.homefragment.fragment.BlankJiuBaoFragment;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class JiuBaoActivity extends AppCompatActivity {

    Toolbar toolbar_jiu;
    TabLayout tab_jiu;
    ViewPager vp_jiu;
    String cid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiu_bao);
        toolbar_jiu = (Toolbar) findViewById(R.id.toolbar_jiu);
        toolbar_jiu.setTitle("");
        tab_jiu = (TabLayout) findViewById(R.id.tab_jiu);
        vp_jiu = (ViewPager) findViewById(R.id.vp_jiu);
        // The back icon's id is fan in this layout, though the local name is fan_jiu.
        ImageView fan_jiu = (ImageView) findViewById(R.id.fan);
        fan_jiu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Linked before the adapter is set, so the TabLayout fills its tabs when setAdapter runs
        // below.
        tab_jiu.setupWithViewPager(vp_jiu);
        List<String> list = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        list.add("全部");
        list.add("女装");
        list.add("母婴");
        list.add("美妆");
        list.add("居家日用");
        list.add("鞋品");
        list.add("美食");
        list.add("文娱车品");
        list.add("数码家电");
        list.add("男装");
        list.add("内衣");
        list.add("箱包");
        list.add("配饰");
        list.add("户外运动");
        list.add("家装家纺");
        // The bound is fixed at 15, which equals the number of titles added above; keep the two
        // equal so each title has a page.
        for (int i = 0; i < 15; i++) {
            // Both arguments come from the loop index, once as a number and once as text: i = 3
            // gives (3, "3").
            BlankJiuBaoFragment jiuBaoFragment = new BlankJiuBaoFragment(i, "" + i);
            fragmentList.add(jiuBaoFragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        vp_jiu.setAdapter(fragmentAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item closes the screen; super still receives every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
