/*
 * Holds five strings: device OS, app token, mid, rebate amount and flgs, set through the
 * five-argument constructor or setters.
 */
package com.example.alhuigou.model.bean;

public class GoodDetail_canBean {
    String deviceOs;
    String appToken;
    String mid;
    /**
     * The rebate amount is kept as text, so a value such as "1.50" is passed on exactly as
     * written, with no rounding or numeric check.
     */
    String rebateAmount;
    String flgs;

    public GoodDetail_canBean() {

    }

    /**
     * Device OS comes before the token here. All five are Strings, so a misordered call still
     * compiles.
     */
    public GoodDetail_canBean(String deviceOs, String appToken, String mid, String rebateAmount, String flgs) {
        this.deviceOs = deviceOs;
        this.appToken = appToken;
        this.mid = mid;
        this.rebateAmount = rebateAmount;
        this.flgs = flgs;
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

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(String rebateAmount) {
        this.rebateAmount = rebateAmount;
    }

    public String getFlgs() {
        return flgs;
    }

    public void setFlgs(String flgs) {
        this.flgs = flgs;
    }
}
