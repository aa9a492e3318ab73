/*
 * Final step of phone login or registration: it lets the user request an SMS code and submits the
 * typed code once VerifyCodeView reports the input complete. A non-null invite code selects
 * registration through getPhoneRegisterList, whose answer arrives in showRegisterSuccess. A null
 * invite code selects code login through getPhoneVerLogin, whose answer arrives in
 * showPhoneVerLogin. Both success branches save appToken and the user's own invite code to the
 * SharedPreferences file "data" and then open a main screen. A login answer that is neither 0 nor
 * -1 sends the user to RegisterActivity to enter an invite code and go round again.
 */
package com.example.alhuigou.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.MainActivity;
import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
import com.example.alhuigou.base.interfaces.contract.login.LoginContract;
import com.example.alhuigou.model.bean.BangPhoneBean;
import com.example.alhuigou.model.bean.PhoneLoginRegisterBean;
import com.example.alhuigou.model.bean.UnBangBean;
import com.example.alhuigou.model.bean.VerificatBean;
import com.example.alhuigou.presenter.login.LoginPresenter;
import com.example.alhuigou.util.CountDownTimerUtils;
import com.example.alhuigou.util.VerifyCodeView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 输入验证码进行登录或者是注册后回主界面
 */
public class VerificateActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {
    TextView tv_verificate;
    /**
     * Null when the flow began at LoginWayActivity, because PhoneLoginActivity then had no
     * invitenum to forward.
     */
    String invitenum;
    String phonenum;
    String openid;
    ImageView ver_tui;
    TextView tv_send_phone;
    RelativeLayout re;
    TextView tv_error;
    LinearLayout lin_xian;

