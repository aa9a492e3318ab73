/*
 * Robolectric tests for MainActivity, the WebView shell. Each test starts it with or without a
 * token and a clipboard text, then drives the web client, dialogs, clipboard and back key, and
 * checks the URLs loaded, activities started, toasts and logs. Two shadows change Retrofit: one
 * runs its callbacks on the main looper, the other swaps the raw HTTP response for a scripted
 * status and JSON body by path. Three counters let a test wait until swapped answers are handled.
 * setUp clears the scripts and counters, so these do not carry over between tests.
 */
package com.example.alhuigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.alhuigou.h5_alter.XieYiActivity;
import com.example.alhuigou.h5_alter.YinAactivity;
import com.example.alhuigou.ui.activity.DetailActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/** The H5 shell, started as VerificateActivity starts it after a registration, against the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityTest.ShadowRetrofitPlatform.class, MainActivityTest.ShadowOkHttpCall.class}, instrumentedPackages = "retrofit2")
public class MainActivityTest {

    /**
     * On a device Retrofit runs Call callbacks on the main thread (it sees a Dalvik VM); on this JVM it would run
     * them on OkHttp's thread, where MainActivity's dialogs cannot be made. This gives it the main looper back.
     */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class ShadowRetrofitPlatform {
        /**
         * Incremented after r.run, so a callback still queued or running is not counted yet.
         */
        static final AtomicInteger delivered = new AtomicInteger(); // callbacks run

        @Implementation
        protected Executor defaultCallbackExecutor() {
            // Every Retrofit callback becomes a post to the main looper, so it runs only when the
            // test idles that looper.
            return r -> new Handler(Looper.getMainLooper()).post(() -> {
                r.run();
                delivered.incrementAndGet();
            });
        }
    }

    /** Answers the paths (after alyg-web/) in ANSWERS with that status and body in place of the server's. */
    @Implements(className = "retrofit2.OkHttpCall", isInAndroidSdk = false)
    public static class ShadowOkHttpCall {
        /**
         * Keyed by the path after alyg-web/; each value is {Integer status, String JSON body}.
         */
        static final Map<String, Object[]> ANSWERS = new ConcurrentHashMap<>();
        /**
         * parsed counts every response parsed, scripted or not; replaced counts only the scripted
         * ones.
         */
        static final AtomicInteger parsed = new AtomicInteger(), replaced = new AtomicInteger();
        @RealObject
        Object real;

        @Implementation
        protected retrofit2.Response<?> parseResponse(okhttp3.Response raw) throws IOException {
            // Everything up to and including the last alyg-web/ is dropped: /api/alyg-web/h5/bind
            // becomes h5/bind.
            Object[] answer = ANSWERS.get(raw.request().url().encodedPath().replaceFirst(".*/alyg-web/", ""));
            if (answer != null) {
                // The real body is closed before it is replaced; the rebuilt response keeps the
                // real request and headers but not the real content.
                raw.close();
                raw = raw.newBuilder().code((Integer) answer[0])
                        .body(ResponseBody.create(MediaType.parse("application/json"), (String) answer[1])).build();
            }
            // @Direct calls Retrofit's own parseResponse, so conversion and error handling run as
            // usual on the response, replaced or not.
            retrofit2.Response<?> response = reflector(CallReflector.class, real).parseResponse(raw);
            parsed.incrementAndGet();
            if (answer != null) {
                replaced.incrementAndGet();
            }
            return response;
        }
    }

    @ForType(className = "retrofit2.OkHttpCall")
    interface CallReflector {
        @Direct
        retrofit2.Response<?> parseResponse(okhttp3.Response raw);
    }

    /** Runs the main looper until n answers were replaced and every answer so far has reached its callback. */
    static void idleUntilReplaced(int n) {
        // Both counts are read again at each check, so a parsed response whose callback has not
        // run yet keeps the wait going even after n replacements.
        TestSupport.idleUntil(() -> ShadowOkHttpCall.replaced.get() >= n && ShadowRetrofitPlatform.delivered.get() >= ShadowOkHttpCall.parsed.get());
    }

    // The home URL with the token appended; with no token the text null is appended.
    static final String HOME = "https://h5.example/#/home?/&token=";
    static final String TPWD = "复制这条信息￥GZpDiPCFdcE￥打开手机淘宝"; // the seed's product 601000001

    Context context = RuntimeEnvironment.getApplication();
    ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);

    @Before
    public void setUp() {
        TestSupport.startServer();
        ShadowOkHttpCall.ANSWERS.clear();
        ShadowOkHttpCall.parsed.set(0); // counted again for each test: an earlier test's answers are not waited for
        ShadowOkHttpCall.replaced.set(0);
        ShadowRetrofitPlatform.delivered.set(0);
    }

    /** Starts MainActivity with the extras VerificateActivity puts (none when token is null); consented: the first-run dialog was answered before. */
    ActivityController<MainActivity> start(String token, String clip, boolean consented) {
        // Written with commit before the activity is built, so it is already stored when the
        // activity is created.
        if (consented) {
            context.getSharedPreferences("add_first", Context.MODE_PRIVATE).edit().putBoolean("ADD_FIRST", false).commit();
        }
        if (clip != null) {
            // Set before setup, so the text is on the clipboard when the activity first resumes.
            clipboard.setPrimaryClip(ClipData.newPlainText("", clip));
        }
        Intent intent = new Intent(context, MainActivity.class);
        if (token != null) {
            intent.putExtra("appToken", token).putExtra("invite", "100001");
        }
        // setup runs the full lifecycle from create to visible before returning the controller.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    void resumeWith(ActivityController<MainActivity> controller, String clip) {
        clipboard.setPrimaryClip(ClipData.newPlainText("", clip));
        // The pause and resume pair is how these tests make the activity see a new clipboard text.
        controller.pause().resume();
    }

    static Dialog dialogWith(int id) {
        // Searches newest first and takes the first dialog still showing that contains the view,
        // so an earlier, closed dialog with the same layout is passed over; null when none
        // matches.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        // Idles the main looper after the click so that work posted by the click runs before the
        // test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastUrl(MainActivity a) {
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    @Test
    public void webHomeCountdownAndBackKey() throws Exception {
        MainActivity a = start(TestSupport.TOKEN, null, true).get();
        // With a token the home URL is loaded at once and the token is saved under why_my_tok.
        assertEquals(HOME + TestSupport.TOKEN, lastUrl(a));
        assertEquals(TestSupport.TOKEN, a.getSharedPreferences("why_my_tok", 0).getString("why_tok", null));
        assertFalse(a.rv_bc.isShown());
        WebView web = a.webView;
        // Web links load in the WebView itself, while weixin, tel and mailto links are handed to
        // other apps as started intents.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://h5.example/#/mine");
        assertEquals("https://h5.example/#/mine", lastUrl(a));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business");
        assertEquals("weixin://dl/business", shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
        assertEquals("tel:10086", shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mailto:kefu@h5.example");
        assertEquals("mailto:kefu@h5.example", shadowOf(a).getNextStartedActivity().getDataString());
        // Two history entries let the first back press go back; the second press finds no earlier
        // page, so goBack is called once.
        shadowOf(web).pushEntryToHistory(HOME + TestSupport.TOKEN); // the pages the WebView went through
        shadowOf(web).pushEntryToHistory("https://h5.example/#/mine");
        for (int i = 0; i < 2; i++) {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        // no token: the box counts down in front of the page until a tap on the countdown
        MainActivity b = start(null, null, true).get();
        // Without a token a countdown box covers the page, and the test waits for it to read 4后跳转.
        TestSupport.idleUntil(() -> b.tv_time.getText().toString().equals("4后跳转"));
        assertTrue(b.rv_bc.isShown());
        assertEquals(View.INVISIBLE, b.webView.getVisibility());
        assertEquals(HOME + "null", lastUrl(b));
        // After the tap the test sleeps 1.2 s of real time before idling, then expects the box
        // gone and the page visible.
        b.tv_time.performClick();
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(b.rv_bc.isShown());
        assertEquals(View.VISIBLE, b.webView.getVisibility());
    }

    @Test
    public void firstRunConsentDialog() {
        MainActivity a = start(TestSupport.TOKEN, null, false).get();
        // Without consent the first-run dialog shows: its two links open XieYiActivity and
        // YinAactivity, agreeing only closes it, and cancelling finishes the activity.
        Dialog consent = dialogWith(R.id.bt_agree);
        click(consent, R.id.dou_hu);
        Intent xieyi = shadowOf(a).getNextStartedActivity();
        assertEquals(XieYiActivity.class.getName(), xieyi.getComponent().getClassName());
        click(consent, R.id.dou_yin);
        Intent yin = shadowOf(a).getNextStartedActivity();
        assertEquals(YinAactivity.class.getName(), yin.getComponent().getClassName());
        XieYiActivity x = Robolectric.buildActivity(XieYiActivity.class, xieyi).setup().get();
        assertTrue(((TextView) x.findViewById(R.id.tv_xieyi)).length() > 0);
        x.findViewById(R.id.img_xieyi).performClick();
        assertTrue(x.isFinishing());
        assertTrue(((TextView) Robolectric.buildActivity(YinAactivity.class, yin).setup().get().findViewById(R.id.tv_yin)).length() > 0);
        click(consent, R.id.bt_agree);
        assertFalse(consent.isShowing());
        assertFalse(a.isFinishing());
        click(consent, R.id.bt_cancle);
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateDownloadsAndOpensTheInstaller() throws Exception {
        MainActivity a = start(TestSupport.TOKEN, null, true).get();
        // The version check offers an update; accepting it shows a progress dialog, and the test
        // waits for the install intent.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is written to the files dir and served through the FileProvider as a
        // package-archive view.
        assertEquals("content://com.example.alhuigou.fileprovider/apk/app-release.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(Files.readString(new File(a.getFilesDir(), "app-release.apk").toPath()).startsWith("update package 1.1.0"));
        // The progress dialog reaches 100 and is dismissed once the download ends.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
    }

    @Test
    public void jdLinkOnTheClipboard() {
        String link = "https://item.jd.com/100012043978.html";
        ActivityController<MainActivity> c = start(TestSupport.TOKEN, null, true);
        // Each of the three buttons must close the popup and empty the clipboard; the final URL
        // check follows bt_liang, the last button tried.
        for (int button : new int[]{R.id.bt_hulu, R.id.img_httpClose, R.id.bt_liang}) {
            // The link is cut out of the text around it, so the popup shows only the URL.
            resumeWith(c, "【京东】好物，" + link + "，快来看");
            Dialog pop = dialogWith(R.id.tv_http);
            assertEquals(link, text(pop, R.id.tv_http));
            click(pop, button);
            assertFalse(pop.isShowing());
            assertNull(clipboard.getPrimaryClip().getItemAt(0).getText());
        }
        assertEquals("https://h5.example/#/jdsearch?jdUrl=" + link, lastUrl(c.get()));
    }

    @Test
    public void clipboardTextsGiveALinkOrAToken() {
        // A bare link shows in the popup; a short link opens in another app, while a goods page
        // link becomes a search by its goods_id.
        ActivityController<MainActivity> c = start(TestSupport.TOKEN, "https://item.jd.com/1.html", true);
        assertEquals("https://item.jd.com/1.html", text(dialogWith(R.id.tv_http), R.id.tv_http));
        resumeWith(c, "拼多多，https://p.pinduoduo.com/aBcD，快来拼");
        click(dialogWith(R.id.tv_http), R.id.bt_liang);
        assertEquals("https://p.pinduoduo.com/aBcD", shadowOf(c.get()).getNextStartedActivity().getDataString());
        resumeWith(c, "https://mobile.yangkeduo.com/goods1.html?goods_id=12345&page=1");
        click(dialogWith(R.id.tv_http), R.id.bt_liang);
        assertEquals("https://h5.example/#/pddsearch?goods_id=12345", lastUrl(c.get()));
        // a token is 11 letters or digits between two other signs: 12 are none, and a text with no token asks nothing
        resumeWith(c, "￥GZpDiPCFdcE1￥");
        resumeWith(c, "(GZpDiPCFdcE)");
        TestSupport.idleUntil(() -> dialogWith(R.id.bt_tk_go) != null);
        // The gc tag must have logged exactly once, for the one text that held a token.
        assertEquals(1, ShadowLog.getLogsForTag("gc").size());
    }

    @Test
    public void taobaoTokenPopup() {
        // With a token on the clipboard, the lookup fills the popup with title, price, coupon and
        // reward, and the clipboard ends up holding 111.
        MainActivity a = start(TestSupport.TOKEN, TPWD, true).get();
        TestSupport.idleUntil(() -> dialogWith(R.id.bt_tk_go) != null);
        Dialog pop = dialogWith(R.id.bt_tk_go);
        assertEquals("111", clipboard.getText().toString());
        assertEquals("新款连衣裙升级款", text(pop, R.id.tv_tk_title));
        assertEquals("￥5.20", text(pop, R.id.tv_tk_money));
        assertEquals(" 券1元", text(pop, R.id.tv_tk_quan));
        assertEquals("  奖0.26", text(pop, R.id.tv_tk_return));
        // The saving is coupon plus reward: 1 + 0.26 = 1.26.
        assertEquals("购买省￥1.26元", text(pop, R.id.bt_tk_go));
        // bt_tk_xiang opens the product detail page in the WebView by item id and title.
        click(pop, R.id.bt_tk_xiang);
        assertFalse(pop.isShowing());
        assertEquals("https://h5.example/#/productDetails?keyMid=601000001&keyContent=新款连衣裙升级款", lastUrl(a));
        // logged in, Taobao absent: its store page
        click(pop, R.id.bt_tk_go);
        assertEquals("https://shouji.baidu.com/software/26616537.html", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** Makes the package manager know the Taobao app, as when it is installed. */
    @Test
    public void buyWithTaobaoInstalledOpensTheCouponThroughTheTradeSdk() {
        // With the shopping app installed, the buy button opens the coupon page through an intent
        // instead of the store page.
        TestSupport.installTaobao(context);
        MainActivity a = start(TestSupport.TOKEN, TPWD, true).get();
        TestSupport.idleUntil(() -> dialogWith(R.id.bt_tk_go) != null);
        click(dialogWith(R.id.bt_tk_go), R.id.bt_tk_go);
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("https://h5.example/#/coupon?keyMid=601000001", shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** An HTTP error status (no body) on the version check, the push binding, the two token look-ups or the buy changes nothing. */
    @Test
    public void httpErrorStatusesChangeNothing() {
        // A stored registration ID makes the push binding request go out, so its path can be
        // scripted.
        context.getSharedPreferences("id", Context.MODE_PRIVATE).edit().putString("Registration ID", "reg-7").commit();
        for (String path : new String[]{"h5/banben", "h5/bind", "h5/tkmid"}) {
            ShadowOkHttpCall.ANSWERS.put(path, new Object[]{500, "{}"});
        }
        ActivityController<MainActivity> c = start(TestSupport.TOKEN, TPWD, true);
        // Three scripted failures: the version check, the binding and the first token lookup.
        idleUntilReplaced(3);
        ShadowOkHttpCall.ANSWERS.remove("h5/tkmid");
        ShadowOkHttpCall.ANSWERS.put("thirdParty/tklQuery", new Object[]{500, "{}"});
        // The second token lookup fails too, so no popup may appear.
        resumeWith(c, TPWD);
        idleUntilReplaced(5);
        assertNull(dialogWith(R.id.bt_tk_go));
        ShadowOkHttpCall.ANSWERS.remove("thirdParty/tklQuery");
        ShadowOkHttpCall.ANSWERS.put("customer/customerRelation", new Object[]{500, "{}"});
        TestSupport.installTaobao(context);
        // Now the lookup succeeds and the app is installed, but the buy request gets a 500, so no
        // activity may be started.
        resumeWith(c, TPWD);
        TestSupport.idleUntil(() -> dialogWith(R.id.bt_tk_go) != null);
        click(dialogWith(R.id.bt_tk_go), R.id.bt_tk_go);
        idleUntilReplaced(7);
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    /** A coupon named without "减" gives no coupon amount: the saving shown is the reward alone. */
    @Test
    public void couponWithoutAmount() {
        ShadowOkHttpCall.ANSWERS.put("thirdParty/tklQuery", new Object[]{200, "{\"code\":0,\"data\":{\"data\":{\"num_iid\":\"1\",\"url\":\"u\"},"
                + "\"product\":{\"title\":\"t\",\"commissionRate\":\"0.26\",\"couponInfo\":\"5元无门槛券\",\"couponAfterPrice\":\"5.20\"}}}"});
        start(TestSupport.TOKEN, TPWD, true);
        TestSupport.idleUntil(() -> dialogWith(R.id.bt_tk_go) != null);
        assertEquals("购买省￥0.26元", text(dialogWith(R.id.bt_tk_go), R.id.bt_tk_go));
    }

    @Test
    public void buyWithoutLoginAsksForIt() {
        MainActivity a = start(null, TPWD, true).get();
        // The no-token countdown timer is cancelled so it does not keep running while the test
        // idles the looper.
        a.timer.cancel();
        TestSupport.idleUntil(() -> dialogWith(R.id.bt_tk_go) != null);
        click(dialogWith(R.id.bt_tk_go), R.id.bt_tk_go);
        // Without a token the buy button shows a login toast and loads the login page.
        assertEquals("请先去登录", ShadowToast.getTextOfLatestToast());
        assertEquals("https://h5.example/#/login", lastUrl(a));
    }

    /** The push SDK's registration reaches MyReceiver, MainActivity binds it to the user; a message reaches MessageReceiver. */
    @Test
    public void pushBindingAndMessages() throws Exception {
        String pkg = context.getPackageName();
        // A registration broadcast as the push SDK sends it, addressed to this package.
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").addCategory(pkg).setPackage(pkg)
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-7"));
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity a = start(TestSupport.TOKEN, null, true).get();
        // Starting the activity sends the binding; the test waits for the receiver's log, then
        // checks that the server now holds the ID as did.
        TestSupport.idleUntil(() -> !ShadowLog.getLogsForTag("MyReceiver_message").isEmpty());
        assertEquals("绑定成功", ShadowLog.getLogsForTag("MyReceiver_message").get(0).msg);
        assertTrue(DetailActivityTest.post("customer/customerInfo", "{\"appToken\":\"" + TestSupport.TOKEN + "\"}").contains("\"did\":\"reg-7\""));
        // A custom message broadcast is logged with its message and extras under tuisong_msg.
        context.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(pkg).setPackage(pkg)
                .putExtra("cn.jpush.android.MESSAGE", "hi").putExtra("cn.jpush.android.EXTRA", "{\"k\":1}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("message : hi\nextras : {\"k\":1}\n", ShadowLog.getLogsForTag("tuisong_msg").get(0).msg);
    }
}
