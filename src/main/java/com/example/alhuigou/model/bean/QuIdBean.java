/*
 * Holds a response of code and one data object with pId and adzoneId strings. message has no
 * getter, and data stays null until filled from outside.
 */
package com.example.alhuigou.model.bean;

public class QuIdBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pId;
        private String adzoneId;

        public String getPId() {
            return pId;
        }

        public String getAdzoneId() {
            return adzoneId;
        }
    }
}
