/*
 * Intent extra key and the two values that choose what a search screen searches.
 */
package com.brinomex.mall.search;

/**
 * 类型Key
 */

public class SearchType {
    public static final String KEY = "search_type";

    //商品
    public static final int GOODS = 1;

    //症状，疾病
    public static final int HEALTH = 2;
}
