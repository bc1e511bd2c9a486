/*
 * Reads build fields of the platform: the major Android release number, and whether the
 * manufacturer string matches one of four vendors, compared ignoring case.
 */
package com.cytedex.workit.utils;

public class DeviceUtil {

    /**
     * Integer.parseInt throws NumberFormatException when the part of RELEASE before the first dot
     * is not a plain number.
     */
    public static int getAndroidVersion(){
        // Returns the major number of RELEASE, such as 9 for "9" and 8 for
        // "8.1.0".
        return Integer.parseInt(android.os.Build.VERSION.RELEASE.split("\\.")[0]);
    }

    public static boolean isHuawei(){
        String manufacturer = android.os.Build.MANUFACTURER;
        // Calling equalsIgnoreCase on the constant means a null manufacturer gives false instead
        // of throwing.
        if ("HUAWEI".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

    public static boolean isXiaomi(){
        String manufacturer = android.os.Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }
    public static boolean isOppo(){
        String manufacturer = android.os.Build.MANUFACTURER;
        if ("OPPO".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }

    public static boolean isVivo(){
        String manufacturer = android.os.Build.MANUFACTURER;
        if ("vivo".equalsIgnoreCase(manufacturer)) {
            return true;
        }
        return false;
    }
}
