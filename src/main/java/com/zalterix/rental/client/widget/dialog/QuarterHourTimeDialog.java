/*
 * Gives the same three-column day, hour and minute picker over TimeRangeDialog, but in 15-minute
 * steps, for either the pickup time or the return time chosen by tab. The constructor sets hours 0
 * to 23 and the base time, then initSelection seeds selectedIndices and fills the columns. Each
 * wheel move is converted to an absolute value by adjustIndex, refreshes the columns to its right,
 * and rebuilds the active time through buildCalendar. Confirming passes both times to
 * OnTimeConfirmListener once return is after pickup.
 */
package com.zalterix.rental.client.widget.dialog;

import android.content.Context;

import com.zalterix.rental.client.util.DateUtils;
import com.torvato.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述：15分钟 时间选择
 */
public class QuarterHourTimeDialog {
    private int startHour;// 开始时间
    private int endHour;// 结束时间
    private int minuteStep;// 分钟间隔多少分钟
    private int minuteCount;// 分钟间隔几次
    private Calendar baseCalendar;// 当前基准时间
    private int currentHour;// 当前基准时间用于在是今天时使用
    private int currentMinuteIndex;// 当前分钟索引从0开始
    private long pickupTime;// 取车时间
    private long returnTime;// 还车时间

    private long currentTime;// 底层数据时间变化
    /**
     * Day-column index of the base day; it keeps its default 0 in this class, so the base day is
     * the first day entry.
     */
    private int todayIndex;
    /**
     * Holds absolute values rather than wheel positions: the day offset, the hour of day and the
     * minute slot (minute / minuteStep).
     */
    private int[] selectedIndices = new int[3];

    private List<String> dayItems, hourItems, minuteItems;// 日，时，分数据

    private TimeRangeDialog picker;

    public QuarterHourTimeDialog(Context context, String dialogTitle, int tab, long pickUpTime, long returnTime, int[] selectTimesIndex, OnTimeConfirmListener listener) {
        startHour = 0;// 开始时间
        endHour = 23;// 结束时间
        minuteStep = 15;// 分钟间隔
        // 60 / 15 = 4 slots per hour: 00分, 15分, 30分 and 45分.
        minuteCount = 60 / minuteStep;// 分钟间隔次数
        // 设置参数
        TimeRangeDialog.WheelConfig wheelConfig = new TimeRangeDialog.WheelConfig.Builder(3, dialogTitle).build();
        TimeRangeDialog.TimeRangeListener rangeListener = new TimeRangeDialog.TimeRangeListener() {
            @Override
            public void onConfirm(int[] selectedIndexs) {
                if (listener != null) {
                    // Checked only when a listener exists. If the return time is not after pickup,
                    // a toast is shown and the method returns before dismiss, so the picker stays
                    // open.
                    if (QuarterHourTimeDialog.this.returnTime <= pickupTime) {
                        ToastUtils.showToast("还车时间需大于取车时间");
                        return;
                    }
                    listener.onConfirm(pickupTime, selectedIndexs, QuarterHourTimeDialog.this.returnTime, selectedIndexs);
                }
                picker.dismiss();
            }

            @Override
            public void onWheelChanged(int columnIndex, int selectedIndex, TimeRangeDialog dialog) {
                // Must come before the refresh loop, since adjustIndex and refreshColumn read the
                // stored absolute values.
                selectedIndices[columnIndex] = adjustIndex(columnIndex, selectedIndex);
                // The hour range depends on the day and the minute range on day and hour, so only
                // the columns to the right are rebuilt; the day column is left as is.
                for (int i = columnIndex + 1; i < 3; i++) {
                    refreshColumn(i);
                }
                // Wheel positions are converted back to a time; the active tab decides whether it
                // overwrites the pickup time or the return time.
                Calendar calendar = buildCalendar(picker.getSelectedIndexes());
                if (picker.isStartSelected()) {
                    pickupTime = calendar.getTimeInMillis();
                } else {
                    QuarterHourTimeDialog.this.returnTime = calendar.getTimeInMillis();
                }
                String totalTime = DateUtils.daysBetween(pickupTime, QuarterHourTimeDialog.this.returnTime);
                picker.setDialogTitle(totalTime + "天");
                picker.setTimeText(DateUtils.formatDateTime(calendar.getTimeInMillis(), "MM-dd HH:mm"));
            }

            @Override
            public void onTabSelected(int tabIndex) {
                // The same selectTimesIndex array from the constructor is applied to either tab;
                // the tab's stored time is used only when that array is null or empty.
                initSelection(tabIndex, selectTimesIndex);
            }

            @Override
            public void onCancel() {
            }
        };
        picker = new TimeRangeDialog(context, wheelConfig, rangeListener);
        // 基准时间超过结束小时则移到次日开始
        baseCalendar = Calendar.getInstance();

        // The earliest selectable time comes from DateUtils.getMillisOffset(2); hours and slots
        // before it are not offered on the base day.
        baseCalendar.setTimeInMillis(DateUtils.getMillisOffset(2));
        if (baseCalendar.get(Calendar.HOUR_OF_DAY) > endHour) {
            baseCalendar.set(Calendar.DAY_OF_MONTH, baseCalendar.get(Calendar.DAY_OF_MONTH) + 1);
            baseCalendar.set(Calendar.HOUR_OF_DAY, startHour);
            baseCalendar.set(Calendar.MINUTE, 0);
        }
        currentHour = baseCalendar.get(Calendar.HOUR_OF_DAY);// 基准小时
        // Rounds down to a slot: at 10:40, 40 / 15 = 2, so the base hour offers 30分 and 45分.
        currentMinuteIndex = baseCalendar.get(Calendar.MINUTE) / minuteStep;// 基准分钟索引
        // 初始化数据
        this.returnTime = returnTime;
        pickupTime = pickUpTime;
        picker.setPickupTimeText(DateUtils.formatDateTime(pickUpTime, "MM-dd HH:mm"));
        picker.setReturnTimeText(DateUtils.formatDateTime(returnTime, "MM-dd HH:mm"));
        String timeSum = DateUtils.daysBetween(this.pickupTime, this.returnTime);
        picker.setDialogTitle(timeSum + "天");
        // Runs after the base fields are set, because it clamps to baseCalendar and refreshColumn
        // reads currentHour and currentMinuteIndex.
        initSelection(tab, selectTimesIndex);
    }

