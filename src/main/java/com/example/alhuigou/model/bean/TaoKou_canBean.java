/*
 * Holds a tkl string together with a device OS and an app token, set by the three-argument
 * constructor or setters.
 */
package com.example.alhuigou.model.bean;

public class TaoKou_canBean {
    /**
     * Kept verbatim: the class neither parses nor trims it, so surrounding whitespace passes
     * through.
     */
    String tkl;
    String deviceOs;
    String appToken;

    public TaoKou_canBean() {

    }

    public TaoKou_canBean(String tkl, String deviceOs, String appToken) {
        this.tkl = tkl;
        this.deviceOs = deviceOs;
        this.appToken = appToken;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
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
}
