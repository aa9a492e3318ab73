/*
 * Lists order entries page by page in an XRecyclerView for one tbStatus. Requests go through
 * MinePresenter.getIndent with a fixed order type of "1" and ten entries per page. Refresh resets
 * to page 1 and load-more moves to the next page, while showIndent replaces the rows on page 1 and
 * appends them afterwards through MyIndentAdapter. tbStatus comes from the constructor or the
 * restored arguments, the token comes from shared preferences, and showIndent is the only
 * MineContract.View callback that does anything.
 */
package com.example.alhuigou.ui.fragment.minefragment.fragment;

import android.content.Context;
import android.os.Bundle;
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
import com.example.alhuigou.ui.fragment.minefragment.adapter.MyIndentAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BlankMyIndentFragment extends BaseFragment<MinePresenter> implements MineContract.View, XRecyclerView.LoadingListener {

    XRecyclerView rv_search;
    String appToken;
    TextView tv_xian;
    private ArrayList<IndentBean.DataBean> list;
    MyIndentAdapter myIndentAdapter;

    int page = 1;
    String tbStatus;
    List<IndentBean.DataBean> data;

    /**
     * The system uses this constructor when it recreates the fragment; initView then reads tbStatus
     * back from the arguments.
     */
    public BlankMyIndentFragment() {
    }

    /**
     * Every instance the app creates is given a tbStatus, which is also kept in the arguments.
     */
    public BlankMyIndentFragment(String tbStatus) {
        this.tbStatus = tbStatus;
        Bundle bundle = new Bundle();
        bundle.putString("tbStatus", tbStatus);
        setArguments(bundle);
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView(View view) {
        // Arguments take priority over the field, so a recreated fragment gets its tbStatus back
        // here. Without arguments, tbStatus stays null and is sent as null.
        if (getArguments() != null) {
            tbStatus = getArguments().getString("tbStatus");
        }
        // A missing appToken in the data preferences falls back to the fixed default string.
        appToken = getContext().getSharedPreferences("data", Context.MODE_PRIVATE).getString("appToken", "123");
        rv_search = view.findViewById(R.id.rv_search);
        tv_xian = view.findViewById(R.id.tv_xian);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_search.setLayoutManager(manager);
        rv_search.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        // The first page is requested before list and the adapter exist. showIndent relies on
        // both, so the response has to be handled after this method returns.
        onRefresh();
        list = new ArrayList<>();
        myIndentAdapter = new MyIndentAdapter(list, getContext());
        rv_search.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_search.setAdapter(myIndentAdapter);

    }

    @Override
    protected int getLayout() {
        return R.layout.layout_blank_search;
    }

    @Override
    public void showIndent(IndentBean bean) {
        if (bean.getCode() == 0) {
            data = bean.getData();
            // On page 1 the list is cleared first, so a refresh replaces the rows. Later pages are
            // appended, so a refresh plus two load-mores gives up to 30 rows.
            if (page == 1) {

                list.clear();
            }
            list.addAll(bean.getData());
            myIndentAdapter.notifyDataSetChanged();

        } else {
            // A non-zero code shows tv_xian and a toast, and the rows already loaded stay.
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
        // The order type is always "1" here, whereas BlankIndentFragment passes its own orderType.
        presenter.getIndent(appToken, pageStr, "10", "1", tbStatus);
        // The indicator stops right after the request is sent, not when the response arrives.
        rv_search.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Incrementing first means the request after a refresh is for page 2. Only onRefresh ever
        // lowers page.
        page++;
        String pageStr = String.valueOf(page);
        presenter.getIndent(appToken, pageStr, "10", "1", tbStatus);
        rv_search.loadMoreComplete();
    }

    @Override
    public void showAboutAs(AboutUsBean bean) {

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
