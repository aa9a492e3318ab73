/*
 * Holds a response whose data is a list of entries, each with level, image, name and target
 * strings. message has no getter. The fields are never assigned here, so they are filled from
 * outside.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class LunBoBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String level;
        private String imgUrl;
        private String name;
        private String toUrl;

        public String getLevel() {
            return level;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getToUrl() {
            return toUrl;
        }
    }
}
