// Stand-in for AlibcShowParams of Alibaba's trade SDK (com.alibaba.baichuan), written from the app's callers.
package com.alibaba.baichuan.android.trade.model;

/** How AlibcTrade shows a page. */
public class AlibcShowParams {
    private final OpenType openType;

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }
}
