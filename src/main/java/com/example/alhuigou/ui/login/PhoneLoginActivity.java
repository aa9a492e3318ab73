/*
 * Collects a phone number and, once it passes the checks in the button click, forwards it to
 * VerificateActivity together with the invite code and openid from this screen's Intent. A failed
 * check writes a message into text and shows the warn row. The presenter comes from BaseActivity,
 * but no result from it is used here.
 */
package com.example.alhuigou.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 手机号登录界面
 */
public class  PhoneLoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView  {

    EditText et_phone_num;
    Button bt_phone_getver;
    ImageView img_delete;
    ImageView tui;
    /**
     * Null when LoginWayActivity starts this screen, because it adds no extras. RegisterActivity
     * always puts a string here, possibly an empty one. VerificateActivity uses null versus
     * non-null to choose between login and registration.
     */
    String invitenum;
    TextView text;
    LinearLayout warn;
    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initView() {
        //获取邀请人的邀请码的
        invitenum = getIntent().getStringExtra("invitenum");
        et_phone_num = findViewById(R.id.et_phone_num);
        bt_phone_getver = findViewById(R.id.bt_phone_getver);
        img_delete = findViewById(R.id.img_delete);

        tui = findViewById(R.id.tui);
        text = findViewById(R.id.text);

        tui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        warn = findViewById(R.id.warn);
        // Runs once during initView; typing later does not re-run it, so the colour changes only
        // if the field already holds text at that moment.
        if (!et_phone_num.getText().toString().isEmpty()){
            bt_phone_getver.setBackgroundColor(Color.parseColor("#f44336"));

        }



        bt_phone_getver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (et_phone_num.getText().toString().equals("")){
                    text.setText(" 手机号不能为空");
                    warn.setVisibility(View.VISIBLE);
                } else if (et_phone_num.getText().toString().length() != 11){
                    text.setText(" 手机号填写错误");
                    warn.setVisibility(View.VISIBLE);
                }else {
                    // This screen is not finished, so pressing Back on the code screen returns
                    // here.
                    Intent intent = new Intent(PhoneLoginActivity.this , VerificateActivity.class);
                    intent.putExtra("phonenum",et_phone_num.getText().toString());
                    intent.putExtra("invitenum",invitenum);
                    // openid is read from this screen's own Intent at click time, and it is null
                    // unless the starting screen supplied one.
                    intent.putExtra("openid",getIntent().getStringExtra("openid"));
                    startActivity(intent);
                }


            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_phone_num.setText("");
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Every LoginView callback in this class has an empty body, so presenter results have no
     * effect on this screen.
     */
    @Override
    public void showPhoneVerificat(VerificatBean bean) {
        
    }

    @Override
    public void showRegisterSuccess(PhoneLoginRegisterBean phoneLoginRegisterBean) {
        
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
    public void showUnBang(UnBangBean unBangBean) {
        
    }

    @Override
    public void showBeginPhoneNum(BangPhoneBean bangPhoneBean) {
        
    }
}
