/*
 * Lets the user bind a phone number by requesting a verification code and then submitting the
 * number with that code. initView reads the token and current telephone from the intent, prefills
 * the number field, and wires two click handlers: one asks the presenter to send a code, the other
 * sends the bind request. Replies come back through showPhoneVerificat, which starts a countdown
 * on the get-code text, and showBeginPhoneNum, which returns the bound number to the caller. The
 * remaining LoginContract.LoginView callbacks have empty bodies.
 */
package com.example.alhuigou.ui.fragment.minefragment.activity;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class BeginPhone_numActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    Toolbar toolbar_begin_num;
    String appToken;
    String telephone;
    EditText et_begin_phone;
    EditText et_begin_ver;
    TextView tv_getVer;
    Button bt_bang;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_begin_phone_num;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // The extras are keyed "appToken_phone" and "telephone_phone". telephone is shown as the
        // field's initial text and is also sent as the first argument of the bind request, while
        // the field's possibly edited text is sent separately.
        appToken = intent.getStringExtra("appToken_phone");
        telephone = intent.getStringExtra("telephone_phone");
        toolbar_begin_num = findViewById(R.id.toolbar_begin_num);
        setSupportActionBar(toolbar_begin_num);
        // Enabling the home arrow routes its taps to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        et_begin_phone = findViewById(R.id.et_begin_phone);
        et_begin_phone.setText(telephone);

        et_begin_ver = findViewById(R.id.et_begin_ver);
        tv_getVer = findViewById(R.id.tv_getVer);
        bt_bang = findViewById(R.id.bt_bang);

        tv_getVer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number field is refused with a toast. Otherwise the typed number is
                // sent together with the fixed string "customerRegister".
                if (!et_begin_phone.getText().toString().isEmpty()) {
                    if (et_begin_ver.getText().toString() != null) {
                        presenter.getPhoneVerificat(et_begin_phone.getText().toString(), "customerRegister");
                    } else {
                        Toast.makeText(BeginPhone_numActivity.this, "验证码不能为空！", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(BeginPhone_numActivity.this, "手机号不能为空！", Toast.LENGTH_LONG).show();
                }
            }
        });

        bt_bang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bind request is sent; showBeginPhoneNum closes the screen once the server
                // confirms the binding.
                presenter.getBeginPhoneNum(telephone, "", et_begin_phone.getText().toString(), "android", et_begin_ver.getText().toString());
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home arrow closes this screen without setting a result; super still runs and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showPhoneVerLogin(PhoneLoginRegisterBean loginRegisterBean) {

    }

    @Override
    public void showPhoneVerificat(VerificatBean verificatBean) {
        // The countdown starts only when the server accepts the request with code 0. Any other
        // code shows the server's own message and starts no countdown.
        if (verificatBean.getCode() == 0) {
            new CountDownTimerUtil(tv_getVer, 60000, 1000).start();
        } else {
            Toast.makeText(this, verificatBean.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showBeginPhoneNum(BangPhoneBean bangPhoneBean) {
        Log.i("bangPhoneBean",bangPhoneBean.getMessage());
        // Code 0 shows a fixed success toast and closes the screen; the caller gets result 1001
        // with the typed number under "result". Any other code shows the server's own message and
        // the screen stays open.
        if (bangPhoneBean.getCode() == 0) {
            Toast.makeText(this,"绑定成功！",Toast.LENGTH_LONG).show();
            Intent intent = new Intent();
            intent.putExtra("result", et_begin_phone.getText().toString());
            setResult(1001,intent);
            finish();
        } else {
            Toast.makeText(this,bangPhoneBean.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showRegisterSuccess(PhoneLoginRegisterBean registerBean) {

    }

    @Override
    public void showLoginSuccess(PhoneLoginRegisterBean loginRegisterBean) {

    }

    @Override
    public void showWeChatLogin(ResponseBody loginRegisterBean) {

    }
    @Override
    public void showUnBang(UnBangBean loginRegisterBean) {

    }
}
