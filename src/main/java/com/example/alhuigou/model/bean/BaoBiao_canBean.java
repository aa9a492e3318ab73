/*
 * Holds two strings, an app token and a fee type, filled either by the two-argument constructor or
 * by setters after the empty constructor.
 */
package com.example.alhuigou.model.bean;

public class BaoBiao_canBean {
    String appToken;
    String feeType;

    public BaoBiao_canBean() {

    }

    /**
     * Both arguments are Strings, so swapping them still compiles, and neither value is checked
     * for null.
     */
    public BaoBiao_canBean(String appToken, String feeType) {
        this.appToken = appToken;
        this.feeType = feeType;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }
}
