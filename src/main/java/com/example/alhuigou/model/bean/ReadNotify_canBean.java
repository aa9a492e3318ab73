/*
 * Carries an appToken and a type string for a request, both set through setters.
 */
package com.example.alhuigou.model.bean;

public class ReadNotify_canBean {
    String appToken;
    String type;

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setType(String type) {
        this.type = type;
    }
}
