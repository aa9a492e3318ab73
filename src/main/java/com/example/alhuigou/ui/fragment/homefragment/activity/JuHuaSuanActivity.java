/*
 * Shows category tabs over a ViewPager of BlankJuHuaSuanFragment pages. onCreate makes the toolbar
 * the action bar with an up arrow and links the TabLayout to the pager. It then adds fifteen
 * titles and builds one fragment per title from its index and title text. Tapping the up arrow
 * reaches onOptionsItemSelected, which finishes the activity.
 */
package com.example.alhuigou.ui.fragment.homefragment.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.ui.fragment.homefragment.fragment.BlankJuHuaSuanFragment;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class JuHuaSuanActivity extends AppCompatActivity {

    Toolbar toolbar_juhuasuan;
    TabLayout tab_juhuasuan;
    ViewPager vp_juhuasuan;
    /**
     * Both lists start empty at construction and are filled once in onCreate, in matching order.
     */
    List<String> stringList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the title text of the page being built, overwritten on each pass of the loop.
     */
    String searchName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ju_hua_suan);
        toolbar_juhuasuan = (Toolbar) findViewById(R.id.toolbar_juhuasuan);
        // Must run before getSupportActionBar below, so that call returns this toolbar's action
        // bar.
        setSupportActionBar(toolbar_juhuasuan);
        //toolbar显示返回的按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tab_juhuasuan = (TabLayout) findViewById(R.id.tab_juhuasuan);
        vp_juhuasuan = (ViewPager) findViewById(R.id.vp_juhuasuan);
        // Linked before the adapter exists; the tabs appear once setAdapter runs.
        tab_juhuasuan.setupWithViewPager(vp_juhuasuan);
        stringList.add("全部");
        stringList.add("女装");
        stringList.add("母婴");
        stringList.add("美妆");
        stringList.add("居家日用");
        stringList.add("鞋品");
        stringList.add("美食");
        stringList.add("文娱车品");
        stringList.add("数码家电");
        stringList.add("男装");
        stringList.add("内衣");
        stringList.add("箱包");
        stringList.add("配饰");
        stringList.add("户外运动");
        stringList.add("家装家纺");

        for (int i = 0; i < stringList.size(); i++) {
            searchName = stringList.get(i);
            // Each page gets its index and its own title text, for example (1, "女装") for the
            // second tab.
            BlankJuHuaSuanFragment fragment = new BlankJuHuaSuanFragment(i,searchName );
            fragmentList.add(fragment);
        }
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),fragmentList,stringList);
        vp_juhuasuan.setAdapter(fragmentAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate reports android.R.id.home, so tapping it ends the
        // activity.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
