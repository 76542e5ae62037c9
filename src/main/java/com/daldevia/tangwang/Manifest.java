/*
 * Holds the custom permission name ACCESS_DOWNLOAD_MANAGER as a string constant.
 */
package com.daldevia.tangwang;

public final class Manifest {
    public static final class permission {
        public static final String ACCESS_DOWNLOAD_MANAGER="com.zypush.permission.ACCESS_DOWNLOAD_MANAGER";
    }
}
