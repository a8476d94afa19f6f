/*
 * Integer comment rating constants, from BAD as 1 up to GOOD as 3.
 */
package com.brinomex.mall.evaluate;

/**
 * 功能描述：评论页面使用
 */

public final class EvaluationState {
    public static final int GOOD = 3;
    public static final int COMMONLY = 2;
    public static final int BAD = 1;
}
