/*
 * Holds a response's int code and message, read through two getters.
 */
package com.example.alhuigou.model.bean;

public class Invite_MaBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
