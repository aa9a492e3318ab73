// Stand-in for OpenType of Alibaba's trade SDK (com.alibaba.baichuan), written from the app's callers.
package com.alibaba.baichuan.android.trade.model;

/** Where a trade page opens: Native = in the shopping client. */
public enum OpenType {
    Native
}
