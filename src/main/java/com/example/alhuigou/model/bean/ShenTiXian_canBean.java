/*
 * Holds an app token, an apply amount, a true name and an aliAccount, all as strings, set by the
 * four-argument constructor or setters.
 */
package com.example.alhuigou.model.bean;

public class ShenTiXian_canBean {
    String appToken;
    /**
     * The amount is kept as text, so "100.00" and "100" stay distinct strings. No parsing, sign or
     * range check is done here.
     */
    String applyAmount;
    String trueName;
    /**
     * Stored as given, without trimming.
     */
    String aliAccount;

    public ShenTiXian_canBean() {

    }

    public ShenTiXian_canBean(String appToken, String applyAmount, String trueName, String aliAccount) {
        this.appToken = appToken;
        this.applyAmount = applyAmount;
        this.trueName = trueName;
        this.aliAccount = aliAccount;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }
}
