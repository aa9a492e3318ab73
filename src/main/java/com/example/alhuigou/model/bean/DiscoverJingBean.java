/*
 * Response for a list of entries. Each carries an item id, a picture link, a short title, two text
 * fields, whole-number coupon and price values, an optional shoptype and pics.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class DiscoverJingBean {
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
        private String itemid;
        private String itempic;
        private String itemshorttitle;
        private String text;
        private String copy_text;
        /**
         * couponmoney, itemendprice and itemprice are ints, so they hold only whole numbers, and
         * an unset one reads as 0.
         */
        private int couponmoney;
        private int itemendprice;
        private int itemprice;
        /**
         * shoptype is an Integer, so unlike the prices it can be null. Unboxing it to int without
         * a check then throws NullPointerException.
         */
        private Integer shoptype;
        private List<String> pics;

        public String getItemid() {
            return itemid;
        }

        public String getItempic() {
            return itempic;
        }

        public String getItemshorttitle() {
            return itemshorttitle;
        }

        public String getText() {
            return text;
        }

        public String getCopy_text() {
            return copy_text;
        }

        public int getCouponmoney() {
            return couponmoney;
        }

        public int getItemendprice() {
            return itemendprice;
        }

        public int getItemprice() {
            return itemprice;
        }

        public Integer getShoptype() {
            return shoptype;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
