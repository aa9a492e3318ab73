/*
 * Response of the collected-items list. It holds a code and then data.list. Each entry holds an
 * item's mid, userType, favStatus, images, coupon, titles, two prices, volume and commission rate.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class Collect_ListBean {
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
         * Reading the entries takes getData().getList(). getData returns null when no data was
         * set, and getList returns null when no list was set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Each entry field matches a setter of the same name in Collect_canBean. appToken,
         * reservePrice and the two coupon times have no counterpart here and must be supplied
         * separately.
         */
        public static class ListBean {
            private String mid;
            private String userType;
            private String favStatus;
            private List<String> smallImages;
            private String coupon;
            private String title;
            private String shopTitle;
            private String couponAfterPrice;
            private String zkFinalPrice;
            /**
             * volume is held as a string here, unlike the int volume in BaiCaiJiaBean.
             */
            private String volume;
            private String commissionRate;

            public String getMid() {
                return mid;
            }

            public String getUserType() {
                return userType;
            }

            public String getFavStatus() {
                return favStatus;
            }

            public List<String> getSmallImages() {
                return smallImages;
            }

            public String getCoupon() {
                return coupon;
            }

            public String getTitle() {
                return title;
            }

            public String getShopTitle() {
                return shopTitle;
            }

            public String getCouponAfterPrice() {
                return couponAfterPrice;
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
}
