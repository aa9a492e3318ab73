package com.example.alhuigou.h5_alter;

import com.example.alhuigou.h5_alter.bean.BanbenBean;
import com.example.alhuigou.h5_alter.bean.TKQueryBean;
import com.example.alhuigou.model.bean.BindBean;
import com.example.alhuigou.model.bean.QuIdBean;
import com.example.alhuigou.model.bean.TaoKouBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * H5壳(MainActivity)的网络请求接口
 */
public interface Phone_registerapi {

    /**
     * 用淘口令查询商品mid和商品淘口令
     * @param requestBody
     * @return
     */
    @POST("h5/tkmid")
    @Headers("Content-Type:application/json")
    Call<TKQueryBean> getTKmid(@Body RequestBody requestBody);

    /**
     * 获取淘口令信息
     * @param requestBody
     * @return
     */
    @POST("thirdParty/tklQuery")
    @Headers("Content-Type:application/json")
    Call<TaoKouBean> getTaoKouApi(@Body RequestBody requestBody);

    /**
     * 检测版本更新
     * @param requestBody
     * @return
     */
    @POST("h5/banben")
    @Headers("Content-Type:application/json")
    Call<BanbenBean> getBanben(@Body RequestBody requestBody);

    /**
     * 判断用户是否已经绑定虚拟关系
     * @param requestBody
     * @return
     */
    @POST("customer/customerRelation")
    @Headers("Content-Type:application/json")
    Call<QuIdBean> getQuIdApi(@Body RequestBody requestBody);

    /**
     * 绑定推送标识和token
     * @param requestBody
     * @return
     */
    @POST("h5/bind")
    @Headers("Content-Type:application/json")
    Call<BindBean> getBindApi(@Body RequestBody requestBody);
}
