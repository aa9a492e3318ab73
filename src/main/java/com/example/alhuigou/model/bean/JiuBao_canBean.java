/*
 * Collects the parameters of a paged, sorted listing request, all as strings set through setters.
 * With no getters, the values leave only by field access or reflection.
 */
package com.example.alhuigou.model.bean;

public class JiuBao_canBean {
    String deviceOs;
    String appToken;
    String pageSize;
    String pageNo;
    String sort;
    String itemType;
    /**
     * nav and cid are passed through untouched, and either one stays null when unset.
     */
    String nav;
    String cid;

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
