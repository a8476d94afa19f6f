/*
 * Removes regex matches from a string; for example, fixLtGt turns "<b>hi</b>" into "hi" by
 * deleting every angle-bracket tag.
 */
package com.android.common.utils;

/**
 * 正则匹配工具
 */
public class RegularUtils {
    // 去掉所有标签
    private static final String REG_LT_GT="\\<[^\\>]*\\>";

    /**
     * 根据正则去除字符串
     *
     * @param content
     * @return
     */
    public static String reg(String content, String reg) {
        return content.replaceAll(reg, "");
    }

    public static String fixLtGt(String content) {
        return reg(content, REG_LT_GT);
    }

}
