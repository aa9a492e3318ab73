/*
 * Shows one product's details, fetched by the id and token passed in the intent, and lets the user
 * collect the product, share it or open its coupon. initView reads the intent extras and binds the
 * views. initData asks HomePresenter for the detail and for the promotion ids, and the answers
 * come back through the HomeView callbacks. showDetailList fills the banner, image list, prices
 * and coupon text, then asks for the collect state. showQuId builds the trade parameters that a
 * coupon tap later hands to AlibcTrade. The shou flag is shared by the intent, showCheckColl and
 * the like button, and it decides whether the next like tap collects or uncollects.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.App;
import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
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
import com.example.alhuigou.ui.activity.TaoBaoActivity;
import com.example.alhuigou.ui.fragment.homefragment.activity.CreateShareActivity;
import com.example.alhuigou.ui.fragment.homefragment.activity.DetailImageAdapter;
import com.example.alhuigou.ui.fragment.homefragment.activity.ViewPagerImageViewZQUI;
import com.example.alhuigou.ui.fragment.homefragment.adapter.FullyLinearLayoutManager;
import com.example.alhuigou.ui.login.LoginWayActivity;
import com.example.alhuigou.util.Glideimage;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Detail_twoActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView, View.OnClickListener {


    /**
     * Display, affiliate and extra parameters for AlibcTrade.openByUrl. All three are null until
     * showQuId receives a reply with code 0.
     */
    AlibcShowParams params;
    AlibcTaokeParams taoke;
    Map<String, String> extras;
    RecyclerView rv_detail_img;
    TextView tv_go_coll, pos1, pos2, pos3;
    Button bt_pop_copy;
    TextView tv_volmen, tv_copy_context, tv_pop_title, tv_pop_zk_price, tv_pop_yuan_price;
    Button bt_lingquan, bt_share;
    boolean b_youhui_ling = checkPackage("com.taobao.taobao");
    LinearLayout lin_shouye, lin_like;
    ImageView img_fanhui, img_go;
    ImageView img_like, img_copy_close, img_headdian;
    TextView tv_go_shouye, zi, mo;

    /**
     * Fields copied from the detail response in showDetailList and read later by the share,
     * collect, coupon and popup paths. They stay null until a code-0 detail reply has arrived.
     */
    String pictUrl, volume, share_img,
            couponClickUrl, couponAfterPrice,
            zkFinalPrice, couponTpwd, couponStartTime,
            couponEndTime, coupon, reservePrice, commissionRate, nick, userType, title,
            pictUrl1, adzoneId, pId, inviteNum, numId, appToken, rebateAmount;
    String user;
    TextView tv_old_price, tv_shop_title, tv_youhui_price, tv_youhui_time, tv_namedian, tv_baobei_num, tv_shangjia_num, tv_wuliu_num;
    TextView tv_price;
    String couponAmount;
    RelativeLayout re_youhui_ling;
    Banner banner_detail;
    List<String> list;
    String favStatus;
    String fav;
    String[] str;
    /**
     * True means the next tap on lin_like sends "1" (collect) and false means it sends "2"
     * (uncollect). It is seeded from the intent, overwritten by a successful showCheckColl and
     * flipped on each tap.
     */
    boolean shou = true;


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }


    @Override
    protected void initView() {

        rv_detail_img = findViewById(R.id.rv_detail_img);
        FullyLinearLayoutManager mFullyLinearLayoutManager = new FullyLinearLayoutManager(this);
        mFullyLinearLayoutManager.setOrientation(FullyLinearLayoutManager.VERTICAL);
        rv_detail_img.setLayoutManager(mFullyLinearLayoutManager);


        img_fanhui = findViewById(R.id.img_fanhui);
        banner_detail = findViewById(R.id.banner_detail);
        banner_detail.setImageLoader(new Glideimage());

        Intent intent = getIntent();
        pictUrl1 = intent.getStringExtra("pictUrl");
        // Wraps the single picture URL in a one-element array string. For example, "a.jpg" becomes
        // ["a.jpg"]. The list built below holds the bare URL and is the image list that
        // getAddZhuJi receives.
        pictUrl = "[\"" + pictUrl1 + "\"]";
        list = new ArrayList<>();
        list.add(pictUrl1);
        inviteNum = intent.getStringExtra("inviteNum");
        numId = intent.getStringExtra("numId");
        appToken = intent.getStringExtra("appToken_detail");
        rebateAmount = intent.getStringExtra("rebateAmount");
        user = intent.getStringExtra("user");
        // The collection list passes favStatus "1": the first tap on lin_like then uncollects.
        fav = intent.getStringExtra("fav");
        // Any other fav value, including a missing extra (null), starts the screen as not
        // collected, so the first tap collects.
        shou = !"1".equals(fav);
        mo = findViewById(R.id.mo);

        tv_old_price = findViewById(R.id.tv_old_price);
        // setFlags replaces the paint's whole flag set with strike-through only; it does not add
        // to the existing flags.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_price = findViewById(R.id.tv_price);
        tv_volmen = findViewById(R.id.tv_volmen);
        tv_shop_title = findViewById(R.id.tv_shop_title);
        tv_youhui_price = findViewById(R.id.tv_youhui_price);
        tv_youhui_time = findViewById(R.id.tv_youhui_time);
        re_youhui_ling = findViewById(R.id.re_youhui_ling);
        img_headdian = findViewById(R.id.img_headdian);
        tv_namedian = findViewById(R.id.tv_namedian);
        tv_baobei_num = findViewById(R.id.tv_baobei_num);
        tv_shangjia_num = findViewById(R.id.tv_shangjia_num);
        tv_wuliu_num = findViewById(R.id.tv_wuliu_num);
        lin_like = findViewById(R.id.lin_like);//收藏点击
        lin_shouye = findViewById(R.id.lin_shouye);
        tv_go_shouye = findViewById(R.id.tv_go_shouye);
        tv_go_coll = findViewById(R.id.tv_go_coll);
        bt_lingquan = findViewById(R.id.bt_lingquan);
        bt_lingquan.setOnClickListener(this);
        bt_share = findViewById(R.id.bt_share);
        zi = findViewById(R.id.zi);
        img_like = findViewById(R.id.img_like); //收藏图标


        img_fanhui.setOnClickListener(this);
        lin_like.setOnClickListener(this);
        lin_shouye.setOnClickListener(this);
        bt_share.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initData() {
        // The detail reply arrives in showDetailList and the id reply in showQuId. The coupon tap
        // needs both, because couponClickUrl comes from the first and params, taoke and extras
        // from the second.
        presenter.getDetailList("android", appToken, numId, rebateAmount, "1");
        this.presenter.getQuId(appToken, "android");

    }

    /**
     * This screen does not use these HomeView callbacks, so they stay empty; only the detail, id,
     * collect and check replies do work here.
     */
    @Override
    public void showLunBo(LunBoBean bean) {

    }

    List<String> demoList;
    List<String> smallImages;
    ArrayList<String> list_tu;

    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {
        int code = goodDetailBean.getCode();
        String message = goodDetailBean.getMessage();
        Log.i("goodDetailBean", message);
        Log.i("goodDetailBean", goodDetailBean.getCode() + "===========");
        // The reply code picks one of four outcomes. Code 2 opens the login screen and closes this
        // one. Code 1 opens TaoBaoActivity on top of this screen. Code 0 fills the page. Code -1
        // shows a toast. Any other code does nothing.
        if (code == 2) {
            startActivity(new Intent(this, LoginWayActivity.class));
            finish();
        } else if (code == 1) {
            startActivity(new Intent(Detail_twoActivity.this, TaoBaoActivity.class));
        } else if (code == 0) {

            goodDetailBean.getData().getTitle();
            nick = goodDetailBean.getData().getNick();
            Log.i("much", "nick:" + nick);
            userType = goodDetailBean.getData().getUserType();
            // Asks for the collect state only once userType is known, because the check request
            // sends it. The reply reaches showCheckColl, which may override the shou value taken
            // from the intent.
            presenter.getCheckColl(appToken, numId, userType);


            //轮播图
            list_tu = new ArrayList<>();
            smallImages = goodDetailBean.getData().getSmallImages();
            couponClickUrl = goodDetailBean.getData().getCouponClickUrl();
            // The first image becomes the share picture, so the detail must carry at least one
            // image; an empty list throws IndexOutOfBoundsException here.
            share_img = smallImages.get(0);
            Log.i("much", "smallImages:" + smallImages.get(0));

            DetailImageAdapter adapter = new DetailImageAdapter(smallImages, this);
            rv_detail_img.setAdapter(adapter);
            Log.i("PICTURENUM", "===============得到的的size" + smallImages.size());

            // The banner is given smallImages and started, then the listener is attached and start
            // is called again on the result of setOnBannerListener.
            banner_detail.setImages(smallImages);
            banner_detail.start();
            banner_detail.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Log.i("BANNER1", "************************");
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < smallImages.size(); i++) {
                        list.add(smallImages.get(i));
                    }

                    Log.i("PICTURENUM", "======******===传过去的size" + list.size());
                    Intent intent = new Intent(Detail_twoActivity.this, ViewPagerImageViewZQUI.class);
                    intent.putStringArrayListExtra("imgList", list);
                    startActivity(intent);
                }
            }).start();

            // list_tu keeps a separate ArrayList copy of the images, because the share intent
            // needs an ArrayList for putStringArrayListExtra.
            for (String s : smallImages) {
                list_tu.add(s);
            }
            title = goodDetailBean.getData().getTitle();
            Log.i("much", "title:" + title);
            tv_shop_title.setText(title);
            volume = goodDetailBean.getData().getVolume();
            Log.i("much", "volume:" + volume);
            tv_volmen.setText("月销" + volume);
            couponAfterPrice = goodDetailBean.getData().getCouponAfterPrice();
            zkFinalPrice = goodDetailBean.getData().getZkFinalPrice();
            couponTpwd = goodDetailBean.getData().getCouponTpwd();
            coupon = goodDetailBean.getData().getCoupon();
            Log.i("much", "coupon:" + coupon);
            commissionRate = goodDetailBean.getData().getCommissionRate();
            Log.i("much", "commissionRate:" + commissionRate);
            reservePrice = goodDetailBean.getData().getReservePrice();
            Log.i("much", "reservePrice:" + reservePrice);
            // The rebate line shows commissionRate as the amount, while the struck-through "原价"
            // line shows zkFinalPrice.
            tv_price.setText("返￥" + commissionRate);
            Log.i("much", "couponAfterPrice:" + couponAfterPrice);
            tv_old_price.setText("原价" + zkFinalPrice);
            List<String> arr_quan = new ArrayList<>();
            String couponInfo = goodDetailBean.getData().getCouponInfo();
            // Only the label differs between the two branches. Both show couponAfterPrice when it
            // is non-null and otherwise fall back to zkFinalPrice. For example, with
            // couponAfterPrice null and zkFinalPrice "19.9", mo shows "￥19.9" under either label.
            if (!couponInfo.equals("")) {
                zi.setText("券后");
                if (couponAfterPrice != null) {

                    mo.setText("￥"+couponAfterPrice);
                } else {
                    mo.setText("￥"+zkFinalPrice);
                }

            } else {
                //折后
                if (couponAfterPrice != null) {

                    mo.setText("￥"+couponAfterPrice);
                } else {
                    mo.setText("￥"+zkFinalPrice);
                }
                zi.setText("折扣");
            }


            // Takes the text after the last "减" as the coupon amount. For example, "满10元减5元"
            // splits into ["满10元", "5元"] and couponAmount becomes "5元". An empty couponInfo splits
            // into [""], so couponAmount is "" and the "0元优惠券" branch runs. Text without "减" is
            // used whole.
            String[] str = couponInfo.split("减");
            for (String price : str) {
                arr_quan.add(price);
            }
            couponAmount = arr_quan.get(arr_quan.size() - 1);
            couponStartTime = goodDetailBean.getData().getCouponStartTime();
            Log.i("much", "couponStartTime:" + couponStartTime);
            couponEndTime = goodDetailBean.getData().getCouponEndTime();
            Log.i("much", "couponEndTime:" + couponEndTime);
            couponTpwd = goodDetailBean.getData().getCouponTpwd();
            // A non-empty amount shows the amount and the validity range. For example, "5元" with
            // times "A" and "B" gives "5元优惠券" and "使用期限:A-B". An empty amount shows the fixed
            // zero-coupon text instead.
            if (!couponAmount.equals("")) {
                tv_youhui_price.setText(couponAmount + "优惠券");
                tv_youhui_time.setText("使用期限:" + couponStartTime + "-" + couponEndTime);
            } else {
                tv_youhui_price.setText("0元优惠券");
                tv_youhui_time.setText("使用期限:--");

            }

            // One specific nick always gets the chaoshi icon. Otherwise userType picks the icon:
            // "0" gives taobaoa, "1" tianmao, "3" pdd, "4" jingdong and "5" chaoshi. Any other
            // value, such as "2", leaves the background unchanged.
            if (nick.equals("天猫超市")) {
                img_headdian.setBackgroundResource(R.mipmap.chaoshi);
            } else {
                if (userType.equals("0")) {
                    img_headdian.setBackgroundResource(R.mipmap.taobaoa);
                } else if (userType.equals("1")) {
                    img_headdian.setBackgroundResource(R.mipmap.tianmao);
                } else if (userType.equals("3")) {
                    img_headdian.setBackgroundResource(R.mipmap.pdd);
                } else if (userType.equals("4")) {
                    img_headdian.setBackgroundResource(R.mipmap.jingdong);
                } else if (userType.equals("5")) {
                    img_headdian.setBackgroundResource(R.mipmap.chaoshi);
                }
            }


            //点击优惠领取
            re_youhui_ling.setOnClickListener(this);

            tv_namedian.setText(nick);
            // Sends the parsed fields, together with the one-URL list from the intent and the user
            // extra, to the presenter. The reply arrives in showAddZuJi, which only logs it.
            presenter.getAddZhuJi(appToken, numId, "1", couponAfterPrice, zkFinalPrice,
                    reservePrice, commissionRate, volume, title, coupon, couponStartTime,
                    couponEndTime, nick, list, user);

        } else if (code == -1) {
            Toast.makeText(this, "该产品已下架", Toast.LENGTH_LONG).show();
        }


    }


    @Override
    public void showRecomment(SearchBean xianBean) {

    }

    @Override
    public void showHomeList(HomeBean tlmBean) {

    }

    @Override
    public void showTaoKou(TaoKouBean tmgjBean) {

    }

    @Override
    public void showXian(XianBean goodBean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean jiubaoyou) {

    }

    @Override
    public void showTop(TopBean top) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean home) {

    }


    @Override
    public void showBaiCaiJia(BaiCaiJiaBean bean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean bean) {

    }

    @Override
    public void showGuess(GuessBean bean) {

    }


    @Override
    public void showQiangGou(QianGouBean bean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean bean) {

    }

    /**
     * Only logs; this callback changes no view or field.
     */
    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {
        Log.i("collecttionBean", sellPersonBean.getMessage() + "222222222222222222222");

    }

    @Override
    public void showQuId(QuIdBean quIdBean) {

        // Only a code-0 reply sets adzoneId and pId and builds the trade parameters. On any other
        // code they keep their previous values, which are null on first load.
        if (quIdBean.getCode() == 0) {
            QuIdBean.DataBean data = quIdBean.getData();

            adzoneId = data.getAdzoneId();
            pId = data.getPId();
            params = new AlibcShowParams(OpenType.Native);
            taoke = new AlibcTaokeParams(pId, adzoneId, "");
            // The extras map repeats the same pid and adzoneId that were given to
            // AlibcTaokeParams, with an empty subId in both.
            extras = new HashMap<>();
            extras.put("pid", pId);
            extras.put("adzoneId", adzoneId);
            extras.put("subId", "");
        }
    }


    @Override
    public void showHotSell(TopBean top) {

    }

    /**
     * Only logs the collect reply. The icon and label were already changed in onClick, so they
     * keep the state set there whatever code comes back.
     */
    @Override
    public void showGoodCollect(CollecttionBean collecttionBean) {
        Log.i("collecttionBean", collecttionBean.getCode() + "");
        Log.i("collecttionBean", collecttionBean.getMessage());
    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {
        Log.i("addZuJiBean", addZuJiBean.getMessage());
        Log.i("addZuJiBean", addZuJiBean.getCode() + "");
    }

    @Override
    public void showCheckColl(CheckCollBean checkCollBean) {
        Log.i("checkCollBean", checkCollBean.getMessage());
        Log.i("checkCollBean", checkCollBean.getData().getFavStatus());
        // On a non-zero code the views and shou keep the state from the intent or from earlier
        // taps.
        if (checkCollBean.getCode() == 0) {
            //0：操作成功 1：需要重新授权 2:重新登录 -1:出错了
            favStatus = checkCollBean.getData().getFavStatus();
            if (favStatus.equals("1")) {  //1是收藏了，2是没有收藏
                img_like.setBackgroundResource(R.mipmap.collection_fill);
                tv_go_coll.setText("已收藏");
                shou = false;
            } else {
                img_like.setBackgroundResource(R.mipmap.like);
                tv_go_coll.setText("收藏");
                shou = true;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The coupon row and the coupon button share one handler; the row becomes clickable
            // only after the detail loads.
            case R.id.re_youhui_ling:
            case R.id.bt_lingquan:
                // The installed-app check runs on every tap, so installing or removing the app
                // while this screen is open changes which path is taken. With the app installed,
                // couponClickUrl opens through AlibcTrade in native mode; otherwise the copy popup
                // is shown.
                if (checkPackage("com.taobao.taobao")) {
                    AlibcTrade.openByUrl(this, "", couponClickUrl, null, new WebViewClient(), new WebChromeClient(), params, taoke, extras,
                            new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                    AlibcLogger.i("", "request success");
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    AlibcLogger.e("", "code=" + code + ",message:" + msg);

                                }
                            });
                } else {
                    showPop();
                }
                break;
            case R.id.bt_share:
                // Hands the already-parsed detail fields to the share screen. "quan" carries the
                // coupon amount taken from couponInfo.
                Intent intent = new Intent(Detail_twoActivity.this, CreateShareActivity.class);
                intent.putExtra("volume_share", volume);
                intent.putExtra("quan", couponAmount);
                intent.putExtra("share_img", share_img);
                intent.putExtra("title", title);
                intent.putExtra("jiang", commissionRate);
                intent.putExtra("couponAfterPrice", couponAfterPrice);
                intent.putExtra("zkFinalPrice", zkFinalPrice);
                intent.putExtra("inviteNum", inviteNum);
                intent.putExtra("couponTpwd", couponTpwd);
                intent.putStringArrayListExtra("small_List", list_tu);
                Log.i("list_tu", list_tu + "");

                startActivity(intent);
                break;

            case R.id.img_fanhui:
                finish();

                break;

            case R.id.lin_like:

                // The icon and label flip at once, before the request is sent. The request carries
                // "1" to collect or "2" to uncollect together with the detail fields, so two quick
                // taps send one of each.
                if (shou) {
                    shou = false;
                    img_like.setBackgroundResource(R.mipmap.collection_fill);
                    tv_go_coll.setText("已收藏");
                    presenter.getGoodCollect(appToken, numId, "1", couponAfterPrice, zkFinalPrice,
                            reservePrice, commissionRate, volume, title, coupon,
                            couponStartTime, couponEndTime, nick, smallImages, userType);
                } else {
                    shou = true;
                    img_like.setBackgroundResource(R.mipmap.like);
                    tv_go_coll.setText("收藏");
                    presenter.getGoodCollect(appToken, numId, "2", couponAfterPrice, zkFinalPrice,
                            reservePrice, commissionRate, volume, title, coupon,
                            couponStartTime, couponEndTime, nick, smallImages, userType);

                }

                break;
            case R.id.lin_shouye:
                // Opens Main3Activity on top of this screen without finishing it.
                startActivity(new Intent(Detail_twoActivity.this, Main3Activity.class));
                break;

            default:
                break;


        }
    }

    public void showPop() {
        // The layout is inflated with a null parent, because the PopupWindow below supplies the
        // container.
        View popView = LayoutInflater.from(this).inflate(R.layout.item_pop_copy, null);
        bt_pop_copy = popView.findViewById(R.id.bt_pop_copy);
        tv_pop_title = popView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText(title);
        tv_pop_zk_price = popView.findViewById(R.id.tv_pop_zk_price);
        tv_pop_zk_price.setText("【折扣价】" + zkFinalPrice + "元");
        tv_pop_yuan_price = popView.findViewById(R.id.tv_pop_yuan_price);
        tv_pop_yuan_price.setText("【券后价】" + couponAfterPrice + "元");
        tv_copy_context = popView.findViewById(R.id.tv_copy_context);
        // The copy text embeds couponTpwd from the detail reply; if no code-0 detail has arrived
        // yet, the literal "null" appears in its place.
        tv_copy_context.setText("长按复制这段描述," + couponTpwd + ",打开【\uD83D\uDCF1taobao】即可抢购");
        bt_pop_copy.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View view) {

                //获取剪贴板管理器：
                Toast.makeText(Detail_twoActivity.this, "复制成功", Toast.LENGTH_LONG).show();
                // The clipboard receives the popup's current text, which is the same string built
                // above.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", tv_copy_context.getText());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
            }
        });
        img_copy_close = popView.findViewById(R.id.img_copy_close);
        // The last constructor argument already makes the window focusable, so touches and the
        // back key go to the popup.
        final PopupWindow popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside touches dismiss the popup, which triggers the dismiss listener below and
        // restores full window opacity.
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        popWindow.setFocusable(true);
        // Anchored to the activity's window, whose token the popup needs.
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
        // The popup is shown twice, first by location and then as a dropdown on the same decor
        // view; update then applies the window's current settings.
        popWindow.showAsDropDown(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popWindow.update();
        // Dims the whole activity window behind the popup. Full opacity is restored in the close
        // button's handler, and on any other dismissal (touch outside, back).
        backgroundAlpha(0.5f);
        img_copy_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also fires the OnDismissListener, so the alpha is set back to 1
                // twice.
                popWindow.dismiss();
                backgroundAlpha2(1);
            }
        });
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha2(1);
            }
        });


    }

    /**
     * Sets the alpha of the whole activity window, from 0.0 for transparent to 1.0 for opaque.
     * showPop passes 0.5 to dim the screen behind the popup.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
    }

    /**
     * Same as backgroundAlpha; the popup's close and dismiss handlers call it with 1 to undo the
     * dimming.
     */
    public void backgroundAlpha2(float bgAlpha) {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        this.getWindow().setAttributes(lp);
    }

    /**
     * Asks the package manager (through the application's context, so the field initializer can
     * call it). A true result means the Taobao app is installed, which picks the in-app coupon
     * path over the copy popup.
     */
    private static boolean checkPackage(String packageName) {
        try {
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
