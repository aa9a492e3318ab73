/*
 * Response with one item's detail under data. It holds the title, shop nick, userType, images,
 * couponClickUrl and couponTpwd, prices, commission rate, coupon text and coupon validity times.
 * Every field except the image list is a string.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class GoodDetailBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * getData returns null when no data was set, so check it before reading any field.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * These fields supply eleven of the fifteen values that Collect_canBean or AddZuJi_canBean
     * take for the same item. appToken, mid, favStatus and shopTitle must come from elsewhere;
     * nick is a separate field here, not shopTitle.
     */
    public static class DataBean {
        private String title;
        private String nick;
        private String userType;
        private List<String> smallImages;
        private String couponClickUrl;
        private String volume;
        /**
         * Prices are strings, so numeric use needs parsing first. For example, zkFinalPrice "39.9"
         * minus couponAfterPrice "29.9" gives 10.0 only after both are parsed.
         */
        private String couponAfterPrice;
        private String zkFinalPrice;
        private String couponTpwd;
        private String coupon;
        private String commissionRate;
        private String reservePrice;
        private String couponInfo;
        /**
         * The coupon start and end times are plain strings, and nothing here checks their format.
         */
        private String couponStartTime;
        private String couponEndTime;

        public String getTitle() {
            return title;
        }

        public String getNick() {
            return nick;
        }

        public String getUserType() {
            return userType;
        }

        public List<String> getSmallImages() {
            return smallImages;
        }

        public String getCouponClickUrl() {
            return couponClickUrl;
        }

        public String getVolume() {
            return volume;
        }

        public String getCouponAfterPrice() {
            return couponAfterPrice;
        }

        public String getZkFinalPrice() {
            return zkFinalPrice;
        }

        public String getCouponTpwd() {
            return couponTpwd;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCommissionRate() {
            return commissionRate;
        }

        public String getReservePrice() {
            return reservePrice;
        }

        public String getCouponInfo() {
            return couponInfo;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }
    }
}
