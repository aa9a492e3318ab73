/*
 * Lets the user unbind with a verification code: the launching intent supplies the app token and a
 * phone number, which prefills the phone field. Tapping the get-code text asks the LoginPresenter
 * for a code for the typed number. The reply in showPhoneVerificat either starts a 60-second
 * countdown on that text or shows the server message. Tapping the button sends the token and typed
 * code through getUnBang, and showUnBang reports the outcome in a toast; the other LoginView
 * callbacks are empty here.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
import com.example.alhuigou.base.interfaces.contract.login.LoginContract;
import com.example.alhuigou.model.bean.BangPhoneBean;
import com.example.alhuigou.model.bean.PhoneLoginRegisterBean;
import com.example.alhuigou.model.bean.UnBangBean;
import com.example.alhuigou.model.bean.VerificatBean;
import com.example.alhuigou.presenter.login.LoginPresenter;
import com.example.alhuigou.util.CountDownTimerUtil;

import okhttp3.ResponseBody;

public class UnBangTaoBaoActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    Toolbar toolbar_unbang;
    EditText et_unbang_phone;
    EditText et_unbang_ver;
    TextView tv_unbang_getVer;
    Button bt_unbangTaoBao;
    String unbang_phone;
    String unbang_ver;
    /**
     * Token from the launching intent's "appToken_unBang" extra; it is null if the extra is
     * absent, and it is sent as-is with the unbind request.
     */
    String appToken;
    String telephone;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_un_bang_tao_bao;
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        appToken=intent.getStringExtra("appToken_unBang");
        telephone=intent.getStringExtra("telephone");

        toolbar_unbang = findViewById(R.id.toolbar_unbang);
        setSupportActionBar(toolbar_unbang);
        // Non-null here because the toolbar was just installed as the action bar; the up arrow it
        // shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_unbang_phone=findViewById(R.id.et_unbang_phone);
        et_unbang_phone.setText(telephone);
        et_unbang_ver=findViewById(R.id.et_unbang_ver);
        tv_unbang_getVer=findViewById(R.id.tv_unbang_getVer);
        bt_unbangTaoBao=findViewById(R.id.bt_unbangTaoBao);

        // Initial snapshot only: both click handlers reread their field before sending, so
        // requests use the text present at click time.
        unbang_phone=et_unbang_phone.getText().toString();
        unbang_ver=et_unbang_ver.getText().toString();

        tv_unbang_getVer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // read the current input, not the text present when the screen opened
                unbang_phone=et_unbang_phone.getText().toString();
                if(unbang_phone != null){
                    // The reply comes back in showPhoneVerificat; the second argument is a fixed
                    // type string passed through to the presenter.
                    presenter.getPhoneVerificat(unbang_phone,"customerRegister");
                }else {
                    Toast.makeText(UnBangTaoBaoActivity.this,"手机号不能为空！",Toast.LENGTH_LONG).show();
                }
            }
        });

        bt_unbangTaoBao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                unbang_ver=et_unbang_ver.getText().toString();
                if(unbang_ver != null) {
                    // Sends the intent's token with the typed code; the reply arrives in
                    // showUnBang, and the screen stays open either way.
                    presenter.getUnBang(appToken, unbang_ver);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoginSuccess(PhoneLoginRegisterBean bean) {

    }

    @Override
    public void showWeChatLogin(ResponseBody info) {

    }

    @Override
    public void showPhoneVerificat(VerificatBean verificatBean) {
        // Code 0 counts as sent, and the get-code text view is handed to a countdown of 60000 ms
        // in 1000 ms ticks; any other code shows the server message and starts no countdown.
        if(verificatBean.getCode() == 0){
            //倒计时60s
            new CountDownTimerUtil(tv_unbang_getVer,60000L,1000L).start();
        }else {
            Toast.makeText(this, verificatBean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showPhoneVerLogin(PhoneLoginRegisterBean bean) {

    }

    @Override
    public void showRegisterSuccess(PhoneLoginRegisterBean bean) {

    }

    @Override
    public void showBeginPhoneNum(BangPhoneBean bangPhoneBean) {

    }

    @Override
    public void showUnBang(UnBangBean unBangBean) {
        // Success here is code 1, not the 0 that showPhoneVerificat checks; other codes show the
        // server's message.
        if(unBangBean.getCode() == 1){
            Toast.makeText(this,"解绑成功！",Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(this, unBangBean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
