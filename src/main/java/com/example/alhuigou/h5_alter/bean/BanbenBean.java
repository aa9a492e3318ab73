/*
 * Response of the version check. Only data.statue can be read; code and message are stored but
 * have no getters.
 */
package com.example.alhuigou.h5_alter.bean;

public class BanbenBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String statue;

        public String getStatue() {
            return statue;
        }
    }
}
