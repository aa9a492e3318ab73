/*
 * Request body holding telephone and wxNo. It is filled through setters and has no getters.
 */
package com.example.alhuigou.model.bean;

public class AboutAs_canBean {
    String telephone;
    String wxNo;

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWxNo(String wxNo) {
        this.wxNo = wxNo;
    }
}
