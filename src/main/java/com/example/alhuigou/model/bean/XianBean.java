/*
 * Holds a response of code and a list of items with id, picture, title, price and coupon. message
 * has no getter, and the fields are filled from outside.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class XianBean {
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
        /**
         * Stored as long, so identifiers past 2147483647 fit.
         */
        private long numIid;
        private String pictUrl;
        private String title;
        private String zkFinalPrice;
        private String couponInfo;

        public long getNumIid() {
            return numIid;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public String getCouponInfo() {
            return couponInfo;
        }
    }
}
