/*
 * Robolectric tests of the screens opened from the home tab: flash sale, low-price bands,
 * rankings, free shipping, the share poster with its picture viewer, and the JuHuaSuan list. Each
 * test builds Main3Activity or a DetailActivity and clicks an entry through HomeTabTest.click to
 * capture the intent. open then checks the intent's target and builds the activity from it, so the
 * screen gets the extras the app gives it. list waits for a pager page by its switcher tag and
 * then for rows. loadMore acts like a finger stopping at the end of a list. title binds a
 * throwaway holder, so any position can be read without scrolling. The Config annotation
 * instruments this package, so its classes read Robolectric's clock, which
 * SystemClock.setCurrentTimeMillis sets.
 */
package com.example.alhuigou.ui.fragment.homefragment.activity;

import static com.example.alhuigou.TestSupport.idleUntil;
import static com.example.alhuigou.ui.fragment.homefragment.fragment.HomeTabTest.click;
import static com.example.alhuigou.ui.fragment.homefragment.fragment.HomeTabTest.home;
import static com.example.alhuigou.ui.fragment.homefragment.fragment.HomeTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.ui.activity.DetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/** The screens the home tab opens, each started as the app starts it. The flash sale reads the clock here. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.example.alhuigou.ui.fragment.homefragment.activity")
public class HomeScreensTest {

    static <T extends FragmentActivity> T open(Class<T> cls, Intent intent) {
        // Fails early if the click started a different screen from the one the test is about to
        // build.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Page i's list, once it has rows. */
    static RecyclerView list(FragmentActivity a, int pager, int i, int list) {
        // FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager
        // id>:<position>, so page i is found without going through the adapter.
        idleUntil(() -> a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + i) != null);
        RecyclerView rv = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + i).getView().findViewById(list);
        idleUntil(() -> rv.getChildCount() > 0);
        return rv;
    }

    /** Scrolls to the end and lets the scroll stop there, as a finger does. */
    static void loadMore(RecyclerView rv) {
        // scrollToPosition jumps without dragging or settling, so after 50 ms of looper time for
        // layout, the idle state is reported by hand to run the list's end-of-scroll handling.
        rv.scrollToPosition(rows(rv) - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    static String title(RecyclerView rv, int i) {
        // Creates and binds a fresh holder of view type 0, so any adapter position can be read off
        // screen; this relies on every row using that type.
        RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(h, i);
        return ((TextView) h.itemView.findViewById(R.id.home_tv_title)).getText().toString();
    }

    static String status(TabLayout tabs, int i) {
        // Each tab has a custom view whose tv_status text gives that slot's state.
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void flashSaleFollowsTheHourAndPagesToTheEnd() {
        // Sets the clock to 13:30 today in the default zone, and the screens below pick their
        // current slot from it.
        SystemClock.setCurrentTimeMillis(LocalDate.now().atTime(13, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        Main3Activity a = home();
        // 13:00-15:59 is slot 8 on the home strip, and the 12:00 tab on the flash-sale screen
        RecyclerView strip = a.findViewById(R.id.rv_xian);
        idleUntil(() -> strip.getChildCount() > 0);
        assertEquals("轻薄男士衬衫特惠装", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_guess_name)).getText().toString());

        TabTimeActivity t = open(TabTimeActivity.class, click(a, a.findViewById(R.id.miaosha)));
        TabLayout tabs = t.findViewById(R.id.tab);
        // Tab 2 is selected as the running slot; tab 1 reads as started and tab 3 as upcoming.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals("已开抢", status(tabs, 1));
        assertEquals("抢购中", status(tabs, 2));
        assertEquals("即将开始", status(tabs, 3));

        RecyclerView rv = list(t, R.id.mypager, 2, R.id.rv_tabtime);
        // Ten rows first; one load-more adds seven to reach 17, and a second adds none and shows
        // the all-loaded toast.
        idleUntil(() -> rows(rv) == 10);
        assertEquals("轻薄男士衬衫特惠装", title(rv, 0));
        loadMore(rv);
        idleUntil(() -> rows(rv) == 17);
        loadMore(rv);
        idleUntil(() -> "已加载全部商品".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(17, rows(rv));
        assertEquals(DetailActivity.class.getName(), click(t, rv.getChildAt(0)).getComponent().getClassName());
    }

    @Test
    public void homeFlashSaleAtHalfPastTwelveIsTheTwelveOClockSlot() {
        // At 12:30 the strip's first goods matches the one shown at 13:30 in the test above.
        SystemClock.setCurrentTimeMillis(LocalDate.now().atTime(12, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        RecyclerView strip = home().findViewById(R.id.rv_xian);
        idleUntil(() -> strip.getChildCount() > 0);
        assertEquals("轻薄男士衬衫特惠装", ((TextView) strip.getChildAt(0).findViewById(R.id.tv_guess_name)).getText().toString());
    }

    @Test
    public void lowPriceBands() {
        Main3Activity a = home();
        BaiCaiActivity b = open(BaiCaiActivity.class, click(a, a.findViewById(R.id.linear_baicai)));
        TabLayout tabs = b.findViewById(R.id.tab_baicai);
        assertEquals("39.9封顶", tabs.getTabAt(2).getText().toString());
        RecyclerView rv = list(b, R.id.vp_baicai, 0, R.id.rv_search);
        // The first band has 19 rows; each price, after its one-character prefix is cut off, must
        // parse to at most 10.
        idleUntil(() -> rows(rv) == 19);
        for (int i = 0; i < rows(rv); i++) {
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(h, i);
            String money = ((TextView) h.itemView.findViewById(R.id.money)).getText().toString();
            assertTrue(money, Double.parseDouble(money.substring(1)) <= 10);
        }
        Intent detail = click(b, rv.getChildAt(0));
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The search button's intent carries status "111".
        assertEquals("111", click(b, b.findViewById(R.id.search_baicai)).getStringExtra("status"));
    }

    @Test
    public void salesAndHotSellRankings() {
        Main3Activity a = home();
        DianTypeActivity d = open(DianTypeActivity.class, click(a, a.findViewById(R.id.line_top)));
        assertEquals(15, ((TabLayout) d.findViewById(R.id.type_tab)).getTabCount());
        RecyclerView rv = list(d, R.id.type_vp, 0, R.id.rv_type);
        // 50 rows on the first page, 84 after one load-more; the next load-more only shows the
        // no-data toast and leaves 84.
        idleUntil(() -> rows(rv) == 50);
        assertEquals("新款乐器升级款", title(rv, 0));
        loadMore(rv);
        idleUntil(() -> rows(rv) == 84);
        loadMore(rv);
        idleUntil(() -> "未查询到数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(84, rows(rv));
        // a row recycled from a goods with a coupon to one without hides the badge
        int coupon = -1, none = -1;
        // Binds rows in order until both kinds have been seen; coupon and none keep the last index
        // found of each kind.
        for (int i = 0; coupon < 0 || none < 0; i++) {
            RecyclerView.ViewHolder h = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(h, i);
            if (((TextView) h.itemView.findViewById(R.id.money_quan)).getText().length() > 0) coupon = i; else none = i;
        }
        RecyclerView.ViewHolder row = rv.getAdapter().createViewHolder(rv, 0);
        // Binding the coupon row and then the plain row into one holder acts like recycling, and
        // the badge container must end INVISIBLE.
        rv.getAdapter().bindViewHolder(row, coupon);
        rv.getAdapter().bindViewHolder(row, none);
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.lin_quan).getVisibility());

        HotSellActivity h = open(HotSellActivity.class, click(a, a.findViewById(R.id.hot_more)));
        assertEquals("精选", ((TabLayout) h.findViewById(R.id.type_tab)).getTabAt(0).getText().toString());
        // The hot-sell screen opens on the 精选 tab, and the first row of its first page is checked.
        assertEquals("轻薄外套2件装", title(list(h, R.id.type_vp, 0, R.id.rv_type), 0));
    }

    @Test
    public void freeShippingByCategory() {
        Main3Activity a = home();
        JiuBaoActivity j = open(JiuBaoActivity.class, click(a, a.findViewById(R.id.jiu)));
        assertEquals(15, ((TabLayout) j.findViewById(R.id.tab_jiu)).getTabCount());
        RecyclerView rv = list(j, R.id.vp_jiu, 0, R.id.rv_search);
        // The rows are counted without any load-more, and the first row's detail intent must carry
        // rebateAmount "123".
        assertEquals(21, rows(rv));
        assertEquals("123", click(j, rv.getChildAt(0)).getStringExtra("rebateAmount"));
    }

    /** The share screen as the detail's share button opens it, for a product the home lists. */
    static CreateShareActivity share() {
        TestSupport.startServer();
        // The detail intent carries the extras a home row passes: numId, rebateAmount, the test
        // token, the invite number and a picture URL.
        Intent row = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("numId", "601000001").putExtra("rebateAmount", "0.26").putExtra("appToken_detail", TestSupport.TOKEN)
                .putExtra("inviteNum", "100001").putExtra("pictUrl", "http://h5.example/img/p601000001.png");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, row).setup().get();
        View button = detail.findViewById(R.id.bt_share);
        // The wait assumes the share button gets its listener only after the detail loads, so the
        // click comes after it.
        idleUntil(() -> shadowOf(button).getOnClickListener() != null);
        CreateShareActivity s = open(CreateShareActivity.class, click(detail, button));
        RecyclerView images = s.findViewById(R.id.rv_img_share);
        // Four rows, the poster at 0 followed by the goods' pictures, with more than one laid out
        // before row 1 is tapped.
        idleUntil(() -> rows(images) == 4 && images.getChildCount() > 1);
        return s;
    }

    @Test
    public void sharePoster() {
        CreateShareActivity s = share();
        assertEquals("【折扣价】6.20元", ((TextView) s.findViewById(R.id.tv_share_zk_price)).getText().toString());
        assertEquals("【券后价】5.20元", ((TextView) s.findViewById(R.id.tv_share_yuan_price)).getText().toString());
        s.findViewById(R.id.tv_copy_share).performClick();
        String copied = ((ClipboardManager) s.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("新款连衣裙升级款") && copied.contains("【券后价】5.20元") && copied.contains("￥GZpDiPCFdcE￥"));
        RecyclerView images = s.findViewById(R.id.rv_img_share);
        // One tap brings the count to two, so one row was already selected before it.
        images.getChildAt(1).findViewById(R.id.img_share_check).performClick();
        assertEquals("已选中2张", ((TextView) s.findViewById(R.id.tv_check_num)).getText().toString());
        // a row recycled from the poster to a picture loses the poster's check mark
        RecyclerView.ViewHolder h = images.getAdapter().createViewHolder(images, 0);
        // Keeps the fresh holder's own check background; after the poster and then a picture are
        // bound, that same Drawable instance must be back.
        Drawable own = h.itemView.findViewById(R.id.img_share_check).getBackground();
        images.getAdapter().bindViewHolder(h, 0);
        images.getAdapter().bindViewHolder(h, 1);
        assertSame(own, h.itemView.findViewById(R.id.img_share_check).getBackground());
        // the WeChat SDK hands WeChat the poster, to a chat (scene 0) and to the moments (scene 1)
        int[] buttons = {R.id.img_wechat, R.id.img_circle_friend};
        for (int scene = 0; scene < 2; scene++) {
            // click returns the intent the SDK started, and its package name identifies WeChat as
            // the target.
            Intent toWeChat = click(s, s.findViewById(buttons[scene]));
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            // The request is rebuilt from the intent's extras to read the scene and the image
            // bytes the SDK packed.
            SendMessageToWX.Req req = new SendMessageToWX.Req(toWeChat.getExtras());
            assertEquals(scene, req.scene);
            assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        }
    }

    @Test
    public void viewerOpensAtTheTappedPictureAndSavesItOnLongPress() throws InterruptedException {
        CreateShareActivity s = share();
        RecyclerView images = s.findViewById(R.id.rv_img_share);
        idleUntil(() -> images.getChildCount() > 2);
        // the goods' second picture (row 0 is the poster)
        ViewPagerImageViewZQUI v = open(ViewPagerImageViewZQUI.class, click(s, images.getChildAt(2).findViewById(R.id.img_share_item)));
        ViewPager pager = v.findViewById(R.id.img_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Row 2 of the share list is picture index 1 once the poster row is left out, so the
        // viewer opens on page 1 of 3.
        assertEquals(1, pager.getCurrentItem());
        // mImageViews[1] is the page shown, and a long press on it must show the save popup.
        v.mImageViews[1].performLongClick();
        assertTrue(v.popupWindow_store.isShowing());
        // the phone's gallery: the picture's bytes land here
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The next insert gets id 1, so the resolver writes the saved picture into the stream
        // registered for that content URI.
        shadowOf(v.getContentResolver()).setNextDatabaseIdForInserts(1);
        shadowOf(v.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery);
        ShadowToast.reset();
        v.bt_storePic.performClick();
        // nothing is saved until the storage permission request is answered
        assertEquals(1, shadowOf(v).getLastRequestedPermission().requestCode);
        // Two seconds of real time and looper time pass with no grant, and the null check below
        // shows nothing was saved or toasted meanwhile.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNull(ShadowToast.getTextOfLatestToast());
        // Both requested permissions are granted by hand with the same request code, 1, which lets
        // the save go ahead.
        v.onRequestPermissionsResult(1, shadowOf(v).getLastRequestedPermission().requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals((byte) 0xFF, gallery.toByteArray()[0]); // a JPEG
    }

    @Test
    public void juHuaSuanRowOpensTheDetail() {
        TestSupport.startServer();
        // Built with no intent extras, unlike the screens that open reaches through a click.
        JuHuaSuanActivity j = Robolectric.buildActivity(JuHuaSuanActivity.class).setup().get();
        // Uses page 1 of the pager; its first laid-out row must open the detail.
        RecyclerView rv = list(j, R.id.vp_juhuasuan, 1, R.id.rv_search);
        Intent detail = click(j, rv.getChildAt(0));
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("numId").startsWith("6010000"));
    }
}