    VerifyCodeView verifyCodeView;
    List<String> codes = new ArrayList<>();
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_verificate;

    }

    @Override
    protected void initView() {
        //接受到输入手机号的界面传过来的邀请码、手机号和openid
        Intent intent = getIntent();
        invitenum = intent.getStringExtra("invitenum");
        phonenum = intent.getStringExtra("phonenum");
        openid = intent.getStringExtra("openid");

        tv_verificate = findViewById(R.id.tv_verificate);
        ver_tui = findViewById(R.id.ver_tui);
        tv_send_phone = findViewById(R.id.tv_send_phone);
        tv_send_phone.setText("验证码已发送至" +
                 phonenum);
        tv_error = findViewById(R.id.tv_error);
        lin_xian = findViewById(R.id.lin_xian);
        ver_tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //想获取验证码按钮
        re = findViewById(R.id.re);
        //给验证码添加监听
        //输入完验证码数字后进行注册或登录
        verifyCodeView =  findViewById(R.id.verify_code_view);
        // On the registration branch the code is submitted whenever editContent is non-null, with
        // no length check. On the login branch it is submitted only when editContent is exactly 6
        // characters long.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                String editContent = verifyCodeView.getEditContent();
                if (invitenum != null){
                    // Only the registration branch makes re clickable; the login branch changes
                    // only its colour.
                    re.setClickable(true);
                    if (editContent != null ){
                        re.setBackgroundColor(Color.parseColor("#f44336"));
                        // Arguments in order are the number, the invite code, the typed code, the
                        // literal "android", and openid, which is null unless an earlier screen
                        // carried one.
                        presenter.getPhoneRegisterList(
                                phonenum,invitenum,verifyCodeView.getEditContent(),"android", openid
                        );
                    }
                } else {
                    if (editContent.length() == 6 ){
                        re.setBackgroundColor(Color.parseColor("#f44336"));
                        presenter.getPhoneVerLogin(phonenum,"android",verifyCodeView.getEditContent());
                    }
                }
            }

            @Override
            public void invalidContent() {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On delete, scans the digit boxes from last to first, clears the last filled one, and
        // trims editText to the content before it. With boxes "1","2","3","", x=3 is empty and x=2
        // holds "3", so that box is cleared and editText becomes substring(0,2) = "12". Returning
        // false skips super, so each key press clears only one box.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            for (int x = verifyCodeView.textViews.length - 1; x >= 0; x--) {
                final TextView tvContent = verifyCodeView.textViews[x];
                if (!TextUtils.isEmpty(tvContent.getText().toString())) {
                    tvContent.setText("");
                    String str = verifyCodeView.getEditContent().substring(0,x);
                    verifyCodeView.editText.setText(str);
                    return false;
                }
            }
        }
        // Reached for other keys, or for delete when every box is already empty.
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void initData() {
        tv_verificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same "customerRegister" type is requested on both the login and the
                // registration path.
                presenter.getPhoneVerificat(phonenum,"customerRegister");
                // 60000 ms with 1000 ms ticks gives sixty one-second steps applied to re and
                // tv_verificate. Each click creates and starts another timer.
                new CountDownTimerUtils(re , tv_verificate ,60000L , 1000L).start();
            }
        });
    }

    @Override
    public void showPhoneVerificat(VerificatBean bean) {
        int code = bean.getCode();
        Toast.makeText(this , bean.getMessage() , Toast.LENGTH_LONG).show();
        // Any non-zero code counts as failure and is shown in tv_error. On code 0 the same message
        // is toasted a second time, after the toast above.
        if (code != 0){
            tv_error.setText(bean.getMessage());
            lin_xian.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this , bean.getMessage() , Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showRegisterSuccess(PhoneLoginRegisterBean bean) {
        int code = bean.getCode();
        String message = bean.getMessage();
        Log.i("message",message+"我是注册成功");
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // getData() is read only when code is 0, and it supplies both the token and the user's own
        // invite code.
        if (code == 0){
            Intent intent = new Intent(VerificateActivity.this , MainActivity.class);
            //正常情况下获取到token和邀请码
            String appToken = bean.getData().getAppToken();
            String selfResqCode = bean.getData().getSelfResqCode();
            intent.putExtra("appToken",appToken);
            intent.putExtra("invite",selfResqCode);
            //将获取到的appToken和邀请码存到SharedPreferences中
            SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
            SharedPreferences.Editor edt=sp.edit();
            edt.putString("appToken",appToken);
            edt.putString("inviteNum",selfResqCode);
            // commit writes synchronously, so both values are saved before MainActivity is
            // started.
            edt.commit();
            startActivity(intent);
            finish();
        } else {
            tv_error.setText(bean.getMessage());
            lin_xian.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showLoginSuccess(PhoneLoginRegisterBean phoneLoginBean) {

    }

    @Override
    public void showWeChatLogin(ResponseBody responseBody) {

    }

    @Override
    public void showUnBang(UnBangBean unBangBean) {

    }

    @Override
    public void showPhoneVerLogin(PhoneLoginRegisterBean bean) {
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_LONG).show();
        int code = bean.getCode();
        String message = bean.getMessage();

        // There are three outcomes. A code of 0 logs the user in and opens Main3Activity, and -1
        // keeps the user here with the error shown. Any other code shows the error and forwards to
        // RegisterActivity.
        if (code == 0){
            Intent intent = new Intent(VerificateActivity.this, Main3Activity.class);

                //正常情况下获取到token和邀请码
                String appToken = bean.getData().getAppToken();
                String selfResqCode = bean.getData().getSelfResqCode();
                intent.putExtra("appToken",appToken);
                intent.putExtra("invite",selfResqCode);
                //将获取到的appToken和邀请码存到SharedPreferences中
                SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor edt=sp.edit();
                edt.putString("appToken",appToken);
                edt.putString("inviteNum",selfResqCode);
                // Uses the same file and keys as showRegisterSuccess, so both success paths leave
                // the preferences in the same shape.
                edt.commit();
                startActivity(intent);
                finish();

        }else if (code == -1){
            tv_error.setText(message);
            lin_xian.setVisibility(View.VISIBLE);
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            tv_error.setText(message);
            lin_xian.setVisibility(View.VISIBLE);
            // Started without extras, so RegisterActivity reads a null openid. finish then closes
            // this screen along with the error text set just above.
            Intent intent = new Intent(VerificateActivity.this, RegisterActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showBeginPhoneNum(BangPhoneBean bangPhoneBean) {

    }
}
