/*
 * Holds a response whose data object nests two parts: an inner data with num_iid and url, and a
 * product with coupon link, prices, rate and picture, all as text. The fields are never assigned
 * here, so they are filled from outside. message has no getter.
 */
package com.example.alhuigou.model.bean;

public class TaoKouBean {
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Callers reach the item through getData().getData() or getData().getProduct(). Either level
     * can be null when unfilled, so each step needs a check.
     */
    public static class DataBeanX {
        private DataBean data;
        private ProductBean product;

        public DataBean getData() {
            return data;
        }

        public ProductBean getProduct() {
            return product;
        }

        public static class DataBean {
            /**
             * num_iid is a string here, while the other item beans hold numIid as a long.
             */
            private String num_iid;
            private String url;

            public String getNum_iid() {
                return num_iid;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class ProductBean {
            private String couponClickUrl;
            private String commissionRate;
            private String title;
            private String couponAfterPrice;
            private String zkFinalPrice;
            private String couponInfo;
            private String picUrl;

            public String getCouponClickUrl() {
                return couponClickUrl;
            }

            public String getCommissionRate() {
                return commissionRate;
            }

            public String getTitle() {
                return title;
            }

            public String getCouponAfterPrice() {
                return couponAfterPrice;
            }

            public String getZkFinalPrice() {
                return zkFinalPrice;
            }

            public String getCouponInfo() {
                return couponInfo;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
