/*
 * Request body for one page of items in a category, keyed by categoryId, with appToken and
 * deviceOs. It is set through setters.
 */
package com.example.alhuigou.model.bean;

public class ClassifyGood_canBean {
    String appToken;
    String deviceOs;
    /**
     * Paging values are strings; for example, the first page of 20 items is "1" and "20".
     */
    String pageNo;
    String pageSize;
    String categoryId;

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
