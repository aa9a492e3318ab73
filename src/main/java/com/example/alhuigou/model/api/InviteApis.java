package com.example.alhuigou.model.api;

import com.example.alhuigou.model.bean.SearchBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @Description: 邀请好友网络请求
 * @PackageName: com.example.alhuigou.model.api
 */
public interface InviteApis {


    /**
     * 热搜当地搜索
     *
     * @param requestBody
     * @return
     */
    @POST("thirdParty/tbkmaterialGet")
    @Headers("Content-Type:application/json")
    Flowable<SearchBean> getSearchApi(@Body RequestBody requestBody);

}
