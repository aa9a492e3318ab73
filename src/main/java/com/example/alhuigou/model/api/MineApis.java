/*
 * Declares the Retrofit calls behind the personal-centre screen: avatar change, account and
 * earnings info, bill and commission details, footprints, orders, team fans, invite QR code,
 * favourites, three notification lists, withdrawal, about-us, and the unread check with its
 * mark-as-read call. Every method POSTs a caller-built RequestBody under a JSON Content-Type and
 * returns a Flowable, so each subscription sends one request and emits the reply converted into
 * the given bean. The goods, system and activity notification lists use separate paths but share
 * NotifyBean, so one parsing and display path can serve all three.
 */
package com.example.alhuigou.model.api;

import com.example.alhuigou.model.bean.AboutUsBean;
import com.example.alhuigou.model.bean.ChangePictureBean;
import com.example.alhuigou.model.bean.Collect_ListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.IndentBean;
import com.example.alhuigou.model.bean.Invite_MaBean;
import com.example.alhuigou.model.bean.MineInfoBean;
import com.example.alhuigou.model.bean.NotifyBean;
import com.example.alhuigou.model.bean.ReadNotifyBean;
import com.example.alhuigou.model.bean.ShengTiXianBean;
import com.example.alhuigou.model.bean.TeamFansBean;
import com.example.alhuigou.model.bean.YuYongJinBean;
import com.example.alhuigou.model.bean.ZhangDanMingXiBean;
import com.example.alhuigou.model.bean.ZhuJiBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 我的界面的网络请求接口
 */
public interface MineApis {
    /**
     * The avatar goes in a single JSON RequestBody rather than a multipart part, so the image data
     * has to be inside the body the caller builds. The declared Content-Type overrides the body's
     * own media type, so even a non-JSON body would be labelled JSON.
     */
    @POST("imsCategory/upavatar")
    @Headers("Content-Type:application/json")
    Flowable<ChangePictureBean> getChangePictureApi(@Body RequestBody requestBody);


    /**
     * 个人信息，累计收益，预估收益，累计提现
     */
    @POST("customer/customerInfo")
    @Headers("Content-Type:application/json")
    Flowable<MineInfoBean> getMineInfoApi(@Body RequestBody requestBody);


    /**
     * 获取账单明细
     *
     * @param requestBody
     * @return
     */
    @POST("customer/extract/list")
    @Headers("Content-Type:application/json")
    Flowable<ZhangDanMingXiBean> getZhangDanMingXiApi(@Body RequestBody requestBody);


    /**
     * Reads back the footprint list that HomeApis.getAddZuJiApi adds to through
     * customer/footprint. Any paging or filter values must travel in the caller's request body,
     * because the method has no other parameter.
     */
    @POST("customer/footprintList")
    @Headers("Content-Type:application/json")
    Flowable<ZhuJiBean> getZuJiApi(@Body RequestBody requestBody);


    /**
     * 获取预估收益详情
     *
     * @param requestBody
     * @return
     */
    @POST("customer/fee/detail")
    @Headers("Content-Type:application/json")
    Flowable<YuYongJinBean> getYuYongJinXiApi(@Body RequestBody requestBody);


    /**
     * 获取订单列表
     *
     * @param requestBody
     * @return
     */
    @POST("customer/orders")
    @Headers("Content-Type:application/json")
    Flowable<IndentBean> getIndentApi(@Body RequestBody requestBody);


    /**
     * 获取用户团队粉丝信息
     *
     * @param requestBody
     * @return
     */
    @POST("customer/myfans")
    @Headers("Content-Type:application/json")
    Flowable<TeamFansBean> getTeamFansApi(@Body RequestBody requestBody);


    /**
     * 获取邀请码
     *
     * @param requestBody
     * @return
     */
    @POST("dingdanxia/tbkTkQrcode")
    @Headers("Content-Type:application/json")
    Flowable<Invite_MaBean> getErWeiMaApi(@Body RequestBody requestBody);


    /**
     * 获取收藏数据列表
     *
     * @param requestBody
     * @return
     */
    @POST("customer/favoriteList")
    @Headers("Content-Type:application/json")
    Flowable<Collect_ListBean> getCollect_ListApi(@Body RequestBody requestBody);


    /**
     * 获取好物通知
     *
     * @param requestBody
     * @return
     */
    @POST("setting/notificationCommodity")
    @Headers("Content-Type:application/json")
    Flowable<NotifyBean> getNotify_HaoWuApi(@Body RequestBody requestBody);


    /**
     * 获取消息通知
     *
     * @param requestBody
     * @return
     */
    @POST("setting/notificationSystem")
    @Headers("Content-Type:application/json")
    Flowable<NotifyBean> getNotify_SystemApi(@Body RequestBody requestBody);


    /**
     * 获取活动通知
     *
     * @param requestBody
     * @return
     */
    @POST("setting/notificationActivity")
    @Headers("Content-Type:application/json")
    Flowable<NotifyBean> getNotify_activityApi(@Body RequestBody requestBody);


    /**
     * 申请提现
     *
     * @param requestBody
     * @return
     */
    @POST("account/applyToAliAccount")
    @Headers("Content-Type:application/json")
    Flowable<ShengTiXianBean> getShenTiXianApi(@Body RequestBody requestBody);



    /**
     * 关于我们
     */
    @POST("setting/aboutOur")
    @Headers("Content-Type:application/json")
    Flowable<AboutUsBean> getAboutAsApi(@Body RequestBody requestBody);


    /**
     * 判断是否有未读消息通知
     */
    @POST("setting/notificationInfo")
    @Headers("Content-Type:application/json")
    Flowable<HaveNotifyBean> getHaveNotifyApi(@Body RequestBody requestBody);


    /**
     * 设置为已读取
     */
    @POST("setting/notificationSave")
    @Headers("Content-Type:application/json")
    Flowable<ReadNotifyBean> getReadNotifyApi(@Body RequestBody requestBody);

}
