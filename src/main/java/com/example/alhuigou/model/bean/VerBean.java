/*
 * Carries an smsType and a telephone string for a request, set through setters. Neither value is
 * checked here.
 */
package com.example.alhuigou.model.bean;

public class VerBean {
    String smsType;
    String telephone;

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
