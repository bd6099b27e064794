/*
 * Formats dates with one of three fixed patterns chosen by the enum, and maps a date to a short
 * Chinese weekday name.
 */
package com.bravobex.person.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

    private static SimpleDateFormat
            DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd"),
            CHINESE_DATE_FORMAT = new SimpleDateFormat("yyyy年MM月dd日");
    public static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Indexed by Date.getDay, which returns 0 for Sunday through 6 for Saturday.
     */
    private static String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getWeekDay(Date date) {
        int day = date.getDay();
        return WEEK_NAMES[day];
    }

    public static String format(Date date, DateHelperFormat f) {
        switch (f) {
            case yyyy_mm_dd:
                return DATE_FORMAT.format(date);
            case yyyy_mm_dd_chn:
                return CHINESE_DATE_FORMAT.format(date);
            case yyyy_mm_dd_hh_mm_ss:
                return DATE_TIME_FORMAT.format(date);
        }

        // Falls back to the yyyy-MM-dd pattern if no case above returns.
        return DATE_FORMAT.format(date);
    }

    /**
     * Each constant selects one of the three formatters used by format.
     */
    public enum DateHelperFormat {
        yyyy_mm_dd,
        yyyy_mm_dd_chn,
        yyyy_mm_dd_hh_mm_ss
    }
}
