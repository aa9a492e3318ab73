/*
 * Response for a list of items with picture, title, shop, price, volume, commission rate and
 * coupon text. The outer class has no getters.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class HomeBean {
    private int code;
    private String message;
    /**
     * code, message and data have no getters, so code outside this class cannot read the list
     * through this type.
     */
    private List<DataBean> data;

    /**
     * Every field of an entry is a string, including volume and commissionRate, so numeric use
     * needs parsing.
     */
    public static class DataBean {
        private String pictUrl;
        private String title;
        private String shopTitle;
        private String zkFinalPrice;
        private String volume;
        private String commissionRate;
        private String couponInfo;

        public String getPictUrl() {
            return pictUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getShopTitle() {
            return shopTitle;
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

        public String getCouponInfo() {
            return couponInfo;
        }
    }
}
