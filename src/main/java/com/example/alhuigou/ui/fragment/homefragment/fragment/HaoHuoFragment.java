/*
 * Shows a vertical, paged list of discover goods and lets the user open a good's detail, copy a
 * share text for it, or view its pictures. initView reads the stored invite number and token and
 * sets up the XRecyclerView. initData then either opens the login screen, when no token was
 * stored, or requests page 1 and attaches a HaoWuAdapter over the shared list. onRefresh and
 * onLoadMore ask the DiscoverPresenter for a page, and showDiscoverGood clears or extends that
 * list according to the page counter. showDiscoverDetail puts the fetched good's prices, invite
 * number and coupon code on the clipboard.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.example.alhuigou.ui.fragment.discoverfragment.adapter.HaoWuAdapter;
import com.example.alhuigou.ui.fragment.homefragment.activity.ViewPagerImageViewZQUI;
import com.example.alhuigou.ui.login.LoginWayActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HaoHuoFragment extends BaseFragment<DiscoverPresenter> implements DiscoverContract.View, XRecyclerView.LoadingListener {
    String inviteNum;
    String appToken;
    XRecyclerView rv_haohuo;
    /**
     * Page number last requested; onRefresh resets it to 1, and showDiscoverGood clears list only
     * while it is 1, so a reply after onLoadMore is appended instead.
     */
    int page=1;
    /**
     * Rows handed to HaoWuAdapter; the click callbacks index it by the tapped position.
     */
    private ArrayList<DiscoverGoodBean.DataBean> list;
    HaoWuAdapter haoWuAdapter;
    /**
     * Last good-list reply of any code; OnItemC opens a detail only after at least one reply has
     * arrived.
     */
    DiscoverGoodBean discoverGoodBean;
    String itemid;
    @Override
    protected DiscoverPresenter createPresenter() {
        return new DiscoverPresenter();
    }

    @Override
    protected void initView(View view) {
        // When a key was never saved its default applies; the token default "123" is the value
        // initData tests to decide that no token is stored.
        SharedPreferences preferences = getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        inviteNum = preferences.getString("inviteNum", "888888");
        appToken = preferences.getString("appToken","123");
        rv_haohuo = view.findViewById(R.id.rv_haohuo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_haohuo.setLayoutManager(linearLayoutManager);

        // This fragment receives the pull-to-refresh and load-more callbacks.
        rv_haohuo.setLoadingListener(this);
    }

    @Override
    protected int getLayout() {

        return R.layout.layout_haohuo;
    }
    @Override
    protected void initData() {

        // With no stored token the user is sent to log in, and no list or adapter is set up.
        if (appToken.equals("123")){
            Intent intent = new Intent(getContext(), LoginWayActivity.class);
            getContext().startActivity(intent);
        }else{


            onRefresh();
            list = new ArrayList<>();

            haoWuAdapter = new HaoWuAdapter(list, getContext());


            // Replaces the manager set in initView with a default LinearLayoutManager, which is
            // also vertical.
            rv_haohuo.setLayoutManager(new LinearLayoutManager(getContext()));


            rv_haohuo.setAdapter(haoWuAdapter);
            haoWuAdapter.setOnClick(new HaoWuAdapter.JieKou() {
                @Override
                public void OnItemC(int position) {


                    if (discoverGoodBean != null) {
                        // The tapped row's id and first picture go to DetailActivity, with
                        // rebateAmount passed empty; get(0) expects the row to have at least one
                        // picture.
                        String item_id = list.get(position).getItemId();
                        Intent intent = new Intent(getContext(), DetailActivity.class);
                        intent.putExtra("inviteNum", inviteNum);
                        intent.putExtra("numId", item_id);
                        intent.putExtra("rebateAmount","");
                        intent.putExtra("appToken_detail", appToken);
                        intent.putExtra("pictUrl", list.get(position).getPics().get(0));
                        startActivity(intent);

                    }
                }

                @Override
                public void OnItemC2(int position) {
                    // The detail reply reaches showDiscoverDetail, which builds the clipboard
                    // text; no request is sent when the row has no item id.
                    itemid = list.get(position).getItemId();
                    if (itemid != null) {
                        presenter.getDiscoverDetail("android", appToken, itemid, "", "1");
                    }
                }

                @Override
                public void OnItemC3(int position) {
                    //点击事件获取图片
                    List<String> pics = list.get(position).getPics();
                    // Copies the picture URLs into an ArrayList, the type putStringArrayListExtra
                    // takes.
                    ArrayList<String> imgList = new ArrayList<>();
                    for (String url : pics) {
                        imgList.add(url);

                    }
                    Intent intent = new Intent(getContext(), ViewPagerImageViewZQUI.class);
                    intent.putStringArrayListExtra("imgList", imgList);
                    startActivity(intent);
                }
            });




        }

    }



    @Override
    public void showDiscoverGood(DiscoverGoodBean discoverGoodBean) {
        this.discoverGoodBean = discoverGoodBean;
        int code = discoverGoodBean.getCode();
        String message = discoverGoodBean.getMessage();

        // Code 0 carries a page of goods, 2 sends the user to log in, 1 opens TaoBaoActivity, and
        // 3 only reports that all goods are loaded; any other code does nothing.
        if (discoverGoodBean.getCode() == 0){
            data = discoverGoodBean.getData();
            // Example: after onRefresh page is 1, so the old rows are cleared and replaced; after
            // two onLoadMore calls page is 3, and the reply goes below the rows already shown.
            if (page==1){
                list.clear();
            }
            list.addAll(discoverGoodBean.getData());
            haoWuAdapter.notifyDataSetChanged();


        }else if(code==2){
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getContext(), LoginWayActivity.class);
            getContext().startActivity(intent);
        }else if (code==1){
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(getContext(), TaoBaoActivity.class);
            getContext().startActivity(intent);
        }else if (code==3){
            Toast.makeText(getContext(), "已加载全部商品", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showDiscoverDetail(GoodDetailBean goodDetailBean) {
        Log.i("showDiscoverDetail",goodDetailBean.getMessage());
        if (goodDetailBean.getCode()==0) {
            String title = goodDetailBean.getData().getTitle();
            String couponTpwd = goodDetailBean.getData().getCouponTpwd();
            String zkFinalPrice = goodDetailBean.getData().getZkFinalPrice();
            String couponAfterPrice = goodDetailBean.getData().getCouponAfterPrice();
            // Share text of discount price, price after coupon, invite number and coupon code,
            // each on its own CRLF line; the title is put in front of it when copied.
            String text="\r\n  【折扣价】"+zkFinalPrice+"元" +
                    "\r\n  【券后价】"+couponAfterPrice+"元" +
                    "\r\n  【邀请码】"+inviteNum + "\r\n请在APP商城搜索【豆会玩】\r\n- - - - - - - - - - - \r\n长按复制这段描述,"+couponTpwd+",打开【\uD83D\uDCF1taobao】即可抢购";
            ClipboardManager clip=(ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("Label",title+text));
            Toast.makeText(getContext(),"复制成功",Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showDisciverJing(DiscoverJingBean discoverJingBean) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        String pageString = String.valueOf(page);
        presenter.getDiscoverGood("android", appToken, pageString);
        // Marks the refresh finished right after sending the request, not when the reply arrives.
        rv_haohuo.refreshComplete();
    }

   
    @Override
    public void onLoadMore() {
        // Advances the page number, so showDiscoverGood appends the reply instead of clearing the
        // list.
        page=page + 1;
        String pageString = String.valueOf(page);
        presenter.getDiscoverGood("android", appToken, pageString);
        rv_haohuo.loadMoreComplete();

    }
    List<DiscoverGoodBean.DataBean> data;


}
