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

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.ui.fragment.minefragment.activity.HuiYuanUpActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.InviteActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.MineTab;
import com.example.alhuigou.ui.fragment.minefragment.activity.NotifyActivity;
import com.example.alhuigou.ui.fragment.minefragment.activity.SettingActivity;
import com.example.alhuigou.ui.login.LoginWayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void userSeesProfileAndCopiesInviteCode() {
        Main3Activity main = MineTab.open(TestSupport.TOKEN);
        assertEquals("测试用户", text(main, R.id.tv_my_name));
        assertEquals("超级会员", text(main, R.id.tv_my_level));
        assertEquals("邀请码:100001", text(main, R.id.tv_invite_num));
        assertEquals("￥128.50", text(main, R.id.tv_num_canTi));
        assertEquals(View.VISIBLE, main.findViewById(R.id.deng).getVisibility());
        assertTrue(main.findViewById(R.id.bt_ti).isEnabled());

        main.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("100001", clipboard());
    }

    @Test
    public void guestIsToldToLogInOrSentToTheOpenScreens() {
        Main3Activity main = MineTab.open(null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.wei).getVisibility());
        assertEquals("￥0", text(main, R.id.tv_num_zongshou));
        assertFalse(main.findViewById(R.id.bt_ti).isEnabled());
        for (int id : new int[]{R.id.wding, R.id.qianbao, R.id.baobiao, R.id.tfensi, R.id.fdingdan, R.id.shoucan, R.id.zuji}) {
            ShadowToast.reset();
            main.findViewById(id).performClick();
            idle();
            assertEquals("您暂未登录......", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        int[] open = {R.id.bt_mine_login, R.id.yaoqin, R.id.hui, R.id.img_my_header, R.id.mine_notify};
        Class<?>[] screens = {LoginWayActivity.class, InviteActivity.class, HuiYuanUpActivity.class, SettingActivity.class, NotifyActivity.class};
        for (int i = 0; i < open.length; i++) {
            main.findViewById(open[i]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (open[i] == R.id.yaoqin) {
                assertEquals("888888", next.getStringExtra("selfResqCode"));
            }
        }
    }
}
