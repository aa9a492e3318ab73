// Stand-in for AlibcTradeCallback of Alibaba's trade SDK (com.alibaba.baichuan), written from the app's callers.
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/** Told whether AlibcTrade.openByUrl opened the page. */
public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
