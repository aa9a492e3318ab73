package com.example.alhuigou.model.bean;

public class Invite_MaBean {
    private int code;
    private String message;
}
