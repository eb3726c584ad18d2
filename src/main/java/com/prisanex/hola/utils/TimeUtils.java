package com.prisanex.hola.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them: birthdays, star signs and "n minutes ago".
 */
public final class TimeUtils {
    private static final String[] CONSTELLATIONS = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** The day of each month on which its second sign begins. */
    private static final int[] EDGE_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private TimeUtils() {
    }

    /** Parses a birthday written as yyyy.MM.dd; an unreadable one gives today. */
    public static Date getTimeToData(String time) {
        try {
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    public static String getDateToFormatString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** The star sign of a day; month counts from 0 as in Date.getMonth. */
    public static String constellation(int month, int day) {
        int index = day < EDGE_DAYS[month] ? (month + 11) % 12 : month;
        return CONSTELLATIONS[index];
    }

    /** How long ago time was, seen at now (both in milliseconds). */
    public static String getTimeFormat(long now, long time) {
        long minutes = (now - time) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 60 * 24) return minutes / 60 + "小时前";
        if (minutes < 60 * 24 * 30) return minutes / (60 * 24) + "天前";
        return getDateToFormatString(new Date(time), "yyyy-MM-dd");
    }
}
