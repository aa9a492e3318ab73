/*
 * Shows two swipeable pages inside this fragment, each a child fragment, with a TabLayout bound to
 * the ViewPager above them. initView builds the tab titles and the page fragments in matching
 * index order, hands both to FragmentAdapter, and lets setupWithViewPager keep the tabs and pages
 * in step. The DiscoverContract callbacks and initData have empty bodies, so no data is fetched or
 * shown here.
 */
package com.example.alhuigou.ui.fragment.discoverfragment.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.interfaces.contract.discover.DiscoverContract;
import com.example.alhuigou.model.bean.DiscoverGoodBean;
import com.example.alhuigou.model.bean.DiscoverJingBean;
import com.example.alhuigou.model.bean.GoodDetailBean;
import com.example.alhuigou.presenter.discover.DiscoverPresenter;
import com.example.alhuigou.ui.fragment.homefragment.fragment.HaoHuoFragment;
import com.example.alhuigou.ui.fragment.homefragment.fragment.JingXuanFragment;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment<DiscoverPresenter> implements DiscoverContract.View {


    RecyclerView rv_discover;
    String appToken;


    TabLayout tab_dis;

    ViewPager vp_dis;

    /**
     * Tab titles; the title at index i must match the fragment at index i in fragmentList, since
     * both lists go to the same adapter.
     */
    List<String> stringList;



    List<Fragment> fragmentList ;


    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }

    @Override
    protected void initView(View view) {
        stringList = new ArrayList<>();
        fragmentList = new ArrayList<>();
        stringList.add("精选单品");
        stringList.add("好货专场");

        tab_dis = view.findViewById(R.id.tab_dis);
        // A zero height hides the line under the selected tab.
        tab_dis.setSelectedTabIndicatorHeight(0);
        vp_dis = view.findViewById(R.id.vp_dis);
       // Binding before setAdapter is fine: after setupWithViewPager the TabLayout listens for an
       // adapter being set on the pager and rebuilds its tabs at that point.
       tab_dis.setupWithViewPager(vp_dis);

        fragmentList.add(new JingXuanFragment());
        fragmentList.add(new HaoHuoFragment());

        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // hosting activity.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(),fragmentList,stringList);
        vp_dis.setAdapter(adapter);
       vp_dis.setCurrentItem(0);
        }

    /**
     * Builds two tabs with custom views and links tab and page in both directions by hand: page
     * swipes move the tab selection and tab taps move the page.
     */
    private void newTab() {
        //创建tab选项卡setCustomView（View view）：控制该选项卡的显示的view
        tab_dis.addTab(tab_dis.newTab().setCustomView(tab_icon("精选单品")));
        tab_dis.addTab(tab_dis.newTab().setCustomView(tab_icon("好货专场")));

        //关联TabLayout和ViewPager
        vp_dis.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_dis));
        tab_dis.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vp_dis));

    }


    public View tab_icon(String s){
        // Inflating with a null parent means the root's layout_ attributes in item_discovertab are
        // not applied.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_discovertab,null);
        TextView tv_tab_title = v.findViewById(R.id.tv_tab_title);
        tv_tab_title.setText(s);
        return  v;
    }




    @Override
    protected int getLayout() {
        return R.layout.layout_discover;
    }

    @Override
    public void initData() {

    }


    @Override
    public void showDisciverJing(DiscoverJingBean discoverJingBean) {

    }

    @Override
    public void showDiscoverGood(DiscoverGoodBean discoverGoodBean) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void showDiscoverDetail(GoodDetailBean bean) {

    }


}
