/*
 * Robolectric tests drive the launcher's home tab against the test server, logged in before the
 * launcher is built. The static helpers carry the shared steps. home() builds Main3Activity and
 * waits for its recommended list. click() taps a view and returns the Intent it started. page()
 * and current() find the pager pages and the fragment shown in the main frame. loaded() tells
 * whether Glide finished an image. Each test starts the server, through home() or directly, before
 * building screens that load data, then waits with TestSupport.idleUntil for the replies before it
 * asserts.
 */
package com.example.alhuigou.ui.fragment.homefragment.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.Request;
import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.ui.activity.DetailActivity;
import com.example.alhuigou.ui.fragment.classifyfragment.activity.ClassifySearchActivity;
import com.example.alhuigou.ui.fragment.classifyfragment.fragment.ClassifyFragment;
import com.example.alhuigou.ui.fragment.homefragment.adapter.HomeBlankFragment;
import com.example.alhuigou.ui.fragment.homefragment.adapter.HomeImageAdapter;
import com.example.alhuigou.ui.fragment.invitefragment.activity.Search_inviteActivity;
import com.example.alhuigou.ui.fragment.invitefragment.fragment.Invitefragment;
import com.example.alhuigou.ui.fragment.minefragment.activity.NotifyActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The home tab as the launcher shows it, logged in as the seed's test user. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /** The launcher with the home feed's recommended list in. */
    public static Main3Activity home() {
        // The server is started and the login stored before the launcher is built, so the
        // launcher's first requests already have a server and a logged-in user.
        TestSupport.startServer();
        TestSupport.login(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, so its fragments are
        // attached and begin loading.
        Main3Activity a = Robolectric.buildActivity(Main3Activity.class).setup().get();
        // rows() gives 0 while the list or its adapter is still missing, so this wait polls
        // instead of throwing before the list exists.
        TestSupport.idleUntil(() -> rows(a.findViewById(R.id.rv_recommend)) > 0);
        return a;
    }

    /**
     * Counts adapter items, not laid-out children, so the result can be positive before any row is
     * drawn; a null view or null adapter counts as 0.
     */
    public static int rows(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Clicks v and returns the screen it starts. */
    public static Intent click(Activity a, View v) {
        // The queue of started intents is cleared first, so the returned Intent comes from this
        // click alone, or is null if the click started nothing.
        shadowOf(a).clearNextStartedActivities();
        v.performClick();
        // Draining the main looper runs work the click handler posted, so a screen started through
        // a post is also caught.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>". The lookup
     * goes through the child manager of the fragment now in frameLayout, so it works only while
     * the home fragment is shown there, and it returns null until the pager has created that page.
     */
    static Fragment page(Main3Activity a, int i) {
        return current(a).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_souye + ":" + i);
    }

    static Fragment current(Main3Activity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Glide stores its Request as a view tag under glide_custom_view_target_tag. A missing tag, or
     * a load not yet done, gives false.
     */
    static boolean loaded(ImageView v) {
        Object request = v.getTag(R.id.glide_custom_view_target_tag);
        return request instanceof Request && ((Request) request).isComplete();
    }

    @Test
    public void feedShowsItsSectionsAndOpensDetailAndLinks() {
        Main3Activity a = home();
        SouYeFragment f = (SouYeFragment) page(a, 0);
        // Every image and list section is awaited together, so the assertions below don't race the
        // server's separate replies.
        TestSupport.idleUntil(() -> loaded(f.tianmao) && loaded(f.img_top) && loaded(f.img_baicai2) && rows(f.rv_xian) > 0
                && rows(f.rv_like) > 0 && rows(f.rv_ping_clear) > 0 && rows(f.rv_hotSell) > 0);
        assertEquals(3, f.mBanner.getAdapter().getCount());
        assertEquals("旅行出行", f.name5.getText().toString());
        assertEquals("充值中心", f.name7.getText().toString());

        // Child 0 is the first laid-out recommended row; its detail intent carries the item's
        // numId and the logged-in token.
        Intent detail = click(a, f.rv_recommend.getChildAt(0));
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601000041", detail.getStringExtra("numId"));
        assertEquals(TestSupport.TOKEN, detail.getStringExtra("appToken_detail"));

        // Without Taobao on the phone an icon asks for it; with it installed (its data folder hidden, as on newer systems), the icon's link opens.
        click(a, f.tianmao);
        assertEquals("请先安装淘宝", ShadowToast.getTextOfLatestToast());
        // With the app reported as installed, a second launcher is built and awaited, and its
        // icon's click now starts a VIEW intent whose data string is the icon's link.
        TestSupport.installTaobao(a);
        Main3Activity b = home();
        SouYeFragment g = (SouYeFragment) page(b, 0);
        TestSupport.idleUntil(() -> loaded(g.tianmao));
        assertEquals("https://h5.example/#/home", click(b, g.tianmao).getDataString());
    }

    /** fragment added to a bare screen, and the one the system makes again when it recreates the screen (rotation, process restore). */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T recreated(T fragment) {
        // The fragment is added under the tag "page" with commitNow, so it is attached
        // synchronously before recreate(). recreate() destroys and rebuilds the activity, so the
        // fragment found afterwards is a new instance. The checks pass only when the values come
        // back through restored state, not through the original object.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "page").commitNow();
        return (T) c.recreate().get().getSupportFragmentManager().findFragmentByTag("page");
    }

    @Test
    public void pagesKeepTheirValuesWhenRecreated() {
        // The pages are built against the test server; the last one loads its category tiles from
        // it.
        TestSupport.startServer();
        // Each case passes values to the constructor and reads them on the restored copy, e.g.
        // BlankTabFragment(2, "8") must come back with hourType "8".
        assertEquals("8", recreated(new BlankTabFragment(2, "8")).hourType);
        assertEquals("3", recreated(new BlankJiuBaoFragment(3, "3")).cid);
        assertEquals("女装", recreated(new BlankJuHuaSuanFragment(1, "女装")).searchName);
        BlankBaiCaiFragment baiCai = recreated(new BlankBaiCaiFragment(1, "10", "20"));
        assertEquals("10", baiCai.startPrice);
        assertEquals("20", baiCai.endPrice);
        BlankTypeFragment type = recreated(new BlankTypeFragment(2, "4"));
        assertEquals(2, type.type);
        assertEquals("4", type.cid);
        // a home category page shows its category's tiles again
        RecyclerView tiles = recreated(new HomeBlankFragment("女装", 1, "16")).getView().findViewById(R.id.rv_souye_img);
        // The restored category page must fetch and show its six tiles again; the wait fails by
        // timing out if it doesn't.
        TestSupport.idleUntil(() -> rows(tiles) == 6);
    }

    /** A category with three children shows three tiles and then 更多, which goes to the classify tab. */
    @Test
    public void fewerChildrenGiveFewerTiles() {
        // Gson builds three child categories that carry only a name.
        List<ClassifyDataBean.DataBean.ChiledListBean> three = new Gson().fromJson("[{\"categoryName\":\"a\"},{\"categoryName\":\"b\"},{\"categoryName\":\"c\"}]",
                new TypeToken<List<ClassifyDataBean.DataBean.ChiledListBean>>() { }.getType());
        HomeImageAdapter adapter = new HomeImageAdapter(three, RuntimeEnvironment.getApplication(), null);
        List<Integer> more = new ArrayList<>();
        // OnItem registers the listener; only OnClick records a position, the one reported by the
        // trailing 更多 tile.
        adapter.OnItem(new HomeImageAdapter.JieKou() {
            public void onImageClick(int position, String name) { }

            public void OnClick(int position) {
                more.add(position);
            }
        });
        // Three children plus the extra 更多 item give 4.
        assertEquals(4, adapter.getItemCount());
        // One holder is rebound to positions 0 to 3 in turn, so after the loop it shows position
        // 3, the 更多 tile, whose image click reports 3.
        RecyclerView.ViewHolder h = adapter.createViewHolder(new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        for (int i = 0; i < 4; i++) {
            adapter.bindViewHolder(h, i);
        }
        assertEquals("更多", ((TextView) h.itemView.findViewById(R.id.tv_home)).getText().toString());
        h.itemView.findViewById(R.id.img_home).performClick();
        assertEquals(List.of(3), more);
    }

    @Test
    public void categoryTabShowsTilesAndGoodsAndMoreReachesClassify() {
        Main3Activity a = home();
        // The pager creates page 1 lazily, so the wait needs both the fragment and its view.
        TestSupport.idleUntil(() -> page(a, 1) != null && page(a, 1).getView() != null);
        View p = page(a, 1).getView();
        RecyclerView tiles = p.findViewById(R.id.rv_souye_img), goods = p.findViewById(R.id.rv_souye_item);
        // goods is counted by adapter items, tiles by laid-out children, because the clicks below
        // reach tiles through getChildAt.
        TestSupport.idleUntil(() -> rows(goods) == 6 && tiles.getChildCount() == 6);

        // the coupon badge shows the amount after the last 减 ("满30元减20元" → 券￥20元); none without a coupon
        int badges = 0;
        // Each goods item is bound into a fresh holder instead of read from laid-out children, so
        // items outside the visible area are checked too.
        for (int i = 0; i < rows(goods); i++) {
            RecyclerView.ViewHolder h = goods.getAdapter().createViewHolder(goods, 0);
            goods.getAdapter().bindViewHolder(h, i);
            if (h.itemView.findViewById(R.id.lin_quan).getVisibility() == View.VISIBLE) {
                badges++;
                String quan = ((TextView) h.itemView.findViewById(R.id.money_quan)).getText().toString();
                assertTrue(quan, quan.matches("券￥\\d+元"));
            }
        }
        // Five of the six items carry a coupon; the sixth keeps lin_quan hidden.
        assertEquals(5, badges);

        // The first tile starts ClassifySearchActivity with the tile's name as searchName and its
        // category id as cat.
        Intent search = click(a, tiles.getChildAt(0).findViewById(R.id.img_home));
        assertEquals(ClassifySearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("连衣裙", search.getStringExtra("searchName"));
        assertEquals("10011", search.getStringExtra("cat"));

        // Child 5, after the five category tiles, is 更多; its click replaces the fragment in the
        // launcher's frame with ClassifyFragment.
        assertEquals("更多", ((TextView) tiles.getChildAt(5).findViewById(R.id.tv_home)).getText().toString());
        click(a, tiles.getChildAt(5).findViewById(R.id.img_home));
        assertEquals(ClassifyFragment.class, current(a).getClass());
    }

    @Test
    public void searchShortcutsAndNotifications() {
        Main3Activity a = home();
        // Each shortcut starts the search screen with a fixed keyword in the extra "sou".
        Intent cheap = click(a, a.findViewById(R.id.pdd));
        assertEquals(Search_inviteActivity.class.getName(), cheap.getComponent().getClassName());
        assertEquals("便宜", cheap.getStringExtra("sou"));
        assertEquals("京东", click(a, a.findViewById(R.id.jingdong)).getStringExtra("sou"));
        assertEquals(NotifyActivity.class.getName(), click(a, a.findViewById(R.id.notify)).getComponent().getClassName());
        // The search icon starts no screen; it switches the frame to Invitefragment.
        click(a, a.findViewById(R.id.img_home_sear));
        assertEquals(Invitefragment.class, current(a).getClass());
    }

    /** The popups shown over the launcher that hold a token's goods. */
    static List<View> tokenPopups(Activity a) {
        // Robolectric's window manager shadow lists every view added as a window. Only windows
        // that contain tv_tk_title are kept, so the activity's own window and other popups are
        // left out.
        List<View> popups = new ArrayList<>();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews()) {
            if (v.findViewById(R.id.tv_tk_title) != null) {
                popups.add(v);
            }
        }
        return popups;
    }

    @Test
    public void copiedTokenShowsOnePopupAndTradeParamsAreFilled() {
        // The token text is on the clipboard before home() builds the launcher, so it is there
        // from the launcher's first run.
        Context context = RuntimeEnvironment.getApplication();
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("tkl", "复制这段 ￥GZpDiPCFdcE￥ 打开淘宝"));
        Main3Activity a = home();
        SouYeFragment f = (SouYeFragment) page(a, 0);
        // The popup, the fragment's trade parameters and the hot-sell list are awaited together
        // before the count is checked.
        TestSupport.idleUntil(() -> !tokenPopups(a).isEmpty() && f.extras != null && rows(f.rv_hotSell) > 0);
        // Main3Activity's popup (NativeHomeTest taps its buttons), and no other
        assertEquals(1, tokenPopups(a).size());
        View pop = tokenPopups(a).get(0);
        assertEquals("新款连衣裙升级款", ((TextView) pop.findViewById(R.id.tv_tk_title)).getText().toString());
        assertEquals("￥5.20", ((TextView) pop.findViewById(R.id.tv_tk_money)).getText().toString());
        assertEquals(" 券1元", ((TextView) pop.findViewById(R.id.tv_tk_quan)).getText().toString());
        // extras is the parameter map the home fragment fills; its pid entry must hold the
        // configured value.
        assertEquals("mm_1001_2002_10000001", f.extras.get("pid"));
    }
}
