/*
 * Request body naming one item by mid, together with appToken and userType. It is filled only
 * through setters.
 */
package com.example.alhuigou.model.bean;

public class CheckColl_canBean {
    String appToken;
    String mid;
    String userType;

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
