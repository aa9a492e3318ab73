/*
 * Holds five strings: telephone, upResqCode, SMS code, device OS and wxPubOpenId, filled by the
 * five-argument constructor or setters.
 */
package com.example.alhuigou.model.bean;

public class RegisterBean {

    String telephone;
    String upResqCode;
    String smsCode;
    String deviceOs;
    String wxPubOpenId;

    public RegisterBean() {

    }

    /**
     * Argument order is telephone, upResqCode, smsCode, deviceOs, wxPubOpenId. With five Strings
     * in a row, a misplaced argument still compiles, so the named setters are the less error-prone
     * way to build it piece by piece.
     */
    public RegisterBean(String telephone, String upResqCode, String smsCode, String deviceOs, String wxPubOpenId) {
        this.telephone = telephone;
        this.upResqCode = upResqCode;
        this.smsCode = smsCode;
        this.deviceOs = deviceOs;
        this.wxPubOpenId = wxPubOpenId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUpResqCode() {
        return upResqCode;
    }

    public void setUpResqCode(String upResqCode) {
        this.upResqCode = upResqCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getWxPubOpenId() {
        return wxPubOpenId;
    }

    public void setWxPubOpenId(String wxPubOpenId) {
        this.wxPubOpenId = wxPubOpenId;
    }
}
