/*
 * Request body that describes one item and its coupon, plus appToken and userType, and is written
 * only through setters. It has the same fifteen fields as Collect_canBean.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class AddZuJi_canBean {
    String appToken;
    String mid;
    String favStatus;
    /**
     * Prices, rate, volume and coupon times are all held as strings. The caller formats each
     * value, and nothing here parses or checks it.
     */
    String couponAfterPrice;
    String zkFinalPrice;
    String reservePrice;
    String commissionRate;
    String volume;
    String title;
    String coupon;
    String couponStartTime;
    String couponEndTime;
    String shopTitle;
    List<String> smallImages;
    String userType;

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setFavStatus(String favStatus) {
        this.favStatus = favStatus;
    }

    public void setCouponAfterPrice(String couponAfterPrice) {
        this.couponAfterPrice = couponAfterPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
    }

    /**
     * Stores the caller's list itself, not a copy, so if the caller later adds to that list, this
     * bean holds the change too.
     */
    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
