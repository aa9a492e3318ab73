/*
 * Drives the mine tab against the test server through the MineTab helpers. It covers four cases: a
 * logged-in user's profile and invite-code copy, a guest's refused or redirected buttons, taps
 * made before the profile reply is handled, and page values surviving recreation. Each test starts
 * the server itself, either inside MineTab.open or through TestSupport.startServer, and every
 * logged-in case seeds the stored token with TestSupport.login.
 */
package com.example.alhuigou.ui.fragment.minefragment.fragment;

import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.clipboard;
import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.idle;
import static com.example.alhuigou.ui.fragment.minefragment.activity.MineTab.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.ui.fragment.minefragment.activity.HuiYuanUpActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.IndentActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.InviteActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.MineTab;
import com.example.alhuigou.ui.fragment.minefragment.activity.MyIndentActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.NotifyActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.SettingActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.ShouRuBaoBiaoActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.TeamFansActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.TiXian_goActivity;
import com.example.alhuigou.ui.login.LoginWayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void userSeesProfileAndCopiesInviteCode() {
        // Opening with TestSupport.TOKEN waits until tv_my_name is non-empty, so the assertions
        // below read the server's profile and not the layout's initial text.
        Main3Activity main = MineTab.open(TestSupport.TOKEN);
        assertEquals("测试用户", text(main, R.id.tv_my_name));
        assertEquals("超级会员", text(main, R.id.tv_my_level));
        assertEquals("邀请码:100001", text(main, R.id.tv_invite_num));
        assertEquals("￥128.50", text(main, R.id.tv_num_canTi));
        assertEquals(View.VISIBLE, main.findViewById(R.id.deng).getVisibility());
        assertTrue(main.findViewById(R.id.bt_ti).isEnabled());

        // The toast is checked first. The clipboard then holds only the bare code, without the
        // prefix that tv_invite_num shows.
        main.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("100001", clipboard());
    }

    @Test
    public void guestIsToldToLogInOrSentToTheOpenScreens() {
        // With a null token, open neither seeds a token nor waits for a name, so the tab is left
        // in its guest state.
        Main3Activity main = MineTab.open(null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.wei).getVisibility());
        assertEquals("￥0", text(main, R.id.tv_num_zongshou));
        assertFalse(main.findViewById(R.id.bt_ti).isEnabled());
        // Each of these seven ids must toast and start nothing. The toast is reset per click so
        // that a toast from an earlier button cannot satisfy the check for a later one.
        for (int id : new int[]{R.id.wding, R.id.qianbao, R.id.baobiao, R.id.tfensi, R.id.fdingdan, R.id.shoucan, R.id.zuji}) {
            ShadowToast.reset();
            main.findViewById(id).performClick();
            idle();
            assertEquals("您暂未登录......", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // open and screens are parallel arrays paired by index. getNextStartedActivity takes each
        // intent off the queue, so every iteration sees only the screen its own click started.
        int[] open = {R.id.bt_mine_login, R.id.yaoqin, R.id.hui, R.id.img_my_header, R.id.mine_notify};
        Class<?>[] screens = {LoginWayActivity.class, InviteActivity.class, HuiYuanUpActivity.class, SettingActivity.class, NotifyActivity.class};
        for (int i = 0; i < open.length; i++) {
            main.findViewById(open[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the invite button is checked for an extra, and it must carry selfResqCode even
            // for a guest.
            if (open[i] == R.id.yaoqin) {
                assertEquals("888888", next.getStringExtra("selfResqCode"));
            }
        }
    }

    @Test
    public void buttonsTappedBeforeTheProfileArrives() {
        // The fragment is added by hand to a bare FragmentActivity with no idle after commitNow.
        // Its profile reply therefore stays unhandled while the buttons below are tapped.
        TestSupport.startServer();
        TestSupport.login(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow(); // profile asked for, its reply not yet handled
        for (int id : new int[]{R.id.qianbao, R.id.baobiao}) {
            mine.getView().findViewById(id).performClick();
            // Before the profile arrives, both the wallet and report buttons pass "0" as
            // rebateAmount.
            assertEquals("0", shadowOf(host).getNextStartedActivity().getStringExtra("rebateAmount"));
        }
        // With no balance known the withdraw screen still opens. A request for 10 is then refused
        // with the insufficient-amount toast.
        mine.getView().findViewById(R.id.bt_ti).performClick(); // no balance known yet
        TiXian_goActivity go = MineTab.start(host);
        ((EditText) go.findViewById(R.id.et_zhifu_num)).setText(TestSupport.PHONE);
        ((EditText) go.findViewById(R.id.et_true_name)).setText("张三");
        ((EditText) go.findViewById(R.id.et_can_ti)).setText("10");
        go.findViewById(R.id.bt_ti).performClick();
        assertEquals("提现金额不足", ShadowToast.getTextOfLatestToast());
    }

    /** Rotated, a screen's restored pages keep the values their screen gave them. */
    @Test
    public void pagesKeepTheirValuesWhenRecreated() {
        TestSupport.startServer();
        TestSupport.login(RuntimeEnvironment.getApplication());
        List<String> values = new ArrayList<>();
        // recreated builds a screen, waits until its pages exist, recreates it and returns the
        // restored pages in fragment-manager order. Collecting one string per page lets the final
        // list check both the count and the order.
        for (BlankMyIndentFragment f : MineTab.recreated(MyIndentActivity.class, new Intent(), BlankMyIndentFragment.class)) {
            values.add(f.tbStatus);
        }
        for (BlankIndentFragment f : MineTab.recreated(IndentActivity.class, new Intent().putExtra("title", "粉丝订单").putExtra("orderType", "2"), BlankIndentFragment.class)) {
            values.add(f.orderType + f.tbStatus);
        }
        for (BlankShouYiFragment f : MineTab.recreated(ShouRuBaoBiaoActivity.class, new Intent().putExtra("rebateAmount", "198.50"), BlankShouYiFragment.class)) {
            values.add(f.feeType + f.rebateAmount);
        }
        for (BlankTeamFansFragment f : MineTab.recreated(TeamFansActivity.class, new Intent().putExtra("invite_name", "测试用户"), BlankTeamFansFragment.class)) {
            values.add(f.fansType + f.name);
        }
        // For example, the ShouRuBaoBiaoActivity pages give "1198.50" and "2198.50": feeType "1"
        // and "2" followed by the "198.50" extra. The TeamFansActivity pages likewise prefix
        // fansType to the invite_name extra.
        assertEquals(List.of("", "12", "2", "212", "1198.50", "2198.50", "1测试用户", "2测试用户"), values);
    }
}
