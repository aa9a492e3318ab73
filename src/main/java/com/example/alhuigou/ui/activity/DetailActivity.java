/*
 * Shows one product's detail page. initView binds the widgets and reads the entry picture and
 * invite extras, and initData sends a detail request and a promotion-id request through the
 * presenter; the replies come back as HomeView callbacks. showDetailList fills the gallery,
 * prices, coupon and shop views, records a footprint and asks for the favourite state, which
 * showCheckColl turns into the shou flag. showQuId builds the Baichuan trade parameters that the
 * coupon click handlers pass to AlibcTrade.openByUrl when the checked package is installed;
 * otherwise showPop offers copyable text. Fields written by the callbacks are read later by
 * onClick, the share screen and the popup.
 */
package com.example.alhuigou.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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

/**
 * Acts as both the presenter's view and the click listener for its own widgets. Listeners are
 * attached only inside the successful branch of showDetailList, so the detail fields are set
 * before any click reaches onClick.
 */
public class DetailActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView, View.OnClickListener {

    RecyclerView rv_detail_img;
    Banner banner_detail;
    ImageView img_fanhui;
    TextView tvFinalPrice;
    TextView tv_old_price;
    List<String> list;
    String numId;
    ImageView img_copy_close;
    String appToken;
    RelativeLayout re_youhui_ling;
    String rebateAmount;
    TextView tv_price;
    String volume;
    TextView tv_volmen;
    TextView tv_shop_title;
    String title;
    TextView tv_youhui_price;
    TextView tv_namedian;
    String nick;
    TextView tv_youhui_time;
    String couponStartTime;
    String couponEndTime;
    TextView tv_baobei_num;
    TextView tv_shangjia_num;
    TextView tv_wuliu_num;
    LinearLayout lin_like;
    String couponAfterPrice;
    String couponTpwd;
    String coupon;
    String commissionRate;
    /**
     * Direction of the next favourite tap: true sends action "1" (add) and false sends "2"
     * (remove). It starts as true, showCheckColl sets it from the server's favStatus, and each tap
     * in onClick flips it.
     */
    boolean shou = true;
    LinearLayout lin_shouye;
    TextView tv_go_coll;
    String pictUrl;
    String favStatus;
    String pictUrl1;
    ImageView img_like;
    ImageView img_headdian;
    ImageView img_go;
    String inviteNum;
    Button bt_lingquan;
    Button bt_share;

    /**
     * pId, adzoneId, params, taoke and extras stay null until showQuId gets a code 0 reply.
     * onClick passes whatever they hold at the moment of the click.
     */
    String pId;
    String adzoneId;
    AlibcShowParams params;
    AlibcTaokeParams taoke;
    Map<String, String> extras;
    String userType;
    String couponDiscount;
    String couponClickUrl;
    TextView pos1;
    TextView pos3;
    TextView pos2;
    Button bt_pop_copy;
    TextView tv_pop_title;
    TextView tv_pop_zk_price;
    TextView tv_pop_yuan_price;
    TextView tv_copy_context;
    /**
     * ArrayList copy of smallImages, because putStringArrayListExtra only accepts an ArrayList. It
     * is sent to the share screen as small_List.
     */
    ArrayList<String> list_tu;
    List<String> smallImages;
    String share_img;
    TextView tvPriceTag;
    String zkFinalPrice;
    List<String> demoList;
    String[] str;
    String reservePrice;
    /**
     * Evaluated once, when the instance is constructed. The click handlers call checkPackage again
     * instead of reading this value, so they see a package installed while the screen is open.
     */
    boolean b_youhui_ling = checkPackage("com.taobao.taobao");


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        rv_detail_img = findViewById(R.id.rv_detail_img);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_detail_img.setLayoutManager(manager);

        img_fanhui = findViewById(R.id.img_fanhui);
        //图片轮播
        banner_detail = findViewById(R.id.banner_detail);
        // Glideimage is the banner's image loader. The banner gets its URLs later, in
        // showDetailList.
        banner_detail.setImageLoader(new Glideimage());
        Intent intent = getIntent();
        pictUrl1 = intent.getStringExtra("pictUrl");
        pictUrl = "[" + "\"" + pictUrl1 + "\"" + "]";
        list = new ArrayList<>();
        // list holds only the picture passed in by the caller. It is the image list sent with the
        // footprint request, whereas favourites send the full smallImages list.
        list.add(pictUrl1);
        inviteNum = intent.getStringExtra("inviteNum");

