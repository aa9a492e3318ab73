/*
 * Holds an app token and an SMS code as two package-private strings, filled either through the
 * two-argument constructor or the setters; nothing is checked or transformed on the way.
 */
package com.example.alhuigou.model.bean;

public class UnBang_canBean {
    String appToken;
    String smsCode;

    public UnBang_canBean() {
    }

    public UnBang_canBean(String appToken, String smsCode) {
        this.appToken = appToken;
        this.smsCode = smsCode;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
