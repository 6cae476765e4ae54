package com.zalterix.rental.client.widget.calendar;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.Locale;

/**
 * The Chinese lunar date of a day, keyed like the holiday labels: "MM-dd" of the lunar month and
 * day (e.g. "01-01" for the Spring Festival), with an "L" in front for a leap month.
 */
class LunarDate {
    private final int month;
    private final int day;
    private final boolean leap;

    LunarDate(Calendar calendar) {
        ChineseCalendar lunar = new ChineseCalendar();
        lunar.setTimeInMillis(calendar.getTimeInMillis());
        month = lunar.get(ChineseCalendar.MONTH) + 1;
        day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    String toKey() {
        return (leap ? "L" : "") + String.format(Locale.US, "%02d-%02d", month, day);
    }
}
