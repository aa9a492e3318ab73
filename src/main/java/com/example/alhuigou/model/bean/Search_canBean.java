/*
 * Collects every filter of a search request, set field by field through setters and never read
 * here. Prices, sort order and paging are carried as text, so nothing checks that startPrice stays
 * below endPrice.
 */
package com.example.alhuigou.model.bean;

public class Search_canBean {
    /**
     * These flags are boxed Booleans, so an unset flag stays null, which differs from an explicit
     * false.
     */
    Boolean hasCoupon;
    Boolean tmall;
    String searchType;
    String endPrice;
    String searchName;
    String sort;
    String pageNo;
    String pageSize;
    String deviceOs;
    String appToken;
    String startPrice;
    String cat;
    /**
     * Named with an underscore, unlike the camel-case fields around it. Renaming it changes any
     * name that reflection derives from the field.
     */
    Boolean is_overseas;

    public void setHasCoupon(Boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public void setTmall(Boolean tmall) {
        this.tmall = tmall;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setIs_overseas(Boolean is_overseas) {
        this.is_overseas = is_overseas;
    }
}
