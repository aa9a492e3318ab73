/*
 * Carries five strings: the current telephone, a wxPubOpenId, a new telephone, a device OS and an
 * SMS code. Values come in through the five-argument constructor or the setters. Nothing is
 * checked or trimmed, and any field left unset stays null.
 */
package com.example.alhuigou.model.bean;

public class BeginPhonenum_canBean {
    String telephone;
    String wxPubOpenId;
    String newTelephone;
    String deviceOs;
    String smsCode;

    public BeginPhonenum_canBean() {

    }

    /**
     * Parameter order is telephone, wxPubOpenId, newTelephone, deviceOs, smsCode. All five are
     * Strings, so passing the old and new numbers in swapped order compiles without any warning.
     */
    public BeginPhonenum_canBean(String telephone, String wxPubOpenId, String newTelephone, String deviceOs, String smsCode) {
        this.telephone = telephone;
        this.wxPubOpenId = wxPubOpenId;
        this.newTelephone = newTelephone;
        this.deviceOs = deviceOs;
        this.smsCode = smsCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getWxPubOpenId() {
        return wxPubOpenId;
    }

    public void setWxPubOpenId(String wxPubOpenId) {
        this.wxPubOpenId = wxPubOpenId;
    }

    public String getNewTelephone() {
        return newTelephone;
    }

    public void setNewTelephone(String newTelephone) {
        this.newTelephone = newTelephone;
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
