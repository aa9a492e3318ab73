/*
 * Holds an app token, a device OS and a mid value, all strings. The three-argument constructor
 * takes them in that same order.
 */
package com.example.alhuigou.model.bean;

public class ErWeiMa_canBean {
    String appToken;
    String deviceOs;
    /**
     * Stored as given; the class puts no format or null rule on mid.
     */
    String mid;

    public ErWeiMa_canBean() {

    }

    public ErWeiMa_canBean(String appToken, String deviceOs, String mid) {
        this.appToken = appToken;
        this.deviceOs = deviceOs;
        this.mid = mid;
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

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