        tvFinalPrice = findViewById(R.id.mo);
        tv_old_price = findViewById(R.id.tv_old_price);

        //中划线
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //返金额
        tv_price = findViewById(R.id.tv_price);
        //月销量
        tv_volmen = findViewById(R.id.tv_volmen);
        //购物title
        tv_shop_title = findViewById(R.id.tv_shop_title);
        //优惠券
        tv_youhui_price = findViewById(R.id.tv_youhui_price);
        tv_youhui_time = findViewById(R.id.tv_youhui_time);
        re_youhui_ling = findViewById(R.id.re_youhui_ling);
        //头店
        img_headdian = findViewById(R.id.img_headdian);
        tv_namedian = findViewById(R.id.tv_namedian);
        //底
        tv_baobei_num = findViewById(R.id.tv_baobei_num);
        tv_shangjia_num = findViewById(R.id.tv_shangjia_num);
        tv_wuliu_num = findViewById(R.id.tv_wuliu_num);
        lin_like = findViewById(R.id.lin_like);

        lin_shouye = findViewById(R.id.lin_shouye);
        tv_go_shouye = findViewById(R.id.tv_go_shouye);
        tv_go_coll = findViewById(R.id.tv_go_coll);

        bt_lingquan = findViewById(R.id.bt_lingquan);
        bt_share = findViewById(R.id.bt_share);
        // tvPriceTag is the small label beside the final price. showDetailList sets it to either
        // the coupon wording or the discount wording.
        tvPriceTag = findViewById(R.id.zi);
        img_like = findViewById(R.id.img_like);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Every request made by this screen is keyed by numId and appToken. rebateAmount is passed
        // only to the detail request.
        numId = intent.getStringExtra("numId");
        appToken = intent.getStringExtra("appToken_detail");
        rebateAmount = intent.getStringExtra("rebateAmount");
        Log.d("shuju.....", numId);
        Log.d("shuju.........", rebateAmount);

        //后台传过来的值获得详情
        presenter.getDetailList("android", appToken, numId, rebateAmount, "1");

