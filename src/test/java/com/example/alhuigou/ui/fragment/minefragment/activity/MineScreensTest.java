/*
 * Tests each screen the mine tab opens, using MineTab's static helpers. Those helpers open the
 * launcher on the mine tab for a token, tap an id and return the started activity, await or idle,
 * wait for list rows, read text, the clipboard and the SMS code the server sent, and rebuild
 * screens. page, type and detail add the steps specific to these screens. Tests that change an
 * account (withdrawal, phone binding, unbinding, read marks) log in with their own tokens. Where
 * no view changes when a reply arrives, a test resets ShadowLog before the action and waits for
 * the tag the reply logs.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.await;
import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.click;
import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.clipboard;
import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.idle;
import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.rows;
import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.sms;
import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.model.bean.Collect_ListBean;
import com.example.alhuigou.model.bean.HaveNotify_canBean;
import com.example.alhuigou.model.bean.NotifyBean;
import com.example.alhuigou.model.bean.ZhangDanMingXiBean;
import com.example.alhuigou.model.http.HttpManager;
import com.example.alhuigou.ui.fragment.homefragment.activity.CreateShareActivity;
import com.example.alhuigou.ui.fragment.minefragment.adapter.CollListAdapter;
import com.example.alhuigou.ui.fragment.minefragment.adapter.NotifyDetailAdapter;
import com.example.alhuigou.ui.fragment.minefragment.adapter.Notify_itemDetailAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The screens the mine tab opens, each reached from the tab. Jobs that change an account use another seed user. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {

    /** The view of page i of a screen's ViewPager, once its list has rows. */
    static View page(Activity a, int pager, int i) {
        // setCurrentItem then idle makes the pager create that page and lay it out. The adapter's
        // getItem(i) then gives the fragment whose view is returned, which is null if that
        // fragment has no view yet.
        ViewPager vp = a.findViewById(pager);
        vp.setCurrentItem(i);
        idle();
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /**
     * Sets the text directly, without key events, replacing whatever the field held.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void walletShowsPendingAmountAndBillRecords() {
        QianBaoActivity wallet = click(MineTab.open(TestSupport.TOKEN), R.id.qianbao);
        // The pending amount comes from a reply, so it is awaited as non-empty before its value is
        // checked.
        await(() -> text(wallet, R.id.tv_tixian_ing).length() > 0);
        assertEquals("20", text(wallet, R.id.tv_tixian_ing));
        // An error reply and a reply with an empty list are each passed straight to showZhangDan;
        // both must replace the 20 shown earlier with ￥0.
        for (String reply : new String[]{"{\"code\":-1,\"message\":\"出错了\"}", "{\"code\":0,\"message\":\"ok\",\"data\":{\"list\":[]}}"}) {
            wallet.showZhangDan(new Gson().fromJson(reply, ZhangDanMingXiBean.class)); // no record: nothing being withdrawn
            assertEquals("￥0", text(wallet, R.id.tv_tixian_ing));
        }

        TiXianMingXiActivity bills = click(wallet, R.id.zhangdan);
        // Page 0 lists every withdrawal record and page 1 only the paid one.
        RecyclerView all = rows(page(bills, R.id.vp_mingxi, 0).findViewById(R.id.rv_search));
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals("提现到支付宝:13800000000", text(all.getChildAt(0).findViewById(R.id.tv_come)));
        assertEquals("￥20", text(all.getChildAt(0).findViewById(R.id.tv_how_much)));
        // The record time shows as year-month-day hour:minute, e.g. 2019-10-31 12:00.
        assertTrue(text(all.getChildAt(0).findViewById(R.id.tv_ti_time)).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        RecyclerView paid = rows(page(bills, R.id.vp_mingxi, 1).findViewById(R.id.rv_search));
        assertEquals(1, paid.getAdapter().getItemCount());
        assertEquals("￥50", text(paid.getChildAt(0).findViewById(R.id.tv_how_much)));

        List<String> flags = new ArrayList<>(); // rotated: each restored page keeps its filter
        // MineTab.recreated rebuilds the bills screen and returns its restored pages of this
        // class, in pager order; their filters must come back as 1 and 2.
        for (BlankMingXiFragment f : MineTab.recreated(TiXianMingXiActivity.class, new Intent(), BlankMingXiFragment.class)) {
            flags.add(f.checkFlg);
        }
        assertEquals(List.of("1", "2"), flags);
    }

    @Test
    public void withdrawalChecksEachRuleThenApplies() {
        // This user's balance, 12.00, is shown as the amount field's hint.
        TiXian_goActivity go = click(MineTab.open("tok-13800000002"), R.id.bt_ti);
        assertEquals("可提现￥12.00", ((EditText) go.findViewById(R.id.et_can_ti)).getHint().toString());
        String[][] refused = { // account, name, amount, toast; the first failing check wins
                {"", "", "", "请完善相关信息"},
                {"13800000002", "", "", "请输入真实姓名"},
                {"13800000002", "李红", "", "请输入提现金额"},
                {"13800000002", "李红", ".", "请输入提现金额"},
                {"13800000002", "李红", "4.99", "提现金额必须大于5元"},
                {"13800000002", "李红", "12.01", "提现金额不足"},
                {"19800000002", "李红", "10", "支付宝号格式不对"},
                {"13800000002", "Li Hong", "10", "请输入真实姓名"}};
        // Every case fills all three fields, so no value carries over from the case before. No
        // case may open the confirm dialog. Worked examples: "." counts as no amount, 4.99 is
        // under the 5 minimum, and 12.01 is over the 12.00 balance.
        for (String[] c : refused) {
            type(go, R.id.et_zhifu_num, c[0]);
            type(go, R.id.et_true_name, c[1]);
            type(go, R.id.et_can_ti, c[2]);
            go.findViewById(R.id.bt_ti).performClick();
            // The amount is the assertion message, so a failure names the case.
            assertEquals(c[2], c[3], ShadowToast.getTextOfLatestToast());
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
        type(go, R.id.et_zhifu_num, "13800000002");
        type(go, R.id.et_true_name, "李红");
        type(go, R.id.et_can_ti, "5"); // the minimum itself passes
        go.findViewById(R.id.bt_ti).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(TiXianFinishActivity.class.getName(), shadowOf(go).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void incomeReportHasTaobaoPinduoduoAndJdTabs() {
        ShouRuBaoBiaoActivity report = click(MineTab.open(TestSupport.TOKEN), R.id.baobiao);
        // The report has three tabs, one per shopping platform.
        assertEquals(3, ((TabLayout) report.findViewById(R.id.tab_baobiao)).getTabCount());
        String[] today = {"2", "1", "0"}; // the seed's orders of today on each platform
        for (int i = 0; i < 3; i++) {
            // Each page is brought up in turn, and today's count is awaited because each page
            // loads its own reply.
            View p = page(report, R.id.vp_baobiao, i);
            await(() -> text(p.findViewById(R.id.today_nowprice)).length() > 0);
            assertEquals(today[i], text(p.findViewById(R.id.today_nowprice)));
            assertEquals("￥198.50", text(p.findViewById(R.id.tv_priceaaa)));
        }
    }

    @Test
    public void teamFansInTwoTabsWithDetailPopup() {
        Main3Activity main = MineTab.open(TestSupport.TOKEN);
        // The log is cleared before the fans screen opens, so assertNoTokenLogged checks only what
        // this screen logged.
        ShadowLog.reset();
        TeamFansActivity fans = click(main, R.id.tfensi);
        TabLayout tabs = fans.findViewById(R.id.tab_teamFans);
        await(() -> tabs.getTabCount() == 2);
        // The tab title is a four-character label followed by the count; substring(4) keeps the
        // count. For example, 专属粉丝2 gives "2", which must equal the rows in the list.
        String title = tabs.getTabAt(0).getText().toString(); // 2 in the seed; a registration with code 100001 adds one
        assertTrue(title, title.matches("专属粉丝\\d+"));
        assertEquals("普通粉丝1", tabs.getTabAt(1).getText().toString());
        RecyclerView direct = rows(page(fans, R.id.vp_teamFans, 0).findViewById(R.id.rv_teamFans));
        assertEquals(title.substring(4), "" + direct.getAdapter().getItemCount());
        // Tapping the first fan's row shows a popup with that fan's invite id and name.
        direct.getChildAt(0).findViewById(R.id.mine).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("100002", text(pop.getContentView().findViewById(R.id.tv_pop_inviteId)));
        assertEquals("小红", text(pop.getContentView().findViewById(R.id.tv_pop_name)));
        assertEquals(1, rows(page(fans, R.id.vp_teamFans, 1).findViewById(R.id.rv_teamFans)).getAdapter().getItemCount());
        MineTab.assertNoTokenLogged();
    }

    @Test
    public void myOrdersAndFanOrdersByStatus() {
        Main3Activity main = MineTab.open(TestSupport.TOKEN);
        MyIndentActivity mine = click(main, R.id.wding);
        // All of the user's orders are on page 0 (8) and the orders of one status on page 1 (3).
        assertEquals(8, rows(page(mine, R.id.vp_myindent, 0).findViewById(R.id.rv_search)).getAdapter().getItemCount());
        assertEquals(3, rows(page(mine, R.id.vp_myindent, 1).findViewById(R.id.rv_search)).getAdapter().getItemCount());

        ShadowLog.reset();
        IndentActivity fans = click(main, R.id.fdingdan);
        assertEquals("粉丝订单", text(fans, R.id.toolbar_title));
        RecyclerView all = rows(page(fans, R.id.vp_myindent, 0).findViewById(R.id.rv_search));
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("订单号:2019103112000009", text(all.getChildAt(0).findViewById(R.id.tv_indent_num)));
        // For each row, the getmoney text minus its 获得普通佣金: prefix is the amount. For example,
        // 获得普通佣金:1.5 requires the sentence to contain 佣金:1.5元.
        for (int i = 0; i < all.getChildCount(); i++) { // the sentence's commission is the 获得 one, paid or settled
            String sentence = text(all.getChildAt(i).findViewById(R.id.tv_indent_title));
            assertTrue(sentence, sentence.contains("佣金:" + text(all.getChildAt(i).findViewById(R.id.tv_indent_getmoney)).replace("获得普通佣金:", "") + "元"));
        }
        assertEquals(2, rows(page(fans, R.id.vp_myindent, 1).findViewById(R.id.rv_search)).getAdapter().getItemCount());
        MineTab.assertNoTokenLogged();
    }

    /** Detail_twoActivity as the footprint list starts it; waits for the detail and the footprint. */
    static Detail_twoActivity detail(Activity from, String mid, String user) {
        // The log is cleared first, so the two tags awaited below come only from this screen. They
        // are taken as the signs that the footprint call and the collected check have both
        // answered.
        ShadowLog.reset();
        // The extras are the ones the footprint list puts on its intent, including the picture URL
        // built from the item id.
        Intent intent = new Intent(from, Detail_twoActivity.class).putExtra("numId", mid).putExtra("rebateAmount", "")
                .putExtra("appToken_detail", TestSupport.TOKEN).putExtra("inviteNum", "100001").putExtra("user", user)
                .putExtra("pictUrl", "http://h5.example/img/p" + mid + ".png");
        Detail_twoActivity d = Robolectric.buildActivity(Detail_twoActivity.class, intent).setup().get();
        await(() -> !ShadowLog.getLogsForTag("addZuJiBean").isEmpty() && !ShadowLog.getLogsForTag("checkCollBean").isEmpty());
        return d;
    }

    @Test
    public void detailCopiesCouponSharesAndLeavesFootprint() {
        Main3Activity main = MineTab.open(TestSupport.TOKEN);
        Detail_twoActivity d = detail(main, "601000084", "1"); // user: the list's userType, kept with the footprint
        assertEquals("经典毛巾2件装", text(d, R.id.tv_shop_title));
        // Without the shopping app installed, the coupon button shows a popup with the discounted
        // and after-coupon prices instead of opening a link.
        d.findViewById(R.id.bt_lingquan).performClick();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = window.getContentView();
        assertEquals("【折扣价】203.80元", text(pop.findViewById(R.id.tv_pop_zk_price)));
        assertEquals("【券后价】183.80元", text(pop.findViewById(R.id.tv_pop_yuan_price)));
        pop.findViewById(R.id.bt_pop_copy).performClick();
        // The copy button puts the popup's copy text on the clipboard, and that text holds the
        // item's share token.
        assertEquals(text(pop.findViewById(R.id.tv_copy_context)), clipboard());
        assertTrue(clipboard().contains("￥r8N7gMnPCbj￥"));
        window.dismiss(); // as a touch outside or back does: the dimmed window comes back
        // Showing the popup dimmed the screen; after dismiss the window alpha must be back to
        // exactly 1.
        assertEquals(1f, d.getWindow().getAttributes().alpha, 0f);
        d.findViewById(R.id.bt_share).performClick();
        Intent share = shadowOf(d).getNextStartedActivity();
        assertEquals(CreateShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("经典毛巾2件装", share.getStringExtra("title"));
        // Once the app is reported as installed, the coupon button opens a link that carries the
        // item id and pid, and no popup is shown.
        TestSupport.installTaobao(d); // with Taobao installed the coupon opens through the trade SDK, no popup
        d.findViewById(R.id.bt_lingquan).performClick();
        assertEquals("https://h5.example/#/coupon?keyMid=601000084&pid=mm_1001_2002_10000001", shadowOf(d).getNextStartedActivity().getDataString());

        ZhuJiActivity footprints = click(main, R.id.zuji);
        // The first footprint is the item just opened; tapping it starts the detail with the same
        // numId and the user type given when it was viewed.
        rows(footprints.findViewById(R.id.rv_zhuji)).getChildAt(0).performClick();
        Intent next = shadowOf(footprints).getNextStartedActivity();
        assertEquals("601000084", next.getStringExtra("numId"));
        assertEquals("1", next.getStringExtra("user"));
    }

    @Test
    public void collectedItemUncollectsWithOneTap() {
        Main3Activity main = MineTab.open(TestSupport.TOKEN);
        Detail_twoActivity seen = detail(main, "601000083", "0");
        assertEquals("收藏", text(seen, R.id.tv_go_coll));
        ShadowLog.reset();
        // The label flips as soon as the row is tapped; the wait then makes sure the collect call
        // answered before the list is opened.
        seen.findViewById(R.id.lin_like).performClick();
        assertEquals("已收藏", text(seen, R.id.tv_go_coll));
        await(() -> !ShadowLog.getLogsForTag("collecttionBean").isEmpty());

        ShadowLog.reset();
        CollectListActivity list = click(main, R.id.shoucan);
        MineTab.assertNoTokenLogged();
        rows(list.findViewById(R.id.rv_collList)).getChildAt(0).performClick();
        // MineTab.start builds the activity the list just started, so the detail opens as the
        // collection list would open it.
        Detail_twoActivity collected = MineTab.start(list);
        await(() -> "已收藏".equals(text(collected, R.id.tv_go_coll)));
        ShadowLog.reset();
        collected.findViewById(R.id.lin_like).performClick();
        assertEquals("收藏", text(collected, R.id.tv_go_coll));
        await(() -> !ShadowLog.getLogsForTag("collecttionBean").isEmpty());

        // After uncollecting, the list screen shows its empty view.
        CollectListActivity empty = click(main, R.id.shoucan);
        await(() -> empty.findViewById(R.id.no_have).getVisibility() == View.VISIBLE);

        // collected again, and opened from the footprints: the server's answer says collected, one tap uncollects
        ShadowLog.reset();
        // collected is the screen that just uncollected, so this tap collects the item again for
        // the footprint path below.
        collected.findViewById(R.id.lin_like).performClick();
        await(() -> !ShadowLog.getLogsForTag("collecttionBean").isEmpty());
        ZhuJiActivity footprints = click(main, R.id.zuji);
        rows(footprints.findViewById(R.id.rv_zhuji)).getChildAt(0).performClick();
        Detail_twoActivity again = MineTab.start(footprints);
        assertEquals("601000083", again.getIntent().getStringExtra("numId"));
        // Opened from the footprints, the label is set from the server's collected check, so it is
        // awaited before the single tap.
        await(() -> "已收藏".equals(text(again, R.id.tv_go_coll)));
        ShadowLog.reset();
        again.findViewById(R.id.lin_like).performClick();
        assertEquals("收藏", text(again, R.id.tv_go_coll));
        await(() -> !ShadowLog.getLogsForTag("collecttionBean").isEmpty());
        CollectListActivity none = click(main, R.id.shoucan);
        await(() -> none.findViewById(R.id.no_have).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listRowsBindOnlyTheirOwnData() {
        // A plain Activity gives the adapters a context; a FrameLayout serves as the parent when
        // rows are inflated.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(a);
        // a collection row reused for an item without a coupon hides the coupon of the item before
        ArrayList<Collect_ListBean.DataBean.ListBean> items = new Gson().fromJson("[{\"userType\":\"1\",\"coupon\":\"5\",\"zkFinalPrice\":\"15\",\"smallImages\":[\"a.png\"]},"
                + "{\"userType\":\"1\",\"zkFinalPrice\":\"9\",\"smallImages\":[\"b.png\"]}]", new TypeToken<ArrayList<Collect_ListBean.DataBean.ListBean>>() { }.getType());
        CollListAdapter coll = new CollListAdapter(items, a);
        RecyclerView.ViewHolder row = coll.onCreateViewHolder(parent, 0);
        // One holder is bound first to the item with a coupon, then to the one without, so any
        // state left from the first item would show.
        coll.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.lin_quan).getVisibility());
        coll.onBindViewHolder(row, 1);
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.lin_quan).getVisibility());
        // notices of one day only, and days whose lists hold a single notice
        String day = "[{\"crTime\":\"2019-10-31 10:00\",\"title\":\"t\",\"message\":\"m\"}]";
        // Each notice group maps a day key to that day's notices; here one day holds one notice,
        // and the row shows its time.
        List<NotifyBean.DataBean> one = new Gson().fromJson("[{\"20191031\":" + day + "}]", new TypeToken<List<NotifyBean.DataBean>>() { }.getType());
        NotifyDetailAdapter days = new NotifyDetailAdapter(one, a);
        RecyclerView.ViewHolder group = days.onCreateViewHolder(parent, 0);
        days.onBindViewHolder(group, 0);
        assertEquals("2019-10-31 10:00", text(group.itemView.findViewById(R.id.tv_notify_time)));
        // The first group holds two days and the second holds none. Binding position 1 has no
        // assertion, so it passes as long as the bind doesn't throw.
        List<NotifyBean.DataBean> two = new Gson().fromJson("[{\"20191031\":" + day + ",\"20191030\":" + day + "},{}]", new TypeToken<List<NotifyBean.DataBean>>() { }.getType());
        Notify_itemDetailAdapter notices = new Notify_itemDetailAdapter(two, a, 0);
        notices.onBindViewHolder(notices.onCreateViewHolder(parent, 0), 1);
    }

    /**
     * Asks the server directly whether this token's notices are all read. blockingFirst waits for
     * the first reply on this thread.
     */
    static boolean allRead(String token) {
        HaveNotify_canBean bean = new HaveNotify_canBean();
        bean.setAppToken(token);
        // The bean is sent as a JSON body, using OkHttp 3's create order of media type first, then
        // content.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean));
        return HttpManager.getMineApis().getHaveNotifyApi(body).blockingFirst().getData().isReadFlgs();
    }

    @Test
    public void notificationListsShowAndMarkRead() {
        // A separate user is used, because opening the lists marks that user's notices as read.
        String token = "tok-13800000005";
        NotifyActivity menu = click(MineTab.open(token), R.id.mine_notify);
        assertFalse(allRead(token));
        int[] open = {R.id.lin_xitong, R.id.lin_haowu, R.id.lin_huodong};
        int[] list = {R.id.rv_notify_detail, R.id.rv_haowu, R.id.rv_activity};
        String[] newest = {"系统升级通知", "今日好物推荐", "双十一预热"};
        for (int i = 0; i < 3; i++) {
            Activity screen = click(menu, open[i]);
            // Each screen's first row is a day group; its inner rv_notify_detail list must show
            // the newest notice of that type first.
            RecyclerView day = rows(rows(screen.findViewById(list[i])).getChildAt(0).findViewById(R.id.rv_notify_detail));
            assertEquals(newest[i], text(day.getChildAt(0).findViewById(R.id.tv_systemnotify_title)));
        }
        // The read marks are sent by the screens, so the server is polled until it reports them.
        await(() -> allRead(token)); // each list marked its type read with this user's token
    }

    @Test
    public void inviteShowsCodeAndQrPoster() {
        InviteActivity invite = click(MineTab.open(TestSupport.TOKEN), R.id.yaoqin);
        assertEquals("邀请码:100001", text(invite, R.id.tv_invite_code));
        // The QR image is made after the reply arrives, so its drawable is awaited.
        await(() -> ((ImageView) invite.findViewById(R.id.img_invite_ma)).getDrawable() != null);
        invite.findViewById(R.id.bt_invite_copy).performClick();
        assertEquals("100001", clipboard());
    }

    @Test
    public void memberUpgradeShowsGrade() {
        HuiYuanUpActivity up = click(MineTab.open(TestSupport.TOKEN), R.id.hui);
        await(() -> "超级会员".equals(text(up, R.id.tv_huiyuan_grade)));
    }

    @Test
    public void settingsShowsProfileAndAboutUs() {
        // Tapping the header opens settings, which shows the profile's name, phone and an unbound
        // WeChat.
        SettingActivity set = click(MineTab.open(TestSupport.TOKEN), R.id.img_my_header);
        assertEquals("测试用户", text(set, R.id.tv_set_name));
        assertEquals("13800000000", text(set, R.id.tv_set_phone));
        assertEquals("未绑定", text(set, R.id.tv_set_wx));
        AboutUsActivity about = click(set, R.id.lin_set_about);
        // The about text loads from the server, so it is awaited.
        await(() -> text(about, R.id.tv).contains("客服电话"));
    }

    @Test
    public void settingsBindsNewPhone() throws Exception {
        // A separate user is used because binding changes the account's phone.
        SettingActivity set = click(MineTab.open("tok-13800000003"), R.id.img_my_header);
        set.findViewById(R.id.lin_set_phone).performClick();
        // peek leaves the request in the queue, so MineTab.start can still build the bind screen
        // from it; asked is kept to return the result to settings later.
        Intent asked = shadowOf(set).peekNextStartedActivityForResult().intent;
        BeginPhone_numActivity bind = MineTab.start(set);
        assertEquals("13800000003", text(bind, R.id.et_begin_phone));
        type(bind, R.id.et_begin_phone, "13900000003");
        bind.findViewById(R.id.tv_getVer).performClick();
        // The countdown text with 秒 shows once the code request has gone out.
        await(() -> text(bind, R.id.tv_getVer).contains("秒"));
        // sms gives the code the server sent to that number; appending 0 makes it wrong.
        type(bind, R.id.et_begin_ver, sms("13900000003") + "0"); // a wrong code: not bound, the screen stays
        bind.findViewById(R.id.bt_bang).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        // After the failed attempt the screen has set no result, so the code is still the default
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(bind).getResultCode());
        type(bind, R.id.et_begin_ver, sms("13900000003"));
        bind.findViewById(R.id.bt_bang).performClick();
        await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1001, shadowOf(bind).getResultCode());
        assertTrue(bind.isFinishing());
        // The bind screen's result, code 1001 with its data, is handed back to settings, which
        // then shows the new number.
        shadowOf(set).receiveResult(asked, 1001, shadowOf(bind).getResultIntent());
        assertEquals("13900000003", text(set, R.id.tv_set_phone));
    }

    @Test
    public void settingsUnbindsTaobao() throws Exception {
        // Another user is used, because unbinding changes that account.
        SettingActivity set = click(MineTab.open("tok-13800000004"), R.id.img_my_header);
        UnBangTaoBaoActivity unbind = click(set, R.id.lin_set_taobao);
        assertEquals("13800000004", text(unbind, R.id.et_unbang_phone));
        unbind.findViewById(R.id.tv_unbang_getVer).performClick();
        await(() -> text(unbind, R.id.tv_unbang_getVer).contains("秒"));
        // The correct SMS code for this user's number completes the unbinding.
        type(unbind, R.id.et_unbang_ver, sms("13800000004"));
        unbind.findViewById(R.id.bt_unbangTaoBao).performClick();
        await(() -> "解绑成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
