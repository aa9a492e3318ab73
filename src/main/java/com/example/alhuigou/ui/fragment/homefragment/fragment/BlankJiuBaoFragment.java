/*
 * Shows one list fetched once for the category cid through HomePresenter.getJiuBaoYou, and opens
 * DetailActivity when a row is tapped. initView restores cid from the arguments, reads the invite
 * number and token from the "data" preferences and sets up the RecyclerView. initData sends cid,
 * so it depends on initView having restored it after recreation. The presenter answers through the
 * HomeContract.HomeView callbacks, and only showJiuBaoYou has a body: it keeps the rows in data
 * and builds the adapter. Taps come back through JiuBaoAdapter.JieKou as OnItemC, which reads the
 * same data list.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.example.alhuigou.ui.fragment.homefragment.adapter.JiuBaoAdapter;

import java.util.List;

/**
 * Every HomeView callback except showJiuBaoYou has an empty body, so other presenter responses
 * that reach this view are ignored.
 */
public class BlankJiuBaoFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView, JiuBaoAdapter.JieKou {

    RecyclerView rv_search;
    int type;
    String cid;

    /**
     * cid is forwarded as the last request argument in initData; type is only stored. Both are
     * also kept in the arguments, which initView reads back when the system recreates the
     * fragment.
     */
    public BlankJiuBaoFragment(int type, String cid){
        this.type=type;
        this.cid=cid;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("cid", cid);
        setArguments(bundle);
    }

    /**
     * The system uses this constructor when it recreates the fragment; type and cid stay unset
     * until initView copies them back from the saved arguments.
     */
    public BlankJiuBaoFragment() {
    }
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter() ;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            cid = getArguments().getString("cid");
        }
        // The invite number and token are read once per view creation and later passed to
        // DetailActivity; if a key is absent, the fixed default string is used.
        SharedPreferences sharedPreferences= getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = sharedPreferences.getString("inviteNum", "888888");
        appToken = sharedPreferences.getString("appToken", "123");
        rv_search=view.findViewById(R.id.rv_search);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        // Only this one request is made and there is no load-more, so the list shows only what
        // this single response returns; cid is the last argument and every other argument is a
        // fixed literal.
        presenter.getJiuBaoYou("android","","1","50","0","","3",cid);
    }

    /**
     * Rows of the most recent successful response; OnItemC indexes this list with the adapter
     * position, so it must be the same list that was handed to the adapter.
     */
    List<JiuBaoBean.DataBean> data;
    String inviteNum;
    String appToken;
    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {
        // A code of 0 means success; any other code leaves the current adapter and rows as they
        // were.
        if(jiuBaoBean.getCode()==0){
            data=jiuBaoBean.getData();
            // A new adapter is built for each successful response rather than updating an existing
            // one, and this fragment registers itself as its click listener.
            JiuBaoAdapter adapter=new JiuBaoAdapter(data,getContext());
            adapter.setOnClick(this);
            rv_search.setAdapter(adapter);
        }else{
            Toast.makeText(getContext(),jiuBaoBean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showQiangGou(QianGouBean qianGouBean) {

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
    protected int getLayout() {
        return R.layout.layout_blank_search;
    }

    @Override
    public void OnItemC(int i) {
        // i is the adapter position; a tap on the third row gives i = 2 and reads data.get(2),
        // which matches only because the adapter was built from data.
        long numIid = data.get(i).getNumIid();
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("appToken_detail", appToken);
        // Here the rebate extra is a fixed string, not a value taken from the row.
        intent.putExtra("rebateAmount", "123");
        intent.putExtra("inviteNum", inviteNum);
        intent.putExtra("numId", numIid + "");
        intent.putExtra("pictUrl",data.get(i).getPictUrl());
        getContext().startActivity(intent);
    }
}
