/*
 * Holds an app token and a device OS, both strings. They are set together by the two-argument
 * constructor or one at a time by setters, and neither is checked.
 */
package com.example.alhuigou.model.bean;

public class QuId_canBean {
    String appToken;
    String deviceOs;

    public QuId_canBean() {

    }

    public QuId_canBean(String appToken, String deviceOs) {
        this.appToken = appToken;
        this.deviceOs = deviceOs;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }
}
