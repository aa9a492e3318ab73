/*
 * Callbacks for a view to start and stop a loading indicator.
 */
package com.example.alhuigou.base.interfaces;

public interface IBaseLoadView {
    void showLoading();

    void stopLoading();
}
