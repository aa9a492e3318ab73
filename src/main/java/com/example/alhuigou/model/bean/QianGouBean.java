/*
 * Holds a response of code, message and a list of items read through getters. The private fields
 * are never assigned in these classes, so they keep Java defaults until filled from outside.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class QianGouBean {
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
         * Stored as long, so identifiers above the int maximum of 2147483647 fit.
         */
        private long numIid;
        private String pictUrl;
        private String couponInfo;
        /**
         * userType and volume are ints and read 0 when never filled, which looks the same as a
         * real 0.
         */
        private int userType;
        private String title;
        private String nick;
        /**
         * Both price forms are kept as text, and no arithmetic links them here.
         */
        private String couponAfterPrice;
        private String zkFinalPrice;
        private int volume;
        private String commissionRate;

        public long getNumIid() {
            return numIid;
        }

        public String getPictUrl() {
            return pictUrl;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public int getUserType() {
            return userType;
        }

        public String getTitle() {
            return title;
        }

        public String getNick() {
            return nick;
        }

        public String getCouponAfterPrice() {
            return couponAfterPrice;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public int getVolume() {
            return volume;
        }

        public String getCommissionRate() {
            return commissionRate;
        }
    }
}
