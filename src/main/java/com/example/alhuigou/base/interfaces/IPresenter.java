/*
 * Presenter contract for binding to and unbinding from a view V.
 */
package com.example.alhuigou.base.interfaces;

public interface IPresenter<V extends IBaseView> {

    void attachView(V v);

    void detachView();

}
