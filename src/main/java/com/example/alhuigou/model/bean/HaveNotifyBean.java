/*
 * Response holding a code and data.readFlgs, a boolean flag.
 */
package com.example.alhuigou.model.bean;

public class HaveNotifyBean {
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
        /**
         * A primitive boolean, so a value that is missing from the response reads as false.
         */
        private boolean readFlgs;

        public boolean isReadFlgs() {
            return readFlgs;
        }
    }
}
