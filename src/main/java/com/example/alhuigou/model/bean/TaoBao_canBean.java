/*
 * Collects appToken, code, state and deviceOs strings for a request through setters. code here is
 * text, unlike the int code in the response beans.
 */
package com.example.alhuigou.model.bean;

public class TaoBao_canBean {
    String appToken;
    String code;
    String state;
    String deviceOs;

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }
}
