/*
 * Asks a new user for an inviter's code and sends it on to PhoneLoginActivity, together with the
 * openid from the starting Intent. getText().toString() gives a string even for an empty field, so
 * the invite code passed on is never null. That non-null code makes VerificateActivity take the
 * registration path later. When VerificateActivity opens this screen it adds no extras, so openid
 * is null in that case.
 */
package com.example.alhuigou.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
import com.example.alhuigou.base.interfaces.contract.login.LoginContract;
import com.example.alhuigou.model.bean.BangPhoneBean;
import com.example.alhuigou.model.bean.PhoneLoginRegisterBean;
import com.example.alhuigou.model.bean.UnBangBean;
import com.example.alhuigou.model.bean.VerificatBean;
import com.example.alhuigou.presenter.login.LoginPresenter;

import okhttp3.ResponseBody;

/**
 * 要绑定的手机号为新用户时注册的邀请码的页面
 */
public class RegisterActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {
    EditText et_invite_num;
    Button next;
    ImageView tui;
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        //接受微信登录授权的获取的openid
        String openid = getIntent().getStringExtra("openid");

        et_invite_num = findViewById(R.id.et_invite_num);
        next = findViewById(R.id.next);
        tui = findViewById(R.id.tui);
        tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set unconditionally, so next is red whether or not a code has been typed.
        next.setBackgroundColor(Color.parseColor("#f44336"));
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterActivity.this , PhoneLoginActivity.class);
                intent.putExtra("invitenum",et_invite_num.getText().toString());
                intent.putExtra("openid",openid);
                // This screen is not finished here, so Back from the phone screen returns to it.
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void showRegisterSuccess(PhoneLoginRegisterBean phoneLoginRegisterBean) {
        // Only logs the result, and nothing in this class calls the presenter to request one.
        Log.i("bean",phoneLoginRegisterBean.toString());

    }

    @Override
    public void showLoginSuccess(PhoneLoginRegisterBean phoneLoginBean) {
        
    }

    @Override
    public void showWeChatLogin(ResponseBody responseBody) {
        
    }

    @Override
    public void showPhoneVerLogin(PhoneLoginRegisterBean phoneLoginRegisterBean) {
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void showPhoneVerificat(VerificatBean verificatBean) {

    }

    @Override
    public void showUnBang(UnBangBean unBangBean) {
        
    }

    @Override
    public void showBeginPhoneNum(BangPhoneBean bangPhoneBean) {
        
    }
}
