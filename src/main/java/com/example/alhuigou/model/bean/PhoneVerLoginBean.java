/*
 * Holds a telephone number, a device OS and an SMS code, all strings, set by the three-argument
 * constructor or setters.
 */
package com.example.alhuigou.model.bean;

public class PhoneVerLoginBean {
    String telephone;
    String deviceOs;
    /**
     * Stored as text, so a code with leading zeros such as "0123" keeps them, which a numeric type
     * would drop.
     */
    String smsCode;

    public PhoneVerLoginBean() {

    }

    public PhoneVerLoginBean(String telephone, String deviceOs, String smsCode) {
        this.telephone = telephone;
        this.deviceOs = deviceOs;
        this.smsCode = smsCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
