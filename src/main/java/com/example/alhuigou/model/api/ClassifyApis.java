/*
 * Declares the classification screen's Retrofit calls. Each method POSTs to a path relative to the
 * client's base URL and returns a Flowable, which sends the request on subscription and emits the
 * reply converted into the named bean. Only the category call takes no body.
 */
package com.example.alhuigou.model.api;

import com.example.alhuigou.model.bean.ClassifyDataBean;
import com.example.alhuigou.model.bean.ClassifyGoodListBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.SearchBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ClassifyApis {

    /**
     * 获取分类数据
     * @return
     */
    @POST("thirdParty/categoryInfo")
    @Headers("Content-Type: application/json")
    Flowable<ClassifyDataBean>  getClassifyDataApi();


    /**
     * Shares its path with HomeApis.getHomeApi. Only the bean the reply is converted into differs,
     * so the caller picks the parse target by picking the method.
     */
    @POST("thirdParty/tbkitemCouponget")
    @Headers("Content-Type: application/json")
    Flowable<ClassifyGoodListBean> getClassifyGoodListApi(@Body RequestBody requestBody);


    /**
     * 获取分类推荐数据
     * @param requestBody
     * @return
     */
    @POST("thirdParty/tbkmaterialGet")
    @Headers("Content-Type:application/json")
    Flowable<SearchBean> getClassifyRecommendApi(@Body RequestBody requestBody);




    /**
     * 判断是否有消息
     * @param requestBody
     * @return
     */
    @POST("setting/notificationInfo")
    @Headers("Content-Type:application/json")
    Flowable<HaveNotifyBean> getHaveNotifyApi(@Body RequestBody requestBody);

}
