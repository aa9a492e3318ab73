/*
 * Shows a paged list from the MinePresenter in an XRecyclerView, requesting 50 items at a time
 * with the token saved in the "data" preferences. The page field ties the calls together:
 * pull-to-refresh sets it to 1 and load-more increments it. showZhuJiList clears the shared list
 * only when page is 1, then appends the reply's data and notifies the ZhuJiAdapter. Tapping a row
 * opens Detail_twoActivity with that item's mid, user type and image, plus the token and invite
 * number.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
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
import com.example.alhuigou.ui.fragment.minefragment.adapter.ZhuJiAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ZhuJiActivity extends BaseActivity<MinePresenter> implements MineContract.View, XRecyclerView.LoadingListener {

    XRecyclerView rv_zhuji;
    Toolbar toolbar_zhuji;
    private ArrayList<ZhuJiBean.DataBean> list;
    String appToken;
    /**
     * Page number of the latest request; onRefresh resets it to 1 and onLoadMore increments it
     * before sending.
     */
    int page = 1;
    ZhuJiBean zhuJiBean;
    String inviteNum;
    ZhuJiAdapter zhuJiAdapter;
    List<ZhuJiBean.DataBean> data;

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_zhu_ji;
    }

    @Override
    protected void initView() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        // The fallback values apply when the keys are missing from the "data" preferences file;
        // the token goes with every list request, and the invite number only goes to the detail
        // screen.
        inviteNum=sharedPreferences.getString("inviteNum","888888");
        appToken=sharedPreferences.getString("appToken","123");
        toolbar_zhuji = findViewById(R.id.toolbar_zhuji);
        // Blank title; the fan_zuji image below is what closes the screen.
        toolbar_zhuji.setTitle("");

        ImageView fan_zuji = findViewById(R.id.fan_zuji);
        fan_zuji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_zhuji = findViewById(R.id.rv_zhuji);
        // initData installs another vertical LinearLayoutManager on the same view, replacing this
        // one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_zhuji.setLayoutManager(layoutManager);
        rv_zhuji.setLoadingListener(this);
    }


    @Override
    protected void initData() {
        // Requests page 1 before the list and adapter below are created; showZhuJiList writes into
        // both.
        onRefresh();
        //数据
        list = new ArrayList<>();
        //适配器
        zhuJiAdapter = new ZhuJiAdapter(list, this);
        //布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_zhuji.setLayoutManager(manager);
        //加载适配器
        rv_zhuji.setAdapter(zhuJiAdapter);

        //点击事件
        zhuJiAdapter.setOnClick(new ZhuJiAdapter.JieKou() {
            @Override
            public void OnItemC(int position) {
                // position indexes the same list the adapter was built with, so it picks the
                // tapped item's mid, user type and image string.
                String mid = list.get(position).getMid();
                Intent intent = new Intent(ZhuJiActivity.this, Detail_twoActivity.class);
                intent.putExtra("numId",mid);
                intent.putExtra("rebateAmount","");
                intent.putExtra("appToken_detail",appToken);
                intent.putExtra("inviteNum",inviteNum);
                intent.putExtra("user",list.get(position).getUserType());
                intent.putExtra("pictUrl",list.get(position).getSmallImagesStr());

                startActivity(intent);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // Page 1 makes showZhuJiList clear the list before appending; the size is fixed at "50".
        page = 1;
        String pageStr = String.valueOf(page);
        presenter.getZhuJiList(appToken, pageStr, "50");

        // Stops the refresh indicator right after sending the request, without waiting for
        // showZhuJiList.
        rv_zhuji.refreshComplete();
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // Example: after a refresh page is 1, so the first load-more sends "2" and the next sends
        // "3"; the count is not rolled back when a reply reports an error.
        page++;
        //转string
        String pageStr = String.valueOf(page);
        presenter.getZhuJiList(appToken, pageStr, "50");
        rv_zhuji.loadMoreComplete();
    }

    @Override
    public void showZhuJiList(ZhuJiBean zhuJiBean) {
        this.zhuJiBean=zhuJiBean;
        Log.i("zhuJiBean",zhuJiBean.getMessage());
        if(zhuJiBean. getCode() == 0) {
            data=zhuJiBean.getData();
            // Reads page as it stands when the reply arrives: a page-1 reply replaces the rows,
            // and any later page is appended after the existing ones.
            if(page == 1) {
                list.clear();
            }
            list.addAll(zhuJiBean.getData());
            zhuJiAdapter.notifyDataSetChanged();
        }else {
            Toast.makeText(this, zhuJiBean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The remaining MineContract.View callbacks are empty; this screen only handles the list
     * reply.
     */
    @Override
    public void showErWeiMa(Invite_MaBean eWM) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean zhangDanMingXiBean) {

    }

    @Override
    public void showCollect_List(Collect_ListBean collectListBean) {

    }

    @Override
    public void showIndent(IndentBean indentBean) {

    }

    @Override
    public void showYuGuYongJin(YuYongJinBean yuYongJinBean) {

    }

    @Override
    public void showTeamFans(TeamFansBean teamFansBean) {

    }

    @Override
    public void showAboutAs(AboutUsBean aboutAs) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean shenTiXiang) {

    }
    @Override
    public void showChangePicture(ChangePictureBean changePictureBean) {

    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {

    }

    @Override
    public void showHaveNotify(HaveNotifyBean haveNotifyBean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean readNotifyBean) {

    }

    @Override
    public void showNotifySystem(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean notifyBean) {

    }
}
