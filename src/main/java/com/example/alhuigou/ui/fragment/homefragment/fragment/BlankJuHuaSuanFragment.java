/*
 * Fetches one list for searchName through HomePresenter.getRecommendList and opens DetailActivity
 * with a tapped row's id, picture and rebate amount. initView restores searchName from the
 * arguments and loads the invite number and token from the "data" preferences. initData then sends
 * the request with searchName. The presenter replies through showRecomment, the only HomeView
 * callback with a body. The rows are kept in data, which both the adapter and OnItemC read, so tap
 * positions map onto the rows on screen.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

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
import com.example.alhuigou.ui.fragment.homefragment.adapter.RecommentAdapter;

import java.util.List;

/**
 * Shows one unpaged list for searchName, requested once with the fixed sort key "total_sales_des";
 * a row opens the detail screen.
 */
public class BlankJuHuaSuanFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView, RecommentAdapter.JieKou {

    RecyclerView rv_search;
    int type;
    String searchName;
    /**
     * Both values are read from preferences in initView and forwarded unchanged to DetailActivity
     * on every tap.
     */
    String appToken, inviteNum;
    /**
     * Replaced as a whole on each showRecomment. It is null until the first response, but no tap
     * can happen before then because the adapter only exists after that call.
     */
    List<SearchBean.DataBean> data;

    /**
     * searchName is the only constructor value that reaches the request; type is only stored.
     * Both are also kept in the arguments, which initView reads back when the system recreates
     * the fragment.
     */
    public BlankJuHuaSuanFragment(int type,String searchName){
        this.type=type;
        this.searchName=searchName;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("searchName", searchName);
        setArguments(bundle);
    }

    /**
     * The system uses this constructor when it recreates the fragment; searchName is empty until
     * initView copies it back from the saved arguments.
     */
    public BlankJuHuaSuanFragment() {
    }
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter() ;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            searchName = getArguments().getString("searchName");
        }
        // If a preference key is absent, the fixed default string is used, and that default is
        // what DetailActivity receives.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = sharedPreferences.getString("inviteNum", "888888");
        appToken = sharedPreferences.getString("appToken", "123");
        rv_search=view.findViewById(R.id.rv_search);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
       // The search term and the sort key are the only inputs that change the request; every other
       // argument is a fixed literal, and nothing here asks for a further page.
       presenter.getRecommendList("android","","1","25",searchName,"total_sales_des","","",
                "1",false,true,"",false);
    }

    @Override
    public void showRecomment(SearchBean searchBean) {
        // The response code is not consulted here; the list carried by the response is displayed
        // as received.
        data=searchBean.getData();
        // Each response gets a fresh adapter built on the new list, with this fragment as its
        // click listener.
        RecommentAdapter adapterRec=new RecommentAdapter(data,getContext());
        adapterRec.setOnClick(this);
        rv_search.setAdapter(adapterRec);

    }

    @Override
    public void showXian(XianBean xianBean) {

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean pingPaiClearBean) {

    }

    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean taoBaoShouBean) {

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
    public void showQiangGou(QianGouBean qianGouBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_blank_search;
    }

    @Override
    public void OnItemC(int i) {
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("appToken_detail", appToken);
        // Unlike the fragment with a fixed rebate string, this takes the rebate amount from the
        // tapped row.
        intent.putExtra("rebateAmount", data.get(i).getRebateAmount());
        intent.putExtra("inviteNum", inviteNum);
        // The long id becomes a string by concatenation, for example 42 becomes "42".
        intent.putExtra("numId", data.get(i).getNumIid() + "");
        intent.putExtra("pictUrl", data.get(i).getPictUrl());
        getContext().startActivity(intent);
    }
}
