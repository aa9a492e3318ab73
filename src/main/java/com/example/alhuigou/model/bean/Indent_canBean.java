/*
 * Collects the parameters of a paged request as strings through setters alone. A field never set
 * stays null, and nothing here checks the range or format of pageNo or pageSize.
 */
package com.example.alhuigou.model.bean;

public class Indent_canBean {
    String appToken;
    String pageNo;
    String pageSize;
    String orderType;
    String tbStatus;

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTbStatus(String tbStatus) {
        this.tbStatus = tbStatus;
    }
}
