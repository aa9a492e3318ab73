/*
 * Response with a code and a plain string in data. Message has no getter.
 */
package com.example.alhuigou.model.bean;

public class AboutUsBean {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
