/*
 * Holds a response of code, message and a list of search items read through getters. The private
 * fields are never assigned here, so they are filled from outside, by reflection such as a JSON
 * parser. Absent values read as 0, 0L or null.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class SearchBean {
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
         * Stored as long, so identifiers past the int maximum of 2147483647 fit.
         */
        private long numIid;
        private String pictUrl;
        private String rebateAmount;
        private int volume;
        private String title;
        private int userType;
        private String shopTitle;
        private String nick;
        /**
         * A list of image strings, null when never filled; callers should check it before
         * iterating.
         */
        private List<String> smallImages;
        private String couponInfo;
        /**
         * couponAfterPrice and zkFinalPrice are separate strings. This class derives neither from
         * the other, nor from couponInfo.
         */
        private String couponAfterPrice;
        private String zkFinalPrice;
        private String commissionRate;

        public long getNumIid() {
            return numIid;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public int getVolume() {
            return volume;
        }

        public String getTitle() {
            return title;
        }

        public int getUserType() {
            return userType;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public String getNick() {
            return nick;
        }

        public List<String> getSmallImages() {
            return smallImages;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public String getCouponAfterPrice() {
            return couponAfterPrice;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public String getCommissionRate() {
            return commissionRate;
        }
    }
}
