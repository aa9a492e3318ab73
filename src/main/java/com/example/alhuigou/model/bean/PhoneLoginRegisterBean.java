/*
 * Holds a response of code, message and one data object with appToken and selfResqCode. data is
 * null until filled from outside, so callers should check it before reading.
 */
package com.example.alhuigou.model.bean;

public class PhoneLoginRegisterBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appToken;
        private String selfResqCode;

        public String getAppToken() {
            return appToken;
        }

        public String getSelfResqCode() {
            return selfResqCode;
        }
    }
}
