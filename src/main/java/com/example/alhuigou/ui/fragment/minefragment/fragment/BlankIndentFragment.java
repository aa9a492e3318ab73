/*
 * Shows a paged list of order entries in an XRecyclerView, filtered by orderType and tbStatus.
 * Pull-to-refresh and load-more both ask MinePresenter.getIndent for ten entries of the current
 * page. The presenter answers through showIndent, which replaces the list on page 1 and appends to
 * it on later pages. The filters and keyword come from the constructor or, after recreation, from
 * the arguments, and the token comes from shared preferences; every other MineContract.View
 * callback is left empty.
 */
package com.example.alhuigou.ui.fragment.minefragment.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.interfaces.contract.mine.MineContract;
import com.example.alhuigou.model.bean.AboutUsBean;
import com.example.alhuigou.model.bean.ChangePictureBean;
import com.example.alhuigou.model.bean.Collect_ListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.IndentBean;
import com.example.alhuigou.model.bean.Invite_MaBean;
import com.example.alhuigou.model.bean.MineInfoBean;
import com.example.alhuigou.model.bean.NotifyBean;
import com.example.alhuigou.model.bean.ReadNotifyBean;
import com.example.alhuigou.model.bean.ShengTiXianBean;
import com.example.alhuigou.model.bean.TeamFansBean;
import com.example.alhuigou.model.bean.YuYongJinBean;
import com.example.alhuigou.model.bean.ZhangDanMingXiBean;
import com.example.alhuigou.model.bean.ZhuJiBean;
import com.example.alhuigou.presenter.mine.MinePresenter;
import com.example.alhuigou.ui.fragment.minefragment.adapter.IndentAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BlankIndentFragment extends BaseFragment<MinePresenter> implements MineContract.View, XRecyclerView.LoadingListener, IndentAdapter.JieKou {

    XRecyclerView rv_search;
    String appToken;
    TextView tv_xian;
    private ArrayList<IndentBean.DataBean> list;
    IndentAdapter adapter;
    /**
     * page is the last page requested and starts at 1. status is set to 3 after a successful
     * response, and type is only stored by the constructor.
     */
    int page = 1, type, status = 0;
    String orderType, tbStatus, keyword;
    List<IndentBean.DataBean> data;
/**
 * With this constructor, orderType, tbStatus and keyword stay null and type stays 0, so requests
 * go out with null filters, unless arguments hold them (a fragment the system recreates).
 */
public BlankIndentFragment(){

}
    public BlankIndentFragment(int type, String orderType,String tbStatus,String keyword) {
        this.type = type;
        this.orderType = orderType;
        this.tbStatus = tbStatus;
        this.keyword = keyword;
        // The filters are copied into the arguments so that initView can restore them when the
        // system recreates the fragment with the empty constructor. type is not copied, so it is 0
        // after recreation.
        Bundle bundle = new Bundle();
        bundle.putString("orderType", orderType);
        bundle.putString("tbStatus", tbStatus);
        bundle.putString("keyword", keyword);
        setArguments(bundle);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            orderType = getArguments().getString("orderType");
            tbStatus = getArguments().getString("tbStatus");
            keyword = getArguments().getString("keyword");
        }
        // If no token was saved under appToken in the data preferences, the fixed default string
        // is sent instead.
        appToken = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).getString("appToken", "123");
        Log.i("hhh", "我是sharePreference中得到的数据--订单fragment");
        rv_search = view.findViewById(R.id.rv_search);
        tv_xian = view.findViewById(R.id.tv_xian);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search.setLayoutManager(manager);
        rv_search.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // The first request goes out here, and list and adapter are created just after it.
        // showIndent needs both, so the response has to be handled after this method returns.
        onRefresh();
        list = new ArrayList<>();
        adapter = new IndentAdapter(list, getContext(), keyword);
        // This replaces the vertical manager set in initView with a new default one, which is also
        // vertical.
        rv_search.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_search.setAdapter(adapter);

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_blank_search;
    }

    @Override
    public void showIndent(IndentBean bean) {
        // Code 0 means success. On page 1 the list is cleared first so a refresh replaces it, and
        // pages 2 and up append; for example, a refresh followed by one load-more leaves up to 20
        // entries.
        if (bean.getCode() == 0) {
            status = 3;
            data = bean.getData();
            if (page == 1) {

                list.clear();
            }
            list.addAll(bean.getData());
            adapter.notifyDataSetChanged();
            // The click callback is registered again on every successful response, and it routes
            // to OnItemC, which does nothing.
            adapter.setOnClick(this);

        } else {
            // Any non-zero code shows tv_xian and a long toast, and the list keeps the entries it
            // already had.
            tv_xian.setVisibility(View.VISIBLE);
            Toast.makeText(getContext(), "暂无更多数据", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void showTeamFans(TeamFansBean bean) {

    }

    @Override
    public void showMineInfo(MineInfoBean bean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean bean) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        String pageStr = String.valueOf(page);
        // The page size is fixed at ten and passed as a string, and the same filters go with every
        // page.
        presenter.getIndent(appToken, pageStr, "10", orderType, tbStatus);
        // The refresh indicator is stopped as soon as the request is sent, without waiting for
        // showIndent.
        rv_search.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, so after a refresh the first load-more asks for page
        // 2.
        page++;
        String pageStr = String.valueOf(page);
        presenter.getIndent(appToken, pageStr, "10", orderType, tbStatus);

        rv_search.loadMoreComplete();
    }

    @Override
    public void showAboutAs(AboutUsBean bean) {

    }

    @Override
    public void OnItemC(int position) {


    }

    @Override
    public void showYuGuYongJin(YuYongJinBean bean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean bean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean bean) {

    }

    @Override
    public void showNotifySystem(NotifyBean bean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean bean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean bean) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean bean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean bean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean bean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean bean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean bean) {

    }


}
