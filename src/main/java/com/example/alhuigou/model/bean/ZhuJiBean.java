/*
 * Holds a response of code, message and a list of items read through getters. The fields are never
 * assigned here, so they are filled from outside.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class ZhuJiBean {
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
        /**
         * Unlike the other item beans, the identifier here is a string named mid. userType and
         * volume are strings too, so callers must parse them before any arithmetic.
         */
        private String mid;
        private String userType;
        private String shopTitle;
        /**
         * A single string holds the small images, rather than a list as in SearchBean.
         */
        private String smallImagesStr;
        private String title;
        private String zkFinalPrice;
        private String volume;
        private String commissionRate;

        public String getMid() {
            return mid;
        }

        public String getUserType() {
            return userType;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public String getSmallImagesStr() {
            return smallImagesStr;
        }

        public String getTitle() {
            return title;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public String getVolume() {
            return volume;
        }

        public String getCommissionRate() {
            return commissionRate;
        }
    }
}
