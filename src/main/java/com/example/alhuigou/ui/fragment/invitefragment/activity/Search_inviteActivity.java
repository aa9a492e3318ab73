/*
 * Builds a product search screen from the launching intent's "sou" and "sou_name" extras. It
 * creates three result pages once, each seeded with the field's text, a starting sort string and
 * the raw "sou" extra. It then wires the listeners that recolour tab headers and resize a platform
 * picker panel. The search button and the coupon checkbox do not touch the pages directly. Only
 * the reselect handler calls a page method itself.
 */
package com.example.alhuigou.ui.fragment.invitefragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
import com.example.alhuigou.base.interfaces.contract.inviite.InviteContract;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.presenter.invite.InvitePresenter;
import com.example.alhuigou.ui.fragment.invitefragment.adapter.TabFragmentAdapter;
import com.example.alhuigou.ui.fragment.invitefragment.fragment.Blank_searchFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Search screen with three tabbed result pages, one Blank_searchFragment each. After the pages are
 * built, keyword and filter changes reach them only as String events on the default EventBus; a
 * reselected tab's sort reaches its page through setSort.
 */
public class Search_inviteActivity extends BaseActivity<InvitePresenter> implements InviteContract.View {

    LinearLayout shang;
    TextView tv_go_sou;
    TabLayout tablayout;
    ViewPager viewpager;
    TabFragmentAdapter tabFragmentAdapter;
    List<String> stringList = new ArrayList<>();
    List<Fragment> list = new ArrayList<>();
    Blank_searchFragment blank_searchFragment;
    Bundle bundle;

    /**
     * Shared by the page-building loop and the reselect handler; it holds the last sort string
     * computed, not any page's current sort.
     */
    String sort;
    EditText et_sou;
    /**
     * True means the next reselect of the sales tab sends "total_sales_des"; priceDesc plays the
     * same part for the price tab.
     */
    boolean salesDesc = true;
    boolean priceDesc = true;
    boolean bo_sor = true;
    String keyword;
    /**
     * Raw "sou" extra, passed unchanged to every page and used as the field text when no
     * "sou_name" extra is present.
     */
    String sou;
    CheckBox is_quan;
    ImageView bt_taobao;
    /**
     * Assigned only by the bt_taobao click, and then reused by the three platform clicks to
     * collapse the panel, so they depend on that click having run first.
     */
    ViewGroup.LayoutParams lp;
    @Override
    protected int getLayout() {
        return R.layout.activity_search_invite;
    }

    @Override
    protected InvitePresenter createPresenter() {
        return new InvitePresenter();
    }



    @Override
    protected void initData() { }

    @Override
    public void showInvite(SearchBean result) {}



