/*
 * Static helpers that turn epoch-millisecond timestamps and Date values into display strings,
 * parse strings back into dates, and count rental days. The relative-label methods find local
 * midnight of the current day with Calendar. They then place the timestamp in fixed 24-hour
 * windows measured from it, falling back to a fixed pattern outside those windows. Every
 * formatting or parsing call builds its own SimpleDateFormat in the default locale and time zone.
 * calculateDays reads the cached SystemBean under the key "SYSTEM_BEAN" to get its rounding
 * threshold.
 */
package com.zalterix.rental.client.util;

import android.text.TextUtils;

import com.zalterix.rental.client.module.data.bean.SystemBean;
import com.torvato.utils.CacheUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {


    // 年-月-日 时:分:秒
    public static final String LOCALE_DATE_FORMAT_ACCURATE_TO_SECOND = "yyyy年M月d日 HH:mm:ss";

    // 年-月-日 时:分
    public static final String LOCALE_DATE_FORMAT_ACCURATE_TO_MINUTES = "yyyy年M月d日 HH:mm";

    // 年-月-日
    public static final String LOCALE_DATE_FORMAT_ACCURATE_TO_DAY = "yyyy年M月d日";

    // 年-月-日
    public static final String LOCALE_DATE_FORMAT_ACCURATE_TO_DAY2 = "yy年M月d日";

    public static final String LOCALE_DATE_FORMAT_ACCURATE_TO_DAY3 = "M月dd日";
    // M月d日 HH:mm
    public static final String MESSAGE_DATE_FORMAT = "M月d日 HH:mm";
    public static final String MESSAGE_DATE_FORMAT3 = "M月d日";

    public static final String HHmm = "HH:mm";
    public static final String HHmmss = "HH:mm:ss";
    public static final String yyyyMMDD = "yyyy-MM-dd";

    // MM-dd HH:mm
    public static final String MESSAGE_DATE_FORMAT2 = "MM-dd HH:mm";

    // hh:mm M月d日 yyyy
    public static final String NEWS_ITEM_DATE_FORMAT = "hh:mm M月d日 yyyy";

    // 数据库存储时间格式
    public static final String DB_DATA_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";

    public static final String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";

    public static final String MM_dd = "MM-dd";

    public static final String MMddHHmm = "MM-dd HH:mm";

    /**
     * 毫秒数：一分钟
     */
    public static final long MIN = 1000L * 60;

    /**
     * 毫秒数：一小时
     */
    public static final long HOUR = 3600000L;

    /**
     * 毫秒数：一天
     */
    public static final long DAY = 86400000L;

    /**
     * Errors from the pattern or from formatting reach the caller, unlike formatDate, which
     * returns null.
     */
    public static String dateToString(Date date, String format) throws Exception {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    /**
     * SimpleDateFormat.parse reads from the start of strTime and throws ParseException when it
     * cannot read a date, leaving the caller to handle it.
     */
    public static Date stringToDate(String strTime, String formatType) throws Exception {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = formatter.parse(strTime);
        return date;
    }

    // 将时间戳转为字符串
    public static String timeStampToString(long timeStamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        java.util.Date date = new java.util.Date(timeStamp);
        String re_StrTime = sdf.format(date);
        return re_StrTime;
    }

    // 将时间戳转为字符串
    public static String timeStampToString4Booking(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        // calendar1 starts at the current moment. Clearing hour, minute, second and millisecond
        // leaves local midnight of today, the origin for the three windows below.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar1.getTimeInMillis();
        String time = timeStampToString(timeStamp, "HH:mm");
        // Windows are half-open. With midnight at T, a timestamp of T+30h lands in the second
        // window and gives "明天 06:00". Anything before T, or from T+72h on, uses "MM-dd HH:mm".
        if (timeStamp>=todayStart&&timeStamp<todayStart + DAY) {
            return DATE_STR[0]+" "+time;
        }else if (timeStamp>=DAY+todayStart&&timeStamp<todayStart + 2 * DAY) {
            return DATE_STR[1]+" "+time;
        }else if (timeStamp>=2 * DAY+todayStart&&timeStamp<todayStart + 3 * DAY) {
            return DATE_STR[2]+" "+time;
        }else {
            return timeStampToString(timeStamp, "MM-dd HH:mm");
        }
    }

    // 将时间戳转为字符串
    public static String timeStampToString(long timeStamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar1.getTimeInMillis();

        if (timeStamp>=todayStart&&timeStamp<todayStart + DAY) {
            return DATE_STR[0];
        }else if (timeStamp>=DAY+todayStart&&timeStamp<todayStart + 2 * DAY) {
            return DATE_STR[1];
        }else if (timeStamp>=2 * DAY+todayStart&&timeStamp<todayStart + 3 * DAY) {
            return DATE_STR[2];
        }else {
            return timeStampToString(timeStamp, "MM月dd日");
        }
    }

    // 将时间戳转为字符串
    public static String timeStampToString2(long timeStamp, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 0);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar1.getTimeInMillis();
        if (timeStamp>=todayStart&&timeStamp<todayStart + DAY) {
            return DATE_STR[0];
        }
        return timeStampToString(timeStamp, format);
    }

    /**
     * Any exception, such as an invalid pattern, is printed and becomes a null return, so callers
     * must check for null.
     */
    public static String formatDate(Date date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(date);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 日期转换
     * @param date
     * @param pattern
     * @return
     */
    public static Date parseDate(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date dateTime = null;
        try {
            dateTime = formatter.parse(date);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime;
    }

    /**
     * 返回年
     * @param date
     * @return
     */
    public static int getYear(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR);
    }

    /**
     * 返回月
     * @param date
     * @return
     */
    public static int getMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }

    /**
     * 返回日
     * @param date
     * @return
     */
    public static int getDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.DATE);
    }

    /**
     * Each index equals the number of whole days after local midnight today, as the booking and
     * label methods above use it.
     */
    private static final String[] DATE_STR = {"今天", "明天", "后天"};
    /**
     * Indexed by DAY_OF_WEEK - 1; Calendar numbers Sunday as 1, so Sunday comes first.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六",};

    /**
     * 今天、昨天、前天、将来某一天
     * @param liveTime
     * @return
     */
    public static String translateDate(Long liveTime) {
        Calendar cal = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        // cal and c hold the same moment, so copying year, month and day keeps today's date while
        // the time fields are zeroed.
        c.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        c.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        final long today = c.getTimeInMillis();
        if (liveTime>=today&&liveTime<today + ONE_DAY) {
            return "今天";
        }
        else if (liveTime>=today - ONE_DAY&&liveTime<today) {
            return "昨天";
        }
        else if (liveTime>=today - ONE_DAY * 2&&liveTime<today - ONE_DAY) {
            return "前天";
        }
        else if (liveTime>today + ONE_DAY) {
            return "将来某一天";
        }

        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(liveTime));
    }

    private static final long ONE_DAY = 1000 * 60 * 60 * 24;

    /**
     * Hours are dropped. For 3725 seconds, minute is 62 and second is 5; minute 62 % 60 = 2,
     * giving "02分05秒". Values under 60 are used as seconds directly.
     */
    public static String getFormatClock(long totalSecond) {
        long minute = 0;
        if (totalSecond>=60) {
            minute = totalSecond / 60;
            totalSecond = totalSecond % 60;
        }
        if (minute>=60) {
            minute = minute % 60;
        }
        DecimalFormat decimalFormat = new DecimalFormat("00");
        StringBuilder builder = new StringBuilder();
        builder.append(decimalFormat.format(minute));
        builder.append("分");
        builder.append(decimalFormat.format(totalSecond));
        builder.append("秒");
        return builder.toString();
    }

    /**
     * Both arguments are Unix seconds, hence the * 1000 conversions, and midnight comes from
     * serverTime, not the device clock. Formatted branches turn " 0" into " ", so "今天 08:30"
     * becomes "今天 8:30".
     */
    private String translateDate(long time, long serverTime) {

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(serverTime * 1000L);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        final long todayTimeSecond = today.getTimeInMillis() / 1000L;
        SimpleDateFormat simpleDateFormat = null;
        String returnTime = "";
        if (time>=todayTimeSecond) {
            // A time later than serverTime gives a negative difference and also lands here.
            if ((serverTime - time)<=60) {
                return "1分钟前";
            }
            else if ((serverTime - time)<=60 * 60) {
                long min = (serverTime - time) / 60;
                if (min<=0) {
                    min = 1;
                }
                return min + "分钟前";
            }
            else {
                simpleDateFormat = new SimpleDateFormat("今天 HH:mm");
                returnTime = simpleDateFormat.format(new Date(time * 1000l));

                if (!TextUtils.isEmpty(returnTime)&&returnTime.contains(" 0")) {
                    return returnTime.replace(" 0", " ");
                }
                return returnTime;
            }
        }
        else if (time<todayTimeSecond&&time>todayTimeSecond - 24 * 60 * 60) {
            simpleDateFormat = new SimpleDateFormat("昨天 HH:mm");
            returnTime = simpleDateFormat.format(new Date(time * 1000l));
            if (!TextUtils.isEmpty(returnTime)&&returnTime.contains(" 0")) {
                return returnTime.replace(" 0", " ");
            }
            return returnTime;
        }
        else if (time<todayTimeSecond - 24 * 60 * 60&&time>todayTimeSecond - 24 * 60 * 60 * 2) {
            simpleDateFormat = new SimpleDateFormat("前天 HH:mm");
            returnTime = simpleDateFormat.format(new Date(time * 1000l));
            if (!TextUtils.isEmpty(returnTime)&&returnTime.contains(" 0")) {
                return returnTime.replace(" 0", " ");
            }
            return returnTime;
        }
        else {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            returnTime = simpleDateFormat.format(new Date(time * 1000l));
            if (!TextUtils.isEmpty(returnTime)&&returnTime.contains(" 0")) {
                return returnTime.replace(" 0", " ");
            }
            return returnTime;
        }
    }

    /**
     * 获取两个时间之间相隔天数
     * 注：传进来的时间参数，会自动将时分秒设置为0，传进来什么时候无影响
     * @param startTime
     * @param endTime
     * @return
     */
    public static long getTimeDistance(Date startTime, Date endTime) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(startTime);
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));
        Calendar cale = Calendar.getInstance();
        cale.setTime(endTime);
        cale.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cale.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cale.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cale.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));
        long time1 = cal.getTime().getTime();
        long time2 = cale.getTime().getTime();
        // Integer division of the midnight-to-midnight difference gives whole days, and Math.abs
        // returns the same count whichever date comes first.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Math.abs(between_days);
    }

    /**
     * 获取当前时间x小时后
     * @param hour x小时
     * @return 时间戳
     */
    public static long getHourLaterTime(int hour) {
        // Adds the hours, floors to a whole hour counted from the epoch, then adds one more hour.
        // At 10:20 UTC with hour = 2, this gives 12:20, floored to 12:00, returned as 13:00. Epoch
        // hours match local hours only in whole-hour zones.
        long hourLater = (System.currentTimeMillis() + hour * HOUR) / HOUR * HOUR+HOUR;
        return hourLater;
    }

    /**
     * 当前时间 days 天后的时间戳
     * @param days
     * @return
     */
    public static long getDaysLaterTime(int days) {
        return getDaysLaterTime(System.currentTimeMillis(), days);
    }

    /**
     * 计算天数
     * @param pickTimeStamp
     * @param returnTimeStamp
     * @return
     */
    public static float calculateDays(long pickTimeStamp, long returnTimeStamp) {
        float countTime = 0;
        SystemBean systemBean = CacheUtils.getObject("SYSTEM_BEAN", SystemBean.class);
        if (systemBean!=null&&!TextUtils.isEmpty(systemBean.getCountTime())) {
            try {
                countTime = Float.parseFloat(systemBean.getCountTime());
            }
            catch (Exception e) {
                countTime = 0;
            }
        }
        long cha = returnTimeStamp - pickTimeStamp;
        float days = (int)(cha / DAY);

        // 不足一天的剩余小时数
        float remainder = cha % (float) DAY / HOUR;
        if(remainder>countTime){
            days = days +1;
        }else if(remainder>0){
            days = days + 0.5f;
        }

        //最少按1天计算
        if(days<0){
            days = 0;
        }

        // Negative spans were set to 0 just above, so every result is at least 1.
        if(days<=1){
            days= 1;
        }

        return days;
    }

    /**
     * 当前周或者今天
     * @param currTime
     * @return
     */
    public static String getTodayOrWeek(long currTime){
        Calendar currentDate = Calendar.getInstance();
        currentDate.setTimeInMillis(currTime);
        // Tests whether both times fall on the same local calendar day.
        Calendar now = Calendar.getInstance();
        if(currentDate.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&currentDate.get(Calendar.DAY_OF_YEAR)==now.get(Calendar.DAY_OF_YEAR)){
            return "今天"+timeStampToString(currTime, " HH:mm");
        }
        int week = currentDate.get(Calendar.DAY_OF_WEEK);
        return WEEKS[week-1]+timeStampToString(currTime, " HH:mm");
    }

    /**
     * 指定时间 days 天后的时间戳
     * @param days
     * @return
     */
    public static long getDaysLaterTime(long curTime, int days) {
        // Adds fixed 24-hour blocks. DAY is long, so days * DAY is computed in long arithmetic.
        return curTime + days * DAY;
    }
}
