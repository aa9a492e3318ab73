package com.example.alhuigou.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.ui.fragment.homefragment.activity.CreateShareActivity;
import com.example.alhuigou.ui.login.LoginWayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /** An authorised user other than the test user, so the test user's favourites and footprints stay as seeded. */
    static final String USER = "tok-13800000002";

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** Opens the detail with the extras every goods list puts. */
    static DetailActivity open(String token, String numId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("numId", numId).putExtra("rebateAmount", "").putExtra("appToken_detail", token)
                .putExtra("pictUrl", "http://h5.example/img/p" + numId + ".png").putExtra("inviteNum", "100002");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A POST to the backend's stand-in, as the app's HttpManager sends it. */
    public static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url("https://api.shop.example:8888//alyg-web/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Code 0 fills the page and leaves a footprint; the picture viewer; without Taobao the coupon shows the copy popup, dimming the page until dismissed; share and home. */
    @Test
    public void detail() {
        DetailActivity detail = open(USER, "601000002");
        TestSupport.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_shop_title).length() > 0);
        View page = detail.getWindow().getDecorView();
        assertEquals("加厚T恤升级款", text(page, R.id.tv_shop_title));
        assertEquals("￥12.40", text(page, R.id.mo));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_detail_img)).getAdapter().getItemCount());
        TestSupport.idleUntil(() -> call("customer/footprintList", "{\"appToken\":\"" + USER + "\",\"pageNo\":1}").contains("601000002"));
        ((ViewGroup) detail.findViewById(R.id.banner_detail)).getChildAt(0).performClick();
        assertEquals(3, shadowOf(detail).getNextStartedActivity().getStringArrayListExtra("imgList").size());

        detail.findViewById(R.id.bt_lingquan).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("【折扣价】32.40元", text(pop, R.id.tv_pop_zk_price));
        assertEquals("【券后价】12.40元", text(pop, R.id.tv_pop_yuan_price));
        pop.findViewById(R.id.bt_pop_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("￥HQsspDnpbDQ￥"));
        // dimmed while shown; a touch outside or back (a plain dismiss) brings the page back
        assertEquals(0.5f, detail.getWindow().getAttributes().alpha, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals(1f, detail.getWindow().getAttributes().alpha, 0);

        detail.findViewById(R.id.bt_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("100002", share.getStringExtra("inviteNum"));
        detail.findViewById(R.id.lin_shouye).performClick();
        assertEquals(Main3Activity.class.getName(), started(detail));
        TestSupport.installTaobao(detail); // with Taobao installed the coupon opens through the trade SDK, no popup
        detail.findViewById(R.id.bt_lingquan).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("https://h5.example/#/coupon?keyMid=601000002"));
    }

    /** 2: log in again; 1: Taobao authorisation first; -1: the product is gone. */
    @Test
    public void detailCodes() {
        DetailActivity detail = open("tok-unknown", "601000001");
        TestSupport.idleUntil(detail::isFinishing);
        assertEquals(LoginWayActivity.class.getName(), started(detail));
        DetailActivity unauthorised = open("tok-13800000005", "601000001");
        TestSupport.idleUntil(() -> shadowOf(unauthorised).peekNextStartedActivity() != null);
        assertEquals(TaoBaoActivity.class.getName(), started(unauthorised));
        open(USER, "999");
        TestSupport.idleUntil(() -> "该产品已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A tap collects, the next tap uncollects; the server keeps it and the next visit shows it. */
    @Test
    public void collectToggle() throws Exception {
        String check = "{\"appToken\":\"" + USER + "\",\"mid\":\"601000003\"}";
        DetailActivity detail = open(USER, "601000003");
        TestSupport.idleUntil(() -> detail.favStatus != null);
        detail.findViewById(R.id.lin_like).performClick();
        assertEquals("已收藏", text(detail.getWindow().getDecorView(), R.id.tv_go_coll));
        TestSupport.idleUntil(() -> call("customer/favoriteCheck", check).contains("\"favStatus\":\"1\""));

        DetailActivity again = open(USER, "601000003");
        TestSupport.idleUntil(() -> "1".equals(again.favStatus));
        assertEquals("已收藏", text(again.getWindow().getDecorView(), R.id.tv_go_coll));
        again.findViewById(R.id.lin_like).performClick();
        assertEquals("收藏", text(again.getWindow().getDecorView(), R.id.tv_go_coll));
        TestSupport.idleUntil(() -> call("customer/favoriteCheck", check).contains("\"favStatus\":\"2\""));
    }

    /** As the detail starts it on code 1: the OAuth redirect posts the code with the stored token. */
    @Test
    public void taoBaoAuthorisation() {
        String user = "tok-13800000003"; // not authorised in the seed; 13800000005 stays so for the code-1 case
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("appToken", user).commit();
        TaoBaoActivity taoBao = Robolectric.buildActivity(TaoBaoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaoBaoActivity.class)).setup().get();
        WebView web = taoBao.findViewById(R.id.web);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://oauth.taobao.com/authorize"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.shop.example/emPowerCode?code=tb-code-1&state=0");
        assertEquals(Main3Activity.class.getName(), started(taoBao));
        TestSupport.idleUntil(() -> call("customer/customerRelation", "{\"appToken\":\"" + user + "\"}").contains("\"code\":0"));
    }

    /** The screens nothing starts, started directly: the Alibc page (back within it) and the search history. */
    @Test
    public void alibcPageAndSearchHistory() {
        String url = "https://h5.example/#/coupon?keyMid=601000001";
        MyAlibcSDKActivity alibc = Robolectric.buildActivity(MyAlibcSDKActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAlibcSDKActivity.class).putExtra("couponClickUrl", url)).setup().get();
        WebView web = alibc.findViewById(R.id.web_ali);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // back with a page behind goes back in the page and keeps the screen
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(url + "&page=2"); // a link followed in the page
        assertTrue(alibc.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(alibc.isFinishing());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((androidx.appcompat.widget.SearchView) search.findViewById(R.id.search)).setQuery("连衣裙", true);
        assertEquals("连衣裙", shadowOf(search).getNextStartedActivity().getStringExtra("sou"));
        RecyclerView history = search.findViewById(R.id.rv_his);
        TestSupport.idleUntil(() -> history.getChildCount() == 1);
        history.getChildAt(0).findViewById(R.id.tv_his).performClick();
        assertEquals("连衣裙", shadowOf(search).getNextStartedActivity().getStringExtra("sou"));
    }

    static String call(String path, String json) {
        try {
            return post(path, json);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
