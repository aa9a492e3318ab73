// Stand-in for AlibcTaokeParams of Alibaba's trade SDK (com.alibaba.baichuan), written from the app's callers.
package com.alibaba.baichuan.trade.biz.core.taoke;

/** The promoter's ids that go with a trade page. */
public class AlibcTaokeParams {
    private final String pid;
    private final String adzoneId;
    private final String subPid;

    public AlibcTaokeParams(String pid, String adzoneId, String subPid) {
        this.pid = pid;
        this.adzoneId = adzoneId;
        this.subPid = subPid;
    }
}
