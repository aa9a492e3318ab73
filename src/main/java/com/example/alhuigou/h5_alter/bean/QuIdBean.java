package com.example.alhuigou.h5_alter.bean;

/**
 * 检查用户是否绑定角色关系状态
 */
public class QuIdBean {
}
