/*
 * Holds an app token, a mid value and a device OS, all strings.
 */
package com.example.alhuigou.model.bean;

public class SellPerson_canBean {
    String appToken;
    String mid;
    String deviceOs;

    public SellPerson_canBean() {

    }

    /**
     * This constructor takes appToken, mid, deviceOs in that order. All are Strings, so a wrong
     * order is not flagged when compiling.
     */
    public SellPerson_canBean(String appToken, String mid, String deviceOs) {
        this.appToken = appToken;
        this.mid = mid;
        this.deviceOs = deviceOs;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }
}
