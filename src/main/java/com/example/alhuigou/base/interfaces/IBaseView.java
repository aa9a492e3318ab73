/*
 * View callbacks for loading, message-carrying data errors and network failure.
 */
package com.example.alhuigou.base.interfaces;

public interface IBaseView {
    void showLoading();

    void showDataError(String message);

    void showNetWorkErorr();
}
