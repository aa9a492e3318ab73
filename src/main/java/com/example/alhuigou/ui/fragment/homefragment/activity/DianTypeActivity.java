/*
 * Hosts a tabbed screen of product categories. initView finds the toolbar, the search icon and the
 * back icon, then builds one BlankTypeFragment page for each of fifteen category titles. It hands
 * both lists to a FragmentAdapter on the ViewPager, and the TabLayout mirrors that pager. The
 * search icon starts Main3Activity and the back icon closes the screen. The class is bound to
 * HomePresenter and implements the HomeContract.HomeView callbacks, but every callback body is
 * empty and initData does nothing, so no presenter result changes this screen.
 */
package com.example.alhuigou.ui.fragment.homefragment.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.Main3Activity;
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

public class DianTypeActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView {


    TabLayout type_tab;
    ViewPager type_vp;
    Toolbar type_toolbar;
    ImageView img_search;
    /**
     * Tab titles. Title i pairs with page i in fragmentList, so both lists must keep the same
     * length and order.
     */
    List<String> list;
    List<Fragment> fragmentList;

    /**
     * Returns a fresh HomePresenter, the type this class gives to BaseActivity.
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
        // An empty title keeps the default label off the toolbar.
        type_toolbar.setTitle("");
        img_search = (ImageView) findViewById(R.id.img_search);
        img_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DianTypeActivity.this, Main3Activity.class);
                // Main3Activity receives a "status" extra of "111"; what that value selects is
                // decided inside that activity.
                intent.putExtra("status", "111");
                startActivity(intent);
            }
        });
        type_tab = (TabLayout) findViewById(R.id.type_tab);
        type_vp = (ViewPager) findViewById(R.id.type_vp);
        ImageView fan_clear = (ImageView) findViewById(R.id.fan_clear);
        fan_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Linked before the pager has an adapter. TabLayout follows the pager's adapter, so the
        // tabs appear once setAdapter runs below.
        type_tab.setupWithViewPager(type_vp);

        list = new ArrayList<>();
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
        fragmentList = new ArrayList<>();
        // One page per title. The first constructor argument is fixed at 2 on this screen, and the
        // second is the tab index as text: "0" for the first title, "14" for the last.
        for (int i = 0; i < list.size(); i++) {
            BlankTypeFragment blankTypeFragment = new BlankTypeFragment(2,"" + i);

            fragmentList.add(blankTypeFragment);
        }
        // Pages and titles go in together, built in the same order, so position i refers to the
        // same category in both.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, list);
        type_vp.setAdapter(fragmentAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home/up item closes the screen; every item, including that one, is still passed
        // on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This callback and every other show method below are left empty, so a result delivered here
     * is dropped.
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

    /**
     * Returns the layout for this screen; it must contain every id that initView looks up, or the
     * casts and listener calls there fail.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_dian_type;
    }
}
