package com.example.alhuigou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.alhuigou.model.bean.PingPaiClearBean;
import com.example.alhuigou.ui.activity.DetailActivity;
import com.example.alhuigou.ui.fragment.classifyfragment.fragment.ClassifyFragment;
import com.example.alhuigou.ui.login.LoginWayActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** The native screens the home opens: the clipboard popup and the brand clearance; Main2Activity and PageFragment. */
@RunWith(RobolectricTestRunner.class)
public class NativeHomeTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** Copies a product's Taobao token and opens the home: its popup, waiting for the product. */
    static Main3Activity homeWithToken() {
        Context context = RuntimeEnvironment.getApplication();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", "￥GZpDiPCFdcE￥"));
        Main3Activity home = Robolectric.buildActivity(Main3Activity.class).setup().get();
        TestSupport.idleUntil(() -> home.tv_tk_title != null && home.tv_tk_title.getText().length() > 0);
        return home;
    }

    /** Buy without a login opens the login chooser; details opens the product with the list extras. */
    @Test
    public void clipboardPopup() {
        Main3Activity home = homeWithToken();
        assertEquals("新款连衣裙升级款", home.tv_tk_title.getText().toString());
        home.bt_tk_go.performClick();
        assertEquals(LoginWayActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login(RuntimeEnvironment.getApplication());
        home = homeWithToken();
        home.bt_tk_xiang.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601000001", detail.getStringExtra("numId"));
        assertEquals(TestSupport.TOKEN, detail.getStringExtra("appToken_detail"));
        assertEquals("100001", detail.getStringExtra("inviteNum"));

        // Taobao installed (known to the package manager): buy opens the coupon once the user's ids are in
        TestSupport.installTaobao(home);
        Main3Activity buyer = homeWithToken();
        buyer.bt_tk_go.performClick();
        TestSupport.idleUntil(() -> shadowOf(buyer).peekNextStartedActivity() != null);
        assertEquals("https://h5.example/#/coupon?keyMid=601000001", shadowOf(buyer).getNextStartedActivity().getDataString());
    }

    /** A resume with the token still copied replaces the popup; one with text and no token looks nothing up. */
    @Test
    public void clipboardPopupOnResume() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "￥GZpDiPCFdcE￥"));
        ActivityController<Main3Activity> c = Robolectric.buildActivity(Main3Activity.class).setup();
        Main3Activity home = c.get();
        TestSupport.idleUntil(() -> home.popupWindow != null);
        PopupWindow first = home.popupWindow;
        c.pause().resume();
        TestSupport.idleUntil(() -> home.popupWindow != first);
        assertFalse(first.isShowing());
        assertTrue(home.popupWindow.isShowing());
        home.img_tk_close.performClick();
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", "随便一段话"));
        PopupWindow second = home.popupWindow;
        c.pause().resume();
        for (int i = 0; i < 100 && home.popupWindow == second; i++) { // 2 s for an answer that should not come
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertSame(second, home.popupWindow);
    }

    /** From the home's clean_more: three tabs, rows from the server, a coupon badge only on goods with a coupon, a tap opens the detail. */
    @Test
    public void brandClearance() {
        TestSupport.login(RuntimeEnvironment.getApplication());
        Main3Activity home = Robolectric.buildActivity(Main3Activity.class).setup().get();
        TestSupport.idleUntil(() -> home.findViewById(R.id.clean_more) != null);
        home.findViewById(R.id.clean_more).performClick();
        CleanActivity clean = Robolectric.buildActivity(CleanActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals(3, ((TabLayout) clean.findViewById(R.id.type_tab)).getTabCount());
        RecyclerView rows = clean.findViewById(R.id.rv_type);
        TestSupport.idleUntil(() -> rows.getChildCount() > 1);
        // the second, 新款运动鞋升级款, has no coupon: no badge
        assertEquals("新款运动鞋升级款", ((TextView) rows.getChildAt(1).findViewById(R.id.home_tv_title)).getText().toString());
        assertEquals("", ((TextView) rows.getChildAt(1).findViewById(R.id.money_quan)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(clean).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(TestSupport.TOKEN, detail.getStringExtra("appToken_detail"));
        assertEquals("100001", detail.getStringExtra("inviteNum"));
        assertTrue(detail.getStringExtra("numId").matches("6010000\\d\\d"));
    }

    /** A row with no coupon, bound where one with a coupon was, hides the badge; the screen, recreated, lists its rows again. */
    @Test
    public void brandClearanceRecycledAndRecreated() {
        Context context = RuntimeEnvironment.getApplication();
        List<PingPaiClearBean.DataBean> items = new Gson().fromJson("[{\"couponInfo\":\"5\"},{\"couponInfo\":\"\"}]",
                new TypeToken<List<PingPaiClearBean.DataBean>>() { }.getType());
        CleanAdapter adapter = new CleanAdapter(items, context);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.lin_quan).getVisibility());

        ActivityController<CleanActivity> c = Robolectric.buildActivity(CleanActivity.class).setup();
        TestSupport.idleUntil(() -> ((RecyclerView) c.get().findViewById(R.id.rv_type)).getChildCount() > 1);
        c.recreate();
        TestSupport.idleUntil(() -> ((RecyclerView) c.get().findViewById(R.id.rv_type)).getChildCount() > 1);
    }

    /** Started directly: the bottom navigation swaps pages; PageFragment shows its name. */
    @Test
    public void main2AndPageFragment() {
        Main2Activity main2 = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ((BottomNavigationView) main2.findViewById(R.id.nav_view)).setSelectedItemId(R.id.item_classify);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ClassifyFragment.class, main2.getSupportFragmentManager().findFragmentById(R.id.fragment_box).getClass());
        main2.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_box, PageFragment.getInstance("第二页")).commitNow();
        assertEquals("第二页", ((TextView) main2.findViewById(R.id.tv_page_name)).getText().toString());
    }
}
