/*
 * Response for a list of entries, each with an itemId, a title, a remark and a list of strings in
 * pics.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class DiscoverGoodBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String itemId;
        private String title;
        private String remark;
        /**
         * pics can hold any number of strings, including none, and is null when it was never set.
         */
        private List<String> pics;

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
