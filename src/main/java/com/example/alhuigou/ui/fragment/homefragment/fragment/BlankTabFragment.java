/*
 * Shows a pageable list for hourType fetched through HomePresenter.getQiangGou, and opens
 * DetailActivity for a tapped row. XRecyclerView's pull-to-refresh and load-more gestures call
 * onRefresh and onLoadMore, which set page and send the request. The reply arrives in
 * showQiangGou, which uses the same page field to decide whether to replace or append the rows in
 * list. The adapter is built once on list, so rows are changed in place and the adapter is
 * notified instead of being rebuilt. The tap handler reads rows from list by adapter position.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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
import com.example.alhuigou.ui.fragment.homefragment.adapter.QangGouAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Only showQiangGou among the HomeView callbacks has a body; responses of every other kind are
 * ignored.
 */
public class BlankTabFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView, XRecyclerView.LoadingListener {
    XRecyclerView rv_tabtime;
    /**
     * Number of the page last requested. onRefresh resets it to 1, onLoadMore raises it by one,
     * and showQiangGou reads it to choose between clearing and appending.
     */
    int page=1;
    int type;
    String hourType;
    /**
     * hourType is sent with every page request; type is only stored. Both are also kept in the
     * arguments, which initView reads back when the system recreates the fragment.
     */
    public BlankTabFragment(int type, String hourType){
        this.type=type;
        this.hourType=hourType;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("hourType", hourType);
        setArguments(bundle);
    }

    /**
     * The system uses this constructor on recreation; hourType is restored from the arguments in
     * initView.
     */
    public BlankTabFragment() {
    }
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            hourType = getArguments().getString("hourType");
        }
        // appToken is sent with every page request as well as passed to DetailActivity; if a key
        // is absent, the fixed default string is used.
        SharedPreferences sharedPreferences= getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = sharedPreferences.getString("inviteNum", "888888");
        appToken = sharedPreferences.getString("appToken", "123");
        rv_tabtime=view.findViewById(R.id.rv_tabtime);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_tabtime.setLayoutManager(manager);
        // Registering this fragment makes the list's pull and scroll-to-end gestures call
        // onRefresh and onLoadMore.
        rv_tabtime.setLoadingListener(this);
    }

    List<QianGouBean.DataBean> data;
    QangGouAdapter qangGouAdapter;
    private ArrayList<QianGouBean.DataBean> list;

    @Override
    protected void initData() {
        // The first page is requested before list and the adapter are created, and showQiangGou
        // writes into list, so its response must not be delivered before the lines below have run.
        onRefresh();
        list = new ArrayList<>();
        qangGouAdapter = new QangGouAdapter(list, getContext());
        // This replaces the manager set in initView with a new one, which is also vertical by
        // default.
        rv_tabtime.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_tabtime.setAdapter(qangGouAdapter);
        qangGouAdapter.setOnClick(new QangGouAdapter.JieKou() {
            @Override
            public void OnItemQiang(int i) {
                    // Rows are read from list, which holds every loaded page, so positions beyond
                    // the first page still resolve to the right item.
                    long numIid = list.get(i).getNumIid();
                    Log.i("numId_long", "" + numIid);
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("inviteNum", inviteNum);
                    intent.putExtra("numId", String.valueOf(numIid));
                    // This screen passes an empty rebate string rather than a value from the row.
                    intent.putExtra("rebateAmount", "");
                    intent.putExtra("appToken_detail", appToken);
                    intent.putExtra("pictUrl",list.get(i).getPictUrl());
                    getContext().startActivity(intent);
            }
        });
    }
    String inviteNum;
    String appToken;
    QianGouBean qianGouBean;
    @Override
    public void showQiangGou(QianGouBean qianGouBean) {
        this.qianGouBean=qianGouBean;
        if(qianGouBean.getCode()==0){
           data=qianGouBean.getData();
            // After a refresh page is 1, so the old rows are cleared before the new ones are
            // added. After two load-mores page is 3, and the reply is appended after the rows
            // already shown.
            if(page==1){
                list.clear();
            }
            list.addAll(qianGouBean.getData());
            qangGouAdapter.notifyDataSetChanged();
        }else{
            // A non-zero code shows this fixed text instead of the server's message, and leaves
            // page where onLoadMore set it.
            Toast.makeText(getContext(),"已加载全部商品",Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onRefresh() {
        page=1;
        String s = String.valueOf(page);
        presenter.getQiangGou("android",appToken,s,hourType);
        // The refresh indicator is dismissed as soon as the request is sent; the rows change
        // later, when showQiangGou runs.
        rv_tabtime.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // page is raised before sending, for example from 2 to 3, and is not lowered if the reply
        // fails, so the next load-more asks for page 4.
        page+=1;
        String s = String.valueOf(page);
        presenter.getQiangGou("android",appToken,s,hourType);
        rv_tabtime.loadMoreComplete();
    }


    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean pingPaiClearBean) {

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean taoBaoShouBean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {

    }

    @Override
    public void showRecomment(SearchBean searchBean) {

    }

    @Override
    public void showXian(XianBean xianBean) {

    }

    @Override
    public void showTaoKou(TaoKouBean taoKouBean) {

    }

    @Override
    public void showQuId(QuIdBean quIdBean) {

    }

    @Override
    public void showHomeList(HomeBean homeBean) {

    }

    @Override
    public void showGuess(GuessBean guessBean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean baiCaiBean) {

    }

    @Override
    public void showGoodCollect(CollecttionBean collecttionBean) {

    }

    @Override
    public void showCheckColl(CheckCollBean checkCollBean) {

    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean baiCaiJiaBean) {

    }

    @Override
    public void showTop(TopBean topBean) {

    }

    @Override
    public void showHotSell(TopBean topBean) {

    }

    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    protected int getLayout() {
        // This layout must contain rv_tabtime, which initView looks up.
        return R.layout.item_tab_time;
    }
}
