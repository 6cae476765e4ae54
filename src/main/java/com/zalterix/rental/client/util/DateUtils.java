package com.zalterix.rental.client.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 * 在 DateUtil 基础上按时间戳（毫秒）使用，parseDate 等沿用 DateUtil
 */
public class DateUtils extends DateUtil {

    /**
     * 时间戳格式化
     * Same as DateUtil.timeStampToString, e.g. pattern "yyyy-MM-dd HH:mm:ss".
     */
    public static String formatDate(long millis, String pattern) {
        return timeStampToString(millis, pattern);
    }

    /**
     * 同 formatDate
     */
    public static String format(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * 同 formatDate
     */
    public static String formatDateTime(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * 同 formatDate
     */
    public static String formatMillis(long millis, String pattern) {
        return formatDate(millis, pattern);
    }

    /**
     * 同 parseDate
     */
    public static Date parse(String date, String pattern) {
        return parseDate(date, pattern);
    }

    /**
     * 日期文本或时间戳按 pattern 输出
     * A number, or text of digits only, is taken as epoch millis. Other text is read as
     * "yyyy-MM-dd HH:mm:ss", then "yyyy-MM-dd HH:mm", then "yyyy-MM-dd"; text that fits none of
     * them is returned unchanged. Null gives "".
     */
    public static String formatDateString(Object date, String pattern) {
        if (date == null) {
            return "";
        }
        if (date instanceof Number) {
            return formatDate(((Number) date).longValue(), pattern);
        }
        String text = date.toString().trim();
        if (text.length() == 0) {
            return "";
        }
        if (text.matches("\\d+")) {
            return formatDate(Long.parseLong(text), pattern);
        }
        String[] inputPatterns = {yyyyMMddHHmmss, yyyyMMddHHmm, yyyyMMDD};
        for (String inputPattern : inputPatterns) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(inputPattern);
                format.setLenient(false);
                return formatDate(format.parse(text).getTime(), pattern);
            } catch (Exception ignored) {
                // try the next input pattern
            }
        }
        return text;
    }

    /**
     * 日期下方的时间文字
     * "今天 HH:mm" for today, otherwise the weekday and time, e.g. "周三 10:00" (DateUtil.getTodayOrWeek).
     */
    public static String formatTime(long millis) {
        return getTodayOrWeek(millis);
    }

    /**
     * 同 formatTime
     */
    public static String formatTimeLabel(long millis) {
        return formatTime(millis);
    }

    /**
     * 同 formatTime
     */
    public static String formatDetail(long millis) {
        return formatTime(millis);
    }

    /**
     * 剩余时间（秒）
     * "mm分ss秒", with hours in front once there is at least one: 125 gives "02分05秒" and 3725
     * gives "1小时02分05秒". Zero or less gives "00分00秒".
     */
    public static String formatRemainTime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String text = String.format("%02d分%02d秒", minutes, secs);
        return hours > 0 ? hours + "小时" + text : text;
    }

    /**
     * 租期天数（文字）
     * The rental rule of DateUtil.calculateDays: whole days, plus one day when the leftover hours
     * exceed the system countTime, plus half a day for a smaller leftover, and at least 1 day.
     * Whole counts have no decimals ("3"), half days one ("2.5").
     */
    public static String getRentDays(long startTime, long endTime) {
        float days = calculateDays(startTime, endTime);
        if (days == (long) days) {
            return String.valueOf((long) days);
        }
        return String.valueOf(days);
    }

    /**
     * 同 getRentDays
     */
    public static String getRentDaysText(long startTime, long endTime) {
        return getRentDays(startTime, endTime);
    }

    /**
     * 同 getRentDays
     */
    public static String getDays(long startTime, long endTime) {
        return getRentDays(startTime, endTime);
    }

    /**
     * 同 getRentDays
     */
    public static String getDayCount(long startTime, long endTime) {
        return getRentDays(startTime, endTime);
    }

    /**
     * 同 getRentDays
     */
    public static String dayCount(long startTime, long endTime) {
        return getRentDays(startTime, endTime);
    }

    /**
     * 同 getRentDays
     */
    public static String daysBetween(long startTime, long endTime) {
        return getRentDays(startTime, endTime);
    }

    /**
     * 默认取车时间：hours 小时后的下一个整点（DateUtil.getHourLaterTime）
     */
    public static long getDefaultStartTime(int hours) {
        return getHourLaterTime(hours);
    }

    /**
     * 默认还车时间：取车时间 days 天后
     */
    public static long getDefaultEndTime(long startTime, int days) {
        return getDaysLaterTime(startTime, days);
    }

    /**
     * days 天后的下一个整点
     * At 9:20 with days = 0 this gives 10:00 today.
     */
    public static long getDayOffset(int days) {
        return getDaysLaterTime(getHourLaterTime(0), days);
    }

    /**
     * 当前时间 hours 小时后（不取整）
     */
    public static long getMillisOffset(int hours) {
        return System.currentTimeMillis() + hours * HOUR;
    }

    /**
     * 时间戳加 hours 小时
     */
    public static long addHours(long millis, int hours) {
        return millis + hours * HOUR;
    }
}
