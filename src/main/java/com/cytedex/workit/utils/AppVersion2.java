package com.cytedex.workit.utils;

public class AppVersion2 {

    /**
     * 获取当前应用程序的版本号
     *
     * @return
     */
    public static int getVersionCode() {
        // Both getters delegate to AppUtils on every call; nothing is cached here.
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode();
    }

    /**
     * 获取当前应用程序的版本名
     *
     * @return
     */
    public static String getVersionName() {
        return com.blankj.utilcode.util.AppUtils.getAppVersionName();
    }
}
