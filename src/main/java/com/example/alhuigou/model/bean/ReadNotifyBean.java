/*
 * Holds a code and a message with no accessors, so only reflection can read them.
 */
package com.example.alhuigou.model.bean;

public class ReadNotifyBean {
    private int code;
    private String message;
}