        //获取推广用的 pid 和 adzoneId
        presenter.getQuId(appToken, "android");

    }

    /**
     * Callbacks from HomeContract.HomeView that this screen has no use for have empty bodies, so
     * any data delivered to them is ignored.
     */
    @Override
    public void showLunBo(LunBoBean lunBoBean) {

    }

    @Override
    public void showRecomment(SearchBean searchBean) {

    }

    @Override
    public void showHomeList(HomeBean bean) {

    }

    @Override
    public void showXian(XianBean bean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean bean) {

    }

    @Override
    public void showTaoKou(TaoKouBean bean) {

    }

    @Override
    public void showQiangGou(QianGouBean bean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean bean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean bean) {

    }

    @Override
    public void showTop(TopBean bean) {

    }

    @Override
    public void showHotSell(TopBean bean) {

    }

    @Override
    public void showGuess(GuessBean bean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean bean) {

    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean bean) {

    }

    //商品详情数据
    @Override
    public void showDetailList(GoodDetailBean goodDetailBean) {
        int code = goodDetailBean.getCode();
        Log.i("goodDetailBean", goodDetailBean.getMessage());
        Log.i("goodDetailBean", goodDetailBean.getCode() + "===========");

        // Branches on the reply code. 2 opens the login screen and closes this one; 1 opens
        // TaoBaoActivity and keeps this screen; 0 fills the page; -1 shows an off-shelf toast. Any
        // other code leaves the page unfilled and without listeners.
        if (code == 2) {
                startActivity(new Intent(this, LoginWayActivity.class));
                finish();
        } else if (code == 1) {
                startActivity(new Intent(this, TaoBaoActivity.class));
        } else if (code == 0) {
            // Listeners are attached only in this branch, so on any other reply code the buttons
            // do nothing. The rest of this branch runs in the same call, before any click can be
            // handled.
            re_youhui_ling.setOnClickListener(this);
            img_fanhui.setOnClickListener(this);
            lin_like.setOnClickListener(this);
            lin_shouye.setOnClickListener(this);
            bt_lingquan.setOnClickListener(this);
            bt_share.setOnClickListener(this);

            nick = goodDetailBean.getData().getNick();
            Log.i("much", "nick:" + nick);
            userType = goodDetailBean.getData().getUserType();
              // The header icon is chosen from the raw userType, with the fixed nick match checked
              // first. A userType other than "0" or "1" leaves the layout's default background.
              if (nick.equals("天猫超市")) {
                  img_headdian.setBackgroundResource(R.mipmap.chaoshi);
              }else if (userType.equals("0")){
                  img_headdian.setBackgroundResource(R.mipmap.taobaoa);
              }
              else if (userType.equals("1")) {
               img_headdian.setBackgroundResource(R.mipmap.tianmao);
              }
            //获得是否收藏的方法
               presenter.getCheckColl(appToken, numId, userType);

              //加入足迹和收藏时使用的店铺类型
            if (nick.equals("天猫超市")) {
                // userType is rewritten only after getCheckColl has been sent with the raw value.
                // From here on the field holds the remapped code: raw "0" becomes "1", raw "1"
                // becomes "2", and the nick match gives "5" whatever the raw value was. The
                // footprint and collect requests send this remapped code.
                userType = "5";
            }else if (userType.equals("0")){
                userType = "1";
            }else if (userType.equals("1")){
                userType = "2";
            }


            //分享里面会用到
            list_tu = new ArrayList<>();
            smallImages = goodDetailBean.getData().getSmallImages();
            couponClickUrl = goodDetailBean.getData().getCouponClickUrl();
            // share_img is the first gallery image, so the detail reply must carry at least one
            // small image.
            share_img = smallImages.get(0);
            Log.i("much", "smallImages:" + smallImages.get(0));

            //详情图片列表
            DetailImageAdapter detailImageAdapter = new DetailImageAdapter(smallImages, this);
            // The vertical list under the banner shows every small image, using the same list as
            // the banner.
            rv_detail_img.setAdapter(detailImageAdapter);

            Log.i("PICTURENUM", "===============得到的的size" + smallImages.size());

            // The banner cycles the same smallImages list. Tapping it opens the full-screen
            // viewer.
            banner_detail.setImages(smallImages);
            banner_detail.start();
            banner_detail.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Log.i("BANNER1", "************************");

                    //转换成序列化的String类型
                    ArrayList list_imgs = new ArrayList();
                    // putStringArrayListExtra needs an ArrayList, so the bean's List is copied
                    // element by element. The viewer receives the whole list whatever position was
                    // tapped.
                    for (int i = 0; i < smallImages.size(); i++) {
                        list_imgs.add(smallImages.get(i));
                    }
                    Log.i("PICTURENUM", "======******===传过去的size" + list_imgs.size());
                    Intent intent1 = new Intent(DetailActivity.this, ViewPagerImageViewZQUI.class);
                    intent1.putStringArrayListExtra("imgList", list_imgs);
                    startActivity(intent1);

                }
            }).start();
            //图片的String 集合


            for (String s : smallImages) {

                // Builds list_tu once per successful detail reply; it is later handed to the share
                // screen.
                list_tu.add(s);
            }
            //品牌title
            title = goodDetailBean.getData().getTitle();
            Log.i("much", "title:" + title);
            tv_shop_title.setText(title);
            //月销量
            volume = goodDetailBean.getData().getVolume();
            Log.i("much", "volume:" + volume);
            // Monthly sales are shown with a 月销 prefix, so a volume of 120 displays as 月销120.
            tv_volmen.setText("月销" + volume);
            //优惠券后价格
           couponAfterPrice = goodDetailBean.getData().getCouponAfterPrice();
           //零售价
          zkFinalPrice = goodDetailBean.getData().getZkFinalPrice();
            //淘口令
            couponTpwd = goodDetailBean.getData().getCouponTpwd();
            //优惠条件
            coupon = goodDetailBean.getData().getCoupon();
            Log.i("much", "coupon:" + coupon);
            //佣金
            commissionRate = goodDetailBean.getData().getCommissionRate();
            Log.i("much", "commissionRate:" + commissionRate);
            //一口价
            reservePrice = goodDetailBean.getData().getReservePrice();
            Log.i("much", "reservePrice:" + reservePrice);

            // The commission rate is shown as the rebate amount with a 返￥ prefix. The same value
            // goes to the share screen as jiang.
            tv_price.setText("返￥" + commissionRate);

            Log.i("much", "couponAfterPrice:" + couponAfterPrice);
            // zkFinalPrice is shown as the struck-through original price and is also the fallback
            // for the final price below.
            tv_old_price.setText("原价" + zkFinalPrice);
            List<String> demo_list = new ArrayList<>();

            String couponInfo = goodDetailBean.getData().getCouponInfo();
          //判断价格的逻辑
           if (!couponInfo.equals("")) {
               tvPriceTag.setText("券后");
               if (couponAfterPrice != null) {
                   tvFinalPrice.setText("￥" + couponAfterPrice);
               } else {
                   tvFinalPrice.setText("￥" + zkFinalPrice);
               }
           } else {
               if (couponAfterPrice != null) {
                   tvFinalPrice.setText("￥" + couponAfterPrice);
               } else {
                   tvFinalPrice.setText("￥" + zkFinalPrice);
               }
               tvPriceTag.setText("折扣");
           }

            // The coupon amount is the text after the last 减 separator. For example, "A减5元" splits
            // into "A" and "5元", so couponDiscount is "5元". Text without the separator is kept
            // whole, and an empty couponInfo yields one empty string.
            String[] str = couponInfo.split("减");
            for (String s : str) {
                demo_list.add(s);
            }
            //优惠券
            couponDiscount = demo_list.get(demo_list.size() - 1);

            couponStartTime = goodDetailBean.getData().getCouponStartTime();
            Log.i("much", "couponStartTime:" + couponStartTime);
            couponEndTime = goodDetailBean.getData().getCouponEndTime();
            Log.i("much", "couponEndTime:" + couponEndTime);
            couponTpwd = goodDetailBean.getData().getCouponTpwd();

            // couponDiscount is empty when couponInfo was empty. In that case a 0元 coupon and a
            // placeholder period are shown instead of the start and end times.
            if (!couponDiscount.equals("")) {

                tv_youhui_price.setText(couponDiscount + "优惠券");
                tv_youhui_time.setText("使用期限:" + couponStartTime + "-" + couponEndTime);
            } else {
                tv_youhui_price.setText("0元优惠券");
                tv_youhui_time.setText("使用期限:--");
            }

            // Shows the shop name. The footprint request that follows sends action "1", the
            // single-picture list and the remapped userType.
            tv_namedian.setText(nick);


            //加入足迹
            presenter.getAddZhuJi(appToken, numId, "1", couponAfterPrice, zkFinalPrice,
                    reservePrice, commissionRate, volume, title, coupon, couponStartTime,
                    couponEndTime, nick, list, userType);


        } else if (code == -1) {
            // Only a toast is shown for a delisted product. The screen stays open with no
            // listeners attached.
            Toast.makeText(this, "该产品已下架", Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void showGoodCollect(CollecttionBean collecttionBean) {
        // Only logs the reply. The icon and shou were already flipped in onClick before the
        // request, so the reply does not change them.
        Log.i("collecttionBean", collecttionBean.getCode() + "");
        Log.i("collecttionBean", collecttionBean.getMessage());
    }

    @Override
    public void showAddZuJi(AddZuJiBean addZuJiBean) {
        // The footprint reply is only logged; nothing on screen depends on it.
        Log.i("addZuJiBean", addZuJiBean.getMessage());
        Log.i("addZuJiBean", addZuJiBean.getCode() + "");
    }

    @Override
    public void showCheckColl(CheckCollBean checkCollBean) {
        Log.i("checkCollBean", checkCollBean.getMessage());
        Log.i("checkCollBean", checkCollBean.getCode() + "");
        int code = checkCollBean.getCode();
        // Only a code 0 reply updates the favourite state. On any other code shou keeps its
        // current value, which is true until a tap changes it.
        if (code == 0) {
            favStatus = checkCollBean.getData().getFavStatus();

            Log.i("much", "favStatus" + favStatus);


            // Only favStatus "1" counts as collected; any other value shows the empty icon and
            // lets the next tap add the product.
            if (favStatus.equals("1")) {
                img_like.setBackgroundResource(R.mipmap.collection_fill);
                tv_go_coll.setText("已收藏");
                //已收藏时下次点击为取消收藏
                shou = false;
            } else {
                img_like.setBackgroundResource(R.mipmap.like);
                tv_go_coll.setText("收藏");
                shou = true;
            }
        }

    }

    @Override
    public void showSellPerson(SellPersonBean sellPersonBean) {
        // This reply is only logged.
        Log.i("collecttionBean", sellPersonBean.getMessage() + "222222222222222222222");
    }

    TextView tv_go_shouye;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_lingquan:


                // The package is checked again on every click. If it is installed, the coupon URL
                // is opened through Baichuan with the native open type, taoke params and extras
                // built in showQuId; if not, the copy popup is shown. The callback only logs
                // success, or the failure code and message.
                if (checkPackage("com.taobao.taobao")) {

                    AlibcTrade.openByUrl(DetailActivity.this, "", couponClickUrl, null,
                            new WebViewClient(), new WebChromeClient(), params, taoke, extras, new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                    AlibcLogger.i("", "request success");
                                }

                                @Override
                                public void onFailure(int i, String s) {
                                    AlibcLogger.e("", "code=" + i + ",message:" + s);
                                }
                            });


                } else {
                    showPop();

                }
                break;
            case R.id.bt_share:
                // Everything passed here was set by showDetailList before the listeners were
                // attached. quan is the coupon amount parsed from couponInfo, and jiang is the
                // commission rate.
                Intent intent_share = new Intent(this, CreateShareActivity.class);

                intent_share.putExtra("volume_share", volume);
                intent_share.putExtra("quan", couponDiscount);
                intent_share.putExtra("share_img", share_img);
                intent_share.putExtra("title", title);
                intent_share.putExtra("jiang", commissionRate);
                intent_share.putExtra("couponAfterPrice", couponAfterPrice);
                intent_share.putExtra("zkFinalPrice", zkFinalPrice);
                intent_share.putExtra("inviteNum", inviteNum);
                intent_share.putExtra("couponTpwd", couponTpwd);
                intent_share.putStringArrayListExtra("small_List", list_tu);
                Log.i("list_tu", list_tu + "");
                startActivity(intent_share);
                break;

            case R.id.img_fanhui:
                finish();
                break;
            case R.id.lin_like:
                // The icon, label and shou flag are updated before the request is sent. Adding
                // sends action "1" and removing sends "2", both with the full smallImages list and
                // the remapped userType.
                if (shou) {
                    shou = false;
                    img_like.setBackgroundResource(R.mipmap.collection_fill);
                    tv_go_coll.setText("已收藏");
                    //收藏的方法
                    presenter.getGoodCollect(appToken, numId, "1", couponAfterPrice, zkFinalPrice,
                            reservePrice, commissionRate, volume, title, coupon, couponStartTime,
                            couponEndTime, nick, smallImages, userType);

                } else {
                    shou = true;
                    img_like.setBackgroundResource(R.mipmap.like);
                    tv_go_coll.setText("收藏");
                    presenter.getGoodCollect(appToken, numId, "2", couponAfterPrice, zkFinalPrice,
                            reservePrice, commissionRate, volume, title, coupon, couponStartTime,
                            couponEndTime, nick, smallImages, userType);

                }

                break;
            case R.id.lin_shouye:
                // Main3Activity is started without finishing this screen, so back returns here.
                Intent intent = new Intent(this, Main3Activity.class);
                startActivity(intent);
                break;

            case R.id.re_youhui_ling:
                // Same flow as the coupon button: Baichuan if the package is installed, the copy
                // popup otherwise.
                if (checkPackage("com.taobao.taobao")) {
                    AlibcTrade.openByUrl(DetailActivity.this, "", couponClickUrl, null,
                            new WebViewClient(), new WebChromeClient(), params, taoke, extras, new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                    AlibcLogger.i("", "request success");
                                }

                                @Override
                                public void onFailure(int i, String s) {
                                    AlibcLogger.e("", "code=" + i + ",message:" + s);
                                }
                            });

                } else {
                    showPop();

                }
                break;
        }
    }

    /**
     * Inflates a new popup from item_pop_copy on each call and fills it with the title, discount
     * price, post-coupon price and a share text that wraps couponTpwd. The popup's widget fields
     * are overwritten each time.
     */
    public void showPop() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.item_pop_copy, null);
        bt_pop_copy = contentView.findViewById(R.id.bt_pop_copy);
        tv_pop_title = contentView.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText(title);
        tv_pop_zk_price = contentView.findViewById(R.id.tv_pop_zk_price);

        tv_pop_zk_price.setText("【折扣价】" + zkFinalPrice + "元");
        tv_pop_yuan_price = contentView.findViewById(R.id.tv_pop_yuan_price);
        tv_pop_yuan_price.setText("【券后价】" + couponAfterPrice + "元");
        tv_copy_context = contentView.findViewById(R.id.tv_copy_context);
        tv_copy_context.setText("长按复制这段描述," + couponTpwd + ",打开【\uD83D\uDCF1taobao】即可抢购");

        bt_pop_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text copied is read from tv_copy_context when the button is tapped, so it
                // matches what the popup shows.
                Toast.makeText(DetailActivity.this, "复制成功",Toast.LENGTH_LONG).show();
                // 实例化文本剪切板类
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里
                // Label为标签，内容为将要被复制到剪切板的文本
                cm.setPrimaryClip(ClipData.newPlainText("Label", tv_copy_context.getText()));
            }
        });


        img_copy_close = contentView.findViewById(R.id.img_copy_close);

        // The focusable flag in the constructor, together with setOutsideTouchable, lets outside
        // touches and back reach the popup and dismiss it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER_HORIZONTAL, 0, 0);
        popupWindow.showAsDropDown(contentView, Gravity.CENTER, 0, 0);
        popupWindow.update();
        // Dims the whole activity window while the popup is shown. Every dismiss (the close icon,
        // a touch outside, back) sets the alpha back to 1.
        backgroundAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha2(1f);
            }
        });

        img_copy_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                backgroundAlpha2(1f);
            }
        });


    }

    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, so everything behind the popup fades;
        // 0.5 halves its opacity and 1 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);

    }

    /**
     * Same body as backgroundAlpha. The close handler and the dismiss listener use this one to
     * restore alpha to 1.
     */
    public void backgroundAlpha2(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Returns true when getPackageInfo finds the package and false when it throws
     * NameNotFoundException, which the platform uses to signal a package that is not installed.
     */
    private static boolean checkPackage(String packageName) {
        // Asks the package manager through the application's context. Static, so it can run from
        // the field initializer before onCreate.
        try {
            App.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //获取推广位 pid 和 adzoneId，生成百川打开参数
    @Override
    public void showQuId(QuIdBean quIdBean) {

        // Only a code 0 reply builds the trade parameters. Any other code leaves params, taoke and
        // extras as they were, which is null when no earlier reply succeeded.
        if (quIdBean.getCode() == 0) {
            QuIdBean.DataBean data = quIdBean.getData();
            adzoneId = data.getAdzoneId();
            pId = data.getPId();
            // Native open type asks Baichuan to open the target natively. The same pid and
            // adzoneId go both into AlibcTaokeParams and into the extras map.
            params = new AlibcShowParams(OpenType.Native);
            taoke = new AlibcTaokeParams(pId, adzoneId, "");
            extras = new HashMap<>();
            extras.put("pid", pId);
            extras.put("adzoneId", adzoneId);
            extras.put("subId", "");

        }

    }
}
