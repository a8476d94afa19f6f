package com.android.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the device's time zone.
 */
public class DateUtils {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * e.g. "08:05:09".
     */
    public static String formatHMS(long millis) {
        return format("HH:mm:ss", new Date(millis));
    }

    /**
     * e.g. "03月08日".
     */
    public static String formatMDCn(Date date) {
        return format("MM月dd日", date);
    }

    /**
     * e.g. "2019-03-08".
     */
    public static String formatYMD(long millis) {
        return format("yyyy-MM-dd", new Date(millis));
    }

    /**
     * e.g. "2019-03-08 08:05:09".
     */
    public static String formatYMDHMS(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", new Date(millis));
    }

    /**
     * Cuts a server time "yyyy-MM-dd HH:mm:ss" to minutes, e.g. "2019-03-08 08:05". Text in
     * another form is returned as it is.
     */
    public static String formatYMDHM2(String time) {
        try {
            return format("yyyy-MM-dd HH:mm", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
