package com.hs.shenglang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server sends them are Unix seconds; the forms taking millis say so.
 */
public class TimeUtils {
    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    private static final long MONTH = 30 * DAY;

    /**
     * A duration in millis as "mm:ss", or "HH:mm:ss" from one hour on: 65000 gives "01:05".
     */
    public static String getDayFormatTime2(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The local day of a time in millis, as "yyyyMMdd".
     */
    public static String getDayFormatTime3(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * How long ago a time in seconds was: "刚刚", "5分钟前", "3小时前", "2天前"; from 30 days
     * on, the date "yyyy-MM-dd".
     */
    public static String getTimeAgo(long seconds) {
        long ago = System.currentTimeMillis() / 1000 - seconds;
        if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        } else if (ago < MONTH) {
            return ago / DAY + "天前";
        }
        return formatTimeWithFormat(seconds, "yyyy-MM-dd");
    }

    /**
     * getTimeAgo for a time in millis.
     */
    public static String getTimeAgo2(long millis) {
        return getTimeAgo(millis / 1000);
    }

    /**
     * A time in seconds in the given SimpleDateFormat pattern.
     */
    public static String formatTimeWithFormat(long seconds, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * True when more than a month (30 days) has passed since a time in seconds.
     */
    public static boolean checkMoreThanMon(long seconds) {
        return System.currentTimeMillis() / 1000 - seconds > MONTH;
    }
}
