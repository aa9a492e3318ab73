/*
 * Shows a paged list of search results for a keyword, sort order and category, and opens a product
 * detail screen when a row is tapped. Requests go through the presenter's getRecommendList with a
 * page number, and results come back in showRecomment, which replaces the list on page 1 and
 * appends to it on later pages. A refresh resets the page to 1 and load-more increments it.
 * setSort and EventBus string messages re-run the query with a new sort, coupon flag or keyword.
 * Those messages are received only between onStart and onStop.
 */
package com.example.alhuigou.ui.fragment.invitefragment.fragment;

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
import com.example.alhuigou.ui.fragment.homefragment.adapter.RecommentAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索结果页面碎片
 */
public class Blank_searchFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView, XRecyclerView.LoadingListener {

    XRecyclerView rv_search;
    private ArrayList<SearchBean.DataBean> list;
    RecommentAdapter recommentAdapter;
    SearchBean searchBean;
    List<SearchBean.DataBean> data;
    String sor = "1";
    int page = 1;//第一页
    /**
     * Passed unchanged in every request until an EventBus message changes it.
     */
    Boolean hasCoupon = false;
    /**
     * 自己设定的标识
     */
    int type;
    /**
     * The token and invite number are loaded from the "data" preferences in initView and forwarded
     * to the detail screen on each tap.
     */
    String appToken;
    String inviteNum;
    String searchName;
    String sort;
    String cat;

    /**
     * @param type       标识
     * @param searchName 关键字
     * @param sort       排序
     * @param cat        分类cid(多选)
     */
    public Blank_searchFragment(int type, String searchName, String sort, String cat) {
        // Values are kept both in fields and in the argument Bundle, so a copy recreated through
        // the empty constructor gets the same query back in initView.
        this.type = type;
        this.searchName = searchName;
        this.sort = sort;
        this.cat = cat;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("searchName", searchName);
        bundle.putString("sort", sort);
        bundle.putString("cat", cat);
        setArguments(bundle);
    }

    /**
     * 系统重建时使用，参数从 getArguments() 读回
     */
    public Blank_searchFragment() {
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so each start registers once and
        // events arrive only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View view) {
        // Arguments overwrite the fields here, which matters after recreation when only the
        // no-argument constructor has run.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            searchName = getArguments().getString("searchName");
            sort = getArguments().getString("sort");
            cat = getArguments().getString("cat");
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        // Fallback values are used when these keys have not been saved yet.
        inviteNum = sharedPreferences.getString("inviteNum", "888888");
        appToken = sharedPreferences.getString("appToken", "123");
        rv_search = view.findViewById(R.id.rv_search);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_search.setLayoutManager(linearLayoutManager);
        // This fragment handles both the pull-to-refresh and the load-more callbacks itself.
        rv_search.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // Sends the page 1 request for the current keyword, sort and category.
        onRefresh();
        //设置适配器
        list = new ArrayList<>();
        recommentAdapter = new RecommentAdapter(list, getContext());

        // Replaces the layout manager set in initView with a new default vertical one.
        rv_search.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_search.setAdapter(recommentAdapter);
        //点击事件
        recommentAdapter.setOnClick(new RecommentAdapter.JieKou() {
            @Override
            public void OnItemC(int position) {
                // Taps are ignored until at least one response has arrived. The row's numIid is
                // turned into a string by concatenation, and an empty rebate amount is sent.
                if (searchBean != null) {
                    long numIid = list.get(position).getNumIid();
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("numId", numIid + "");
                    intent.putExtra("rebateAmount", "");
                    intent.putExtra("appToken_detail", appToken);
                    intent.putExtra("inviteNum", inviteNum);
                    intent.putExtra("pictUrl", list.get(position).getPictUrl());
                    getContext().startActivity(intent);
                }
            }
        });

    }

    /**
     * The unused callbacks of the shared home view contract stay empty, because this screen only
     * reacts to search results.
     */
    @Override
    public void showHomeList(HomeBean homeBean) {

    }


    @Override
    public void showRecomment(SearchBean bean) {
        searchBean = bean;
        // A code of 0 means success. For example, right after a refresh page is 1, so the old rows
        // are cleared before the new page is added. On page 3, the new rows are appended after the
        // earlier ones.
        if (bean.getCode() == 0) {
            data = bean.getData();
            if (page == 1) {
                list.clear();
            }
            list.addAll(bean.getData());
            recommentAdapter.notifyDataSetChanged();
        } else {
            // Any other code shows the server's message and leaves the list as it was.
            Toast.makeText(getContext(), bean.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showQuId(QuIdBean quIdBean) {

    }

    @Override
    public void showGoodCollect(CollecttionBean collecttionBean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {

    }

    @Override
    public void showCheckColl(CheckCollBean checkCollBean) {

    }

    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    public void showXian(XianBean xianBean) {

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {

    }

    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showHotSell(TopBean hotSellBean) {

    }

    @Override
    public void showGuess(GuessBean guessBean) {

    }

    @Override
    public void showTop(TopBean topBean) {

    }

    @Override
    public void showTaoKou(TaoKouBean taoKouBean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean taoBaoShouBean) {

    }

    @Override
    public void showQiangGou(QianGouBean qianGou) {

    }

    @Override
    public void showPingPai(PingPaiClearBean paiClearBean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean baiCaiBean) {

    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean baiCaiJiaBean) {

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_blank_search;
    }


    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        // Creates a presenter if none exists yet, so the request below never runs on a null
        // presenter.
        if (presenter == null) {
            presenter = new HomePresenter();
        }
        // Always restarts from page 1, which makes showRecomment clear the list when the answer
        // arrives.
        page = 1;
        String pageStr = String.valueOf(page);
        // Asks for 50 items per page. onLoadMore uses the same arguments, differing only in the
        // page number.
        presenter.getRecommendList("android", "", pageStr, "50", searchName, sort, "", "", "1", false, hasCoupon, cat, false);
        // The refresh indicator is stopped right after the request is sent, not when the response
        // arrives. rv_search is still null if this runs before initView.
        if (rv_search != null) {
            rv_search.refreshComplete();
        }
    }

    /**
     * 换排序后从第一页重新加载
     */
    public void setSort(String sort) {
        this.sort = sort;
        // Sending the request again from page 1 means the new order replaces the rows, instead of
        // being appended after rows fetched in the old order.
        onRefresh();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        if (presenter == null) {
            presenter = new HomePresenter();
        }
        // The page advances before the request, for example from 1 to 2, so showRecomment appends
        // instead of clearing.
        page++;
        String pageStr = String.valueOf(page);
        presenter.getRecommendList("android", "", pageStr, "50", searchName, sort, "", "", "1", false, hasCoupon, cat, false);
        // As with refresh, the load-more indicator is stopped as soon as the request has been
        // sent.
        rv_search.loadMoreComplete();
    }

    /**
     * 接收eventbus 数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // "1" and "2" switch the hasCoupon flag passed to getRecommendList and keep the keyword.
        // Any other string becomes the search keyword.
        if (event.equals("1")) {
            hasCoupon = true;
        } else if (event.equals("2")) {
            hasCoupon = false;
        } else {
            searchName = event;
        }
        // initData sends page 1 again with the updated keyword or coupon flag and rebuilds the
        // list and adapter.
        initData();
        recommentAdapter.notifyDataSetChanged();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Must mirror the register call in onStart so the next start can register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // Only the default teardown runs here, because EventBus cleanup already happens in onStop.
        super.onDestroy();
    }
}
