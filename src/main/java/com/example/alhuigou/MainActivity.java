/*
 * Hosts the app's web front end in a WebView and adds native flows around it. onCreate reads the
 * launch token and the push registration ID, may override the start URL, and runs a short
 * countdown that shows the rv_bc layout before revealing the page. It then configures the WebView
 * and binds the ID to the token on the server. Each onResume checks for an update and inspects the
 * clipboard: marketplace links open a link dialog (showHttp), while 13-character pattern matches
 * go through two chained Retrofit calls whose result fills and shows the product dialog (showPop).
 * Shared state includes the token saved in the why_my_tok preferences, the dialog view fields that
 * showPop assigns, and the clipboard, which several paths overwrite or clear.
 */
package com.example.alhuigou;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.bumptech.glide.Glide;
import com.example.alhuigou.h5_alter.AndroidJs;
import com.example.alhuigou.h5_alter.Phone_registerapi;
import com.example.alhuigou.h5_alter.XieYiActivity;
import com.example.alhuigou.h5_alter.YinAactivity;
import com.example.alhuigou.h5_alter.bean.BanbenBean;
import com.example.alhuigou.h5_alter.bean.TKQueryBean;
import com.example.alhuigou.h5_alter.util.ExampleUtil;
import com.example.alhuigou.model.bean.BindBean;
import com.example.alhuigou.model.bean.QuIdBean;
import com.example.alhuigou.model.bean.TaoKouBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Also holds the nested local-broadcast receiver and the APK download task.
 * showDownloadProgressDialog and the two bitmap helpers are static and use no activity state.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
    private String[] permissions  = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};  //动态权限
    WebView webView;
    WebSettings webSettings;
    private IWXAPI api;
    //宝箱
    RelativeLayout rv_bc;

    /**
     * Product dialog, created anew by each showPop call. The view fields below belong to its
     * layout and are reassigned on every call, so they only point at live views after showPop has
     * run.
     */
    Dialog dialog;
    //商品布局
    ImageView img_tk_header;
    ImageView img_tk_close;
    TextView tv_tk_title;
    TextView tv_tk_money;
    TextView tv_tk_quan;
    TextView tv_tk_return;
    Button bt_tk_xiang;
    Button bt_tk_go;
    RelativeLayout lin_quan;
    /**
     * Last piece of the coupon text after splitting on 减, for example '5元'. It is set and read
     * within the same response callback.
     */
    String s_quan;

    /**
     * Start page. onCreate may replace it with the path_hw extra when isSameHost passes. Every
     * load appends '?/&token=' plus token_a, so with no token the literal text 'null' is appended.
     */
    String h5_url="https://h5.example/#/home";
    ClipboardManager clipboard;
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static flag set true in onResume and false in onPause, which tells whether this activity is
     * currently in the foreground.
     */
    public static boolean isForeground = false;
    String registration;
    TextView tv_time;
    /**
     * Countdown value. It starts at 5, and each timer tick lowers it by one before the check.
     */
    int time = 5;
    String token_a;
    /**
     * One Timer serves the whole activity. Once cancel() has been called it cannot schedule again,
     * so after the countdown ends, is tapped away, or is stopped because a token arrived, it never
     * restarts.
     */
    Timer timer = new Timer();
    //倒计时：结束前显示宝箱，结束后显示网页
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // Runs on the timer thread, so every view change is posted to the UI thread. With the
            // schedule set in onCreate (first tick after 1 s, then every 1 s), the ticks show 4,
            // 3, 2, 1, 0. The sixth tick drops time to -1, cancels the timer and swaps the rv_bc
            // layout for the WebView, about six seconds in all. Each counting tick also reloads
            // the start page behind the hidden WebView.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    time--;
                    if (time < 0) {
                        timer.cancel();
                        rv_bc.setVisibility(View.INVISIBLE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        tv_time.setText(time + "后跳转");
                        rv_bc.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                        webView.loadUrl(h5_url + "?/&token=" + token_a);
                    }
                }
            });
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SharedPreferences spf=getSharedPreferences("id",Context.MODE_PRIVATE);
        // Reads the push registration ID saved under 'Registration ID'. When none is stored, the
        // default '456' comes back, and that value later skips the bind call.
        registration=spf.getString("Registration ID","456");
        Log.i("registration",registration);

        //剪切板
        clipboard = (ClipboardManager) MainActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
        //h5传递
        String path = getIntent().getStringExtra("path_hw");
        // Accepts the caller's path only when it uses http or https and has the same host as the
        // default start page. Anything else leaves h5_url unchanged.
        if (path != null && isSameHost(path, h5_url)) {
            h5_url = path;
            Log.i("stringExtra","我这里走了"+path);
        }
        //开启硬件加速
        initHardwareAccelerate();
        //启动页传递token的标识
        String appToken = getIntent().getStringExtra("appToken");
        // Kept in token_a even when null. It is appended to every start-page load and sent as
        // appToken in the second clipboard request and in getBind.
        token_a=appToken;
        // The countdown is scheduled on every launch, but a non-null token cancels it right after,
        // before the first tick at one second. Only launches without a token therefore see the
        // rv_bc layout.
        timer.schedule(task, 1000, 1000);
        if (appToken != null) {
            // Persists the token for showPop's buy button, which treats a missing entry as not
            // logged in. commit() writes synchronously, so the value is stored before onCreate
            // continues.
            SharedPreferences spf_tok=getSharedPreferences("why_my_tok",Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = spf_tok.edit();
            editor.putString("why_tok",token_a);
            editor.commit();
            //走到启动页就停止计时器
            timer.cancel();
        }
        Log.i("SSSSSA", "8888888888888888888888888888");
        Log.i("hhh", "=====>123456");
        // Binding needs both a stored registration ID and a non-null token. If either is missing,
        // getBind is skipped.
        if (!registration.equals("456")) {
            if (token_a != null) {
                //进行token和标识与后台进行绑定
                getBind(registration, token_a);
            }
        }
        Log.i("activity...", "<==============onCreate==============>");
        // Registered here and unregistered in onDestroy. These two calls must stay paired across
        // the lifecycle methods.
        registerMessageReceiver();
        webView = findViewById(R.id.web);
        //宝箱
        rv_bc = findViewById(R.id.rv_bc);
        //计时器控件
        tv_time = findViewById(R.id.tv_time);
        // Tapping the countdown text skips it: the timer stops, the WebView is shown at once and
        // time is set to 0.
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //停止计时并且不显示宝箱
                timer.cancel();
                rv_bc.setVisibility(View.INVISIBLE);
                webView.setVisibility(View.VISIBLE);
                time=0;
            }
        });

        // Creates the IWXAPI handle, registers the app with it, and passes it to AndroidJs. Pages
        // reach AndroidJs through the JavaScript object named android.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        webView.addJavascriptInterface(new AndroidJs(this, api), "android");//创建JS通讯接口
        //获得设置
        webSettings = webView.getSettings();
        // Several settings below are set more than once, and the last call wins. The layout
        // algorithm ends as SINGLE_COLUMN, the cache mode as LOAD_CACHE_ELSE_NETWORK, and the app
        // cache as enabled, so edit the later calls when changing these.
        webSettings.setNeedInitialFocus(true);
        //设置缓存数据库路径
        String cacheDirPath = getApplicationContext().getCacheDir().getAbsolutePath() + "/webcache";
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);
        //关闭缓存
        webSettings.setAppCacheEnabled(false);
        //自适应缩放
        webSettings.setLoadWithOverviewMode(true);
        //保存表单数据
        webSettings.setSaveFormData(true);
        //自适应图片
        webSettings.setLoadsImagesAutomatically(true);
        //启用数据库   启用本地缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        //离线缓存优化
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //支持JS脚本
        webSettings.setJavaScriptEnabled(true);
        //----------//支持联网--------/
        webSettings.setBlockNetworkImage(false);
        //自适应图片
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //是否访问手机文件
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        //解决h5解决适配问题
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        //加载链接地址内容
        webView.loadUrl(h5_url + "?/&token=" + token_a);
        Log.i("my_appToken", h5_url);
        //自定义在APP内打开网页
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Used only by this activity's WebView. The trade SDK call in showPop receives its own new
     * WebViewClient.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        // Any certificate error cancels that load instead of proceeding, so a page with a bad
        // certificate shows nothing.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书校验失败时不继续加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL is left to the WebView's default handling.
            if (url == null) {
                return false;
            }

            try {
                // The listed app schemes go to the system as ACTION_VIEW intents. Returning true
                // stops the WebView from trying to load them itself.
                if (url.startsWith("weixin://") //微信
                        || url.startsWith("alipays://") //支付宝
                        || url.startsWith("mailto:") //邮件
                        || url.startsWith("tel:")//电话
                        || url.startsWith("dianping://")//大众点评
                        || url.startsWith("tbopen://") //淘宝
                        || url.startsWith("openapp.jdmobile://") //京东
                        || url.startsWith("tmast://" )//天猫
                ) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e){ //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                return true; //没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
            }

            //处理http和https开头的url
            view.loadUrl(url);
            return true;
        }
    };

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
        // Runs on every return to the activity. checkBan always fires, and then the clipboard
        // decides what else happens. With no clip, the start page is simply reloaded with the
        // token.
        if (!clipboard.hasPrimaryClip()) {//如果剪切板没有数据---->直接运行
            checkBan();
            webView.loadUrl(h5_url + "?/&token=" + token_a);
        } else {//否则复制了数据

            checkBan();
            //判断剪切板上数据类型是否为文本，若不是文本，则不需要做处理
            ClipDescription description = clipboard.getPrimaryClipDescription();
            // Only plain-text clips are inspected. Any other clip type skips straight to the
            // first-run check at the end.
            if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                //当前剪切板上的数据是文本的情况
                ClipData clipData = clipboard.getPrimaryClip();
                // Only the first item of the clip is read.
                ClipData.Item item = clipData.getItemAt(0);
                if (item.getText() != null) {
                    //当剪切板上的文本不为空时进行处理
                    if (item.getText() != null) {
                        String shear_plate = item.getText().toString();
                        List<String> lis_http = new ArrayList<>();
                        //进行一一筛选
                        if (shear_plate.contains("jd.com")) {
                            // When the text contains a full-width comma, the piece after the first
                            // comma (index 1) is taken as the link. For example, 'title，link，rest'
                            // shows 'link'.
                            if (shear_plate.contains("，")) {
                                String[] http_a = shear_plate.split("，");
                                for (String h_http : http_a) {
                                    lis_http.add(h_http);
                                }
                                showHttp(lis_http.get(1), "");
                                lis_http.clear();
                            } else {
                                showHttp(shear_plate, "");
                            }
                        } else if (shear_plate.contains("https://p.pinduoduo.com/")) {
                            // Same split as above, but text without a full-width comma shows no
                            // dialog in this branch.
                            if (shear_plate.contains("，")) {
                                String[] http_p = shear_plate.split("，");
                                for (String p_http : http_p) {
                                    lis_http.add(p_http);
                                }
                                showHttp(lis_http.get(1), "");
                            }
                        } else if (shear_plate.contains("https://mobile.yangkeduo.com/goods1.html?goods_id=")) {
                            //取出拼多多商品id
                            String[] http_pdd = shear_plate.split("goods1.html");
                            // Example trace: the tail '?goods_id=123&x=1' loses its leading
                            // character and becomes 'goods_id=123&x=1'. Splitting on '=' gives
                            // index 1 '123&x', and cutting at '&' leaves '123', which showHttp
                            // receives as pddid.
                            String query= http_pdd[1].substring(1,http_pdd[1].length());
                            String idValue=query.split("=")[1];
                            String goods_id=idValue;
                            if (idValue.contains("&")){
                                goods_id=idValue.split("&")[0];
                            }
                            Log.i("pddid",goods_id+"===================>");
                            showHttp(shear_plate, goods_id);
                        }
                        Log.i("jianqieban", shear_plate);
                        List<String> list = new ArrayList<>();
                        //提取淘口令
                        Matcher m = Pattern.compile("[^\\\\d\\\\i%%u][A-Za-z0-9]+[^\\\\d\\\\i%%u]").matcher(shear_plate);
                        // Gathers every match into list. find() resumes after the previous match,
                        // so matches never overlap.
                        while (m.find()) {
                            list.add(m.group(0));
                        }
                        Log.i("list", list.toString());
                        for (String tpwd : list) {
                            // A 13-character match loses its first and last characters, leaving
                            // the 11 characters that are sent as tkl. Matches of any other length
                            // are ignored.
                            if (tpwd.length() == 13) {
                                String tk_tpwd = tpwd.substring(1, tpwd.length() - 1);
                                // Each request builds its own Retrofit client for the same base
                                // URL with Gson conversion. The JSON body here carries only tkl
                                // and deviceOs.
                                Phone_registerapi tkmid = new Retrofit.Builder().baseUrl("https://api.h5.example:8888//alyg-web/")
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build()
                                        .create(Phone_registerapi.class);
                                Map<String, Object> tk = new HashMap<>();
                                tk.put("tkl", tk_tpwd);
                                tk.put("deviceOs", "android");
                                String stringTK = new Gson().toJson(tk);
                                // enqueue returns at once. Retrofit on Android delivers the
                                // callbacks on the main thread, which is why they can update views
                                // directly.
                                tkmid.getTKmid(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stringTK)).
                                        enqueue(new Callback<TKQueryBean>() {
                                            @Override
                                            public void onResponse(Call<TKQueryBean> call, Response<TKQueryBean> response) {
                                                Log.i("uuu", response.toString());
                                                TKQueryBean tk_query = response.body();
                                                // A missing body ends the flow silently. Network
                                                // failures go to the empty onFailure below.
                                                if (tk_query == null) {
                                                    return;
                                                }
                                                Log.i("gc", "<=========这个里" + tk_query.getMessage() + "面走了==============>");
                                                // Only code 0 continues to the second request. Any
                                                // other code is turned into text and goes no
                                                // further.
                                                if (tk_query.getCode() == 0) {
                                                    //接口请求成功
                                                    ClipboardManager clipManage = (ClipboardManager) getSystemService(MainActivity.this.CLIPBOARD_SERVICE);
                                                    // Replacing the clipboard with '111' means the next
                                                    // onResume no longer finds this 13-character match.
                                                    clipManage.setText("111");//把下面的信息复制到剪贴板!
                                                    //用淘口令去请求taokou接口
                                                    String itemTpwd = tk_query.getData().getProduct().getItemTpwd();
                                                    String tk_tpwd = itemTpwd.substring(1, itemTpwd.length() - 1);
                                                    Phone_registerapi taoko_api = new Retrofit.Builder().baseUrl("https://api.h5.example:8888//alyg-web/")
                                                            .addConverterFactory(GsonConverterFactory.create())
                                                            .build()
                                                            .create(Phone_registerapi.class);
                                                    Map<String, Object> taokou_m = new HashMap<>();
                                                    taokou_m.put("tkl", tk_tpwd);
                                                    taokou_m.put("deviceOs", "android");
                                                    taokou_m.put("appToken", token_a);
                                                    String taokou_s = new Gson().toJson(taokou_m);
                                                    taoko_api.getTaoKouApi(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), taokou_s)).enqueue(new Callback<TaoKouBean>() {
                                                        @Override
                                                        public void onResponse(Call<TaoKouBean> call, Response<TaoKouBean> response) {
                                                            TaoKouBean taoKouBean = response.body();
                                                            if (taoKouBean == null) {
                                                                return;
                                                            }
                                                            // Only code 0 builds the product dialog. Other codes
                                                            // and failures show nothing.
                                                            if (taoKouBean.getCode() == 0) {
                                                                TaoKouBean.DataBeanX.DataBean dataBean = taoKouBean.getData().getData();
                                                                Log.i("taokou_url", dataBean.getUrl());
                                                                // showPop must run first. It inflates the dialog and
                                                                // assigns the view fields that the lines below fill
                                                                // in, and its buy button uses the coupon click URL
                                                                // passed here.
                                                                showPop(taoKouBean.getData().getProduct().getCouponClickUrl());

                                                                List<String> lis = new ArrayList<>();
                                                                //获取跳转淘宝APP的信息
                                                                String tk_numId = dataBean.getNum_iid();
                                                                String tk_reward = taoKouBean.getData().getProduct().getCommissionRate();
                                                                String tk_title = taoKouBean.getData().getProduct().getTitle();
                                                                String quanhou = taoKouBean.getData().getProduct().getCouponAfterPrice();
                                                                String zkFinalPrice = taoKouBean.getData().getProduct().getZkFinalPrice();
                                                                String tk_quan = taoKouBean.getData().getProduct().getCouponInfo();
                                                                // When both the coupon text and the reward are
                                                                // empty, the button shows a saving of 0 and the
                                                                // coupon badge is hidden. Otherwise the badge is
                                                                // shown, and its text is set only when the coupon
                                                                // text contains 减.
                                                                if (tk_quan.equals("") && tk_reward.equals("")) {
                                                                    bt_tk_go.setText("购买省￥0");
                                                                    lin_quan.setVisibility(View.INVISIBLE);
                                                                } else {
                                                                    lin_quan.setVisibility(View.VISIBLE);
                                                                    lin_quan.setBackgroundResource(R.mipmap.red_quan);
                                                                    // Everything after the last 减 becomes s_quan. For
                                                                    // example, '满20元减5元' yields '5元' and the badge reads
                                                                    // ' 券5元'.
                                                                    if (tk_quan.contains("减")) {
                                                                        String[] stringArray = tk_quan.split("减");
                                                                        for (String piece : stringArray) {
                                                                            lis.add(piece);
                                                                        }
                                                                        s_quan = lis.get(lis.size() - 1);
                                                                        tv_tk_quan.setText(" 券" + s_quan);
                                                                    }
                                                                    // The saving adds the coupon amount (s_quan without
                                                                    // its last character) to the reward using
                                                                    // BigDecimal. For example, '5元' and '1.2' give 5 +
                                                                    // 1.2 = 6.2, shown as '购买省￥6.2元'. Without 减, the
                                                                    // reward alone is shown.
                                                                    if (tk_quan.contains("减")) {
                                                                        String couponValue = s_quan.substring(0, s_quan.length() - 1);
                                                                        BigDecimal coupon = new BigDecimal(couponValue);
                                                                        BigDecimal reward = new BigDecimal(tk_reward);
                                                                        BigDecimal total = coupon.add(reward);
                                                                        double saving = total.doubleValue();
                                                                        bt_tk_go.setText("购买省￥" + saving + "元");
                                                                    } else {
                                                                        bt_tk_go.setText("购买省￥" + tk_reward + "元");
                                                                    }
                                                                }
                                                                String pic_url = taoKouBean.getData().getProduct().getPicUrl();
                                                                // Glide loads the product picture into the header
                                                                // image asynchronously, tied to this activity's
                                                                // lifecycle.
                                                                Glide.with(MainActivity.this).load(pic_url).into(img_tk_header);

                                                                tv_tk_title.setText(tk_title);
                                                                // The post-coupon price is shown first. The final
                                                                // price is used only when the post-coupon price is
                                                                // null.
                                                                if (quanhou != null) {
                                                                    tv_tk_money.setText("￥" + quanhou);
                                                                } else {
                                                                    tv_tk_money.setText("￥" + zkFinalPrice);
                                                                }
                                                                tv_tk_return.setText("  奖" + tk_reward);
                                                                //查看商品详情
                                                                bt_tk_xiang.setOnClickListener(new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        //剪切板
                                                                        ClipboardManager clipboard = (ClipboardManager) getSystemService(MainActivity.this.CLIPBOARD_SERVICE);
                                                                        clipboard.setText("111");//把下面的信息复制到剪贴板!
                                                                        //消失
                                                                        dialog.dismiss();

                                                                        webView.loadUrl("https://h5.example/#/productDetails?keyMid=" + tk_numId + "&keyContent=" + tk_title);

                                                                    }
                                                                });
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(Call<TaoKouBean> call, Throwable t) {
                                                        }
                                                    });

                                                } else {
                                                    //请求失败
                                                    String tkmid_code = tk_query.getCode() + "";
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<TKQueryBean> call, Throwable t) {

                                            }
                                        });

                            }

                        }

                    } else {
                        //当前剪切板上的文本为空时
                        webView.loadUrl(h5_url + "?/&token=" + token_a);

                    }

                }
            }
        }

        //判断是否第一次启动该应用过
        final SharedPreferences sp = getSharedPreferences("add_first", Context.MODE_PRIVATE);
        //从东西中取出判断是否第一次登录的变量
        boolean isFirst = sp.getBoolean("ADD_FIRST", true);
        //判断是否为真，等于true时才能运行
        if (isFirst) {
            //利用SharedPreferences改变变量,本次已经登录过了，以后就不用运行了
            sp.edit().putBoolean("ADD_FIRST", false).commit();
            //然后运行一下你要执行的代码，是登录之后要执行的程序
            showYinPop();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //覆写安卓方法，点击事件人为设置
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back walks the WebView history first. The default key handling runs only when no
            // history is left.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is the API level as a string. Any parsing error is swallowed,
            // leaving the acceleration flags unset.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }

    }


    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver in onCreate. The WebView is destroyed afterwards so
        // it is released with the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        //销毁 webview
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }


    //for receive customer msg from jpush server
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Listens only for MESSAGE_RECEIVED_ACTION on the local broadcast bus, so only broadcasts
        // sent within this app arrive.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Builds 'message : …' plus an extras line when extras are non-empty, and passes
                // the text to setCostomMsg, which only logs it. Any exception is swallowed.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }
    //receive推送
    private void setCostomMsg(String msg){
        Log.i("tuisong_msg",msg);
    }
    //检测版本更新
    public void checkBan() {
        // Posts deviceOs to the version endpoint. A data statue equal to the string 'true' opens
        // the update dialog, and since onResume calls this each time, the dialog can appear on
        // every return while the server keeps answering 'true'.
        Phone_registerapi h5Api = new Retrofit.Builder().baseUrl("https://api.h5.example:8888//alyg-web/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Phone_registerapi.class);
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("deviceOs", "android");
        String banben = new Gson().toJson(stringMap);
        h5Api.getBanben(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), banben)).enqueue(new Callback<BanbenBean>() {
            @Override
            public void onResponse(Call<BanbenBean> call, Response<BanbenBean> response) {
                BanbenBean body = response.body();
                if (body == null) {
                    return;
                }
                String statue = body.getData().getStatue();
                Log.i("code_code", statue);
                if (statue.equals("true")) {
                    showUpdataDialog();
                }
            }

            @Override
            public void onFailure(Call<BanbenBean> call, Throwable t) {

            }
        });
    }
    //下载更新apk弹窗
    protected void showUpdataDialog() {
        // Confirm starts the download dialog with a fixed APK URL. Cancel only closes the dialog.
        AlertDialog.Builder builer = new AlertDialog.Builder(this);
        builer.setTitle("版本升级");
        builer.setMessage("软件更新");
        //当点确定按钮时从服务器上下载 新的apk 然后安装
        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDownloadProgressDialog(MainActivity.this, "https://h5.example/apk/hglm.apk", "豆会玩");
            }
        });
        builer.setNegativeButton("取消", null);
        builer.create().show();
    }

    /**
     * Downloads the APK on a background thread, reports percent progress to the ProgressDialog,
     * then opens the system installer on the UI thread. The file field is set in doInBackground
     * and read in onPostExecute, which runs after it.
     */
    public static class DownloadAPK extends AsyncTask<String, Integer, String> {

        ProgressDialog pd;
        Context mContext;
        File file;
        String appName;

        public DownloadAPK(ProgressDialog pd, Context context, String appName) {
            this.pd = pd;
            mContext = context;
            this.appName = appName;
        }

        @Override
        protected String doInBackground(String... params) {
            URL url = null;
            HttpURLConnection urlConnection = null;
            BufferedInputStream in = null;
            FileOutputStream out = null;
            try {
                //创建  URL
                url = new URL(params[0]);

                //创建HttpURLConnection
                urlConnection = (HttpURLConnection) url.openConnection();

                //设置请求方式
                urlConnection.setRequestMethod("GET");

                //设置连接超时为5秒
                urlConnection.setConnectTimeout(5 * 1000);

                // Content length from the response header. The progress percentage divides by this
                // value.
                int max = urlConnection.getContentLength();//获取文件大小

                //获取InputStream输入流
                in = new BufferedInputStream(urlConnection.getInputStream());

                // The download always uses the same name in the internal files directory.
                // FileOutputStream truncates, so each download replaces the previous one.
                file = new File(mContext.getFilesDir(), "app-release.apk");

                if (file != null && !file.exists()) {
                    if (!file.getParentFile().exists()) {

                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                //创建文件
                out = new FileOutputStream(file);

                int len = 0;
                //一个Byte 数组用来存储从 InputStream 读取的数据
                byte[] buffer = new byte[4096];
                long total = 0;
                //循环读取数据
                while ((len = in.read(buffer)) != -1) {
                    total += len;
                    // Percent so far: 500,000 of 2,000,000 bytes gives 100*500000/2000000 = 25.
                    // total is a long, so the multiplication is done in long arithmetic.
                    int rate = (int) (100 * total / max);
                    publishProgress(rate);
                    //将数据写入文件
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.flush();
            } catch (IOException e) {
                // I/O errors are only printed. The method still returns null, and onPostExecute
                // still runs.
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            pd.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // openFile runs before the dialog is dismissed. A null file, when the failure came
            // before it was assigned, skips the installer.
            openFile(file);
            pd.dismiss();
        }

        private void openFile(File file) {
            if (file != null) {
                Log.i("xqxinfo", "file:" + file.length());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //兼容7.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(mContext, "com.example.alhuigou.fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    Log.i("xqxinfo", "file111:" + file.length());
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    Log.i("xqxinfo", "file222:" + file.length());
                }
                mContext.startActivity(intent);
            }
        }
    }

    public static void showDownloadProgressDialog(Context mContext, String urlPath, String appName) {
        // Shows a non-cancelable horizontal progress dialog with a range of 0–100, then starts
        // DownloadAPK with the dialog and the URL.
        ProgressDialog mypDialog = new ProgressDialog(mContext);
        mypDialog.setTitle("提示");
        mypDialog.setMessage("正在下载...");
        mypDialog.setIndeterminate(false);
        mypDialog.setMax(100);
        mypDialog.setCancelable(false);
        mypDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mypDialog.show();
        DownloadAPK download = new DownloadAPK(mypDialog, mContext, appName);
        download.execute(urlPath);
    }
    //商品弹窗


    public void showPop(String clickUrl) {
        // Each call builds a new dialog and repoints the shared view fields at it. show() is
        // called at the end, and the caller fills the text and image after this returns.
        dialog = new Dialog(MainActivity.this, R.style.MyDialog);
        View inflate = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_pop_tk, null);
        img_tk_header = inflate.findViewById(R.id.img_tk_header);
        img_tk_close = inflate.findViewById(R.id.img_tk_close);
        tv_tk_title = inflate.findViewById(R.id.tv_tk_title);
        tv_tk_money = inflate.findViewById(R.id.tv_tk_money);
        tv_tk_quan = inflate.findViewById(R.id.tv_tk_quan);
        tv_tk_return = inflate.findViewById(R.id.tv_tk_return);
        bt_tk_xiang = inflate.findViewById(R.id.bt_tk_xiang);
        bt_tk_go = inflate.findViewById(R.id.bt_tk_go);
        lin_quan = inflate.findViewById(R.id.lin_quan);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        img_tk_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_tk_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the token saved in onCreate. The default '666' means none was stored, so
                // the user gets a toast and the login page instead.
                dialog.dismiss();
                //跳转到淘宝APP内部
                SharedPreferences spf = getSharedPreferences("why_my_tok", Context.MODE_PRIVATE);
                String why_tok = spf.getString("why_tok", "666");
                Log.i("SSSSSA", "=====================>");

                if (why_tok.equals("666")) {
                    Log.i("SSSSSA", "00000000000000000000000000000");
                    Toast.makeText(MainActivity.this, "请先去登录", Toast.LENGTH_LONG).show();
                    webView.loadUrl("https://h5.example/#/login");

                } else {
                    Log.i("SSSSSA", "*****************************");
                    //判断是否安装了淘宝
                    if (checkPackage("com.taobao.taobao")) {
                        Phone_registerapi h5Api = new Retrofit.Builder().baseUrl("https://api.h5.example:8888//alyg-web/")
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(Phone_registerapi.class);
                        Map<String, Object> stringMap = new HashMap<>();
                        stringMap.put("appToken", why_tok);
                        stringMap.put("deviceOs", "android");
                        String json = new Gson().toJson(stringMap);
                        h5Api.getQuIdApi(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).enqueue(new Callback<QuIdBean>() {
                            @Override
                            public void onResponse(Call<QuIdBean> call, Response<QuIdBean> response) {
                                QuIdBean body = response.body();
                                if (body == null) {
                                    return;
                                }
                                Log.i("taokou_code", body.getCode() + "");
                                if (body.getCode() == 0) {
                                    String adzooneId = body.getData().getAdzoneId();
                                    String pId = body.getData().getPId();
                                    AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
                                    AlibcTaokeParams taoKeParams = new AlibcTaokeParams(pId, adzooneId, "");
                                    Map<String, String> trackParam = new HashMap<>();
                                    trackParam.put("pid", pId);
                                    trackParam.put("adzoneId", adzooneId);
                                    trackParam.put("subId", "");  //自定义参数
                                    AlibcTrade.openByUrl(MainActivity.this, "", clickUrl, null, new WebViewClient(), new WebChromeClient(), showParams,taoKeParams ,trackParam, new AlibcTradeCallback() {
                                        @Override
                                        public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                            AlibcLogger.i("", "request success");

                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            AlibcLogger.e("", "code=" + code + ",message:" + msg);
                                        }


                                    });
                                }
                            }

                            @Override
                            public void onFailure(Call<QuIdBean> call, Throwable t) {

                            }
                        });

                    } else {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse("https://shouji.baidu.com/software/26616537.html");
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                }
            }

        });
        dialog.show();
    }

    //京东链接跳转
    public void showHttp(String lian_url,String pddid){
        // Shows the link text in its own dialog. A non-empty pddid sends the confirm button to the
        // in-app search by goods id. Otherwise the link's domain decides between opening it
        // externally and loading the in-app search page. Every button ends by clearing the
        // clipboard, so the same link is not offered again on the next onResume.
        Dialog dialog_http = new Dialog(MainActivity.this, R.style.MyDialog);
        View inflate = LayoutInflater.from(MainActivity.this).inflate(R.layout.pop_jd, null);
        TextView tv_http = inflate.findViewById(R.id.tv_http);
        Button bt_hulu = inflate.findViewById(R.id.bt_hulu);
        ImageView img_httpClose = inflate.findViewById(R.id.img_httpClose);
        Button bt_liang = inflate.findViewById(R.id.bt_liang);
        dialog_http.setContentView(inflate);
        tv_http.setText(lian_url);
        dialog_http.setCanceledOnTouchOutside(true);
        Log.i("jdjd","https://h5.example/#/jdsearch?jdUrl="+lian_url);
        bt_liang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Callers other than the goods-id branch pass an empty pddid.
                if (!pddid.equals("")){
                    webView.loadUrl("https://h5.example/#/pddsearch?goods_id=" +pddid);
                    clearClipboard();
                    dialog_http.dismiss();
                }else {
                    if (lian_url.contains("pinduoduo.com")){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(lian_url);
                        intent.setData(content_url);
                        startActivity(intent);
                    }else if (lian_url.contains("jd.com")){
                        Log.i("jdjd","https://h5.example/#/jdsearch?jdUrl="+lian_url);
                        webView.loadUrl("https://h5.example/#/jdsearch?jdUrl="+lian_url);
                    }
                    clearClipboard();
                    dialog_http.dismiss();
                }

            }
        });
        bt_hulu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearClipboard();
                dialog_http.dismiss();
            }
        });
        img_httpClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearClipboard();
                dialog_http.dismiss();
            }
        });
        dialog_http.show();
    }

    //删除剪切板中的新复制的淘口令
    public void clearClipboard() {
        // Re-sets the current clip, then clears the text. Any exception is caught and logged.
        ClipboardManager cm = ((ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE));
        if (cm != null) {
            try {
                cm.setPrimaryClip(cm.getPrimaryClip());
                cm.setText(null);
            } catch (Exception e) {
                Log.i("e", e.getMessage());
            }
        }
    }
    //判断链接是否与H5首页同一主机
    private static boolean isSameHost(String url, String base) {
        // Example: an https target whose host differs from the start page's only in letter case
        // passes. A custom scheme or a missing host fails.
        Uri target = Uri.parse(url);
        Uri home = Uri.parse(base);
        String scheme = target.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && target.getHost() != null
                && target.getHost().equalsIgnoreCase(home.getHost());
    }

    //检测app是否安装
    private boolean checkPackage(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // maps to false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //绑定标识和token
    public void getBind(String did, String token) {
        // Sends the registration ID as did, with type '1', the token and deviceOs. The reply's
        // message is only logged, and failures are ignored.
        Phone_registerapi bind = new Retrofit.Builder().baseUrl("https://api.h5.example:8888//alyg-web/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Phone_registerapi.class);
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("did", did);
        stringMap.put("type", "1");
        stringMap.put("appToken", token);
        stringMap.put("deviceOs", "android");
        String bindstring = new Gson().toJson(stringMap);
        bind.getBindApi(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bindstring)).enqueue(new Callback<BindBean>() {
            @Override
            public void onResponse(Call<BindBean> call, Response<BindBean> response) {
                BindBean body = response.body();
                if (body == null) {
                    return;
                }
                String message = body.getMessage();
                Log.i("MyReceiver_message", message);
            }

            @Override
            public void onFailure(Call<BindBean> call, Throwable t) {
            }
        });
    }

    //协议与隐私政策弹窗
    public void showYinPop() {
        // The dialog cannot be closed by tapping outside, so the user must choose: cancel finishes
        // the activity and agree dismisses the dialog. The first-run flag is cleared before this
        // is shown, so the dialog appears only once even if the user cancels.
        Dialog dialog_yin = new Dialog(MainActivity.this, R.style.MyDialog);
        View inflate = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_ying, null);
        dialog_yin.setContentView(inflate);
        dialog_yin.setCanceledOnTouchOutside(false);
        dialog_yin.show();
        Window dialogWindow = dialog_yin.getWindow();
        // The layout is set on the window after show(), and the views are looked up from the
        // window, replacing the view given to setContentView above.
        dialogWindow.setContentView(R.layout.item_ying);
        LinearLayout ko = dialogWindow.findViewById(R.id.ko);
        Button bt_cancle = dialogWindow.findViewById(R.id.bt_cancle);
        TextView dou_hu = dialogWindow.findViewById(R.id.dou_hu);
        TextView dou_yin = dialogWindow.findViewById(R.id.dou_yin);
        Button bt_agree = dialogWindow.findViewById(R.id.bt_agree);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay(); //获取屏幕宽、高用
        // Sizes against the display: the inner layout's minimum height is 60% of the screen height
        // and the dialog width is 90% of the screen width. A 1080×2340 screen gives 972 px wide
        // and a 1404 px minimum height.
        ko.setMinimumHeight((int) (display.getHeight() * 0.6));
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); //获取对话框当前的参数值
        params.width = (int) (display.getWidth() * 0.9); //宽度设置为屏幕的0.9
        dialogWindow.setAttributes(params); //设置生效
        dou_hu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, XieYiActivity.class);
                startActivity(intent);
            }

        });
        dou_yin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, YinAactivity.class);
                startActivity(intent);
            }
        });
        //取消点击事件
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //执行退出操作
                finish();
            }
        });
        bt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //消失
                dialog_yin.dismiss();

            }
        });
    }

    /**
     * 根据传入的宽高，和bitmap获取压缩后的bitmap
     *
     * @param res
     * @param resId
     * @param reqWidth  传入的宽
     * @param reqHeight 传入的高
     * @return
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res,
                                                         int resId, int reqWidth, int reqHeight) {
        // Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and
        // outHeight. The second decodes the pixels at the computed sample size, which is why the
        // flag must be reset to false before it.
        BitmapFactory.Options options = new BitmapFactory.Options();
        //inJustDecodeBounds = true不去真的解析bitmap，只是解析图片的边距
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 获取合理的inSampleSize
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                           int reqWidth, int reqHeight) {
        // Example: a 2000×1000 image for a 500×500 target gives a width ratio of 4 and a height
        // ratio of 2. The smaller value, 2, is used, for roughly 1000×500. An image already within
        // both bounds keeps 1.
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            int widthRadio = Math.round(width * 1.0f / reqWidth);
            int heightRadio = Math.round(height * 1.0f / reqHeight);
            inSampleSize = Math.min(widthRadio, heightRadio);
        }
        return inSampleSize;
    }



}
