/*
 * Response holding a code and a message, with no getters at all.
 */
package com.example.alhuigou.model.bean;

public class ChangePictureBean {
    private int code;
    private String message;
}
