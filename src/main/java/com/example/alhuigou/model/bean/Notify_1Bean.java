/*
 * Collects paging parameters and the appToken of a request as strings; any field left unset stays
 * null.
 */
package com.example.alhuigou.model.bean;

public class Notify_1Bean {
    String pageSize;
    String pageNo;
    String appToken;

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
