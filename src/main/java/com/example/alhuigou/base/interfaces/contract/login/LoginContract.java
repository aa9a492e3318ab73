/*
 * Contract for the login screen. LoginView has callbacks for WeChat login, phone binding,
 * registration, phone login, SMS verification and unbinding. Presenter has the requests, which
 * take device, token, phone and SMS values as plain strings.
 */
package com.example.alhuigou.base.interfaces.contract.login;

import com.example.alhuigou.base.interfaces.IBaseView;
import com.example.alhuigou.base.interfaces.IPresenter;
import com.example.alhuigou.model.bean.BangPhoneBean;
import com.example.alhuigou.model.bean.PhoneLoginRegisterBean;
import com.example.alhuigou.model.bean.UnBangBean;
import com.example.alhuigou.model.bean.VerificatBean;

import okhttp3.ResponseBody;

public interface LoginContract {

    interface LoginView extends IBaseView {
        /**
         * Gets the raw OkHttp ResponseBody, not a parsed bean, so the receiver must read it
         * itself; OkHttp requires a body to be closed once it has been read.
         */
        void showWeChatLogin(ResponseBody responseBody);

        void showBeginPhoneNum(BangPhoneBean bangPhoneBean);

        void showLoginSuccess(PhoneLoginRegisterBean phoneLoginRegisterBean);

        void showRegisterSuccess(PhoneLoginRegisterBean phoneLoginRegisterBean);

        void showPhoneVerLogin(PhoneLoginRegisterBean phoneLoginRegisterBean);

        void showPhoneVerificat(VerificatBean verificatBean);

        void showUnBang(UnBangBean unBangBean);
    }

    interface Presenter extends IPresenter<LoginView> {
        void login(final String deviceOs, final String wxPubOpenId);

        /**
         * Every parameter is a String, so swapping telephone and newTelephone, or smsCode and
         * deviceOs, still compiles and fails only at run time.
         */
        void getBeginPhoneNum(String telephone, String wxPubOpenId, String newTelephone, String deviceOs, String smsCode);

        void getPhoneRegisterList(String telephone, String upResqCode, String smsCode, String deviceOs, String wxPubOpenId);

        void getPhoneVerLogin(String telephone, String deviceOs, String smsCode);

        void getPhoneVerificat(String telephone, String smsType);

        void getUnBang(String appToken, String smsCode);
    }
}
