/*
 * Supplies a Flowable transformer for compose that subscribes on the IO scheduler and delivers
 * results on the Android main thread.
 */
package com.example.alhuigou.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 请求在io线程，结果回到主线程
     */
    public static <T> FlowableTransformer<T, T> rxScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
