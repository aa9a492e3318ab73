/*
 * Holds a code and a message; only message has a getter.
 */
package com.example.alhuigou.model.bean;

public class SellPersonBean {
    private int code;
    private String message;

    public String getMessage() {
        return message;
    }
}
