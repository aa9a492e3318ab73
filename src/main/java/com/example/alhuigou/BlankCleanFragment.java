/*
 * Shows one paged list of items fetched through HomePresenter.getPingPaiClear for a single
 * materialId, 50 per request, and opens DetailActivity for a tapped row. initView restores type
 * and materialId from the arguments, reads inviteNum and appToken from the "data" preferences, and
 * registers this fragment as the XRecyclerView's loading listener. Pull-to-refresh and load-more
 * then go to onRefresh and onLoadMore, which set page and call the presenter. The result comes
 * back through showPingPai, which replaces the rows when page is 1 and appends them otherwise,
 * then notifies CleanAdapter. Of the HomeView callbacks, only showPingPai does any work here.
 */
package com.example.alhuigou;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BlankCleanFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView,XRecyclerView.LoadingListener {
    /**
     * Page number sent with each request; showPingPai reads it when a result arrives to choose
     * between clearing the rows and appending to them.
     */
    int page = 1;
    XRecyclerView rv_type;
    CleanAdapter cleanAdapter;
    int type;
    String materialId;
    String inviteNum;
    String appToken;

    /**
     * materialId is passed unchanged to every getPingPaiClear call this fragment makes. Both
     * values are also kept in the arguments, so a fragment the system recreates keeps them.
     */
    public BlankCleanFragment (int type,String materialId) {
        this .type = type;
        this.materialId=materialId;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("materialId", materialId);
        setArguments(args);
    }

    /**
     * Leaves type at 0 and materialId null until initView reads them back from the arguments.
     */
    public BlankCleanFragment() {}


    /**
     * The same list object is handed to CleanAdapter, so rows added or cleared in showPingPai
     * appear once notifyDataSetChanged runs; it is created in initData.
     */
    private  ArrayList<PingPaiClearBean.DataBean> list;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    PingPaiClearBean pingPaiClearBean;

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            materialId = getArguments().getString("materialId");
        }
        // When a key is absent, the defaults "888888" and "123" are used; both values are later
        // passed to DetailActivity when a row is tapped.
        SharedPreferences data = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = data.getString("inviteNum", "888888");
        appToken = data.getString("appToken", "123");

        rv_type = view.findViewById(R.id.rv_type);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_type.setLayoutManager(linearLayoutManager);
        rv_type.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // Sends the page 1 request; showPingPai writes into list and cleanAdapter, which the lines
        // below set up.
        onRefresh();
        list = new ArrayList<>();
        cleanAdapter = new CleanAdapter(list,getContext());
        // Replaces the layout manager set in initView with a new one, which is vertical by
        // default.
        rv_type.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_type.setAdapter(cleanAdapter);

        cleanAdapter.setOnClick(new CleanAdapter.JieKou() {
            @Override
            public void OnItemC(int position) {
                // A tap does nothing until at least one response has been stored in
                // pingPaiClearBean, including a response whose code is not 0.
                if(pingPaiClearBean!=null) {
               long  numIid = list.get(position).getNumIid();
                    Intent in = new Intent(getContext(), DetailActivity.class);
                    in.putExtra("inviteNum", inviteNum);
                    // The item id goes out as a string under "numId", and rebateAmount is sent
                    // empty.
                    in.putExtra("numId", numIid + "");
                    in.putExtra("rebateAmount", "");
                    in.putExtra("appToken_detail", appToken);
                    in.putExtra("pictUrl",list.get(position).getPictUrl());
                    startActivity(in);
                }
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_type;
    }

    @Override
    public void showTaoKou(TaoKouBean taoKouBean) {

    }

    @Override
    public void showCheckColl(CheckCollBean checkCollBean) {

    }

    @Override
    public void showGoodCollect(CollecttionBean collecttionBean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean taoBaoShouBean) {

    }

    @Override
    public void showXian(XianBean xianBean) {

    }

    @Override
    public void showGuess(GuessBean guessBean) {

    }

    List<PingPaiClearBean.DataBean> data;
    @Override
    public void showPingPai(PingPaiClearBean pingPaiClearBeans) {
        // Stored before the code check, which is what lets the click guard in initData pass.
        pingPaiClearBean=pingPaiClearBeans;
        // A code of 0 is treated as success; any other code shows the server's message in a long
        // toast and leaves the rows unchanged.
        if(pingPaiClearBeans.getCode()==0) {
            data = pingPaiClearBeans.getData();
            // Page 1 means a refresh, so the old rows go first. For example, a refresh followed by
            // two load-mores leaves the rows of pages 1, 2 and 3 in that order, each page
            // requested with size 50.
            if(page==1){
                list.clear();
            }
            list.addAll(pingPaiClearBeans.getData());
            cleanAdapter.notifyDataSetChanged();
        }else {
            Toast.makeText(getContext(), pingPaiClearBeans.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showHomeList(HomeBean homeBean) {

    }

    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void showTop(TopBean topBean) {

    }

    @Override
    public void showRecomment(SearchBean searchBean) {

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {

    }

    @Override
    public void showHotSell(TopBean topBean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {

    }

    @Override
    public void showQiangGou(QianGouBean qianGouBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    public void showQuId(QuIdBean quIdBean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean baiCaiBean) {

    }
    @Override
    public void onRefresh() {
        page=1;
        // Page and page size are both sent as strings.
        presenter.getPingPaiClear(materialId,String.valueOf(page),"50");
        // Called as soon as the request has been issued, not when showPingPai runs.
        rv_type.refreshComplete();
    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean baiCaiJiaBean) {

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so each load-more asks for the page after the last one
        // requested.
        page++;
        presenter.getPingPaiClear(materialId,String.valueOf(page),"50");
        rv_type.loadMoreComplete();
    }

}
