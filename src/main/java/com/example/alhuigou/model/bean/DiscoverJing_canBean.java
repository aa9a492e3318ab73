/*
 * Holds four strings, app token, device OS, page size and page number, filled by the four-argument
 * constructor or by setters.
 */
package com.example.alhuigou.model.bean;

public class DiscoverJing_canBean {
    /**
     * appToken :        //	App令牌
     * deviceOs :        //	设备类型
     * pageSize :         //	分页大小
     * pageNo :           //	分页序号
     */

    String appToken;
    String deviceOs;
    /**
     * Page size and number are stored as text, for example "10" and "1". Nothing parses or
     * bounds-checks them, so "0" or "abc" pass through unchanged.
     */
    String pageSize;
    String pageNo;

    public DiscoverJing_canBean() {

    }

    public DiscoverJing_canBean(String appToken, String deviceOs, String pageSize, String pageNo) {
        this.appToken = appToken;
        this.deviceOs = deviceOs;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }


}
