/*
 * Holds a response whose data object wraps one list of entries, each an int applyAmount plus
 * aliAccount and createTime strings. Callers go through getData().getList(), and each level is
 * null until filled from outside.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class ZhangDanMingXiBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int, so a fractional amount cannot be held here.
             */
            private int applyAmount;
            private String aliAccount;
            private String createTime;

            public int getApplyAmount() {
                return applyAmount;
            }

            public String getAliAccount() {
                return aliAccount;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
