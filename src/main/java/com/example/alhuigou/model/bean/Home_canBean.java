/*
 * Holds the parameters of one request as strings, each set through its own setter. With no
 * getters, the values are read only by field access or by reflection, and any field left unset
 * stays null.
 */
package com.example.alhuigou.model.bean;

public class Home_canBean {
    String deviceOs;
    String appToken;
    String pageNo;
    String pageSize;
    String searchName;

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

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
