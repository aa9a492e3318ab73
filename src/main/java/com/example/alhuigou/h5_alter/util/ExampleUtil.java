/*
 * String test that MyReceiver uses to leave blank push extras out of the intent it forwards.
 */
package com.example.alhuigou.h5_alter.util;

/**
 * 推送消息用的字符串工具
 */
public class ExampleUtil {

    //字符串为null、空或只有空白时为空
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
