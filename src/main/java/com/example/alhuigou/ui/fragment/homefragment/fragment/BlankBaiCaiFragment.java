/*
 * Pages through a price-ranged product list from the presenter's getBaiCaiJia call into a
 * BaiCaiJiaAdapter on an XRecyclerView, and opens DetailActivity for a tapped item. initView
 * restores the type and price bounds and reads the stored invite number and token. initData
 * requests page 1 and wires the adapter and its click handler. The presenter answers through
 * showBaiCaiJia, which replaces the list for page 1 and appends to it for later pages.
 * Pull-to-refresh and load-more move the shared page counter. Of the HomeView callbacks, only
 * showBaiCaiJia does anything here; the rest have empty bodies.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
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
import com.example.alhuigou.ui.activity.DetailActivity;
import com.example.alhuigou.ui.fragment.homefragment.adapter.BaiCaiJiaAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its type and price range through a constructor, which also keeps them in the arguments
 * for when the system recreates the fragment.
 */
public class BlankBaiCaiFragment  extends BaseFragment<HomePresenter> implements HomeContract.HomeView,XRecyclerView.LoadingListener {
    /**
     * Loaded from the "data" preferences in initView; the token goes into every request and both
     * values go to DetailActivity.
     */
    String inviteNum,appToken;
    /**
     * The page number of the most recent request: onRefresh sets it back to 1, and onLoadMore
     * increases it before asking.
     */
    int page=1,type;
    XRecyclerView rv_baicai;
    String startPrice,endPrice;
    BaiCaiJiaAdapter baiCaiJiaAdapter;
    List<BaiCaiJiaBean.DataBean> data;
    /**
     * The same list object the adapter holds, so showBaiCaiJia changes it in place and then
     * notifies the adapter.
     */
    private ArrayList<BaiCaiJiaBean.DataBean> list;
    private String numIid;
    /**
     * The latest response. It stays null until the first one arrives, and until then the click
     * handler ignores taps.
     */
    BaiCaiJiaBean baiCaiJiaBean;

    /**
     * startPrice and endPrice are passed unchanged to every page request, on both refresh and load
     * more. initView reads all three back from the arguments.
     */
    public BlankBaiCaiFragment(int type, String startPrice, String endPrice) {
       this.type=type;
       this.startPrice=startPrice;
       this.endPrice=endPrice;
       Bundle bundle = new Bundle();
       bundle.putInt("type", type);
       bundle.putString("startPrice", startPrice);
       bundle.putString("endPrice", endPrice);
       setArguments(bundle);
    }

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment;
     * after that, type and prices come only from the arguments read in initView.
     */
    public BlankBaiCaiFragment() {
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }
    @Override
    protected void initView(View view) {
        // Arguments take priority over the fields the constructor set. For a newly built fragment
        // they hold the same values, and after recreation they are the only source.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            startPrice = getArguments().getString("startPrice");
            endPrice = getArguments().getString("endPrice");
        }
        // The invite number and token are read once here and fall back to fixed defaults when
        // nothing is stored.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = sharedPreferences.getString("inviteNum","888888");
        appToken = sharedPreferences.getString("appToken","123");

        // The list view's id comes from layout_blank_search, which getLayout supplies.
        rv_baicai=view.findViewById(R.id.rv_search);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_baicai.setLayoutManager(linearLayoutManager);
        // XRecyclerView calls onRefresh on pull-down and onLoadMore on scroll to the end through
        // this listener.
        rv_baicai.setLoadingListener(this);
    }

    @Override
    protected void initData() {
       // The first page is requested before the adapter and its list are set up, so a response
       // arriving later fills the list created just below.
       onRefresh();
       list=new ArrayList<>();
       baiCaiJiaAdapter = new BaiCaiJiaAdapter(list, getContext());
       // This default vertical LinearLayoutManager replaces the one set in initView.
       rv_baicai.setLayoutManager(new LinearLayoutManager(getContext()));
       rv_baicai.setAdapter(baiCaiJiaAdapter);
       baiCaiJiaAdapter.setOnClick(new BaiCaiJiaAdapter.JieKou() {
           @Override
           public void OnItemC(int i) {
               if(baiCaiJiaBean!=null){
                   Intent intent=new Intent(getActivity(), DetailActivity.class);
                   // The numeric item id is sent to DetailActivity as a string under "numId",
                   // along with its rebate amount, picture, token and invite number.
                   numIid=String.valueOf(list.get(i).getNumIid());
                   intent.putExtra("numId",numIid);
                   intent.putExtra("rebateAmount",list.get(i).getRebateAmount());
                   Log.d("shuju...",i+"");
                   intent.putExtra("appToken_detail",appToken);
                   intent.putExtra("inviteNum",inviteNum);
                   intent.putExtra("pictUrl",list.get(i).getPictUrl());
                   getActivity().startActivity(intent);
               }
           }
       });
    }

    @Override
    public void showBaiCai(BaiCaiBean baiCaiBean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean taoBaoShouBean) {

    }

    @Override
    public void showTaoKou(TaoKouBean taoKouBean) {

    }

    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showXian(XianBean xianBean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean pingPaiClearBean) {

    }

    @Override
    public void showQiangGou(QianGouBean qiangGouBean) {

    }

    @Override
    public void showDetailList(GoodDetailBean mGoodDetailBean) {

    }

    @Override
    public void showHomeList(HomeBean homeBean) {

    }

    @Override
    public void showHotSell(TopBean searchBean) {

    }

    @Override
    public void showRecomment(SearchBean recommentBean) {

    }

    @Override
    public void showQuId(QuIdBean quIdBean) {

    }

    @Override
    public void showTop(TopBean topBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {
    }

    @Override
    public void showGoodCollect(CollecttionBean goodCollect) {

    }

    @Override
    public void showCheckColl(CheckCollBean checkCollBean) {

    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean baiCaiJiaBean) {
        this.baiCaiJiaBean=baiCaiJiaBean;
        Log.i("baicaijia",baiCaiJiaBean.getCode()+"*********"+baiCaiJiaBean.getMessage());
        // Only code 0 changes the list; any other code is just logged and the current items stay
        // shown.
        if(baiCaiJiaBean.getCode()==0){
            data = baiCaiJiaBean.getData();
            // Page 1 clears the list so a refresh replaces the rows; later pages append, so page 2
            // adds up to 50 more after the first 50.
            if(page==1){
                list.clear();
            }
            list.addAll(baiCaiJiaBean.getData());
            baiCaiJiaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {

    }

    @Override
    public void showGuess(GuessBean guessBean) {

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_blank_search;
    }

    @Override
    public void onRefresh() {
        page=1;
        String s = String.valueOf(page);
        // The page goes as a string with page size "50" and sort "total_sales", along with the
        // stored token and the fragment's price bounds.
        presenter.getBaiCaiJia("android",appToken,s,"50","total_sales","\"\"",false,startPrice,endPrice,true);
        rv_baicai.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, so the first load-more after a refresh asks
        // for page 2.
        page++;
        String s = String.valueOf(page);
   presenter.getBaiCaiJia("android",appToken,s,"50","total_sales","\"\"",false,startPrice,endPrice,true);
        rv_baicai.loadMoreComplete();
    }
}
