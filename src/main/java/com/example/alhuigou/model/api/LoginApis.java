/*
 * Declares the account Retrofit calls: phone registration, SMS code sending, bound-phone change,
 * WeChat login and Taobao unbinding. Each POSTs a caller-built RequestBody, and all but WeChat
 * login return a Flowable of a converted bean. WeChat login returns an Observable of the raw
 * ResponseBody, so the caller parses the JSON itself and can read that streamed body only once.
 * The header spacing differs between methods, but Retrofit trims the value, so every call sends
 * the same JSON content type.
 */
package com.example.alhuigou.model.api;

import com.example.alhuigou.model.bean.BangPhoneBean;
import com.example.alhuigou.model.bean.PhoneLoginRegisterBean;
import com.example.alhuigou.model.bean.UnBangBean;
import com.example.alhuigou.model.bean.VerificatBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginApis {

    @POST("customer/customerRegister")
    @Headers("Content-Type: application/json")
    Flowable<PhoneLoginRegisterBean> getPhoneRegister(@Body RequestBody requestBody);

    @POST("customer/sendSms")
    @Headers("Content-Type: application/json")
    Flowable<VerificatBean> getVerificat(@Body RequestBody requestBody);


    @POST("customer/modifyCustomerPhone")
    @Headers("Content-Type: application/json")
    Flowable<BangPhoneBean> getBeginPhoneNum(@Body RequestBody requestBody);


    /**
     * 微信登录
     *
     * @param requestBody
     * @return
     */
    @POST("weixin/getWeixinCustomerInfo")
    @Headers("Content-Type: application/json")
    Observable<ResponseBody> getWeChatLogin(@Body RequestBody requestBody);

    /**
     * 替换淘宝账号
     *
     * @param requestBody
     * @return
     */
    @POST("customer/unbind")
    @Headers("Content-Type:application/json")
    Flowable<UnBangBean> getUnBangTaoBaoApi(@Body RequestBody requestBody);
}