    private String formatTimeUnit(int unit, String suffix) {
        // Pads to two digits: 5 with "分" gives "05分", and 45 gives "45分".
        return (unit < 10 ? "0" : "") + unit + suffix;
    }

    // 处理最小时间相关数据
    private int adjustIndex(int columnIndex, int index) {
        // The day is unchanged. The hour is offset by currentHour on the base day, otherwise by
        // startHour. The minute is offset by currentMinuteIndex on the base day up to the base
        // hour, where refreshColumn lists only the slots from currentMinuteIndex on.
        switch (columnIndex) {
            case 0://天
                return index;
            case 1://时
                return index + (selectedIndices[0] == todayIndex ? currentHour : startHour);
            case 2://分
                return index + (selectedIndices[0] == todayIndex && selectedIndices[1] <= currentHour ? currentMinuteIndex : 0);
            default:
                return 0;
        }
    }

    // 本地日期的天序号
    private static long localDay(long millis) {
        // The default zone's offset is added before the division, so days follow local midnights.
        // At UTC-5, 23:30 local time on 31 January is 04:30 UTC on 1 February, and this maps it
        // back to 31 January.
        return TimeUnit.MILLISECONDS.toDays(millis + TimeZone.getDefault().getOffset(millis));
    }

    // 格式化日期数据
    private String formatDateItem(int dayOffset) {
        Calendar calendar = (Calendar) baseCalendar.clone();
        calendar.add(Calendar.DAY_OF_MONTH, adjustIndex(0, dayOffset));
        return DateUtils.formatDate(calendar.getTimeInMillis(), "MM-dd");
    }

