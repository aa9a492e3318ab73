/*
 * Holds page size, page number, app token and suType as strings, filled by the four-argument
 * constructor or setters.
 */
package com.example.alhuigou.model.bean;

public class Notify_2Bean {
    String pageSize;
    String pageNo;
    String appToken;
    String suType;

    public Notify_2Bean() {

    }

    /**
     * Paging values come first here, size then number, and the token comes third. All are Strings,
     * so swapping pageSize and pageNo, such as "1" and "20", compiles and stores each in the
     * other's field.
     */
    public Notify_2Bean(String pageSize, String pageNo, String appToken, String suType) {
        this.pageSize = pageSize;
        this.pageNo = pageNo;
        this.appToken = appToken;
        this.suType = suType;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getSuType() {
        return suType;
    }

    public void setSuType(String suType) {
        this.suType = suType;
    }
}
