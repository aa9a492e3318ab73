/*
 * Response carrying a code, a message and data.favStatus, the item's status as a string.
 */
package com.example.alhuigou.model.bean;

public class CheckCollBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * favStatus is text, so callers compare strings. getData returns null when no data was
         * set.
         */
        private String favStatus;

        public String getFavStatus() {
            return favStatus;
        }
    }
}
