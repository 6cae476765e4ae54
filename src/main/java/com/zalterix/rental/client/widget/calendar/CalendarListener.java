package com.zalterix.rental.client.widget.calendar;

/**
 * Callback invoked with the DateBean of the calendar day the user chooses.
 */
public interface CalendarListener {
    /* *
     * 日期选择的回调事件
     * @param dateBean 返回的日期 bean
     */
    void onDaySelect(DateBean dateBean);
}
