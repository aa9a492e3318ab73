/*
 * Collects a materialId and paging values as strings for a request; unset fields stay null.
 */
package com.example.alhuigou.model.bean;

public class PingPai_canBean {
    String materialId;
    String pageNo;
    String pageSize;

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
