/*
 * Receives the WeChat SDK's callback after authorization: initView and onNewIntent hand each
 * incoming intent to the SDK, which calls onResp. A successful auth response sends its code to
 * LoginPresenter.login. The presenter's answer arrives in showWeChatLogin, which either stores the
 * token and opens the main screen or passes the code on to registration, and the screen then
 * closes. The other LoginView callbacks are left empty.
 */
package com.example.alhuigou.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.alhuigou.Main3Activity;
import com.example.alhuigou.R;
import com.example.alhuigou.base.BaseActivity;
import com.example.alhuigou.base.interfaces.contract.login.LoginContract;
import com.example.alhuigou.model.bean.BangPhoneBean;
import com.example.alhuigou.model.bean.PhoneLoginRegisterBean;
import com.example.alhuigou.model.bean.UnBangBean;
import com.example.alhuigou.model.bean.VerificatBean;
import com.example.alhuigou.presenter.login.LoginPresenter;
import com.example.alhuigou.ui.login.RegisterActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 微信把授权登录（SendAuth）的结果交给这个界面：用授权码登录，老用户回首页，新用户去填邀请码注册
 */
public class WXEntryActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView, IWXAPIEventHandler {

    private IWXAPI api;
    /**
     * Holds the authorization code taken from the auth response; it is reused as the registration
     * extra for new users.
     */
    String openid;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wxentry;
    }

    @Override
    protected void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // The SDK reads the launching intent and calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent before it is handed to
        // the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any other response type, or a non-OK error code such as a cancel or a denial, closes the
        // screen without logging in.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            openid = ((SendAuth.Resp) resp).code;
            presenter.login("android", openid);
        } else {
            finish();
        }
    }

    @Override
    public void showWeChatLogin(ResponseBody responseBody) {
        PhoneLoginRegisterBean bean;
        try {
            // string() reads the whole body once; an IOException while reading closes the screen.
            bean = new Gson().fromJson(responseBody.string(), PhoneLoginRegisterBean.class);
        } catch (IOException e) {
            finish();
            return;
        }
        // Only code 0 stores the token; any other code, failures included, goes to registration.
        if (bean.getCode() == 0) {
            //老用户：和手机号登录一样把appToken和邀请码存到SharedPreferences中，回首页
            SharedPreferences.Editor edt = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            edt.putString("appToken", bean.getData().getAppToken());
            edt.putString("inviteNum", bean.getData().getSelfResqCode());
            // commit writes synchronously, so the token is stored before the main screen starts.
            edt.commit();
            startActivity(new Intent(this, Main3Activity.class));
        } else {
            //新用户：带着openid去填邀请码注册
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("openid", openid);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void showBeginPhoneNum(BangPhoneBean bangPhoneBean) {

    }

    @Override
    public void showLoginSuccess(PhoneLoginRegisterBean phoneLoginRegisterBean) {

    }

    @Override
    public void showRegisterSuccess(PhoneLoginRegisterBean phoneLoginRegisterBean) {

    }

    @Override
    public void showPhoneVerLogin(PhoneLoginRegisterBean phoneLoginRegisterBean) {

    }

    @Override
    public void showPhoneVerificat(VerificatBean verificatBean) {

    }

    @Override
    public void showUnBang(UnBangBean unBangBean) {

    }
}