    @Override
    protected void initView() {
        // Keeps the keyboard hidden when the screen opens; the cursor also stays hidden until the
        // field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Intent intent = getIntent();
        sou=intent.getStringExtra("sou");
        String sname=intent.getStringExtra("sou_name");
        ImageView img_finish=findViewById(R.id.img_finish);
        img_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_sou=findViewById(R.id.et_sou_sou);
        et_sou.setCursorVisible(false);
        // A display name takes priority over the raw search value for the visible text, but the
        // pages still receive both through the constructor.
        if (sname!=null){
            et_sou.setText(sname);
        }else {
            et_sou.setText(sou);
        }

        et_sou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_sou.setCursorVisible(true);
            }
        });

        shang=findViewById(R.id.shang);
        tv_go_sou=findViewById(R.id.tv_go_sou_sou);

        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewPager);
        // With three pages, a limit of 3 keeps all of them attached once created instead of
        // destroying pages two positions away.
        viewpager.setOffscreenPageLimit(3);

        is_quan=findViewById(R.id.is_quan);

        // Tabs are created from the adapter only after setAdapter, which is why custom tab views
        // are attached after that call.
        tablayout.setupWithViewPager(viewpager);
        stringList.add("综合");
        stringList.add("销量");
        stringList.add("价格");
        // The index decides the starting sort: pages 0 and 1 get "total_sales_des" and page 2 gets
        // "price_asc". Each page also gets its index, the field's text at this moment and the
        // "sou" value.
        for (int i = 0; i < stringList.size(); i++) {
            if (i==0){
                sort="total_sales_des";
            }else if (i==1){
                sort="total_sales_des";
            } else if (i==2){
                sort="price_asc";
            }
            blank_searchFragment = new Blank_searchFragment(i,et_sou.getText().toString(),sort,sou);
            list.add(blank_searchFragment);
        }

        // The titles list and the fragment list are built in the same order, so tab position i
        // always maps to list.get(i).
        tabFragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager(),stringList,this,list);
        viewpager.setAdapter(tabFragmentAdapter);
        viewpager.setCurrentItem(0);

        // Replaces each tab's default label with the adapter's header view. The tv_header lookups
        // below need these custom views to exist.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if (tab != null)
                tab.setCustomView(tabFragmentAdapter.getTabView(i));
        }
        // Starting colours match current item 0: red for the selected tab, black for the others.
        // The listener keeps this in step afterwards.
        TextView tv1 = tablayout.getTabAt(0).getCustomView().findViewById(R.id.tv_header);
        tv1.setTextColor(Color.RED);
        TextView tv2 = tablayout.getTabAt(1).getCustomView().findViewById(R.id.tv_header);
        tv2.setTextColor(Color.BLACK);
        TextView tv3 = tablayout.getTabAt(2).getCustomView().findViewById(R.id.tv_header);
        tv3.setTextColor(Color.BLACK);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_header);
                tv.setTextColor(Color.RED);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_header);
                tv.setTextColor(Color.BLACK);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting tab 1 flips its sales sort and tab 2 its price sort between
                // descending and ascending; reselecting tab 0 resets both flags to descending.
                // Reselecting one tab resets the other tab's flag, so the next reselect of the
                // other tab starts descending again. The reselected page reloads with the sort.
                if(tab.getPosition()==0){
                    salesDesc=true;
                    priceDesc=true;
                    sort="total_sales_des";
                    }

                    else if (tab.getPosition()==1){
                    priceDesc=true;
                    if (salesDesc){
                        sort="total_sales_des";
                        salesDesc=false;
                    }else {
                        sort="total_sales_asc";
                        salesDesc=true;
                    }
                }
                else if (tab.getPosition()==2){
                    salesDesc=true;
                    if (priceDesc){
                        sort="price_des";
                        priceDesc=false;
                    }else {
                        sort="price_asc";
                        priceDesc=true;
                    }
                }
                ((Blank_searchFragment) list.get(tab.getPosition())).setSort(sort);

            }
        });

        //换平台
        bt_taobao=findViewById(R.id.bt_taobao);
        bt_taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LayoutParams sizes are in pixels, so the panel opens full width and 350 px tall
                // whatever the screen density.
                lp=shang.getLayoutParams();
                lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height=350;
                shang.setLayoutParams(lp);
            }
        });

        ImageView pdd=findViewById(R.id.pdd);
        ImageView jingdong=findViewById(R.id.jingdong);
        ImageView taobao=findViewById(R.id.taobao);
        ImageView jingdong_xuanzhong=findViewById(R.id.jingdong_xuanzhong);
        ImageView taobao_xuanzhong=findViewById(R.id.taobao_xuanzhong);
        ImageView pdd_xuanzhong=findViewById(R.id.pdd_xuanzhong);

        pdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdd_xuanzhong.setVisibility(View.VISIBLE);
                taobao_xuanzhong.setVisibility(View.INVISIBLE);
                jingdong_xuanzhong.setVisibility(View.INVISIBLE);

                // Each platform click shows only its own selection mark and sets the button icon
                // to match. It then shrinks the panel to 0×0 and sends nothing to the pages.
                bt_taobao.setBackgroundResource(R.mipmap.pdd);
                lp.width=0;
                lp.height=0;
                shang.setLayoutParams(lp);
            }
        });
        jingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jingdong_xuanzhong.setVisibility(View.VISIBLE);
                pdd_xuanzhong.setVisibility(View.INVISIBLE);
                taobao_xuanzhong.setVisibility(View.INVISIBLE);

                bt_taobao.setBackgroundResource(R.mipmap.jingdong);
                lp.width=0;
                lp.height=0;
                shang.setLayoutParams(lp);
            }
        });
        taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                taobao_xuanzhong.setVisibility(View.VISIBLE);
                pdd_xuanzhong.setVisibility(View.INVISIBLE);
                jingdong_xuanzhong.setVisibility(View.INVISIBLE);

                bt_taobao.setBackgroundResource(R.mipmap.taobaoa);
                lp.width=0;
                lp.height=0;
                shang.setLayoutParams(lp);
            }
        });


        //单击搜索
        tv_go_sou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // An empty field shows a toast and posts nothing. Otherwise the keyword is
                    // posted as a plain String, the same type the checkbox posts, so String
                    // subscribers receive both kinds.
                    keyword = "" + et_sou.getText().toString();
                    if (keyword.equals("")) {
                        Toast.makeText(Search_inviteActivity.this, "请先输入搜索关键字", Toast.LENGTH_LONG).show();
                    } else {
                        EventBus.getDefault().post(keyword);
                        Log.i("post_s", keyword);
                    }



            }
        });

        //复选框
        is_quan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked posts "1" and unchecked posts "2" to the default EventBus.
                if (isChecked){
                    EventBus.getDefault().post("1");
                }else {
                    EventBus.getDefault().post("2");
                }
            }
        });


    }


}
