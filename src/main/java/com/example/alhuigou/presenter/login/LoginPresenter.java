/*
 * Sends the SMS code, SMS login, registration, phone rebinding, unbinding and WeChat login
 * requests for the login screen, and passes each parsed reply to a matching LoginView callback.
 * Each method fills a request bean, serializes it with Gson and wraps it as an application/json
 * RequestBody. It then calls the matching LoginApis method, applies RxUtils.rxScheduler,
 * subscribes with a CommonSubscriber tied to mView and registers the result through addSubscribe.
 * login differs in two ways: it uses a HashMap instead of a bean, and it converts its stream with
 * toFlowable first. The methods share no state besides mView, so they can be called in any order,
 * but the view must be attached before replies arrive because every onNext calls mView.
 */
package com.example.alhuigou.presenter.login;

import com.example.alhuigou.base.BasePresenter;
import com.example.alhuigou.base.interfaces.contract.login.LoginContract;
import com.example.alhuigou.component.CommonSubscriber;
import com.example.alhuigou.model.bean.BangPhoneBean;
import com.example.alhuigou.model.bean.BeginPhonenum_canBean;
import com.example.alhuigou.model.bean.PhoneLoginRegisterBean;
import com.example.alhuigou.model.bean.PhoneVerLoginBean;
import com.example.alhuigou.model.bean.RegisterBean;
import com.example.alhuigou.model.bean.UnBangBean;
import com.example.alhuigou.model.bean.UnBang_canBean;
import com.example.alhuigou.model.bean.VerBean;
import com.example.alhuigou.model.bean.VerificatBean;
import com.example.alhuigou.model.http.HttpManager;
import com.example.alhuigou.util.RxUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.Presenter{

    @Override
    public void attachView(LoginContract.LoginView mRootView) {
        super.attachView(mRootView);

    }

    @Override
    public void getPhoneVerificat(String telephone, String smsType) {
        VerBean verBean = new VerBean();
        verBean.setSmsType("customerRegister");
        verBean.setTelephone(telephone);

        String json = new Gson().toJson(verBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        addSubscribe(HttpManager.getLoginApis().getVerificat(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<VerificatBean>(mView) {
                    @Override
                    public void onNext(VerificatBean verificatBean) {
                        // A null reply is skipped silently. Errors never reach onNext; they go to
                        // CommonSubscriber's own onError, since this subscriber does not override
                        // it.
                        if (verificatBean != null)

                            mView.showPhoneVerificat(verificatBean);
                    }

                }));

    }

    @Override
    public void getPhoneVerLogin(String telephone, String deviceOs, String smsCode) {
        PhoneVerLoginBean phoneVerLoginBean = new PhoneVerLoginBean();
        phoneVerLoginBean.setTelephone(telephone);
        phoneVerLoginBean.setDeviceOs("android");
        phoneVerLoginBean.setSmsCode(smsCode);


        String json = new Gson().toJson(phoneVerLoginBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        // Posts to the same getPhoneRegister endpoint as getPhoneRegisterList and expects the same
        // PhoneLoginRegisterBean. Only the body (telephone, device and SMS code) and the view
        // callback differ.
        addSubscribe(HttpManager.getLoginApis().getPhoneRegister(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PhoneLoginRegisterBean>(mView) {
                    @Override
                    public void onNext(PhoneLoginRegisterBean phoneLoginRegisterBean) {
                        if (phoneLoginRegisterBean != null){

                            mView.showPhoneVerLogin(phoneLoginRegisterBean);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError keeps CommonSubscriber's error handling. Removing it would
                        // leave the error unhandled.
                        super.onError(t);
                    }
                }));


    }

    @Override
    public void getPhoneRegisterList( String telephone,
                                       String upResqCode,
                                       String smsCode,
                                       String deviceOs,
                                       String wxPubOpenId
                                     ) {
        // Besides what getPhoneVerLogin sends, this body also carries upResqCode and the caller's
        // own deviceOs value.
        RegisterBean registerBean = new RegisterBean();
        registerBean.setTelephone(telephone);
        registerBean.setUpResqCode(upResqCode);
        registerBean.setSmsCode(smsCode);
        registerBean.setDeviceOs(deviceOs);
        // Without an openid the empty string, which, unlike null, keeps the key in the JSON.
        registerBean.setWxPubOpenId(wxPubOpenId == null ? "" : wxPubOpenId);

        String toJson = new Gson().toJson(registerBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson);
        addSubscribe(HttpManager.getLoginApis().getPhoneRegister(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<PhoneLoginRegisterBean>(mView) {
                    @Override
                    public void onNext(PhoneLoginRegisterBean searchBean) {
                        // Replies go to showRegisterSuccess rather than showPhoneVerLogin, so the
                        // view receives registration and SMS-login results through different
                        // callbacks even though the endpoint and reply type are shared.
                        if (searchBean != null)

                            mView.showRegisterSuccess(searchBean);

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                }));

    }

    @Override
    public void getBeginPhoneNum(String telephone, String wxPubOpenId, String newTelephone, String deviceOs, String smsCode) {
        // All five values pass through unchanged. Unlike getPhoneRegisterList, a null wxPubOpenId
        // is not replaced with an empty string, so a default Gson leaves that key out of the JSON.
        BeginPhonenum_canBean beginPhonenum_canBean = new BeginPhonenum_canBean();
        beginPhonenum_canBean.setTelephone(telephone);
        beginPhonenum_canBean.setWxPubOpenId(wxPubOpenId);
        beginPhonenum_canBean.setNewTelephone(newTelephone);
        beginPhonenum_canBean.setDeviceOs(deviceOs);
        beginPhonenum_canBean.setSmsCode(smsCode);

        String json = new Gson().toJson(beginPhonenum_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        addSubscribe(HttpManager.getLoginApis().getBeginPhoneNum(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<BangPhoneBean>(mView) {
                    @Override
                    public void onNext(BangPhoneBean bangPhoneBean) {
                        if (bangPhoneBean != null)

                            mView.showBeginPhoneNum(bangPhoneBean);
                    }
                }));

    }

    @Override
    public void getUnBang(String appToken, String smsCode) {
        UnBang_canBean unBang_canBean = new UnBang_canBean();
        unBang_canBean.setAppToken(appToken);
        unBang_canBean.setSmsCode(smsCode);

        String json = new Gson().toJson(unBang_canBean);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        addSubscribe(HttpManager.getLoginApis().getUnBangTaoBaoApi(body)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<UnBangBean>(mView) {
                    @Override
                    public void onNext(UnBangBean unBangBean) {
                        if (unBangBean != null)

                            mView.showUnBang(unBangBean);
                    }
                }));

    }

    @Override
    public void login(String deviceOs, String wxPubOpenId) {
        // A plain HashMap stands in for a request bean. With a default Gson, a null map value such
        // as a missing wxPubOpenId is omitted from the JSON object rather than written as null.
        Map<String, String> map = new HashMap<>();
        map.put("deviceOs", deviceOs);
        map.put("wxPubOpenId", wxPubOpenId);

        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);
        // getWeChatLogin's stream is turned into a Flowable with BUFFER, so it can use the same
        // rxScheduler transformer and CommonSubscriber as the other calls. BUFFER queues every
        // item instead of dropping any. Nothing here reads the ResponseBody; showWeChatLogin
        // receives it unparsed.
        addSubscribe(HttpManager.getLoginApis().getWeChatLogin(body)
                .toFlowable(BackpressureStrategy.BUFFER)
                .compose(RxUtils.rxScheduler())
                .subscribeWith(new CommonSubscriber<ResponseBody>(mView) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (responseBody != null)

                            mView.showWeChatLogin(responseBody);
                    }
                }));
    }
}
