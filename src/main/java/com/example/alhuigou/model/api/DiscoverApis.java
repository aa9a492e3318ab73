/*
 * Declares the discover tab's Retrofit POST calls. Each takes a caller-built RequestBody and
 * returns a Flowable of the converted reply. The detail call uses the same path and bean as
 * HomeApis.getShopDetailApi.
 */
package com.example.alhuigou.model.api;

import com.example.alhuigou.model.bean.DiscoverGoodBean;
import com.example.alhuigou.model.bean.DiscoverJingBean;
import com.example.alhuigou.model.bean.GoodDetailBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @Description: 发现列表请求接口
 * @PackageName: com.example.alhuigou.model.api
 */
public interface DiscoverApis {



    @POST("dingdanxia/featuredCpy")
    @Headers("Content-Type:application/json")
    Flowable<DiscoverJingBean> getDiscoverApi(@Body RequestBody requestBody);

    @POST("tcommodityrecommend/list")
    @Headers("Content-Type:application/json")
    Flowable<DiscoverGoodBean> getDiscoverGoodApi(@Body RequestBody requestBody);



    /**
     * 获取商品详情
     *
     * @param requestBody
     * @return
     */
    @POST("dingdanxia/ddxiaIdPrivilege")
    @Headers("Content-Type:application/json")
    Flowable<GoodDetailBean> getDiscoverDetailApi(@Body RequestBody requestBody);

}
