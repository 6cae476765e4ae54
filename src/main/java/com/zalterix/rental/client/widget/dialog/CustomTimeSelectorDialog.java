/*
 * Drives a three-wheel RangeSelectorDialog of day, hour and half-hour slot so the user can pick a
 * rental start or end time no earlier than a computed earliest moment. The constructor fixes that
 * earliest moment and the first hour and slot it allows, then showSelectTime fills the wheels for
 * the side being edited. Each wheel move stores the picked value in select, rebuilds the wheels
 * after it, and turns the wheel positions into a Calendar through getSelectTimeStamp. That
 * Calendar becomes the start or end time and refreshes the labels. Confirming checks that the end
 * is after the start before calling the listener.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;

import com.zalterix.rental.client.util.DateUtil;
import com.torvato.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomTimeSelectorDialog {

    private int mInterval = 10;
    /**
     * Picked day index, hour and minute slot for the side being edited; the wheel ranges and
     * getSelect offsets all read it.
     */
    private int[] select = new int[3];
    private int earlyHour = 0;
    private int latestHour = 23;
    private int minInterval = 30;
    /**
     * Minute slots per hour: 60 / 30 = 2, so the minute wheel offers only 00 and 30.
     */
    private int minSize = 60/minInterval;
    private long mStartTime, mEndTime;
    private RangeSelectorDialog mDialog;
    /**
     * Day index 0 of the day wheel; every picked time is built from a copy of it, so it must be
     * set before any wheel is filled.
     */
    private Calendar mEarliestCanSelectTime;
    /**
     * First day index, first hour and first minute slot on which the hour and minute wheels are
     * cut short; tabStart0 keeps its default 0 in the code shown.
     */
    private int tabStart0, tabStart1,tabStart2;
    private List<String> tab0Strs, tab1Strs, tab2Strs;
    private long selectedTime;
    private static final int mDelayTime = 3600000;

    public interface TimeSelectorListener {
        void selected(long startTime, int[] startTimeIndex, long endTime, int[] endTimeIndex);
    }

    public CustomTimeSelectorDialog(Context context,
                                    String title,
                                    int type,
                                    long startTime,
                                    long endTime,
                                    int[] selectedIndex,
                                    final TimeSelectorListener listener) {
        RangeSelectorDialog.WheelConfig wheelConfig = new RangeSelectorDialog.WheelConfig.Builder(3, title).build();
        RangeSelectorDialog.SelectorListener selectorListener = new RangeSelectorDialog.SelectorListener() {
            @Override
            public void onSelected(int which, int index, RangeSelectorDialog dialog) {
                // Stores the real value rather than the wheel position, for example hour index 2
                // on the first day with tabStart1 15 stores 17.
                select[which] = getSelect(which, index);
                // Only later wheels are rebuilt, because the hour range depends on the day and the
                // minute range on both day and hour.
                for (int i = which + 1; i < 3; i++) {
                    update(i);
                }
                Calendar calendar = getSelectTimeStamp(mDialog.getSelectPosition());
                // The picked time replaces whichever end of the range the dialog is editing; the
                // other end keeps its last value.
                if(mDialog.isStart()){
                    mStartTime = calendar.getTimeInMillis();
                }else{
                    mEndTime = calendar.getTimeInMillis();
                }
                float dayNumber = DateUtil.calculateDays(mStartTime,mEndTime);
                mDialog.setTimeRang(dayNumber+"天");
                mDialog.setTime(DateUtil.timeStampToString(calendar.getTimeInMillis(), "MM-dd HH:mm"));
            }

            @Override
            public void onConfirm(int[] selectedIndex) {
                if(listener==null){
                    mDialog.dismissWithAnimation();
                    return;
                }
                // An end equal to or before the start keeps the dialog open with a toast and does
                // not call the listener.
                if(mEndTime<=mStartTime){
                    ToastUtils.showShort("还车时间需大于取车时间");
                    return;
                }
                listener.selected(mStartTime, selectedIndex, mEndTime, selectedIndex);
                mDialog.dismissWithAnimation();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onTimeType(int position) {
               // Switching between start and end refills all wheels from that side's stored time.
               showSelectTime(position,selectedIndex);
            }
        };
        mDialog = new RangeSelectorDialog(context, wheelConfig, selectorListener);
        // earliest selectable time is two hours from now, moved to the next morning if past the latest hour
        mEarliestCanSelectTime = Calendar.getInstance();
        long mDelayTime1 = DateUtil.getHourLaterTime(2);
        mEarliestCanSelectTime.setTimeInMillis(mDelayTime1);
        if(mEarliestCanSelectTime.get(Calendar.HOUR_OF_DAY)>latestHour){
            mEarliestCanSelectTime.set(Calendar.DAY_OF_MONTH, mEarliestCanSelectTime.get(Calendar.DAY_OF_MONTH)+1);
            mEarliestCanSelectTime.set(Calendar.HOUR_OF_DAY, earlyHour);
            mEarliestCanSelectTime.set(Calendar.MINUTE, 0);
        }
        tabStart1 = mEarliestCanSelectTime.get(Calendar.HOUR_OF_DAY);
        // Integer division picks the slot holding the earliest minute, for example 14:45 gives 45
        // / 30 = 1, so the first hour starts at the 30 slot.
        tabStart2 = mEarliestCanSelectTime.get(Calendar.MINUTE)/minInterval;
        mEndTime = endTime;
        // Both times must be set before showSelectTime, which reads them to place the wheels.
        mStartTime = startTime;
        mDialog.setStartTime(DateUtil.timeStampToString(startTime, "MM-dd HH:mm"));
        mDialog.setEndTime(DateUtil.timeStampToString(mEndTime, "MM-dd HH:mm"));
        mDialog.setTimeRang(DateUtil.calculateDays(mStartTime,mEndTime)+"天");
        showSelectTime(type,selectedIndex);
    }

    /**
     * Turns wheel positions into a time by adding the day offset to a copy of the earliest time
     * and then setting hour and minute. getSelect reads select[0] and select[1], so select must
     * already hold the current day and hour. For example, earliest Mar 3 and positions [1, 4, 1]
     * with day 1 picked give Mar 4 04:30.
     */
    public Calendar getSelectTimeStamp(int selected[]) {
        int selectDay = getSelect(0, selected[0]);
        int selectHour = getSelect(1, selected[1]);
        int selectMinutes = getSelect(2, selected[2]);
        Calendar calendar = (Calendar) mEarliestCanSelectTime.clone();
        calendar.add(Calendar.DAY_OF_MONTH, selectDay);
        calendar.set(Calendar.HOUR_OF_DAY, selectHour);
        calendar.set(Calendar.MINUTE, selectMinutes*minInterval);
        return calendar;
    }

    private void showSelectTime(int type,int selectedIndex[]){
        // Type 1 edits the start time; any other value edits the end time.
        if(type==1){
            selectedTime = mStartTime;
            mDialog.setSelectStart(true);
        }else{
            selectedTime = mEndTime;
            mDialog.setSelectStart(false);
        }
        // A stored time earlier than the earliest selectable one is moved up to it, so the wheels
        // never point before day index 0.
        if(selectedTime<mEarliestCanSelectTime.getTimeInMillis()){
            selectedTime = mEarliestCanSelectTime.getTimeInMillis();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedTime);
        // A non-empty index array must hold at least three entries, and they are copied as they
        // are.
        if(selectedIndex!=null&&selectedIndex.length>0){
            select[0] = selectedIndex[0];
            select[1] = selectedIndex[1];
            select[2] = selectedIndex[2];
        }else{
            Calendar day = (Calendar) mEarliestCanSelectTime.clone();
            select[0] = 0;
            // Counts whole days from the earliest day to the stored one by stepping one day at a
            // time, for example earliest Mar 3 and stored Mar 5 give 2.
            while (day.get(Calendar.YEAR) != calendar.get(Calendar.YEAR)
                    || day.get(Calendar.DAY_OF_YEAR) != calendar.get(Calendar.DAY_OF_YEAR)) {
                day.add(Calendar.DAY_OF_MONTH, 1);
                select[0]++;
            }
            select[1] = calendar.get(Calendar.HOUR_OF_DAY) - earlyHour;
            select[2] = calendar.get(Calendar.MINUTE) / minInterval;
        }
        // Fresh lists make every size check in update fail, so all three wheels are rebuilt in
        // order 0, 1, 2, each using the select values set above.
        tab0Strs = new ArrayList<>();
        tab1Strs = new ArrayList<>();
        tab2Strs = new ArrayList<>();
        update(0);
        update(1);
        update(2);
    }

    /**
     * Maps a wheel position to a real value: days pass unchanged, hours add tabStart1 on the first
     * day and earlyHour otherwise, and minute slots add tabStart2 only at the first day and first
     * hour.
     */
    private int getSelect(int which, int index) {
        if (which == 0) {
            return index;
        }
        if (which == 1) {
            return index + (select[0] == tabStart0 ? tabStart1 : earlyHour);
        } else if (which == 2) {
            if (select[0] == tabStart0 && select[1] == tabStart1) {
                return index + tabStart2;
            } else {
                return index;
            }
        }
        return 0;
    }

    private String getTimeStr(int d0) {
        int selectDay = getSelect(0, d0);
        Calendar cal = (Calendar) mEarliestCanSelectTime.clone();
        cal.add(Calendar.DAY_OF_MONTH, selectDay);
        return DateUtil.timeStampToString2(cal.getTimeInMillis(), "MM-dd");
    }

    private void update(int which) {
        if (which == 0) {
            // Offers 61 days, from the earliest day through 60 days after it.
            for (int d0 = 0; d0 <= 60; d0++) {
                tab0Strs.add(getTimeStr(d0));
            }
            int i = Math.max(select[0] - tabStart0, 0);
            mDialog.setWheel(0, tab0Strs, i);
        } else if (which == 1) {
            int num = latestHour - earlyHour + 1;
            if (select[0] <= tabStart0) {
                // A list already holding the first-day hours is left alone, so wheel positions
                // stay put while the user moves within the same range.
                if (tab1Strs.size() == num - tabStart1) {
                    return;
                }
                tab1Strs.clear();
                for (int h0 = tabStart1; h0 <= latestHour; h0++) {
                    tab1Strs.add(getMInStr(h0, "点"));
                }
                int i = Math.max(select[1] - tabStart1, 0);
                mDialog.setWheel(1, tab1Strs, i);
            } else {
                if (tab1Strs.size() == num) {
                    return;
                }
                tab1Strs.clear();
                for (int h0 = earlyHour; h0 <= latestHour; h0++) {
                    tab1Strs.add(getMInStr(h0, "点"));
                }
                mDialog.setWheel(1, tab1Strs, select[1]);
            }
        } else if (which == 2) {
            // With tabStart2 1 the first hour lists only the 30 slot, 2 - 1 = 1 entry, while other
            // hours list both slots.
            int num = minSize-tabStart2;
            if (select[0] <= tabStart0 && select[1] <= tabStart1) {
                if (tab2Strs.size() == num) {
                    return;
                }
                tab2Strs.clear();
                for (int m0 = tabStart2; m0 < minSize; m0++) {
                    tab2Strs.add(getMInStr(m0*minInterval, "分"));
                }
                int i = Math.max(select[2] - tabStart2, 0);
                mDialog.setWheel(2, tab2Strs, i);
            } else {
                if (tab2Strs.size() == minSize) {
                    return;
                }
                tab2Strs.clear();
                for (int m0 = 0; m0 < minSize; m0++) {
                    tab2Strs.add(getMInStr(m0*minInterval, "分"));
                }
                mDialog.setWheel(2, tab2Strs, select[2]);
            }
        }
    }

    /**
     * Pads values below 10 with a leading zero and appends the unit, so 5 with "点" gives "05点".
     */
    private String getMInStr(int v, String b) {
        return (v < 10 ? "0" : "") + v + b;
    }

    public void show() {
        mDialog.show();
    }
}
