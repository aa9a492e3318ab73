/*
 * Holds four strings: app token, page size, page number and device OS. Paging values are kept as
 * text, so page 2 of 20 items is passed as pageSize "20" and pageNo "2". No numeric or range check
 * is made.
 */
package com.example.alhuigou.model.bean;

public class CollList_canBean {
    String appToken;
    String pageSize;
    String pageNo;
    String deviceOs;

    public CollList_canBean() {

    }

    /**
     * Size comes before number in this constructor, so a swapped pair such as ("2", "20") compiles
     * and lands in the wrong fields.
     */
    public CollList_canBean(String appToken, String pageSize, String pageNo, String deviceOs) {
        this.appToken = appToken;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
        this.deviceOs = deviceOs;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }
}
