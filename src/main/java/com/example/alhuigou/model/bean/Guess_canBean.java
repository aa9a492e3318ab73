/*
 * Request body holding a single materialId string, set through its setter.
 */
package com.example.alhuigou.model.bean;

public class Guess_canBean {
    String materialId;

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }
}
