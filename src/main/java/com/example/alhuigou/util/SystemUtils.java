/*
 * Reports whether the device has an active network that is connected, using the application
 * context from App.
 */
package com.example.alhuigou.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.example.alhuigou.App;

public class SystemUtils {

    /**
     * 检查网络是否连接
     */
    public static boolean checkNetWork() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }
}
