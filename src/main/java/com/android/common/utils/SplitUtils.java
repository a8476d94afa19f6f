/*
 * Splits strings on one regex-special character by passing a pre-escaped pattern to String.split.
 * It can also escape a keyword so that it matches literally inside a regex. A null or empty string
 * or pattern gives a one-element array holding an empty string, instead of failing. As with
 * String.split, trailing empty pieces are dropped; for example, splitDot("a.b.") gives "a" and
 * "b".
 */
package com.android.common.utils;

import android.text.TextUtils;

/**
 * 拆分字符串
 */
public class SplitUtils {


    /**
     * 改变所有扩展字符.、$、(、)、[、]、{、}和和斜杠影响正则表达式含义的字符加转义斜杠
     * @param keyword
     * @return
     */
    public String escapeExprSpecialWord(String keyword) {
        // The backslash comes first so that the backslashes added for later characters are not
        // escaped again. For example, "a.b" becomes "a\.b". Unlike the other methods, this one
        // needs an instance.
        String[] fbsArr = { "\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|" };
        for (String key : fbsArr) {
            if (keyword.contains(key)) {
                keyword = keyword.replace(key, "\\" + key);
            }
        }
        return keyword;
    }

    /**
     * In Java source this string is the regex \\, which matches one literal backslash.
     */
    private static final String DOUBLE_BACKSLASH_REGULAR = "\\\\";

    private static final String DOLLAR_REGULAR = "\\$";

    private static final String OR_REGULAR = "\\|";

    private static final String LEFT_BRACKET_REGULAR = "\\(";

    private static final String RIGHT_BRACKET_REGULAR = "\\)";

    private static final String ASTERISK_REGULAR = "\\*";

    private static final String PLUS_REGULAR = "\\+";

    private static final String DOT_REGULAR = "\\.";

    private static final String QUESTION_MARK_REGULAR = "\\?";

    private static final String CARET_REGULAR = "\\^";

    public static String[] split(String str, String regularExpression) {

        // The empty-array-like result keeps callers that index [0] from failing on empty input.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(regularExpression)) {
            return new String[]{""};
        }
        return str.split(regularExpression);
    }

    public static String[] splitDollar(String str) {
        return split(str, DOLLAR_REGULAR);
    }

    public static String[] splitOR(String str) {
        return split(str, OR_REGULAR);
    }

    public static String[] splitLeftBracket(String str) {
        return split(str, LEFT_BRACKET_REGULAR);
    }

    public static String[] splitRightBracket(String str) {
        return split(str, RIGHT_BRACKET_REGULAR);
    }

    public static String[] splitAsterisk(String str) {
        return split(str, ASTERISK_REGULAR);
    }

    public static String[] splitPlus(String str) {
        return split(str, PLUS_REGULAR);
    }

    public static String[] splitDot(String str) {
        return split(str, DOT_REGULAR);
    }

    public static String[] splitQuestionMark(String str) {
        return split(str, QUESTION_MARK_REGULAR);
    }

    public static String[] splitDoubleBackslash(String str) {
        return split(str, DOUBLE_BACKSLASH_REGULAR);
    }

    public static String[] splitCaret(String str) {
        return split(str, CARET_REGULAR);
    }
}
