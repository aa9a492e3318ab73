/*
 * Holds one custom permission name as a constant for code to reference.
 */
package com.example.alhuigou;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.example.alhuigou.permission.JPUSH_MESSAGE";
    }

}
