/*
 * Carries a single appToken for a request, set through its setter.
 */
package com.example.alhuigou.model.bean;

public class MineInfo_canBean {
    String appToken;

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
