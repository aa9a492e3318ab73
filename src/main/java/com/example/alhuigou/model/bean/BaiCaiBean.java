/*
 * Response with only a code and a message, and no getters for either.
 */
package com.example.alhuigou.model.bean;

public class BaiCaiBean {
    private int code;
    private String message;
}
