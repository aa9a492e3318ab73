/*
 * Shows a paged list of featured items through the DiscoverPresenter and handles taps that open an
 * item's detail, copy a share text for it, or show its pictures. initView reads the stored invite
 * number and token and sets up the XRecyclerView. initData opens the login screen when no token is
 * stored, and otherwise requests page 1. showDisciverJing receives each page: for code 0 it
 * creates a DiscoverAdapter on page 1 or appends to data afterwards, and other codes show the
 * server message and may redirect. OnItemC2 asks for the item's detail, and showDiscoverDetail
 * writes a share text to the clipboard.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseFragment;
import com.example.alhuigou.base.interfaces.contract.discover.DiscoverContract;
import com.example.alhuigou.model.bean.DiscoverGoodBean;
import com.example.alhuigou.model.bean.DiscoverJingBean;
import com.example.alhuigou.model.bean.GoodDetailBean;
import com.example.alhuigou.presenter.discover.DiscoverPresenter;
import com.example.alhuigou.ui.activity.DetailActivity;
import com.example.alhuigou.ui.activity.TaoBaoActivity;
import com.example.alhuigou.ui.fragment.discoverfragment.adapter.DiscoverAdapter;
import com.example.alhuigou.ui.fragment.homefragment.activity.ViewPagerImageViewZQUI;
import com.example.alhuigou.ui.login.LoginWayActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 精选的fragment
 */
