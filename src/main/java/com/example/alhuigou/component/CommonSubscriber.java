/*
 * Base RxJava subscriber for requests that report to an IBaseView. Subclasses provide onNext, and
 * this class handles errors and completion. The constructors only store the view, an optional
 * error message and a flag.
 */
package com.example.alhuigou.component;

import android.text.TextUtils;

import com.example.alhuigou.base.interfaces.IBaseView;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private IBaseView mView;
    private String errorMsg;
    private boolean isShowErrorState = false;

    protected CommonSubscriber(IBaseView mView) {
        this.mView = mView;
    }

    protected CommonSubscriber(IBaseView mView, boolean isShowErrorState) {
        this.mView = mView;
        this.isShowErrorState = isShowErrorState;
    }

    protected CommonSubscriber(IBaseView mView, String errorMsg) {
        this.mView = mView;
        this.errorMsg = errorMsg;

    }

    protected CommonSubscriber(IBaseView mView, String errorMsg, boolean isShowErrorState) {
        this.mView = mView;
        this.errorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onError(Throwable e) {

        // With no view there is nowhere to report to, so the error is dropped.
        if (mView == null) {
            return;
        }
        // showDataError is called only when a constructor was given a non-empty message. A
        // subscriber built with only a view, or with only the flag, drops every error without a
        // sign.
        if (errorMsg != null && !TextUtils.isEmpty(errorMsg)) {
            mView.showDataError(errorMsg);
        }
    }

    @Override
    public void onComplete() {

    }


}
