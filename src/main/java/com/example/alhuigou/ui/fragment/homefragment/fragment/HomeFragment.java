/*
 * Builds the home screen's tabs: a fixed first tab followed by one tab per category the server
 * returns, each page held in a ViewPager linked to a TabLayout. initView seeds the parallel title
 * and category lists with the first entry, wires the notification, category and search buttons,
 * and links the tabs to the pager. initData then asks the ClassifyPresenter for categories and for
 * notification status. showClassifyData appends the categories and creates the pages and the pager
 * adapter in one pass.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.interfaces.contract.classify.ClassifyContract;
import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.model.bean.ClassifyGoodListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.presenter.classify.ClassifyPresenter;
import com.example.alhuigou.ui.fragment.homefragment.adapter.HomeBlankFragment;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.example.alhuigou.ui.fragment.minefragment.activity.NotifyActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<ClassifyPresenter>implements ClassifyContract.View {

    String inviteNum;
    String appToken;
    /**
     * Tab titles; index i matches index i of cat_list and of fragmentList.
     */
    List<String> stringList;
    /**
     * Category codes, holding a placeholder at index 0 so their indexes line up with stringList.
     */
    List<String>cat_list;
    TabLayout tab_souye;
    ViewPager vp_souye;
    List<Fragment> fragmentList;
    LinearLayout notify;
    LinearLayout img_home_sear;
    @Override
    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter();
    }

    @Override
    protected void initView(View view) {
        cat_list = new ArrayList<>();
        // The token falls back to "123" when none was saved.
        SharedPreferences preferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = preferences.getString("inviteNum", "888888");
        appToken = preferences.getString("appToken","123");
        stringList = new ArrayList<>();
        // Index 0 is the home tab in both lists before any category is added.
        stringList.add("首页");
        cat_list.add("首页");
        fragmentList = new ArrayList<>();
        notify = view.findViewById(R.id.notify);
        //查看消息
        notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NotifyActivity.class);
                startActivity(intent);
            }
        });
        img_home_sear = view.findViewById(R.id.img_home_sear);
        tab_souye = view.findViewById(R.id.tab_souye);
        vp_souye = view.findViewById(R.id.vp_souye);
        // The tabs follow the pager's adapter, which is only set later in showClassifyData.
        tab_souye.setupWithViewPager(vp_souye);

        ImageView img_class = view.findViewById(R.id.img_class);
        // Category and search taps are left to the host activity, which must be a Main3Activity
        // for these casts.
        img_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Main3Activity) getActivity()).toClassify();
            }
        });
        img_home_sear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Main3Activity) getActivity()).toSearch();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_home;
    }

    @Override
    protected void initData() {
        // The replies arrive through showClassifyData and showHaveNotify.
        presenter.getClassifyData();

        presenter.getHaveNotify(appToken);
    }

    @Override
    public void showClassifyData(ClassifyDataBean classifyDataBean) {
        // Only a code 0 reply builds the tabs; any other code leaves the pager without an adapter.
        if (classifyDataBean.getCode()==0){
            for (ClassifyDataBean.DataBean item :classifyDataBean.getData()){
                String categoryName = item.getCategoryName();

                String cat = item.getCat();
                cat_list.add(cat);
                stringList.add(categoryName);
            }
            // Example: with two categories returned stringList holds three titles, so page 0 is a
            // SouYeFragment and pages 1 and 2 are HomeBlankFragments, each given its title, index
            // and category code.
            for (int i=0;i<stringList.size();i++){
                if (i==0){
                    fragmentList.add(new SouYeFragment());
                }else if (i>0){
                    fragmentList.add(new HomeBlankFragment(stringList.get(i),i,cat_list.get(i)));
                }

            }
            // The child fragment manager is used because the pages live inside this fragment.
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragmentList, stringList);

            vp_souye.setAdapter(fragmentAdapter);
            vp_souye.setCurrentItem(0);
        }
    }

    @Override
    public void showClassifyGoodList(ClassifyGoodListBean classifyGoodListBean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean haveNotifyBean) {
        if (haveNotifyBean.getCode() == 0){
            boolean readFlgs = haveNotifyBean.getData().isReadFlgs();
        }
    }
    @Override
    public void showClassifyRecomment(SearchBean recommentbean) {


    }

}
