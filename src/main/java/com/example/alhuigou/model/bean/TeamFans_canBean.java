/*
 * Holds fansType, app token, page number and page size as strings, filled by the four-argument
 * constructor or setters.
 */
package com.example.alhuigou.model.bean;

public class TeamFans_canBean {
    /**
     * fansType is free text, and any string or null is accepted.
     */
    String fansType;
    String appToken;
    String pageNo;
    String pageSize;

    public TeamFans_canBean() {

    }

    /**
     * fansType comes first and number comes before size. A swapped pageNo and pageSize still
     * compiles.
     */
    public TeamFans_canBean(String fansType, String appToken, String pageNo, String pageSize) {
        this.fansType = fansType;
        this.appToken = appToken;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getFansType() {
        return fansType;
    }

    public void setFansType(String fansType) {
        this.fansType = fansType;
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
}
