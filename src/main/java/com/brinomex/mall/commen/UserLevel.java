/*
 * Integer constants 1 to 5 for membership tiers, with a lookup that maps a tier to its Chinese
 * label.
 */
package com.brinomex.mall.commen;

public class UserLevel {

    /**
     * 普通会员
     */
    public final static int NORMAL = 1;
    /**
     * 白银会员
     */
    public final static int SILVER = 2;
    /**
     * 黄金会员
     */
    public final static int GOLD = 3;
    /**
     * 铂金会员
     */
    public final static int PLATINUM = 4;
    /**
     * 钻石会员
     */
    public final static int DIAMOND = 5;

    /**
     * Any value outside 1 to 5, such as 0 or 6, matches no case and returns the empty string,
     * never null.
     */
    public static String userLevelDescription(int userLevel) {
        String des = "";
        switch (userLevel) {
            case NORMAL:
                des = "普通会员";
                break;
            case SILVER:
                des = "白银会员";
                break;

            case GOLD:
                des = "黄金会员";
                break;

            case PLATINUM:
                des = "铂金会员";
                break;
            case DIAMOND:
                des = "钻石会员";
                break;

        }

        return des;
    }

}
