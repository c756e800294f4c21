package com.zallevik.tigerobo.tigerobobaselib.utils.sign;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or a timestamp) and as
 * the lists show them.
 */
public class TimeUtils {

    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * The date text as a Date, or null when it fits none of the server's forms.
     */
    public static Date getTimeToData(String date) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        String text = date.trim();
        if (text.matches("\\d{9,}")) {
            long value = Long.parseLong(text);
            return new Date(text.length() <= 10 ? value * 1000 : value);
        }
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
            } catch (ParseException ignored) {
                // next form
            }
        }
        return null;
    }

    /**
     * The date text in ms, 0 when unreadable.
     */
    public static long getTime(String date) {
        Date d = getTimeToData(date);
        return d == null ? 0 : d.getTime();
    }

    public static String getDateToFormatString(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String timeStamp2Date(long millis, String pattern) {
        return getDateToFormatString(new Date(millis), pattern);
    }

    /**
     * How long ago time was, seen at now: 刚刚, N分钟前, N小时前, N天前, else the date.
     */
    public static String getTimeFormat(long now, long time) {
        long minutes = (now - time) / 60000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        }
        if (minutes < 30L * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return timeStamp2Date(time, "yyyy-MM-dd");
    }

    /**
     * Age from a birthday: N岁, or N个月 under a year ("" when unreadable).
     */
    public static String getAge(String birthday) {
        Date date = getTimeToData(birthday);
        if (date == null) {
            return "";
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        Calendar now = Calendar.getInstance();
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        months = Math.max(months, 0);
        return months < 12 ? months + "个月" : months / 12 + "岁";
    }
}
