/*
 * Response whose data entries have no fields, so only the size of the list can be read.
 */
package com.example.alhuigou.model.bean;

import java.util.List;

public class ClassifyGoodListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
