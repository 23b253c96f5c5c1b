package com.vellalio.wlhsdkself.business.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: the day stamps that the daily counters are stored with.
 */
public class WLHTimeUtils {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private WLHTimeUtils() {
    }

    /**
     * @return today's day stamp, e.g. "2024-05-01"
     */
    public static String getTime() {
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(new Date());
    }

    /**
     * @param day a stamp from getTime() (may be null or "")
     * @return true when the stamp is today's
     */
    public static boolean IsToday(String day) {
        return getTime().equals(day);
    }
}
