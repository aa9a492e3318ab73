/*
 * Holds a device OS, an app token and a page number, all strings, set through the three-argument
 * constructor or setters.
 */
package com.example.alhuigou.model.bean;

public class DiscoverGood_canBean {
    String deviceOs;
    String appToken;
    String pageNo;

    public DiscoverGood_canBean() {

    }

    /**
     * Device OS comes first here, ahead of the token. Because all three are Strings, a mixed-up
     * order is not caught when compiling.
     */
    public DiscoverGood_canBean(String deviceOs, String appToken, String pageNo) {
        this.deviceOs = deviceOs;
        this.appToken = appToken;
        this.pageNo = pageNo;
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

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }


}
