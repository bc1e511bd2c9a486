// Part of the small stand-ins for the Baidu Location and Map SDKs (not a class of either SDK): the
// location setting that they answer from, shared by both.
package com.baidu.location;

/**
 * The location setting: system properties standin.location.lat, standin.location.lng and
 * standin.location.address, read each time, so a changed setting shows in the next answer.
 */
public final class LocationSetting {

    private LocationSetting() {
    }

    public static double latitude() {
        return readDouble("standin.location.lat", 31.2304);
    }

    public static double longitude() {
        return readDouble("standin.location.lng", 121.4737);
    }

    public static String address() {
        return System.getProperty("standin.location.address", "上海市黄浦区人民大道");
    }

    /**
     * The address up to and including its first "市", or the whole address when it has none.
     */
    public static String cityOf(String address) {
        int end = address.indexOf('市');
        return end >= 0 ? address.substring(0, end + 1) : address;
    }

    private static double readDouble(String key, double fallback) {
        String value = System.getProperty(key);
        if (value == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
