package com.vallato.frame.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具
 */
public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * @param time epoch milliseconds
     * @return local time such as "2024-05-01 08:30"
     */
    public static String getTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * The phone's standard offset, such as "GMT+08:00"; daylight saving is sent apart (isDaylight).
     */
    public static String getTimeZone() {
        int minutes = TimeZone.getDefault().getRawOffset() / 60000;
        return String.format(Locale.US, "GMT%c%02d:%02d", minutes < 0 ? '-' : '+', Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    /**
     * 当前是否处于夏令时
     */
    public static boolean isDaylight() {
        return TimeZone.getDefault().inDaylightTime(new Date());
    }
}