    private void initSelection(int tabIndex, int[] indices) {
        // Tab 1 edits pickup; any other value edits return.
        if (tabIndex == 1) {
            currentTime = pickupTime;
            picker.selectTab(true);
        } else {
            currentTime = returnTime;
            picker.selectTab(false);
        }
        // Earlier times are raised to the base, so the derived selections fall inside the listed
        // ranges.
        if (currentTime < baseCalendar.getTimeInMillis()) {
            currentTime = baseCalendar.getTimeInMillis();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // A non-empty array must hold at least three values: day offset, hour and minute slot.
        if (indices != null && indices.length > 0) {
            selectedIndices[0] = indices[0];
            selectedIndices[1] = indices[1];
            selectedIndices[2] = indices[2];
        } else {
            // Calendar days from the base day: base 31 January and time 2 February give 2.
            selectedIndices[0] = (int) (localDay(currentTime) - localDay(baseCalendar.getTimeInMillis()));
            selectedIndices[1] = calendar.get(Calendar.HOUR_OF_DAY) - startHour;
            // Divides by the step: 30 minutes gives 30 / 15 = 2.
            selectedIndices[2] = calendar.get(Calendar.MINUTE) / minuteStep;
        }
        // Day entries are appended without clearing, so new lists are required; the empty hour and
        // minute lists also force their size checks to rebuild.
        this.dayItems = new ArrayList<>();
        this.hourItems = new ArrayList<>();
        this.minuteItems = new ArrayList<>();
        refreshColumn(0);
        refreshColumn(1);
        refreshColumn(2);
    }

    // 数据刷新
    private void refreshColumn(int columnIndex) {
        if (columnIndex == 0) {//天
            for (int i = 0; i <= 60; i++) {
                dayItems.add(formatDateItem(i));
            }
            int day = Math.max(selectedIndices[0] - todayIndex, 0);
            picker.setWheelData(0, dayItems, day);
        } else if (columnIndex == 1) {//时
            int count = endHour - startHour + 1;
            // On the base day only hours from currentHour onward are listed. With currentHour 20
            // that is 4 entries, 20点 to 23点; hour 22 sits at position 2, and earlier hours are
            // floored to position 0.
            if (selectedIndices[0] <= todayIndex) {
                // Rebuilt only on a size change, so moving between days of the same kind keeps the
                // wheel as it is.
                if (hourItems.size() != count - currentHour) {
                    hourItems.clear();
                    for (int i = currentHour; i <= endHour; i++) {
                        hourItems.add(formatTimeUnit(i, "点"));
                    }
                    int hour = Math.max(selectedIndices[1] - currentHour, 0);
                    picker.setWheelData(1, hourItems, hour);
                }
            } else {
                if (hourItems.size() != count) {
                    hourItems.clear();
                    for (int i = startHour; i <= endHour; i++) {
                        hourItems.add(formatTimeUnit(i, "点"));
                    }
                    // All 24 hours are listed from startHour 0, so the absolute hour is the
                    // position.
                    int hour = selectedIndices[1];
                    picker.setWheelData(1, hourItems, hour);
                }
            }
        } else if (columnIndex == 2) {//分
            int count = minuteCount - currentMinuteIndex;
            // On the base day, at or before the base hour, earlier slots are dropped. At base
            // minute 50, currentMinuteIndex is 3 and only 45分 remains.
            if (selectedIndices[0] <= todayIndex && selectedIndices[1] <= currentHour) {
                if (minuteItems.size() != count) {
                    minuteItems.clear();
                    for (int i = currentMinuteIndex; i < minuteCount; i++) {
                        minuteItems.add(formatTimeUnit(i * minuteStep, "分"));
                    }
                    int minute = Math.max(selectedIndices[2] - currentMinuteIndex, 0);
                    picker.setWheelData(2, minuteItems, minute);
                }
            } else {
                if (minuteItems.size() != minuteCount) {
                    minuteItems.clear();
                    for (int i = 0; i < minuteCount; i++) {
                        minuteItems.add(formatTimeUnit(i * minuteStep, "分"));
                    }
                    int minute = selectedIndices[2];
                    picker.setWheelData(2, minuteItems, minute);
                }
            }
        }
    }

    /**
     * Counts the day offset from the base date and sets hour and minute, on the whole minute.
     * Needs at least three indices.
     */
    public Calendar buildCalendar(int[] indices) {
        Calendar calendar = (Calendar) baseCalendar.clone();
        int dayIndex = adjustIndex(0, indices[0]);
        calendar.add(Calendar.DAY_OF_MONTH, dayIndex);
        calendar.set(Calendar.HOUR_OF_DAY, adjustIndex(1, indices[1]));
        // The slot is multiplied back by minuteStep: slot 3 becomes minute 45.
        calendar.set(Calendar.MINUTE, adjustIndex(2, indices[2]) * minuteStep);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public void show() {
        picker.show();
    }

    // 回调设置，可以回调多个参数
    public interface OnTimeConfirmListener {
        void onConfirm(long pickUpTime, int[] pickerIndexs, long returnTime, int[] returnIndexs);
    }
}
