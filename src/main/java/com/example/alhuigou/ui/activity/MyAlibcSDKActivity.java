/*
 * Shows one web page in an embedded WebView, with the page address taken from the launching
 * Intent. initView reads the extras, sets up the WebView's settings and then loads the page, so
 * every setting is in place before the first request. The back key walks back through the
 * WebView's own history before it falls through to the normal activity handling. The HomePresenter
 * and the HomeContract.HomeView callbacks are wired in through BaseActivity, but every callback
 * here has an empty body, so presenter results change nothing on this screen.
 */
package com.example.alhuigou.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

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

public class MyAlibcSDKActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView {


    /**
     * Set in initView from the layout; onKeyDown dereferences it on every key press.
     */
    WebView webView;
    WebSettings webSettings;
    /**
     * Page address read from the "couponClickUrl" extra and passed directly to loadUrl.
     */
    String couponClickUrl;
    String appToken;

    /**
     * Builds the HomePresenter that BaseActivity expects; this screen makes no presenter calls of
     * its own.
     */
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * The layout must contain the web_ali WebView that initView looks up.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_my_alibc_sdk;
    }

    @Override
    protected void initView() {
        // Each extra is null when the launching Intent did not set it.
        Intent intent = getIntent();
        couponClickUrl = intent.getStringExtra("couponClickUrl");
        appToken = intent.getStringExtra("appToken");


        webView = findViewById(R.id.web_ali);

        webSettings = webView.getSettings();

        // Cache and database files go into a webcache folder inside the app's private cache
        // directory.
        String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath()
                + "/webcache";


        webSettings.setAppCachePath(cacheDir);

        webSettings.setDatabasePath(cacheDir);

        // App cache is switched off here and switched on again further down, so the later
        // setAppCacheEnabled(true) is the setting that takes effect.
        webSettings.setAppCacheEnabled(false);

        webSettings.setDomStorageEnabled(true);


        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_DEFAULT uses a cached response while it is still valid and goes to the network
        // otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // Mixed content compatibility lets an HTTPS page load some plain HTTP resources such as
        // images; it is applied only at or above KITKAT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // NARROW_COLUMNS is replaced by SINGLE_COLUMN a few lines below, so SINGLE_COLUMN is the
        // algorithm in force.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAllowFileAccess(true);
        // File URLs may not read other file URLs or other origins, while general file and content
        // access stay enabled.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        /**支持Viewport mate标签来控制布局的详细行为*/

        webSettings.setUseWideViewPort(true);

        /**调整到适合webView的大小*/

        webSettings.setLoadWithOverviewMode(true);

        /***启用localStorage 和 essionStorage**/

        webSettings.setDomStorageEnabled(true);

        // Loading comes last so that all of the settings above apply to the first request.
        webView.loadUrl(couponClickUrl);
    }

    /**
     * 在Activity中为WebView设置了物理返回键的监听
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press while the WebView has history. For example, after following two
        // links, the first two presses each go back one page and the third reaches
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); //返回上一浏览页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Nothing is fetched here; the page content comes entirely from the Intent URL.
     */
    @Override
    protected void initData() {


    }

    /**
     * This callback and the other HomeView callbacks below exist only to satisfy the interface;
     * each one ignores its bean.
     */
    @Override
    public void showHotSell(TopBean bean) {

    }

    @Override
    public void showJiuBaoYou(JiuBaoBean bean) {

    }

    @Override
    public void showTaoKou(TaoKouBean bean) {


    }

    @Override
    public void showAddZuJi(AddZuJiBean bean) {

    }

    @Override
    public void showBaiCai(BaiCaiBean bean) {

    }

    @Override
    public void showCheckColl(CheckCollBean bean) {

    }

    @Override
    public void showGoodCollect(CollecttionBean bean) {

    }

    @Override
    public void showDetailList(GoodDetailBean bean) {

    }

    @Override
    public void showGuess(GuessBean bean) {

    }

    @Override
    public void showHomeList(HomeBean bean) {

    }

    @Override
    public void showLunBo(LunBoBean bean) {

    }

    @Override
    public void showQiangGou(QianGouBean bean) {

    }

    @Override
    public void showTaoBao(TaoBaoShouBean bean) {

    }

    @Override
    public void showRecomment(SearchBean bean) {

    }

    @Override
    public void showQuId(QuIdBean bean) {

    }

    @Override
    public void showXian(XianBean bean) {

    }

    @Override
    public void showBaiCaiJia(BaiCaiJiaBean bean) {

    }

    @Override
    public void showPingPai(PingPaiClearBean bean) {

    }

    @Override
    public void showSellPerson(SellPersonBean bean) {

    }

    @Override
    public void showTop(TopBean bean) {

    }
}
