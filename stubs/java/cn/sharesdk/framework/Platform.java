/* Stand-in for ShareSDK (not served; sign-in and sharing go through other apps and servers): a
 * share or sign-in platform. */
package cn.sharesdk.framework;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    public abstract String getName();
}
