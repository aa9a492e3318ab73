/*
 * Pairs an app token string with a java.io.File reference. The bean holds only the File object, so
 * no bytes are read, and the file need not exist when it is stored.
 */
package com.example.alhuigou.model.bean;

import java.io.File;

public class ChangePic_canBean {
    String appToken;
    File file;

    public ChangePic_canBean() {

    }

    public ChangePic_canBean(String appToken, File file) {
        this.appToken = appToken;
        this.file = file;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
