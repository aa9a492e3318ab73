/*
 * Robolectric tests of the discover tab in Main3Activity, whose fragment holds two child feeds,
 * JingXuanFragment and HaoHuoFragment, in a ViewPager. Most tests log in through TestSupport
 * first. openDiscover builds the activity and switches to the tab. feed finds a feed among that
 * tab's child fragments, posts waits for a list to reach an exact count, and checkPost exercises
 * one card's picture, copy and share actions. These helpers share the activity field, so
 * openDiscover must run before feed, started or checkPost. The tests cover paging, each coupon
 * goods appearing once across pages, recycled cards keeping their own text, and the login or
 * Taobao screens started when the feeds cannot load.
 */
package com.example.alhuigou.ui.fragment.discoverfragment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.model.bean.DiscoverGoodBean;
import com.example.alhuigou.model.bean.DiscoverJingBean;
import com.example.alhuigou.ui.activity.DetailActivity;
import com.example.alhuigou.ui.activity.TaoBaoActivity;
import com.example.alhuigou.ui.fragment.discoverfragment.adapter.DiscoverAdapter;
import com.example.alhuigou.ui.fragment.discoverfragment.adapter.HaoWuAdapter;
import com.example.alhuigou.ui.fragment.homefragment.activity.ViewPagerImageViewZQUI;
import com.example.alhuigou.ui.fragment.homefragment.fragment.HaoHuoFragment;
import com.example.alhuigou.ui.fragment.homefragment.fragment.JingXuanFragment;
import com.example.alhuigou.ui.login.LoginWayActivity;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 发现 tab's two feeds, 精选单品 and 好货专场, for a logged-in, Taobao-authorised user. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    /**
     * Set by openDiscover and read by feed, started and checkPost; each openDiscover call replaces
     * it with a new activity.
     */
    Main3Activity activity;

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    void openDiscover() {
        activity = Robolectric.buildActivity(Main3Activity.class).setup().get();
        activity.findViewById(R.id.ra_discover).performClick();
        // The idle commits the tab switch, so the discover fragment and its child feeds exist when
        // feed looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends Fragment> T feed(Class<T> type) {
        // Searches the child fragments of whatever fragment the frame holds now, so a feed is
        // found only while the discover tab is shown; a type the pager has not created fails with
        // an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type);
    }

    static RecyclerView posts(Fragment feed, int id, int count) {
        RecyclerView posts = feed.getView().findViewById(id);
        // Waits for an exact count so callers can tell one page from two: 2 then 4 for 精选单品, and
        // 10 then 20 for 好货专场.
        TestSupport.idleUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() == count && posts.getChildCount() > 0);
        return posts;
    }

    String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null once no recorded intent is left, so repeated calls drain the started
        // screens in order.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A post's picture opens the viewer, 复制文案 copies its text, the share row opens the goods. */
    void checkPost(View post) {
        RecyclerView pictures = post.findViewById(R.id.dis_img_rv);
        // Taps the card's second picture; the viewer receives the post's whole picture list, three
        // entries here, not only the tapped one.
        pictures.getChildAt(1).findViewById(R.id.img_dis_item).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerImageViewZQUI.class.getName(), viewer.getComponent().getClassName());
        assertEquals(3, viewer.getStringArrayListExtra("imgList").size());

        // Cleared so the wait below ends on this copy's toast rather than an earlier one.
        ShadowToast.reset();
        post.findViewById(R.id.re_copy_comment).performClick();
        TestSupport.idleUntil(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must open with the name the card shows, followed by CRLF, two spaces and
        // the discount-price label.
        assertTrue(text, text.startsWith(((TextView) post.findViewById(R.id.tv_dis_name)).getText() + "\r\n  【折扣价】"));
        assertTrue(text, text.contains("【邀请码】100001"));

        post.findViewById(R.id.lin_share).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // Only the id prefix is checked, so any goods of this catalogue passes.
        assertTrue(detail.getStringExtra("numId").startsWith("6010000"));
    }

    @Test
    public void jingXuanFeedPagesByTheServersNumber() {
        // Logging in before the tab opens makes the feeds load posts instead of starting the login
        // screen, as the last test shows.
        TestSupport.login(RuntimeEnvironment.getApplication());
        openDiscover();
        RecyclerView posts = posts(feed(JingXuanFragment.class), R.id.rv_discover, 2);
        String first = ((TextView) posts.getChildAt(0).findViewById(R.id.tv_dis_name)).getText().toString();
        checkPost(posts.getChildAt(0));

        // load-more asks for the page the reply's message names; the new posts follow the old
        JingXuanFragment feed = feed(JingXuanFragment.class);
        feed.onLoadMore();
        // Waits for the count to grow from 2 to 4; the check on row 0 then shows the first page
        // stayed in front.
        TestSupport.idleUntil(() -> posts.getAdapter().getItemCount() == 4);
        assertEquals(first, title(posts, 0));
        // OnItemC4 is called directly with adapter position 3, the last post of the second page,
        // and must start the picture viewer.
        feed.OnItemC4(3); // a second-page post's pictures
        assertEquals(ViewPagerImageViewZQUI.class.getName(), started());
        // a page without posts adds none
        feed.showDisciverJing(new Gson().fromJson("{\"code\":0,\"message\":\"3\",\"data\":[]}", DiscoverJingBean.class));
        // The reply names page 3 but its data array is empty, so the count stays at 4.
        assertEquals(4, posts.getAdapter().getItemCount());
    }

    static String title(RecyclerView posts, int i) {
        // findViewByPosition returns null for rows that are not laid out, so the list scrolls
        // first; this lets the loop below read every row.
        posts.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) posts.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_dis_name)).getText().toString();
    }

    /** Asked after the 好货专场 list (sorted by today's sales), 精选单品 still pages through each coupon good once, in the catalogue's order. */
    @Test
    public void jingXuanPagesHoldEachCouponGoodOnce() {
        TestSupport.login(RuntimeEnvironment.getApplication());
        openDiscover();
        JingXuanFragment feed = feed(JingXuanFragment.class);
        RecyclerView posts = posts(feed, R.id.rv_discover, 2);
        ((ViewPager) activity.findViewById(R.id.vp_dis)).setCurrentItem(1);
        // The pager moves to 好货专场 and its ten cards load before 精选单品 is refreshed, which sets up
        // the ordering this test checks.
        posts(feed(HaoHuoFragment.class), R.id.rv_haohuo, 10);

        // The wait below compares adapter identity, so this test expects onRefresh to install a
        // new adapter.
        RecyclerView.Adapter<?> before = posts.getAdapter();
        feed.onRefresh();
        TestSupport.idleUntil(() -> posts.getAdapter() != before && posts.getChildCount() > 0);
        // Loads pages until a load-more leaves the count unchanged. For example, shown is set to
        // 2, the load brings 4, and 2 != 4 loops again; when the empty last page only toasts,
        // shown equals the count and the loop ends.
        for (int shown = 0; shown != posts.getAdapter().getItemCount(); ) {
            int count = shown = posts.getAdapter().getItemCount();
            // Reset each round so the wait does not end on the previous round's toast.
            ShadowToast.reset();
            feed.onLoadMore();
            // the next page's posts, or the toast of the empty page after the last
            TestSupport.idleUntil(() -> posts.getAdapter().getItemCount() > count || ShadowToast.getTextOfLatestToast() != null);
        }
        List<String> seen = new ArrayList<>();
        // title scrolls to each row in turn, so every row is read, not only the visible ones.
        for (int i = 0; i < posts.getAdapter().getItemCount(); i++) {
            seen.add(title(posts, i));
        }
        assertEquals(List.of("加厚T恤升级款", "网红同款奶粉升级款"), seen.subList(0, 2)); // the two 20-yuan coupons first, as seed.json has them
        assertEquals(72, new HashSet<>(seen).size()); // the seed's 72 goods with a coupon, none twice
        assertEquals(72, seen.size());
    }

    @Test
    public void haoHuoFeedAppendsPages() {
        TestSupport.login(RuntimeEnvironment.getApplication());
        openDiscover();
        ((ViewPager) activity.findViewById(R.id.vp_dis)).setCurrentItem(1);
        // Idle lets the pager create and attach the 好货专场 page before feed looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        HaoHuoFragment feed = feed(HaoHuoFragment.class);
        RecyclerView posts = posts(feed, R.id.rv_haohuo, 10);
        checkPost(posts.getChildAt(0));
        // the card itself opens its pictures in the viewer
        posts.getChildAt(0).findViewById(R.id.lin).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerImageViewZQUI.class.getName(), viewer.getComponent().getClassName());
        assertEquals(3, viewer.getStringArrayListExtra("imgList").size());
        feed.onLoadMore();
        // posts is reused only to wait for 20 cards, ten from each page.
        posts(feed, R.id.rv_haohuo, 20);
        posts.scrollToPosition(15); // a card of the second page opens its own pictures
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition needs row 15 laid out, which the scroll and idle
        // provide; the assertion below only requires that this card's picture list differs from
        // the first card's.
        posts.findViewHolderForAdapterPosition(15).itemView.findViewById(R.id.lin).performClick();
        assertNotEquals(viewer.getStringArrayListExtra("imgList"), shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("imgList"));
    }

    /** A card recycled while the picture in its earlier post's text still loads keeps the text of the post it now shows. */
    @Test
    public void aRecycledCardKeepsItsOwnText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Port 0 picks a free loopback port with a backlog of 1, and nothing answers until accept
        // below, so the picture request for post A hangs meanwhile.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Post A's text is HTML holding one img tag that points at that socket; Gson's
            // fromJson accepts the single-quoted JSON used inline here.
            String late = "\"A<img src='http://127.0.0.1:" + slow.getLocalPort() + "/a.png'>\"";
            Gson gson = new Gson();
            // Both adapters get the same pair, A with the slow picture and B with plain text, each
            // under the field its bean uses: text for DiscoverAdapter and remark for HaoWuAdapter.
            RecyclerView.Adapter<?>[] adapters = {
                    new DiscoverAdapter(List.of(gson.fromJson("{'text':" + late + ",'pics':[]}", DiscoverJingBean.DataBean.class),
                            gson.fromJson("{'text':'B','pics':[]}", DiscoverJingBean.DataBean.class)), context),
                    new HaoWuAdapter(List.of(gson.fromJson("{'remark':" + late + ",'pics':[]}", DiscoverGoodBean.DataBean.class),
                            gson.fromJson("{'remark':'B','pics':[]}", DiscoverGoodBean.DataBean.class)), context)};
            for (RecyclerView.Adapter<?> adapter : adapters) {
                // The unchecked cast lets the wildcard adapter be driven with a plain ViewHolder.
                @SuppressWarnings("unchecked")
                RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
                // The holder is created against a bare FrameLayout, outside any RecyclerView, and
                // bound twice by hand to act like recycling.
                RecyclerView.ViewHolder holder = a.onCreateViewHolder(new FrameLayout(context), 0);
                TextView text = holder.itemView.findViewById(R.id.tv_dis_dis);
                a.onBindViewHolder(holder, 0); // its picture is asked for and does not come yet
                a.onBindViewHolder(holder, 1); // scrolled: the holder shows post B
                TestSupport.idleUntil(() -> "B".equals(text.getText().toString()));
                try (Socket picture = slow.accept()) { // post A's picture is not found at last, so its text is ready
                    // Reads up to 4096 bytes of the request, then answers 404 and closes the
                    // connection when the try block ends.
                    picture.getInputStream().read(new byte[4096]);
                    picture.getOutputStream().write("HTTP/1.0 404 Not Found\r\n\r\n".getBytes());
                }
                // Gives a late result up to 100 rounds of 10 ms to arrive, stopping early only if
                // the text leaves "B", which the assertion then reports.
                for (int i = 0; i < 100 && "B".equals(text.getText().toString()); i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals("B", text.getText().toString());
            }
        }
    }

    @Test
    public void feedsAskForLoginOrTaobaoAuthorisation() {
        openDiscover(); // not logged in: login, nothing asked
        assertEquals(LoginWayActivity.class.getName(), started());
        assertEquals(LoginWayActivity.class.getName(), started());
        // Exactly two intents, both for the login screen, and then none at all.
        assertNull(started());

        // Each token's expected screen sits at the same index in screens: login again for the
        // unknown token and Taobao authorisation for the other.
        String[] tokens = {"tok-unknown", "tok-13800000005"};
        Class<?>[] screens = {LoginWayActivity.class, TaoBaoActivity.class};
        for (int i = 0; i < tokens.length; i++) {
            // commit() writes synchronously, so the token is stored before the activity built next
            // reads it.
            RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("appToken", tokens[i]).commit();
            openDiscover();
            List<String> seen = new ArrayList<>();
            // Each poll drains every intent recorded so far, since the two feeds' replies can
            // arrive at different times.
            TestSupport.idleUntil(() -> {
                for (String screen = started(); screen != null; screen = started()) {
                    seen.add(screen);
                }
                return seen.size() >= 2;
            });
            assertEquals(List.of(screens[i].getName(), screens[i].getName()), seen);
            // Any toast passes; only that one was shown is checked.
            assertNotEquals(null, ShadowToast.getTextOfLatestToast());
        }
    }
}
