/*
 * Shows a paged list of collected items and opens a detail screen when an item is tapped. The
 * items are fetched through the MinePresenter with a token taken from the launching intent.
 * initView reads the intent extras and makes this class the XRecyclerView's loading listener, and
 * initData requests the first page and installs the adapter over the shared list field. Refresh
 * and load-more change the page counter and call the presenter, whose result comes back through
 * showCollect_List, which clears the list on page 1 and appends otherwise. The other
 * MineContract.View callbacks are left empty here.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.example.alhuigou.ui.fragment.minefragment.adapter.CollListAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectListActivity extends BaseActivity<MinePresenter> implements MineContract.View, XRecyclerView.LoadingListener {

    Toolbar toolbar_collList;
    XRecyclerView rv_collList;
    TextView no_have;

    /**
     * Page number sent with each request: onRefresh resets it to 1 and onLoadMore increments it,
     * so showCollect_List can tell a fresh first page from an appended one.
     */
    int page=1;
    String appToken;
    /**
     * Set to 1 after the first response with code 0 and never reset, so later code -1 responses no
     * longer reveal the empty-list message.
     */
    int status=0;
    CollListAdapter collListAdapter;
    String inviteNum;
    List<Collect_ListBean.DataBean.ListBean> data;


    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The token is sent with every page request and forwarded to the detail screen; inviteNum
        // is only forwarded.
        appToken = intent.getStringExtra("appToken_coll");
        inviteNum=intent.getStringExtra("inviteNum");
        Log.i("collect_listBean","我是intent中得到的数据--收藏");
        toolbar_collList = findViewById(R.id.toolbar_collList);
        toolbar_collList.setTitle("");
        no_have=findViewById(R.id.no_have);


        //返回箭头点击监听
        ImageView fan_coll = findViewById(R.id.fan_coll);
        fan_coll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_collList = findViewById(R.id.rv_collList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_collList.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and scrolling to the end now call onRefresh and onLoadMore on this
        // activity.
        rv_collList.setLoadingListener(this);

    }

    /**
     * Last response received; until one has arrived, item clicks are ignored.
     */
    Collect_ListBean collect_listBean;
    @Override
    protected void initData() {
        // Sends the page-1 request before the list and adapter below are created; the result is
        // delivered later through showCollect_List.
        onRefresh();

        list=new ArrayList<>();
        collListAdapter = new CollListAdapter(list,this);
        rv_collList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_collList.setAdapter(collListAdapter);
        //点击进入详情页，传递参数
        collListAdapter.setOnClick(new CollListAdapter.JieKou() {
            @Override
            public void OnItemC(int position) {
                // Extras are read from the tapped entry of list, and the image extra is the first
                // element of that entry's small-images list.
                if (null != collect_listBean) {
                    Intent intent = new Intent(CollectListActivity.this, Detail_twoActivity.class);
                    String mid=list.get(position).getMid();
                    Log.i("mid",mid+"*****************");
                    intent.putExtra("appToken_detail", appToken);
                    intent.putExtra("numId",mid);
                    // rebateAmount is passed as an empty string.
                    intent.putExtra("rebateAmount","");
                    intent.putExtra("inviteNum",inviteNum);
                    intent.putExtra("user",list.get(position).getUserType());
                    intent.putExtra("fav",list.get(position).getFavStatus());
                    intent.putExtra("pictUrl",list.get(position).getSmallImages().get(0));
                    startActivity(intent);
                }
            }
        });

    }
    private ArrayList<Collect_ListBean.DataBean.ListBean> list;
    //获取收藏列表json
    @Override
    public void showCollect_List(Collect_ListBean collect_listBean) {
        this.collect_listBean=collect_listBean;
        // Code 0 carries a page of items, and code -1 is treated as having no items. For example,
        // if the first load returns -1 while status is 0, no_have becomes visible. If page 1
        // succeeded and page 2 then returns -1, status is 1 and the message stays hidden.
        if (collect_listBean.getCode() == 0) {
            status=1;
            if(page==1){
                // Clearing only on page 1 makes a refresh replace the contents, while load-more
                // pages are appended after the existing items.
                list.clear();
            }
            list.addAll(collect_listBean.getData().getList());
            Log.d("wwwwwww...",list.size()+"");
            // Redraws the whole list after each page, appended or replaced.
            collListAdapter.notifyDataSetChanged();
        }else if(collect_listBean.getCode() == -1){
            if(status!=1) {
                no_have.setVisibility(View.VISIBLE);
            }
        }

    }



    //监听返回键
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up button; the event is still passed to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        page=1;
        String pageStr=String.valueOf(page);
        presenter.getCollect_List(appToken, pageStr, "20", "android");
        // refreshComplete runs right after the request is issued rather than in showCollect_List
        // when the response arrives.
        rv_collList.refreshComplete();
    }


    @Override
    public void onLoadMore() {
        // For example, after the first page, page goes from 1 to 2 and the request asks for the
        // second block of 20 items.
        page++;
        String pageStr=String.valueOf(page);
        presenter.getCollect_List(appToken, pageStr, "20", "android");
        rv_collList.loadMoreComplete();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_collect_list;
    }

    /**
     * The remaining callbacks belong to the shared MineContract.View; this screen only requests
     * the collection list, so they do nothing.
     */
    @Override
    public void showHaveNotify(HaveNotifyBean haveNotifyBean) {

    }

    @Override
    public void showNotifyHaoWu(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifyActivity(NotifyBean notifyBean) {

    }

    @Override
    public void showNotifySystem(NotifyBean notifyBean) {

    }

    @Override
    public void showReadNotify(ReadNotifyBean readNotifyBean) {

    }

    @Override
    public void showMineInfo(MineInfoBean mineInfoBean) {

    }

    @Override
    public void showErWeiMa(Invite_MaBean invite_maBean) {

    }

    @Override
    public void showZhangDan(ZhangDanMingXiBean zhangDanMingXiBean) {

    }

    @Override
    public void showIndent(IndentBean indentBean) {

    }


    @Override
    public void showTeamFans(TeamFansBean teamFansBean) {

    }

    @Override
    public void showShenTiXiang(ShengTiXianBean shengTiXianBean) {

    }

    @Override
    public void showYuGuYongJin(YuYongJinBean yuYongJinBean) {

    }

    @Override
    public void showAboutAs(AboutUsBean aboutUsBean) {

    }

    @Override
    public void showZhuJiList(ZhuJiBean zhuJiBean) {

    }

    @Override
    public void showChangePicture(ChangePictureBean changePictureBean) {

    }
}
