/*
 * Holds a response made of an int code, a message and a list of records, each record a set of
 * strings. Nothing in these classes assigns the private fields, so they are filled from outside,
 * by reflection such as a JSON parser. message has no getter.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class IndentBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One record. Every field, prices and times included, is kept as unparsed text, so callers
     * must parse any numbers themselves.
     */
    public static class DataBean {
        private String tkStatus;
        private String orderType;
        private String createTime;
        private String itemImg;
        private String tradeId;
        private String payPrice;
        private String yuguFree;
        private String selfComnissionFee;
        private String avatar;
        private String shortName;

        public String getTkStatus() {
            return tkStatus;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getItemImg() {
            return itemImg;
        }

        public String getTradeId() {
            return tradeId;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getYuguFree() {
            return yuguFree;
        }

        public String getSelfComnissionFee() {
            return selfComnissionFee;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getShortName() {
            return shortName;
        }
    }
}
