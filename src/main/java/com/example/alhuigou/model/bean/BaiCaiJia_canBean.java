/*
 * Request body for a paged item search. It carries search text, sort order, a price range, the
 * tmall and hasCoupon flags, deviceOs and appToken.
 */
package com.example.alhuigou.model.bean;

public class BaiCaiJia_canBean {
    String deviceOs;
    String appToken;
    /**
     * Page values are strings, so the caller converts its counters; for example, page 2 with 20
     * items per page becomes "2" and "20".
     */
    String pageNo;
    String pageSize;
    String sort;
    String searchName;
    /**
     * tmall and hasCoupon are primitive booleans, so a flag that is never set is sent as false
     * rather than left out.
     */
    boolean tmall;
    String startPrice;
    String endPrice;
    boolean hasCoupon;

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setTmall(boolean tmall) {
        this.tmall = tmall;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }
}
