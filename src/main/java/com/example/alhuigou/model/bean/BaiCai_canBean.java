/*
 * Request body for a paged item list filtered by cid, itemType and nav, ordered by sort, with
 * deviceOs and appToken. It has setters only.
 */
package com.example.alhuigou.model.bean;

public class BaiCai_canBean {
    String appToken;
    String cid;
    String deviceOs;
    String itemType;
    String nav;
    String pageNo;
    String pageSize;
    String sort;

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    /**
     * pageNo and pageSize are strings, and the caller sets them for each page it asks for.
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
