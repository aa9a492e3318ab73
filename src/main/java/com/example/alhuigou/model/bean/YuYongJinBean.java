/*
 * Models a response made of an integer code, a message string and a nested DataBean with count and
 * fee figures for today, yesterday, the current month and the last month. Nothing is computed
 * here: each accessor returns or stores its field as it is, and data stays null until setData is
 * called.
 */
package com.example.alhuigou.model.bean;

public class YuYongJinBean {

    /**
     * Status code is a primitive int, so it reads 0 until set and cannot express absence the way
     * the null data and message fields can.
     */
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer YuYongJinBean instance and is
     * attached only through setData.
     */
    public static class DataBean {

        /**
         * The two counts are ints and default to 0, while the eight fee values are strings that
         * stay null until set, so callers showing them must handle null and do any number parsing
         * themselves.
         */
        private int todayCount;
        private String lastMonthPreFee;
        private String todayPubFee;
        private String lastMonthPubFee;
        private String todayPreFee;
        private int yestodayCount;
        private String monthPreFee;
        private String monthPubFee;
        private String yestodayPreFee;
        private String yestodayPubFee;

        public String getTodayPubFee() {
            return todayPubFee;
        }

        public void setTodayPubFee(String todayPubFee) {
            this.todayPubFee = todayPubFee;
        }

        public int getYestodayCount() {
            return yestodayCount;
        }

        public void setYestodayCount(int yestodayCount) {
            this.yestodayCount = yestodayCount;
        }

        public String getLastMonthPubFee() {
            return lastMonthPubFee;
        }

        public void setLastMonthPubFee(String lastMonthPubFee) {
            this.lastMonthPubFee = lastMonthPubFee;
        }

        public String getTodayPreFee() {
            return todayPreFee;
        }

        public void setTodayPreFee(String todayPreFee) {
            this.todayPreFee = todayPreFee;
        }

        public String getLastMonthPreFee() {
            return lastMonthPreFee;
        }

        public void setLastMonthPreFee(String lastMonthPreFee) {
            this.lastMonthPreFee = lastMonthPreFee;
        }

        public String getYestodayPreFee() {
            return yestodayPreFee;
        }

        public void setYestodayPreFee(String yestodayPreFee) {
            this.yestodayPreFee = yestodayPreFee;
        }

        public int getTodayCount() {
            return todayCount;
        }

        public void setTodayCount(int todayCount) {
            this.todayCount = todayCount;
        }

        public String getMonthPreFee() {
            return monthPreFee;
        }

        public void setMonthPreFee(String monthPreFee) {
            this.monthPreFee = monthPreFee;
        }

        public String getMonthPubFee() {
            return monthPubFee;
        }

        public void setMonthPubFee(String monthPubFee) {
            this.monthPubFee = monthPubFee;
        }

        public String getYestodayPubFee() {
            return yestodayPubFee;
        }

        public void setYestodayPubFee(String yestodayPubFee) {
            this.yestodayPubFee = yestodayPubFee;
        }

    }
}