public class JingXuanFragment extends BaseFragment<DiscoverPresenter> implements DiscoverContract.View, XRecyclerView.LoadingListener, DiscoverAdapter.JieKou {
    String inviteNum;
    String appToken;
    /**
     * Counts the pages requested since the last refresh; showDisciverJing builds a new adapter
     * only while it is 1.
     */
    int page=1;
    /**
     * Server message of the last reply, sent by onLoadMore as the page to request.
     */
    private String message;
    String itemid;
    XRecyclerView rv_discover;
    /**
     * Rows of the current DiscoverAdapter, indexed by every click callback.
     */
    List<DiscoverJingBean.DataBean> data;
    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }

    @Override
    protected void initView(View view) {
//        从content中获取部分参数
        SharedPreferences preferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = preferences.getString("inviteNum", "888888");
        appToken = preferences.getString("appToken","123");
        Log.i("hhh","我是sharePreference中得到的数据--发现");
        //初始化列表
        rv_discover = view.findViewById(R.id.rv_discover);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_discover.setLayoutManager(linearLayoutManager);

        // 设置刷新回调
        rv_discover.setLoadingListener(this);
    }

    @Override
    protected int getLayout() {

        return R.layout.layout_jingxuan;
    }

    @Override
    protected void initData() {


        // The "123" default means no token was saved, so the user must log in before any list is
        // requested.
        if (appToken.equals("123")){
            Intent intent = new Intent(getContext(), LoginWayActivity.class);
            getContext().startActivity(intent);
        }else{
            //默认进来开始刷新
            onRefresh();

        }

    }

    DiscoverJingBean discoverJingBean2;
    @Override
    public void showDisciverJing(DiscoverJingBean discoverJingBean) {
        Log.i("SSSSSSD","********"+discoverJingBean.getMessage());
        Log.i("SSSSSSD","********"+discoverJingBean.getCode());
        Log.i("SSSSSSD","********"+discoverJingBean.getData().size());
        // discoverJingBean2 keeps the last reply of any code. data is replaced by a code 0 reply to
        // a refresh and grows with each later page; OnItemC, OnItemC2 and OnItemC4 read it.
        discoverJingBean2 = discoverJingBean;
        message = discoverJingBean2.getMessage();
        int code = discoverJingBean2.getCode();
        Log.i("discoverJingBean",code+"000000");
        Log.i("discoverJingBean",message);

                // Codes 2, 1 and 3 each show the server message first; 2 then opens login and 1
                // opens TaoBaoActivity, while 3 does nothing more.
                if (code==2){
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getContext(), LoginWayActivity.class);
                    getContext().startActivity(intent);
                }else if (code==1){
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getContext(), TaoBaoActivity.class);
                    getContext().startActivity(intent);
                }else if (code==3){
                    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();

                }else if (code==0){
                    // A reply to a refresh (page 1) builds a new adapter over its items; a later
                    // page is appended to the rows shown.
                    String text = discoverJingBean.getData().isEmpty() ? "" : discoverJingBean.getData().get(0).getText();
                    // Only the first item's text is logged, and an empty page logs an empty
                    // string.
                    Log.i("discoverJingBean",text);
                    if (page == 1) {
                        data = discoverJingBean.getData();
                        DiscoverAdapter discoverAdapter = new DiscoverAdapter(data, getContext());
                        // This fragment answers the adapter's callbacks: OnItemC, OnItemC2,
                        // OnItemC4 and setOnClick.
                        discoverAdapter.setOnClick(this);
                        Log.i("SSSSSSD","======="+discoverJingBean.getMessage());
                        rv_discover.setAdapter(discoverAdapter);
                    } else {
                        // Later pages go to the end of data, and then the whole adapter is
                        // redrawn.
                        data.addAll(discoverJingBean.getData());
                        rv_discover.getAdapter().notifyDataSetChanged();
                    }
                    // Ends the load-more indicator once a code 0 reply is handled.
                    rv_discover.loadMoreComplete();

                }
            }
    String copy_text;
    @Override
    public void showDiscoverDetail(GoodDetailBean goodDetailBean) {
        if (goodDetailBean.getCode()==0) {
            //复制成功
            String title = goodDetailBean.getData().getTitle();
            // The coupon code and both prices are kept in fields, and the clipboard text below
            // reads them from there.
            couponTpwd = goodDetailBean.getData().getCouponTpwd();
            zkFinalPrice = goodDetailBean.getData().getZkFinalPrice();
            couponAfterPrice = goodDetailBean.getData().getCouponAfterPrice();

            // ImageGetter 通过网络加载图片，所以 Html.fromHtml 在子线程中调用，结果经 Handler 传回
            Html.ImageGetter source_data = new Html.ImageGetter() {


                // Fetches each image URL found in the HTML over the network; any failure,
                // including a malformed URL, returns null for that image.
                @Override
                public Drawable getDrawable(String s) {
                    Drawable drawable = null;
                    Log.i("source: ", s);
                    try {
                        URL url = new URL(s);
                        drawable = Drawable.createFromStream(url.openStream(), "");

                    } catch (Exception e) {

                        return null;

                    }

                    // A drawable's bounds start empty, so without these it would draw at zero
                    // size; every image is fixed at 60 by 60.
                    drawable.setBounds(0, 0, 60, 60);

                    return drawable;

                }

            };
            // Built without a looper argument, it runs on the thread of this callback and stores
            // the parsed text in spannedHtml.
            Handler handler = new Handler() {
                @Override

                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    spannedHtml = (Spanned) msg.obj;

                }

            };

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Parses copy_text, which OnItemC2 set before sending the detail request, off
                    // the calling thread because image loading blocks.
                    Spanned htmlTest = Html.fromHtml(copy_text, source_data, null);
                    Message msg = new Message();
                    msg.obj = htmlTest;
                    handler.sendMessage(msg);

                }

            });

            thread.start();
            // The clipboard text is written at once from the stored fields and does not wait for
            // the parsing thread.
            ClipboardManager clip=(ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("Label",title+
                    "\r\n  【折扣价】"+zkFinalPrice+"元" +
                    "\r\n  【券后价】"+couponAfterPrice+"元" +
                    "\r\n  【邀请码】"+inviteNum + "\r\n请在APP商城搜索【豆会玩】\r\n- - - - - - - - - - - \r\n长按复制这段描述,"+couponTpwd+",打开【\uD83D\uDCF1taobao】即可抢购"));
            Toast.makeText(getContext(),"复制成功",Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void showDiscoverGood(DiscoverGoodBean discoverGoodBean) {

    }

    @Override
    public void onRefresh() {

        // A refresh restarts at page 1, so the reply replaces the list and its adapter.
        page = 1;
        String pageString = String.valueOf(page);
        presenter.getDiscover(appToken, "android", "2", pageString);
        rv_discover.refreshComplete();
    }


    @Override
    public void onLoadMore() {
        // The server names the page to ask for next in its last reply's message; page only counts
        // the pages asked for, so that their replies are appended.
        page += 1;
        String pageString = message;
        presenter.getDiscover(appToken, "android", "2", pageString);

        // The load-more indicator is also ended here, before the reply arrives.
        rv_discover.loadMoreComplete();
    }

    /**
     * 点击查看详情
     * @param position
     */
    @Override
    public void OnItemC(int position) {
        // Opens DetailActivity with the tapped row's id and picture, and passes rebateAmount
        // empty.
        String item_id = data.get(position).getItemid();
        Integer shoptype = data.get(position).getShoptype();
        Log.i("itemdata", item_id);
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("inviteNum",inviteNum);
        intent.putExtra("numId", item_id);
        intent.putExtra("rebateAmount","");
        intent.putExtra("appToken_detail", appToken);
        intent.putExtra("pictUrl",data.get(position).getItempic());
        startActivity(intent);

    }
    String couponTpwd,zkFinalPrice,couponAfterPrice;
    Spanned spannedHtml;
    @Override
    public void OnItemC2(int position) {
        // copy_text is saved for showDiscoverDetail, which parses it when the detail reply
        // arrives; with no item id no request is sent.
        copy_text = data.get(position).getCopy_text();
        itemid = data.get(position).getItemid();

        if (itemid!=null){
            presenter.getDiscoverDetail("android",appToken,itemid,"","1");
        }
        int couponmoney = data.get(position).getCouponmoney();//卷
        int itemendprice = data.get(position).getItemendprice();//卷后价
        int itemprice = data.get(position).getItemprice();//折扣价




    }

    @Override
    public void OnItemC4(int position) {
        // position indexes data, the list the adapter shows.
        List<String> pics = data.get(position).getPics();
        // Copies the picture URLs into an ArrayList, the type putStringArrayListExtra takes.
        ArrayList<String> list = new ArrayList<>();
        for (String url:pics){
            list.add(url);

        }
        Intent intent = new Intent(getContext(), ViewPagerImageViewZQUI.class);
        intent.putStringArrayListExtra("imgList",list);
        Toast.makeText(getContext(), "进入了点击事件", Toast.LENGTH_LONG).show();
        startActivity(intent);

    }

    @Override
    public void setOnClick(int position) {
        // Only shows a toast; this callback opens nothing.
        Toast.makeText(getContext(), "进入了点击事件setOnClick", Toast.LENGTH_LONG).show();

    }




}
