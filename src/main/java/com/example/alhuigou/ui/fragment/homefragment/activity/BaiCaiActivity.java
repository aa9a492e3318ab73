/*
 * Hosts three price-band pages of BlankBaiCaiFragment under a TabLayout, with a back icon that
 * closes the screen and a search icon that opens Main3Activity. initView labels the tabs and, for
 * each index, sets the shared startPrice and endPrice fields before constructing that page's
 * fragment, so each fragment takes its band at creation. The HomeContract.HomeView callbacks and
 * initData have empty bodies. createPresenter supplies a HomePresenter, but no code here asks it
 * for data.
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
import com.example.alhuigou.ui.fragment.homefragment.fragment.BlankBaiCaiFragment;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BaiCaiActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView {

    TabLayout tab_baicai;
    ViewPager vp_baicai;
    /**
     * Scratch values rewritten on each loop pass in initView; they matter only at the moment a
     * fragment is constructed.
     */
    String startPrice,endPrice;
    Toolbar toolbar_baicai;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bai_cai;
    }

    @Override
    protected void initView() {
        toolbar_baicai = findViewById(R.id.toolbar_baicai);
        toolbar_baicai.setTitle("");
        tab_baicai = findViewById(R.id.tab_baicai);
        vp_baicai = findViewById(R.id.vp_baicai);
        ImageView fan = findViewById(R.id.fan);
        ImageView search_baicai = findViewById(R.id.search_baicai);
        search_baicai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BaiCaiActivity.this, Main3Activity.class);
                intent.putExtra("status", "111");
                startActivity(intent);
            }
        });
        // Binding before setAdapter works because the TabLayout rebuilds its tabs when the pager's
        // adapter is set later.
        tab_baicai.setupWithViewPager(vp_baicai);
        fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tab labels; their order fixes the index i used below to choose each price band.
        List<String> list = new ArrayList<>();
        list.add("9.9疯抢");
        list.add("19.9热销");

        list.add("39.9封顶");


        List<Fragment> fragments = new ArrayList<>();
        // Example: i = 1 sets the band to "10" and "20" and builds BlankBaiCaiFragment(1, "10",
        // "20"). An index past 2 matches no branch and would reuse the previous band.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                startPrice = "0";
                endPrice = "10";
            } else if (i == 1) {
                startPrice = "10";
                endPrice = "20";
            } else if (i == 2) {
                startPrice = "20";
                endPrice = "40";
            }
            fragments.add(new BlankBaiCaiFragment(i, startPrice, endPrice));
        }

        // Titles and fragments share index order, so tab 0 shows the 0 to 10 band.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, list);
        vp_baicai.setAdapter(fragmentAdapter);

    }

    @Override
    protected void initData() {

    }

    /**
     * This screen ignores every HomeView result; the callbacks from here down only satisfy the
     * interface.
     */
    @Override
    public void showGuess(GuessBean guessBean) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here, and every item still reaches the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showHomeList(HomeBean homeBean) {

    }

    @Override
    public void showTaoKou(TaoKouBean taoKouBean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean baiCaiBean) {

    }

    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void showXian(XianBean xianBean) {

    }

    @Override
    public void showRecomment(SearchBean searchBean) {

    }

    @Override
    public void showQiangGou(QianGouBean qianGouBean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean pingPaiClearBean) {

    }

    @Override
    public void showQuId(QuIdBean quIdBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean taoBaoShouBean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {

    }

    @Override
    public void showGoodCollect(CollecttionBean collecttionBean) {

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {

    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean baiCaiJiaBean) {

    }

    @Override
    public void showHotSell(TopBean topBean) {

    }

    @Override
    public void showTop(TopBean topBean) {

    }

    @Override
    public void showCheckColl(CheckCollBean checkCollBean) {

    }


}
