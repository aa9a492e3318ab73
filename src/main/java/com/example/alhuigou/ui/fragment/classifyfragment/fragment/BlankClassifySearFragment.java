/*
 * One tab of a category search. It loads pages of 50 results for the search term, category and
 * sort key it was created with, and shows them in a vertical XRecyclerView through a
 * RecommentAdapter. The arguments travel in a Bundle so that initView can restore them, and the
 * saved invite number and token come from the "data" SharedPreferences. initData starts the first
 * request, and the presenter answers through showRecomment. Pull-to-refresh resets to page 1 and
 * load-more advances the page. Tapping a row opens DetailActivity for that item.
 */
package com.example.alhuigou.ui.fragment.classifyfragment.fragment;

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
import com.example.alhuigou.ui.fragment.homefragment.adapter.RecommentAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BlankClassifySearFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView, XRecyclerView.LoadingListener {
    /**
     * Tab index given by the activity (0, 1 or 2). It is stored and restored, but the requests
     * made here do not use it.
     */
    int type;
    XRecyclerView rv_search;
    /**
     * Page number sent with the next request. Page 1 makes the results replace the list instead of
     * adding to it.
     */
    int page = 1;
    /**
     * Rows shown by recommentAdapter. The adapter is built on this same list object, so the list
     * is changed in place and the adapter is then notified.
     */
    private ArrayList<SearchBean.DataBean> list;
    RecommentAdapter recommentAdapter;
    List<SearchBean.DataBean> data;
    String sort;
    String cat;
    String searchName;
    String inviteNum;
    String appToken;
    /**
     * The latest response; until the first one arrives, taps on rows do nothing.
     */
    SearchBean searchBean;

    public BlankClassifySearFragment(int type, String sort, String cat, String searchName) {
        this.type = type;
        this.sort = sort;
        this.cat = cat;
        this.searchName = searchName;
        // The values are also copied into the arguments, so a fragment re-created through the
        // empty constructor gets them back in initView.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("sort", sort);
        bundle.putString("cat", cat);
        bundle.putString("searchName", searchName);
        setArguments(bundle);
    }

    /**
     * Used when the system re-creates the fragment; initView reads the values back from
     * getArguments().
     */
    public BlankClassifySearFragment() {
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView(View view) {
        // Argument values take precedence over the constructor fields; without arguments, the
        // fields keep their constructor values.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            sort = getArguments().getString("sort");
            cat = getArguments().getString("cat");
            searchName = getArguments().getString("searchName");
        }
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        // These defaults are used when nothing was saved under the keys.
        inviteNum = sharedPreferences.getString("inviteNum", "888888");
        appToken = sharedPreferences.getString("appToken", "123");
        rv_search = view.findViewById(R.id.rv_search);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search.setLayoutManager(manager);
        // Pull-to-refresh and load-more on this list call onRefresh and onLoadMore below.
        rv_search.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        onRefresh();
        list = new ArrayList<>();
        recommentAdapter = new RecommentAdapter(list, getContext());
        rv_search.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_search.setAdapter(recommentAdapter);
        recommentAdapter.setOnClick(new RecommentAdapter.JieKou() {
            @Override
            public void OnItemC(int pos) {
                if (searchBean != null) {
                    // The item id is sent to DetailActivity as a string, and "rebateAmount" is
                    // sent empty.
                    long numId = list.get(pos).getNumIid();
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("numId", String.valueOf(numId));
                    intent.putExtra("rebateAmount", "");
                    intent.putExtra("appToken_detail", appToken);
                    intent.putExtra("inviteNum", inviteNum);
                    intent.putExtra("pictUrl", list.get(pos).getPictUrl());
                    getContext().startActivity(intent);
                }
            }
        });

    }

    @Override
    public void showHomeList(HomeBean homeBean) {

    }

    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showQiangGou(QianGouBean qianGouBean) {

    }

    @Override
    public void showTop(TopBean topBean) {

    }

    @Override
    public void showHotSell(TopBean hotSellBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiuBaoBean) {

    }

    @Override
    public void showTaoKou(TaoKouBean taoKouBean) {

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {

    }

    @Override
    public void showGuess(GuessBean guessBean) {

    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {

    }

    @Override
    public void showXian(XianBean xianBean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean taoBaoShouBean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean baiCaiBean) {

    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean baiCaiJiaBean) {

    }

    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean pingPaiClearBean) {

    }

    @Override
    public void showCheckColl(CheckCollBean checkCollBean) {

    }

    @Override
    public void showGoodCollect(CollecttionBean collecttionBean) {

    }

    @Override
    public void showQuId(QuIdBean quIdBean) {

    }

    @Override
    public void showRecomment(SearchBean searchBean) {
        BlankClassifySearFragment.this.searchBean = searchBean;
        // A code of 0 marks success. Any other code shows the server's message and leaves the list
        // unchanged.
        if (searchBean.getCode() == 0) {
            data = searchBean.getData();
            // Page 1 replaces the rows, and later pages add theirs after the existing ones. For
            // example, after a refresh and one load-more of 50 each, the list holds 100 rows.
            if (page == 1) {
                list.clear();
            }
            list.addAll(searchBean.getData());
            recommentAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getContext(), searchBean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.layout_blank_search;
    }

    @Override
    public void onRefresh() {

        // The third argument is the page number and "50" the page size.
        page = 1;
        String pageStr = String.valueOf(page);
        // The search term, sort key and category come from this fragment's arguments, so each tab
        // queries the same term in its own order.
        presenter.getRecommendList("android", "", pageStr, "50", searchName, sort, "", "", "1", false, false, cat, false);
        // The refresh indicator stops as soon as the request is sent, not when the answer arrives.
        rv_search.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request. After a refresh, the first load-more asks for page
        // 2 and the next one for page 3.
        page++;
        String pageStr = String.valueOf(page);
        presenter.getRecommendList("android", "", pageStr, "50", searchName, sort, "", "", "1", false, false, cat, false);
        rv_search.loadMoreComplete();
    }
}
