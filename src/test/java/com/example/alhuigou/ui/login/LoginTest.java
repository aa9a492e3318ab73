/*
 * Drives the login screens under Robolectric against a test server started before each test: the
 * chooser's buttons, phone login by SMS code, and WeChat login or registration. started and token
 * read the next started screen and the appToken stored in the "data" preferences. enterCode reads
 * the code the server writes to target/sms/<phone>.txt and types it in. weChat hands
 * WXEntryActivity a successful SendAuth answer. Each flow builds its next activity from the intent
 * the previous one started.
 */
package com.example.alhuigou.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.MainActivity;
import com.example.alhuigou.R;
import com.example.alhuigou.TestSupport;
import com.example.alhuigou.util.VerifyCodeView;
import com.example.alhuigou.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        // Every test talks to the server, so it is started before each one.
        TestSupport.startServer();
    }

    /**
     * Returns null when nothing was started. Otherwise it takes the intent off the queue, so
     * repeated calls see successive screens.
     */
    static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Null when no token has been stored.
     */
    static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).getString("appToken", null);
    }

    /** The chooser as the screens that need a login start it: phone login, or close back home. */
    @Test
    public void loginChooser() {
        // The intent is kept so that a second, fresh chooser can be built from it below; no
        // earlier click has acted on that one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginWayActivity.class);
        LoginWayActivity way = Robolectric.buildActivity(LoginWayActivity.class, intent).setup().get();
        way.findViewById(R.id.bt_login).performClick();
        // the WeChat SDK hands WeChat the sign-in request; its answer comes to WXEntryActivity
        Intent toWeChat = shadowOf(way).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The SendAuth request is rebuilt from the intent's extras to check the scope and state
        // that were asked for.
        SendAuth.Req asked = new SendAuth.Req(toWeChat.getExtras());
        assertEquals("snsapi_userinfo", asked.scope);
        assertEquals("STATE", asked.state);
        way.findViewById(R.id.bt_login_phone).performClick();
        assertEquals(PhoneLoginActivity.class.getName(), started(way));
        way = Robolectric.buildActivity(LoginWayActivity.class, intent).setup().get();
        way.findViewById(R.id.guan).performClick();
        assertEquals(Main3Activity.class.getName(), started(way));
        // Closing both opens home and finishes the chooser.
        assertTrue(way.isFinishing());
    }

    /** The number checks, then the SMS code logs the test user in: token stored, home opened. */
    @Test
    public void phoneLogin() throws Exception {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        EditText number = phone.findViewById(R.id.et_phone_num);
        TextView warning = phone.findViewById(R.id.text);
        // An empty number shows the warning text and makes the warn view visible.
        phone.findViewById(R.id.bt_phone_getver).performClick();
        assertEquals(" 手机号不能为空", warning.getText().toString());
        assertEquals(View.VISIBLE, phone.findViewById(R.id.warn).getVisibility());
        // A ten-digit number is refused and no screen is started.
        number.setText("1380000000");
        phone.findViewById(R.id.bt_phone_getver).performClick();
        assertEquals(" 手机号填写错误", warning.getText().toString());
        assertNull(started(phone));
        number.setText(TestSupport.PHONE);
        phone.findViewById(R.id.bt_phone_getver).performClick();
        // A valid number starts the verification screen. enterCode completes it, home opens, and
        // the seeded TOKEN is stored.
        VerificateActivity verificate = enterCode(shadowOf(phone).getNextStartedActivity(), TestSupport.PHONE);
        assertEquals(Main3Activity.class.getName(), started(verificate));
        assertEquals(TestSupport.TOKEN, token());
    }

    /** WeChat's answer: a known openid logs in; a new one registers by phone and invite code, keeping the openid. */
    @Test
    public void weChatLoginOrRegister() throws Exception {
        // A known openid logs straight in and stores that user's token.
        WXEntryActivity weChat = weChat("wx-openid-13800000004");
        assertEquals(Main3Activity.class.getName(), started(weChat));
        assertEquals("tok-13800000004", token());

        weChat = weChat("wx-openid-new");
        // An unknown openid leads to registration: invite code, then phone and SMS code. This path
        // ends on MainActivity rather than Main3Activity.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(weChat).getNextStartedActivity()).setup().get();
        ((EditText) register.findViewById(R.id.et_invite_num)).setText("100001");
        register.findViewById(R.id.next).performClick();
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone_num)).setText("13912340007");
        phone.findViewById(R.id.bt_phone_getver).performClick();
        VerificateActivity verificate = enterCode(shadowOf(phone).getNextStartedActivity(), "13912340007");
        assertEquals(MainActivity.class.getName(), started(verificate));
        String registered = token();

        // The same openid now logs in directly and keeps the registered token, so registration
        // stored the openid.
        assertEquals(Main3Activity.class.getName(), started(weChat("wx-openid-new")));
        assertEquals(registered, token());
    }

    /** Hands WXEntryActivity the SDK's answer to a granted SendAuth request and waits for it to go on. */
    static WXEntryActivity weChat(String code) {
        WXEntryActivity weChat = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the answer as granted, and resp.code carries the value the server looks up.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        weChat.onResp(resp);
        // Finishing is the sign that the activity has acted on the answer and started its next
        // screen.
        TestSupport.idleUntil(weChat::isFinishing);
        return weChat;
    }

    /** Asks for the SMS code (the countdown starts), types it in and waits for the screen to go on. */
    static VerificateActivity enterCode(Intent intent, String phone) throws Exception {
        // The old file is removed so that the wait below cannot pass on a code left over from an
        // earlier run.
        Path sms = Paths.get("target/sms/" + phone + ".txt");
        Files.deleteIfExists(sms);
        VerificateActivity verificate = Robolectric.buildActivity(VerificateActivity.class, intent).setup().get();
        TextView send = verificate.findViewById(R.id.tv_verificate);
        send.performClick();
        // Runs the work the click queued before polling for the file.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.idleUntil(() -> sms.toFile().length() > 0); // the file is made, then written
        // The countdown text is also the assertion message, so a failure shows what the button
        // displayed.
        assertTrue(send.getText().toString(), send.getText().toString().endsWith("秒后重新获取"));
        ((VerifyCodeView) verificate.findViewById(R.id.verify_code_view)).editText.setText(new String(Files.readAllBytes(sms)));
        // Returns once the code is accepted and the screen has moved on.
        TestSupport.idleUntil(verificate::isFinishing);
        return verificate;
    }
}
