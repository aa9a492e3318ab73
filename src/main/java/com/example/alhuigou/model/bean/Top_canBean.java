/*
 * Holds five strings, app token, saleType, cid, page number and page size, set through the
 * five-argument constructor or setters.
 */
package com.example.alhuigou.model.bean;

public class Top_canBean {
    String appToken;
    String saleType;
    /**
     * Stored as given; no format is imposed on cid.
     */
    String cid;
    /**
     * Paging is text: page 3 of 50 items is pageNo "3" and pageSize "50", and no check stops "0"
     * or a non-number.
     */
    String pageNo;
    String pageSize;

    public Top_canBean() {

    }

    public Top_canBean(String appToken, String saleType, String cid, String pageNo, String pageSize) {
        this.appToken = appToken;
        this.saleType = saleType;
        this.cid = cid;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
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
