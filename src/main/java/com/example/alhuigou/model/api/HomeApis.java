/*
 * Declares the home screen's Retrofit calls: banners, coupon lists, promotional sections, goods
 * and shop details, footprints, favourites, rankings, Taobao authorization and token lookup. All
 * but the two banner methods POST a caller-built RequestBody and return a cold Flowable, so
 * nothing is sent until subscription and each new subscription sends the request again. Several
 * methods share one path and differ only in the bean the reply is converted into. The bean types
 * come from model.bean, not from the same-named classes in h5_alter.bean.
 */
package com.example.alhuigou.model.api;

import com.example.alhuigou.model.bean.AddZuJiBean;
import com.example.alhuigou.model.bean.BaiCaiBean;
import com.example.alhuigou.model.bean.BaiCaiJiaBean;
import com.example.alhuigou.model.bean.CheckCollBean;
import com.example.alhuigou.model.bean.CollecttionBean;
import com.example.alhuigou.model.bean.GoodDetailBean;
import com.example.alhuigou.model.bean.GuessBean;
import com.example.alhuigou.model.bean.HaveNotifyBean;
import com.example.alhuigou.model.bean.HomeBean;
import com.example.alhuigou.model.bean.JiuBaoBean;
import com.example.alhuigou.model.bean.LunBoBean;
import com.example.alhuigou.model.bean.PingPaiClearBean;
import com.example.alhuigou.model.bean.QianGouBean;
import com.example.alhuigou.model.bean.QuIdBean;
import com.example.alhuigou.model.bean.SearchBean;
import com.example.alhuigou.model.bean.SellPersonBean;
import com.example.alhuigou.model.bean.TaoBaoShouBean;
import com.example.alhuigou.model.bean.TaoKouBean;
import com.example.alhuigou.model.bean.TopBean;
import com.example.alhuigou.model.bean.XianBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * @Description: 首页网络请求接口
 * @PackageName: com.example.alhuigou.model.api
 */
public interface HomeApis {


    /**
     * 判断用户是否已经绑定虚拟关系
     * @param requestBody
     * @return
     */
    @POST("customer/customerRelation")
    @Headers("Content-Type:application/json")
    Flowable<QuIdBean> getQuIdApi(@Body RequestBody requestBody);


    /**
     * 获取轮播图的数据
     * @return
     */
    @POST("imsCategory/homePage")
    @Headers("Content-Type:application/json")
    Flowable<LunBoBean> getLunBo();

    /**
     * Sends the same request as getLunBo but returns a plain Retrofit Call, for code that executes
     * it synchronously or enqueues a callback instead of subscribing. A Call runs only once, and
     * repeating the request needs clone(). Neither banner method has a body parameter, so the
     * caller cannot send any filter with it.
     */
    @POST("imsCategory/homePage")
    @Headers("Content-Type:application/json")
    Call<LunBoBean> getLunBo2();


    /**
     * 获取首页列表的数据
     * @param requestBody
     * @return
     */
    @POST("thirdParty/tbkitemCouponget")
    @Headers("Content-Type:application/json")
    Flowable<HomeBean> getHomeApi(@Body RequestBody requestBody);


    /**
     * 判断消息通知
     * @return
     */
    @POST("setting/notificationInfo")
    @Headers("Content-Type:application/json")
    Flowable<HaveNotifyBean> getHaveNotifyApi(@Body RequestBody requestBody);


    /**
     * 获取今日爆款，9块9包邮，限时抢购数据
     *
     * @param requestBody
     * @return
     */
    @POST("dingdanxia/tbkspkJiukuaijiu")
    @Headers("Content-Type:application/json")
    Flowable<JiuBaoBean> getJiuBaoApi(@Body RequestBody requestBody);

    /**
     * The flash-sale section has its own path. The other promotional sections in this interface
     * post to the path used by getJiuBaoApi.
     */
    @POST("dingdanxia/ddxiaSpkQqiang")
    @Headers("Content-Type:application/json")
    Flowable<QianGouBean> getQiangGouApi(@Body RequestBody requestBody);

