// Stand-in for AlibcLogger of Alibaba's trade SDK (com.alibaba.baichuan), written from the app's callers.
package com.alibaba.baichuan.trade.common.utils;

import android.util.Log;

/** Writes the trade callbacks' messages to the system log. */
public class AlibcLogger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
