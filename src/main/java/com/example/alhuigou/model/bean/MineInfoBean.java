/*
 * Models a response made of an integer code, a message string and a nested DataBean of account
 * figures. Neither class declares a constructor, so both get Java's default no-argument
 * constructor and are filled through setters. Until setData runs, getData returns null, so readers
 * must check it before reaching any DataBean field. Unset int and double fields read as 0, which
 * cannot be told apart from a real zero.
 */
package com.example.alhuigou.model.bean;

public class MineInfoBean {

    /**
     * Starts at 0 when never set. The class gives no particular code any meaning.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called. The setter stores the given reference directly.
     */
    private DataBean data;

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

    /**
     * Returns the stored reference itself, so changes made through the returned DataBean are
     * visible through this bean too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created and filled on its own without an enclosing
     * MineInfoBean instance.
     */
    public static class DataBean {
        private String id;
        private String shortName;
        private String sex;
        private String wxNo;
        private String telephone;
        private String avatar;
        private String deviceOs;
        private String appToken;
        private String wxPubOpenId;
        private String selfResqCode;
        /**
         * grade is a String while memberFlag below is an int, so the two are read and compared
         * differently.
         */
        private String grade;
        /**
         * Primitive int: it defaults to 0 and can never be null, so a missing value reads as 0.
         */
        private int memberFlag;
        /**
         * Kept as a String. A separate rebateAmountStr string also exists, and setting one leaves
         * the other unchanged.
         */
        private String rebateAmount;
        /**
         * todayForecast, montyForecast, directFans and otherFans are ints: whole numbers only, 0
         * when unset, and limited to the int range.
         */
        private int todayForecast;
        private int montyForecast;
        private int directFans;
        private int otherFans;
        private String pddPid;
        private String tbUserNick;
        private String tbUserId;
        private String relationId;
        /**
         * Held as a double, so amounts with cents are binary approximations; for example, 0.1 is
         * not stored exactly.
         */
        private double extractableRebate;
        private String rebateAmountStr;
        /**
         * Independent of extractableRebate. setExtractableRebate does not refresh this string, so
         * a caller that sets the double to 12.5 must also set this text if the two should match.
         */
        private String extractableRebateStr;
        private String aliAccount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getWxNo() {
            return wxNo;
        }

        public void setWxNo(String wxNo) {
            this.wxNo = wxNo;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDeviceOs() {
            return deviceOs;
        }

        public void setDeviceOs(String deviceOs) {
            this.deviceOs = deviceOs;
        }

        public String getAppToken() {
            return appToken;
        }

        public void setAppToken(String appToken) {
            this.appToken = appToken;
        }

        public String getWxPubOpenId() {
            return wxPubOpenId;
        }

        public void setWxPubOpenId(String wxPubOpenId) {
            this.wxPubOpenId = wxPubOpenId;
        }

        public String getSelfResqCode() {
            return selfResqCode;
        }

        public void setSelfResqCode(String selfResqCode) {
            this.selfResqCode = selfResqCode;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public int getMemberFlag() {
            return memberFlag;
        }

        public void setMemberFlag(int memberFlag) {
            this.memberFlag = memberFlag;
        }

        public String getRebateAmount() {
            return rebateAmount;
        }

        public void setRebateAmount(String rebateAmount) {
            this.rebateAmount = rebateAmount;
        }

        public int getTodayForecast() {
            return todayForecast;
        }

        public void setTodayForecast(int todayForecast) {
            this.todayForecast = todayForecast;
        }

        public int getMontyForecast() {
            return montyForecast;
        }

        public void setMontyForecast(int montyForecast) {
            this.montyForecast = montyForecast;
        }

        public int getDirectFans() {
            return directFans;
        }

        public void setDirectFans(int directFans) {
            this.directFans = directFans;
        }

        public int getOtherFans() {
            return otherFans;
        }

        public void setOtherFans(int otherFans) {
            this.otherFans = otherFans;
        }

        public String getPddPid() {
            return pddPid;
        }

        public void setPddPid(String pddPid) {
            this.pddPid = pddPid;
        }

        public String getTbUserNick() {
            return tbUserNick;
        }

        public void setTbUserNick(String tbUserNick) {
            this.tbUserNick = tbUserNick;
        }

        public String getTbUserId() {
            return tbUserId;
        }

        public void setTbUserId(String tbUserId) {
            this.tbUserId = tbUserId;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
        }

        public double getExtractableRebate() {
            return extractableRebate;
        }

        /**
         * Stores the value as given. Negative or NaN values are not rejected.
         */
        public void setExtractableRebate(double extractableRebate) {
            this.extractableRebate = extractableRebate;
        }

        public String getRebateAmountStr() {
            return rebateAmountStr;
        }

        public void setRebateAmountStr(String rebateAmountStr) {
            this.rebateAmountStr = rebateAmountStr;
        }

        public String getExtractableRebateStr() {
            return extractableRebateStr;
        }

        public void setExtractableRebateStr(String extractableRebateStr) {
            this.extractableRebateStr = extractableRebateStr;
        }

        public String getAliAccount() {
            return aliAccount;
        }

        public void setAliAccount(String aliAccount) {
            this.aliAccount = aliAccount;
        }
    }
}