    /**
     * Uses the same path and headers as getJiuBaoApi and getXianApi, and the three differ only in
     * the reply bean. Which section the server returns can therefore be chosen only by what the
     * caller puts in the request body.
     */
    @POST("dingdanxia/tbkspkJiukuaijiu")
    @Headers("Content-Type:application/json")
    Flowable<BaiCaiBean> getBaiCaiApi(@Body RequestBody requestBody);

    /**
     * This is the third method on the tbkspkJiukuaijiu path, and its reply goes into XianBean. A
     * caller switching sections must switch both the body it sends and the method it calls to get
     * the matching bean.
     */
    @POST("dingdanxia/tbkspkJiukuaijiu")
    @Headers("Content-Type:application/json")
    Flowable<XianBean> getXianApi(@Body RequestBody requestBody);


    /**
     * 获取商品详情
     *
     * @param requestBody
     * @return
     */
    @POST("dingdanxia/ddxiaIdPrivilege")
    @Headers("Content-Type:application/json")
    Flowable<GoodDetailBean> getShopDetailApi(@Body RequestBody requestBody);


    /**
     * 获取店铺详情
     *
     * @param requestBody
     * @return
     */
    @POST("dingdanxia/shopWdetail")
    @Headers("Content-Type:application/json")
    Flowable<SellPersonBean> getSellApi(@Body RequestBody requestBody);


    /**
     * 添加到用户足迹中
     *
     * @param requestBody
     * @return
     */
    @POST("customer/footprint")
    @Headers("Content-Type:application/json")
    Flowable<AddZuJiBean> getAddZuJiApi(@Body RequestBody requestBody);


    /**
     * 获取商品猜你喜欢
     *
     * @param requestBody
     * @return
     */
    @POST("dingdanxia/tbkOptimus")
    @Headers("Content-Type:application/json")
    Flowable<GuessBean> getGuessApi(@Body RequestBody requestBody);


    /**
     * 获取淘口令信息
     *
     * @param requestBody
     * @return
     */
    @POST("thirdParty/tklQuery")
    @Headers("Content-Type:application/json")
    Flowable<TaoKouBean> getTaoKouApi(@Body RequestBody requestBody);


    /**
     * 获取淘宝授权
     * @param requestBody
     * @return
     */
    @POST("weixin/tbkWapOauth")
    @Headers("Content-Type:application/json")
    Flowable<TaoBaoShouBean> getTaoBaoApi(@Body RequestBody requestBody);


    /**
     * 添加收藏或者取消收藏
     * @param requestBody
     * @return
     */
    @POST("customer/favorite")
    @Headers("Content-Type:application/json")
    Flowable<CollecttionBean> getCollectionApi(@Body RequestBody requestBody);


    /**
     * 判断是否有收藏
     * @param requestBody
     * @return
     */
    @POST("customer/favoriteCheck")
    @Headers("Content-Type:application/json")
    Flowable<CheckCollBean> getCheckCollApi(@Body RequestBody requestBody);


    /**
     * 获取销量冠军榜单数据
     * @param requestBody
     * @return
     */
    @POST("dingdanxia/tbkTop100")
    @Headers("Content-Type:application/json")
    Flowable<TopBean> getTopApi(@Body RequestBody requestBody);


    /**
     * 获取热搜榜
     *
     * @param requestBody
     * @return
     */
    @POST("dingdanxia/tbkTop100")
    @Headers("Content-Type:application/json")
    Flowable<TopBean> getHotSellApi(@Body RequestBody requestBody);

    /**
     * 获取品牌清仓数据
     *
     * @param requestBody
     * @return
     */
    @POST("dingdanxia/tbkOptimus")
    @Headers("Content-Type:application/json")
    Flowable<PingPaiClearBean> getPingPaiClearApi(@Body RequestBody requestBody);


    /**
     * 获取热门推荐的数据
     *
     * @param requestBody
     * @return
     */
    @POST("thirdParty/tbkmaterialGet")
    @Headers("Content-Type:application/json")
    Flowable<SearchBean> getRecommendApi(@Body RequestBody requestBody);


    /**
     * 获取选品页精选列表
     * @param requestBody
     * @return
     */
    @POST("thirdParty/tbkmaterialGet")
    @Headers("Content-Type:application/json")
     Flowable<BaiCaiJiaBean> getBaiCaiJiaApi(@Body RequestBody requestBody);


}
