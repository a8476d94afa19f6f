/*
 * Integer constants used to tell video types apart.
 */
package com.brinomex.mall.video;

/**
 * 视频类型
 */
public class VideoType {
    public static final int HOTAL = 1;

    public static final int USER = 3;
}
