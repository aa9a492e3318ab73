/*
 * Builds and caches one Retrofit proxy per API interface, all pointed at the same base URL. Each
 * public getter checks its static field under the class lock, creates the proxy through
 * getServerApis on first use and returns the cached one afterwards. getServerApis builds a new
 * Retrofit with Gson conversion and an RxJava2 call adapter around a fresh OkHttpClient from
 * getOkhttpClient, which adds a disk cache at Constant.PATH_CACHE and ten-second timeouts.
 */
package com.example.alhuigou.model.http;

import com.example.alhuigou.Constant.Constant;
import com.example.alhuigou.model.api.ClassifyApis;
import com.example.alhuigou.model.api.DiscoverApis;
import com.example.alhuigou.model.api.HomeApis;
import com.example.alhuigou.model.api.InviteApis;
import com.example.alhuigou.model.api.LoginApis;
import com.example.alhuigou.model.api.MineApis;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    /**
     * Lazily filled, one per interface; each stays null until its getter first runs and is never
     * reset here, so it is reused on every later call.
     */
    private static LoginApis loginApis;
    private static HomeApis homeApis;
    private static ClassifyApis classifyApis;
    private static DiscoverApis discoverApis;
    private static InviteApis inviteApis;
    private static MineApis mineApis;

    /**
     * 设置Retrofit对象
     */
    private static Retrofit getRetrofit(String baseUrl) {
        //初始化Retrofit
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkhttpClient())
                .addConverterFactory(GsonConverterFactory.create())//设置Gson格式
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//适配器
                .build();
    }

    /**
     * 设置OkHttpClient，缓存路径，缓存大小，超时时间
     *
     * @return OkHttpClient
     */
    public static OkHttpClient getOkhttpClient() {
        //设置Http缓存
        File cacheFile = new File(Constant.PATH_CACHE);//缓存路径
        // 100 * 1024 * 1024 = 104,857,600 bytes, well inside int range, passed to Cache as its
        // maximum size.
        int cacheSize = 100 * 1024 * 1024; // 设置缓存大小，100Mb
        Cache cache = new Cache(cacheFile, cacheSize);

        // Write, read and connect timeouts are each ten seconds; retryOnConnectionFailure lets
        // OkHttp retry certain connection failures on its own.
        return new OkHttpClient.Builder().cache(cache)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true) //失败重连
                .build();
    }

    /**
     * 获取网络请求Api
     */
    private synchronized static <T> T getServerApis(String baseUrl, Class<T> api) {
        // Each call builds a new Retrofit and a new OkHttpClient, so proxies made by different
        // getters do not share a client or its connection pool.
        return getRetrofit(baseUrl).create(api);
    }

    /**
     * 登录
     *
     * @return LoginApis
     */
    public static LoginApis getLoginApis() {
        // Holding the class lock across both the null check and the assignment means concurrent
        // first calls create only one LoginApis; the inner block re-enters the same monitor it
        // already holds.
        synchronized (HttpManager.class) {
            if (loginApis == null) {
                synchronized (HttpManager.class) {
                    // All six getters use this same base URL, and Retrofit resolves each
                    // interface's relative endpoint paths against it.
                    loginApis = getServerApis("https://api.shop.example:8888//alyg-web/", LoginApis.class);
                }
            }
        }
        // Later calls skip creation and return the same proxy.
        return loginApis;
    }

    /**
     * 首页
     */
    public static HomeApis getHomeApis() {
        synchronized (HttpManager.class) {
            if (homeApis == null) {
                synchronized (HttpManager.class) {
                    homeApis = getServerApis("https://api.shop.example:8888//alyg-web/", HomeApis.class);
                }
            }
        }
        return homeApis;
    }

    /**
     * 分类
     */
    public static ClassifyApis getClassifyApis() {
        synchronized (HttpManager.class) {
            if (classifyApis == null) {
                synchronized (HttpManager.class) {
                    classifyApis = getServerApis("https://api.shop.example:8888//alyg-web/", ClassifyApis.class);
                }
            }
        }
        return classifyApis;
    }

    /**
     * 发现
     */
    public static DiscoverApis getDiscoverApis() {
        synchronized (HttpManager.class) {
            if (discoverApis == null) {
                synchronized (HttpManager.class) {
                    discoverApis = getServerApis("https://api.shop.example:8888//alyg-web/", DiscoverApis.class);
                }
            }
        }
        return discoverApis;
    }

    /**
     * 邀请好友
     */
    public static InviteApis getInviteApis() {
        synchronized (HttpManager.class) {
            if (inviteApis == null) {
                synchronized (HttpManager.class) {
                    inviteApis = getServerApis("https://api.shop.example:8888//alyg-web/", InviteApis.class);
                }
            }
        }
        return inviteApis;
    }

    /**
     * 我的页面
     */
    public static MineApis getMineApis() {
        synchronized (HttpManager.class) {
            if (mineApis == null) {
                synchronized (HttpManager.class) {
                    mineApis = getServerApis("https://api.shop.example:8888//alyg-web/", MineApis.class);
                }
            }
        }
        return mineApis;
    }

}
