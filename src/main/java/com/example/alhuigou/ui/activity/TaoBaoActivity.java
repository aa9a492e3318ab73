/*
 * Runs an OAuth authorization page in a WebView and captures the authorization code from its
 * redirect. initView reads the stored appToken from the "data" SharedPreferences and sets up the
 * WebView, and then TaoBShou loads the authorize page and installs a WebViewClient. When a
 * navigation to the redirect address carries a code, the code is parsed out and passed to
 * presenter.getTaoBao. The activity then opens Main3Activity and finishes. showTaoBao handles a
 * TaoBaoShouBean result by showing its message when the code is -1; all other HomeView callbacks
 * are empty.
 */
package com.example.alhuigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.example.alhuigou.Main3Activity;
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

import java.util.Arrays;
import java.util.List;

public class TaoBaoActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView {

    WebView webView;
    WebSettings webSettings;
    /**
     * Filled in by the URL handler from the redirect's code parameter; null until then.
     */
    String authCode;
    /**
     * Comes from SharedPreferences and falls back to "123" when no token is stored.
     */
    String appToken;
    String app;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_tao_bao;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        app = intent.getStringExtra("app");
        // Private "data" preferences file, read under the key "appToken".
        SharedPreferences preferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        appToken = preferences.getString("appToken", "123");
        Log.i("hhh", "我是sharePreference中得到的数据--淘宝授权");

        // authCode is still null here, because it is set only once the redirect arrives.
        Log.i("code123456", authCode + "这个是appToken");
        webView = findViewById(R.id.web);

        webSettings = webView.getSettings();

        String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath()
                + "/webcache";


        webSettings.setAppCachePath(cacheDir);

        webSettings.setDatabasePath(cacheDir);

        // Switched on again a few lines below; setAppCacheEnabled(true) is the call that takes
        // effect.
        webSettings.setAppCacheEnabled(false);

        webSettings.setDomStorageEnabled(true);


        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // Mixed content compatibility lets an HTTPS page load some HTTP resources; it is applied
        // only at or above KITKAT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // Replaced by SINGLE_COLUMN further down, so SINGLE_COLUMN is the algorithm in force.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setAllowFileAccess(true);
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

        // Called last so that the WebView is fully set up before the authorize page loads.
        TaoBShou();
    }

    public void TaoBShou() {

        // response_type=code asks the authorization server to redirect back with a code in the
        // query string.
        webView.loadUrl("https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https://api.shop.example/emPowerCode&state=0&view=wap");


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("hahahaha", url + "{{{{{{{{{{{{{{{{}");
                // 授权回调地址中带有 code，取出后交给服务端
                if (url.contains("https://api.shop.example/emPowerCode?code=")) {
                    Log.i("hahahaha", "&&&&&&&&&&&&&&&&");


                    // For a redirect ending in "emPowerCode?code=abc&state=0", the last piece
                    // after this split is "?code=abc&state=0".
                    List<String> parts = Arrays.asList(url.split("emPowerCode?"));

                    String query = parts.get(parts.size() - 1);
                    Log.i("code123456", "111111111111111111111111");

                    // The first &-separated piece is "?code=abc", so the code must be the first
                    // query parameter.
                    List<String> params = Arrays.asList(query.split("&"));
                    String codeParam = params.get(0);
                    Log.i("code123456", "22222222222222222222222222222");


                    // Splitting "?code=abc" on "=" gives ["?code", "abc"], and the last element,
                    // "abc", becomes authCode.
                    List<String> codePair = Arrays.asList(codeParam.split("="));
                    authCode = codePair.get(codePair.size() - 1);
                    Log.i("code123456", "这个是code");

                    if (url != "https://api.shop.example/emPowerCode?code=" + authCode + "&state=0") {
                        Log.i("pppp", app + "===========" + "=============00011");
                        // Passes the stored token, the parsed code and two fixed arguments to the
                        // presenter.
                        presenter.getTaoBao(appToken, authCode, "11", "h5");


                        // Main3Activity is started right after the request is issued, without
                        // waiting for showTaoBao.
                        Intent intent = new Intent(TaoBaoActivity.this, Main3Activity.class);
                        startActivity(intent);
                        finish();
                        // Returning false lets the WebView handle this redirect itself while the
                        // activity finishes.
                        return false;
                    }
                }

                Log.i("tag_url", url);

                // Every other URL is loaded into this same WebView and true is returned, so the
                // whole flow stays in this view instead of opening a browser.
                view.loadUrl(url);

                return true;
            }
        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back press while the WebView has history; otherwise super.onKeyDown handles
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); //返回上一浏览页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * No data is requested at startup; the only presenter call happens in the redirect handler.
     */
    @Override
    protected void initData() {

    }

    /**
     * This callback and the other empty HomeView callbacks exist only to satisfy the interface and
     * ignore their beans.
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

        // Message and code are both logged before the check, whatever the outcome.
        Log.i("taoBaoShouBean", bean.getMessage());
        Log.i("taoBaoShouBean", bean.getCode() + "");
        // Only a code of -1 shows the message, as a long Toast; any other code produces nothing
        // visible.
        if (bean.getCode() == -1) {
            Toast.makeText(this, bean.getMessage(), Toast.LENGTH_LONG).show();
        }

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
