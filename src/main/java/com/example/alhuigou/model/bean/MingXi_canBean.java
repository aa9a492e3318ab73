/*
 * Holds four strings, app token, page number, page size and checkFlg, with the four-argument
 * constructor taking them in that order.
 */
package com.example.alhuigou.model.bean;

public class MingXi_canBean {
    String appToken;
    String pageNo;
    String pageSize;
    /**
     * checkFlg is free text, and the class accepts any value, including null.
     */
    String checkFlg;

    public MingXi_canBean() {

    }

    /**
     * Number comes before size here, so passing ("20", "1") stores page 20 with size 1.
     */
    public MingXi_canBean(String appToken, String pageNo, String pageSize, String checkFlg) {
        this.appToken = appToken;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.checkFlg = checkFlg;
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

    public String getCheckFlg() {
        return checkFlg;
    }

    public void setCheckFlg(String checkFlg) {
        this.checkFlg = checkFlg;
    }
}
