/*
 * Holds four strings: a device OS name, an app token, a page number and an hourType value. They
 * are set through the four-argument constructor or the individual setters, with no validation.
 */
package com.example.alhuigou.model.bean;

public class Xian_canBean {
    String deviceOs;
    String appToken;
    /**
     * The page number is kept as a string, so any numeric meaning or range check belongs to
     * whoever fills or reads it.
     */
    String pageNo;
    String hourType;

    public Xian_canBean() {
    }

    public Xian_canBean(String deviceOs, String appToken, String pageNo, String hourType) {
        this.deviceOs = deviceOs;
        this.appToken = appToken;
        this.pageNo = pageNo;
        this.hourType = hourType;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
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

    public String getHourType() {
        return hourType;
    }

    public void setHourType(String hourType) {
        this.hourType = hourType;
    }
}
