/*
 * Holds a response of code, message and a list of member records, read through getters. The
 * private fields are never assigned in these classes, so they are filled from outside and read 0,
 * 0L or null when absent.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class TeamFansBean {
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
        private String avatar;
        private String shortName;
        private String telephone;
        /**
         * createTime is a long here, unlike the string createTime in IndentBean's records, so
         * callers convert it themselves.
         */
        private long createTime;
        private String selfResqCode;
        private String wxNo;
        private String rebateAmount;
        /**
         * montyForecast and directFans are ints and read 0 when never filled, while rebateAmount
         * stays text.
         */
        private int montyForecast;
        private int directFans;
        private String upName;
        private String grade;

        public String getAvatar() {
            return avatar;
        }

        public String getShortName() {
            return shortName;
        }

        public String getTelephone() {
            return telephone;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getSelfResqCode() {
            return selfResqCode;
        }

        public String getWxNo() {
            return wxNo;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public int getMontyForecast() {
            return montyForecast;
        }

        public int getDirectFans() {
            return directFans;
        }

        public String getUpName() {
            return upName;
        }

        public String getGrade() {
            return grade;
        }
    }
}
