/*
 * Keeps the hosting activity and an IWXAPI handle for calls that come from the web page.
 */
package com.example.alhuigou.h5_alter;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 网页的JS通讯接口，以"android"的名字注入WebView
 */
public class AndroidJs {

    private Activity activity;
    private IWXAPI api;

    public AndroidJs(Activity activity, IWXAPI api) {
        this.activity = activity;
        this.api = api;
    }
}
