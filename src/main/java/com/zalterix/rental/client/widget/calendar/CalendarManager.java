/*
 * Holds one lazily created shared instance that keeps date lists and label maps for the calendar.
 * getDayLabel looks first for a holiday label keyed by month and day, then for a lunar label keyed
 * by the LunarDate key. isAvailable and isUnavailable format the day as a full date and check it
 * against the matching list.
 */
package com.zalterix.rental.client.widget.calendar;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CalendarManager {
    private static CalendarManager instance;
    static SimpleDateFormat fullDateFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Holiday keys hold only month and day, so one holiday entry matches that day in every year.
     */
    static SimpleDateFormat monthDayFormat=new SimpleDateFormat("MM-dd");
    List<String> availableDates=new ArrayList<>();
    List<String> unavailableDates=new ArrayList<>();
    HashMap<String,String> lunarLabels=new HashMap<>();
    HashMap<String,String> holidayLabels=new HashMap<>();

    public static CalendarManager getInstance() {
        if (instance == null) {
            instance = new CalendarManager();
        }
        return instance;
    }

    public String getDayLabel(Calendar calendar){

        String dayInMonth = monthDayFormat.format(calendar.getTime());
        String label = holidayLabels.get(dayInMonth);
        // The lunar lookup runs when the holiday label is null or empty; the result is still null
        // when neither map has the key.
        if(TextUtils.isEmpty(label)){
            String lunarKey = new LunarDate(calendar).toKey();
            label = lunarLabels.get(lunarKey);
        }
        return label;
    }

    public boolean isAvailable(Calendar calendar) {
        String current = fullDateFormat.format(calendar.getTime());
        // contains compares strings one by one, so entries must use the same zero-padded pattern
        // as fullDateFormat.
        return availableDates.contains(current);
    }

    public boolean isUnavailable(Calendar calendar) {
        String current = fullDateFormat.format(calendar.getTime());
        return unavailableDates.contains(current);
    }
}
