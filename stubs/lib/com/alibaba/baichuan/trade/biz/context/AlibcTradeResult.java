// Stand-in for AlibcTradeResult of Alibaba's trade SDK (com.alibaba.baichuan), written from the app's callers.
package com.alibaba.baichuan.trade.biz.context;

/** The outcome handed to AlibcTradeCallback.onTradeSuccess; the app reads nothing from it. */
public class AlibcTradeResult {
}
