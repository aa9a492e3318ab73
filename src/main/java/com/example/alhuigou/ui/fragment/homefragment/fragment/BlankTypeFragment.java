/*
 * Shows a pageable list chosen by type and cid, fetched through HomePresenter.getTop, and opens
 * DetailActivity for a tapped row. The list's pull-to-refresh and load-more gestures call
 * onRefresh and onLoadMore, which set page and send type, cid, page and the token. The reply
 * arrives in showTop, which clears list on page 1 and otherwise appends, then notifies the one
 * adapter built on list. The tap handler reads from the same list, and it ignores taps until
 * showTop has stored at least one response in topBean.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.example.alhuigou.ui.fragment.homefragment.adapter.TopAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * showTop is the only HomeView callback with a body here; every other response kind is ignored.
 */
public class BlankTypeFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView, XRecyclerView.LoadingListener {
    XRecyclerView rv_type;
    int page = 1;
    /**
     * Last response delivered to showTop, stored whatever its code; the tap handler only checks
     * that it is non-null.
     */
    TopBean topBean;
    int type;
    String cid;
    /**
     * Both values go into every getTop request, type as its decimal string, e.g. 3 becomes "3".
     * They are also kept in the arguments, which initView reads back when the system recreates
     * the fragment.
     */
    public BlankTypeFragment(int type,String cid) {
        this.type=type;
        this.cid=cid;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("cid", cid);
        setArguments(bundle);
    }

    /**
     * The system uses this constructor on recreation; type and cid are restored from the arguments
     * in initView.
     */
    public BlankTypeFragment() {
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            cid = getArguments().getString("cid");
        }
        // The token read here goes into every getTop request; if a key is absent, the fixed
        // default string is used.
        SharedPreferences sharedPreferences= getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = sharedPreferences.getString("inviteNum", "888888");
        appToken = sharedPreferences.getString("appToken", "123");
        rv_type = view.findViewById(R.id.rv_type);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_type.setLayoutManager(manager);
        rv_type.setLoadingListener(this);
    }

    List<TopBean.DataBean> data;
    TopAdapter adapterTop;
    /**
     * Holds every page loaded since the last refresh, and is the list the adapter draws from.
     */
    private ArrayList<TopBean.DataBean> list;

    @Override
    protected void initData() {
        // The first page is requested before list and adapterTop exist, and showTop writes into
        // both, so its response must not be delivered before the lines below have run.
        onRefresh();
        list = new ArrayList<>();
        adapterTop = new TopAdapter(list, getContext());
        rv_type.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_type.setAdapter(adapterTop);
        adapterTop.setOnClick(new TopAdapter.JieKou() {
            @Override
            public void OnItemC(int i) {
                // Taps are ignored until showTop has run at least once, even if that response
                // carried an error code.
                if (topBean != null) {
                    long numIid = list.get(i).getNumIid();
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("inviteNum", inviteNum);
                    intent.putExtra("numId", String.valueOf(numIid));
                    // The rebate amount comes from the tapped row, and positions beyond the first
                    // page resolve because list accumulates pages.
                    intent.putExtra("rebateAmount", list.get(i).getRebateAmount());
                    intent.putExtra("appToken_detail", appToken);
                    intent.putExtra("pictUrl",list.get(i).getPictUrl());
                    startActivity(intent);
                }
            }
        });
    }

    String inviteNum;
    String appToken;

    @Override
    public void showTop(TopBean topBean) {
        this.topBean = topBean;
        if (topBean.getCode() == 0) {
            data = topBean.getData();
            // After a refresh page is 1, so the earlier rows are dropped. After one load-more page
            // is 2, and the new rows follow the first page's.
            if (page == 1) {
                list.clear();
            }
            list.addAll(topBean.getData());
            adapterTop.notifyDataSetChanged();
        } else {
            // On failure the server's own message is shown, list is left as it was and page keeps
            // its raised value.
            Toast.makeText(getContext(), topBean.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showHotSell(TopBean topBean) {

    }

    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {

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
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        String s = String.valueOf(page);
        // type is sent as its decimal string, and the last argument is the same fixed string on
        // every page.
        presenter.getTop(appToken, type + "", cid, s, "50");
        // The refresh indicator is dismissed when the request is sent, before showTop has updated
        // the rows.
        rv_type.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // page is raised before sending, for example from 1 to 2, and is not lowered if the reply
        // reports an error.
        page += 1;
        String s = String.valueOf(page);
        presenter.getTop(appToken, type + "", cid, s, "50");
        rv_type.loadMoreComplete();
    }

    @Override
    protected int getLayout() {
        // This layout must contain rv_type, which initView looks up.
        return R.layout.layout_type;
    }
}
