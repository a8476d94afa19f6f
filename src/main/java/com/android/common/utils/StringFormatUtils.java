/*
 * Formats dates and millisecond timestamps into fixed patterns, masks phone numbers, colors part
 * of a string and strips image tags. Each Long overload returns "" for null; otherwise it wraps
 * the value in a Date and calls the Date version. xmlStrFormat fills the placeholder of a string
 * resource with s through String.format. When a color resource is given, it colors the first place
 * s occurs in the result, using getColorStr.
 */
package com.android.common.utils;

import android.support.annotation.ColorRes;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatUtils {
    /**
     * The locale is read once when the class loads, so a later change of the default locale is not
     * seen here.
     */
    private static Locale locale = Locale.getDefault();

    public static String formatYMD(Date date) {
        // SimpleDateFormat is not thread-safe, so a new formatter on each call keeps these methods
        // usable from any thread.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        return simpleDateFormat.format(date);
    }

    public static String formatYM(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", locale);
        return simpleDateFormat.format(date);
    }

    public static String formatHMS(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        return simpleDateFormat.format(date);
    }

    public static String formatYMDHM(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", locale);
        return simpleDateFormat.format(date);
    }

    public static String formatYMDHM2(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
        return simpleDateFormat.format(date);
    }

    public static String formatYMDHM2(Long millisecond) {
        if (millisecond == null)
            return "";
        return formatYMDHM2(new Date(millisecond));
    }

    public static String formatYMD(Long millisecond) {
        if (millisecond == null)
            return "";
        return formatYMD(new Date(millisecond));
    }

    public static String formatYM(Long millisecond) {
        if (millisecond == null)
            return "";
        return formatYM(new Date(millisecond));
    }

    public static String formatYMDHM(Long millisecond) {
        if (millisecond == null)
            return "";
        return formatYMDHM(new Date(millisecond));
    }

    public static String formatHMS(Long millisecond) {
        if (millisecond == null)
            return "";
        return formatHMS(new Date(millisecond));
    }


    /**
     * 手机号码中间变*
     */
    public static String formatMobileStr(String str) {
        String s = "";

        // Characters 3 to 6 become four asterisks; for example, "13812345678" gives "138****5678".
        // Null, empty or shorter-than-8 input returns "".
        if (!TextUtils.isEmpty(str) && str.length() >= 8) {
            StringBuffer sb = new StringBuffer(str);
            sb.replace(3, 7, "****");
            s = sb.toString();
        }
        return s;
    }

    public static SpannableString getColorStr(String str, String colorStr, @ColorRes int resId) {
        SpannableString spannableString = new SpannableString(str);

        // colorStr must occur in str, since its index becomes the span start. Only its first
        // occurrence is colored.
        int startPosition = str.indexOf(colorStr);
        int endPosition = startPosition + colorStr.length();
        ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.color(resId));
        spannableString.setSpan(span, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public static SpannableString xmlStrFormat(String s, int strResource) {

        // -1 is the no-color marker, and the overload below checks for it.
        return xmlStrFormat(s, strResource, -1);
    }

    public static SpannableString xmlStrFormat(String s, int strResource, @ColorRes int color) {

        if (s == null) {
            s = "";
        }

        // The resource acts as a format pattern; for example, "Hello %s" with s "Tom" gives "Hello
        // Tom". A missing resource gives "" through ResUtils.string.
        String formatStr = String.format(ResUtils.string(strResource), s);

        if (color != -1) {
            return getColorStr(formatStr, s, color);
        } else {
            return new SpannableString(formatStr);
        }
    }



    /**
     * The greedy ".*" reaches from the first "<img" to the last "/>" on the line. So "<img
     * a/>x<img b/>" becomes "", and the text between the tags goes too.
     */
    private static final String imgRegex = "<img.*/>";

    public static String trimImageUrl(String str) {
        Pattern pattern = Pattern.compile(imgRegex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            str = str.replaceAll(imgRegex, "");
        }
        return str;
    }

}
