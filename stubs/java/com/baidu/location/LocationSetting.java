/*
 * Stand-in for the Baidu location SDK (not served; it locates through a device and native code):
 * the position this stand-in reports. Not part of the SDK's API. It is read from JVM system
 * properties at each fix, with these defaults (Tian'anmen, Beijing, bd09ll):
 *   -Dlocation.latitude=39.915119   -Dlocation.longitude=116.403963   -Dlocation.radius=30 (metres)
 *   -Dlocation.city=北京市           -Dlocation.address=北京市东城区东长安街
 * The map search stand-ins know this one place and nothing else.
 */
package com.baidu.location;

public final class LocationSetting {

    private LocationSetting() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("location.latitude", "39.915119"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("location.longitude", "116.403963"));
    }

    public static float radius() {
        return Float.parseFloat(System.getProperty("location.radius", "30"));
    }

    public static String city() {
        return System.getProperty("location.city", "北京市");
    }

    public static String address() {
        return System.getProperty("location.address", "北京市东城区东长安街");
    }

    /** Whether the known place answers a search for this text (part of its address or city). */
    public static boolean matches(String text) {
        return text != null && !text.trim().isEmpty()
                && (address().contains(text.trim()) || city().contains(text.trim()));
    }
}
