/*
 * Integer codes for five banner carousels, numbered 0 to 4 in the order declared below.
 */
package com.brinomex.yw.main.home.bean;

public class BannerType {
    //首页轮播图
    public static final int BANNER_HOME_MARKING = 0;
    //教育机构首页轮播
    public static final int BANNER_EDUCATION_ORG = 1;
    //普通厨师首页轮播
    public static final int BANNER_COMMON_CHEF = 2;
    //专业厨师首页轮播
    public static final int BANNER_PROFESS_CHEF = 3;
    //月度厨师轮播
    public static final int BANNER_MONTH_CHEF = 4;
}
