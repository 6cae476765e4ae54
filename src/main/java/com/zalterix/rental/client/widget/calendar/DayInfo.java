/*
 * Serializable value for one calendar cell: year, month, day, enabled and selected flags, and a
 * tip string. DayAdapter shows the tip as the cell text and uses toDateString as the key for
 * per-day prices.
 */
package com.zalterix.rental.client.widget.calendar;

import java.io.Serializable;
import java.util.Calendar;

public class DayInfo implements Serializable {
    private int year;
    private int month;
    private int day;
    private boolean enabled;
    private boolean selected;
    private String tip;

    /**
     * Pads month and day to two digits but leaves the year as stored; month 3 and day 7 give
     * "-03-07", while month 12 stays "12". The month is written as given, with no zero-based
     * shift.
     */
    public String toDateString(){
        return String.valueOf(year) + "-"
                + (month<10?("0" + month):String.valueOf(month)) + "-"
                + (day<10?("0" + day):String.valueOf(day));
    }

    public String getTip() {
        return tip;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSelected(boolean isChecked) {
        this.selected = isChecked;
    }

    public void setDate(Calendar mCalendar) {

    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setPrice(int price) {

    }
    public void setStock(int stock) {

    }

    public void setClickable(boolean clickable) {

    }

    public void setEditable(boolean editable) {

    }

    public void setStatus(int status) {

    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNote(String note) {
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setHint(String hint) {

    }

    public void setYear(int year) {
        this.year = year;
    }

}
