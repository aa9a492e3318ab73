/*
 * Builds a tabbed screen of product categories much like DianTypeActivity. initView blanks the
 * toolbar title, makes the back icon close the screen, and fills a ViewPager with fifteen
 * BlankTypeFragment pages that the TabLayout mirrors. This screen has no search icon, its first
 * tab reads 精选, and it passes 1 instead of 2 as the first fragment argument. HomePresenter is
 * created for it, but initData is empty and every HomeView callback has an empty body, so nothing
 * the presenter returns reaches the pages.
 */
package com.example.alhuigou.ui.fragment.homefragment.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
import com.example.alhuigou.base.interfaces.contract.home.HomeContract;
import com.example.alhuigou.model.bean.AddZuJiBean;
import com.example.alhuigou.model.bean.BaiCaiBean;
import com.example.alhuigou.model.bean.BaiCaiJiaBean;
import com.example.alhuigou.model.bean.CheckCollBean;
import com.example.alhuigou.model.bean.CollecttionBean;
import com.example.alhuigou.model.bean.GoodDetailBean;
import com.example.alhuigou.model.bean.GuessBean;
import com.example.alhuigou.model.bean.HomeBean;
import com.example.alhuigou.model.bean.JiuBaoBean;
import com.example.alhuigou.model.bean.LunBoBean;
import com.example.alhuigou.model.bean.PingPaiClearBean;
import com.example.alhuigou.model.bean.QianGouBean;
import com.example.alhuigou.model.bean.QuIdBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.model.bean.SellPersonBean;
import com.example.alhuigou.model.bean.TaoBaoShouBean;
import com.example.alhuigou.model.bean.TaoKouBean;
import com.example.alhuigou.model.bean.TopBean;
import com.example.alhuigou.model.bean.XianBean;
import com.example.alhuigou.presenter.home.HomePresenter;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.example.alhuigou.ui.fragment.homefragment.fragment.BlankTypeFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HotSellActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView {


    private Toolbar type_toolbar;
    TabLayout type_tab;
    ViewPager type_vp;
    List<String> list;
    List<Fragment> fragmentList;

    /**
     * Returns the layout inflated for this screen; it has to provide type_toolbar, type_tab,
     * type_vp and fan for initView.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_hot_sell;
    }

    /**
     * Returns a new HomePresenter, matching the presenter type this class gives to BaseActivity.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        type_toolbar = (Toolbar) findViewById(R.id.type_toolbar);
        type_toolbar.setTitle("");
        type_tab = (TabLayout) findViewById(R.id.type_tab);
        type_vp = (ViewPager) findViewById(R.id.type_vp);
        // The back icon is a local view, not a field, because only its click listener needs it.
        ImageView fan = (ImageView) findViewById(R.id.fan);

        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set up before the adapter exists; TabLayout tracks the pager's adapter, so the tabs
        // appear when setAdapter runs at the end of this method.
        type_tab.setupWithViewPager(type_vp);

        // The fifteen titles here must line up one-to-one with the pages built in the loop below.
        list = new ArrayList<>();
        list.add("精选");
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
        fragmentList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The first argument stays 1 for every page on this screen, and the second is the
            // index as text, for example "5" for the sixth title.
            BlankTypeFragment blankTypeFragment = new BlankTypeFragment(1, "" + i);

            fragmentList.add(blankTypeFragment);
        }
        // Both lists are built in the same order, so fragment i and title i share a position.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        type_vp.setAdapter(fragmentAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item finishes the activity; super still handles every item afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Left empty, like each show method that follows, so results sent to this view have no effect
     * here.
     */
    @Override
    public void showQuId(QuIdBean bean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean bean) {

    }

    @Override
    public void showCheckColl(CheckCollBean bean) {

    }

    @Override
    public void showLunBo(LunBoBean bean) {

    }

    @Override
    public void showHomeList(HomeBean bean) {

    }

    @Override
    public void showSellPerson(SellPersonBean bean) {

    }

    @Override
    public void showDetailList(GoodDetailBean bean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean bean) {

    }

    @Override
    public void showGoodCollect(CollecttionBean bean) {

    }

    @Override
    public void showQiangGou(QianGouBean bean) {

    }

    @Override
    public void showTop(TopBean bean) {

    }

    @Override
    public void showGuess(GuessBean bean) {

    }

    @Override
    public void showTaoKou(TaoKouBean bean) {

    }

    @Override
    public void showRecomment(SearchBean bean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean bean) {

    }

    @Override
    public void showHotSell(TopBean topBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean baoShouBean) {

    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean baiCaiJiaBean) {

    }

    @Override
    public void showXian(XianBean xianBean) {

    }
}
