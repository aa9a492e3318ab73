/*
 * Holds shared constants: PATH_CACHE names a NetCache folder under the JVM's temporary directory.
 */
package com.example.alhuigou.Constant;

import java.io.File;

public class Constant {

    /**
     * OkHttp的缓存目录：Android 与测试环境都把 java.io.tmpdir 设为可写的缓存目录
     */
    public static final String PATH_CACHE = System.getProperty("java.io.tmpdir") + File.separator + "NetCache";
}
