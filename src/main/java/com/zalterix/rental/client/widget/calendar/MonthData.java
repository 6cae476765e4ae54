/*
 * Serializable holder for one month row: year, month, a display title and its list of DayInfo
 * cells, which MonthAdapter reads when it binds the row.
 */
package com.zalterix.rental.client.widget.calendar;

import java.io.Serializable;
import java.util.List;

public class MonthData implements Serializable {
    private int year;
    private int month;
    private List<DayInfo> days;
    private String title;

    public List<DayInfo> getDays() {
        return days;
    }

    public int getMonth() {
        return month;
    }

    public String getTitle() {
        return title;
    }

    public int getYear() {
        return year;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in the days handed to
     * DayAdapter.
     */
    public void setDays(List<DayInfo> days) {
        this.days = days;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear(int year) {
        this.year = year;
    }

}
