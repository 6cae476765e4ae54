/*
 * Shows a picker for choosing a pickup day and a return day, built with the pickerview
 * TimePickerBuilder and a custom layout. The constructor fills in default times when none are
 * given, builds and shows the picker, and writes both header texts. Building the picker creates
 * the custom layout, which binds the views and selects the start row. Scrolling the wheels writes
 * the chosen day into startMillis or endMillis, depending on which row is selected. Tapping a row
 * moves the wheels to that row's stored time. Confirm reports both times to DayRangeListener only
 * when the end is at least rangeDays days after the start.
 */
package com.zalterix.rental.client.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalterix.rental.client.R;
import com.torvato.utils.ToastUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DayRangeSelectorDialog {

    @BindView(R.id.space)
    View mSpace;
    @BindView(R.id.dialog_title)
    TextView mDialogTitle;
    @BindView(R.id.dialog_cancel_button)
    TextView mDialogCancelButton;
    @BindView(R.id.dialog_confirm_button)
    TextView mDialogConfirmButton;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.line_start)
    View mLineStart;
    @BindView(R.id.ll_start)
    LinearLayout mLlStart;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.line_end)
    View mLineEnd;
    @BindView(R.id.ll_end)
    LinearLayout mLlEnd;
    @BindView(R.id.year)
    WheelView mYear;
    @BindView(R.id.month)
    WheelView mMonth;
    @BindView(R.id.day)
    WheelView mDay;
    @BindView(R.id.hour)
    WheelView mHour;
    @BindView(R.id.min)
    WheelView mMin;
    @BindView(R.id.second)
    WheelView mSecond;
    @BindView(R.id.timepicker)
    LinearLayout mTimepicker;
    private final DayRangeListener listener;
    private final Activity activity;
    /**
     * Picker built from timePicker; used to show and dismiss the dialog and to move the wheels.
     */
    private final com.bigkoo.pickerview.view.TimePickerView pickerController;

    /**
     * Start and end in epoch milliseconds, rewritten while the wheels scroll and reported on
     * confirm.
     */
    private long startMillis;
    private long endMillis;
    /**
     * Minimum gap in days, used both for the default end time and for the confirm check.
     */
    private long rangeDays;

    /**
     * Configured in initPicker, then built by the constructor.
     */
    private TimePickerBuilder timePicker;

    public DayRangeSelectorDialog(Activity activity, long startMillis, long endMillis, long rangeDays,
                                  DayRangeListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.rangeDays = rangeDays;

        // 未传入取车时间时默认取今天零点，还车时间为取车时间加 rangeDays 天
        if (this.startMillis == 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            this.startMillis = calendar.getTimeInMillis();
            // The passed endMillis is discarded on this path. With rangeDays 30 the end lands 30 ×
            // 86,400,000 = 2,592,000,000 ms after the start.
            this.endMillis = this.startMillis + rangeDays * DateUtils.DAY_IN_MILLIS;
        }
        // 创建自定义布局的 PickView
        initPicker();
        // Building creates the custom layout and so runs bindPickerView. The text setters below
        // need those bound views, so they must come after this line.
        pickerController = timePicker.build();
        pickerController.show();

        // 更新时间显示
        this.setStartTimeText(formatDate(new Date(this.startMillis)));
        this.setEndTimeText(formatDate(new Date(this.endMillis)));
    }


    private Context getContext() {
        return activity;
    }

    /**
     * Creates a new formatter on each call, using the default locale and time zone, and gives a
     * four-digit year with two-digit month and day, joined by hyphens.
     */
    private String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date);
    }

    /**
     * Configures the picker without building it. The initial date is startMillis, and the
     * selectable range runs from today's midnight to the last day of next year.
     */
    private void initPicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(startMillis);
        // 限制最大和最小时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.HOUR_OF_DAY, 0);
        endDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.SECOND, 0);
        endDate.set(Calendar.MILLISECOND, 0);
        // Month 11 is December because Calendar months start at 0. This set keeps the zeroed time
        // fields, so the upper bound is midnight on that day.
        endDate.set(startDate.get(Calendar.YEAR) + 1, 11, 31);

        // The final-selection callback is left empty; results leave through the confirm button in
        // onViewClicked.
        TimePickerBuilder timePicker = new TimePickerBuilder(activity, (date, v) -> {
        });

        // 滚动时即时更新当前选中的取车或还车时间
        timePicker.setTimeSelectChangeListener(date -> {
            // The current row decides which time is written. The matching header text is refreshed
            // in the same step, so it stays in step with the stored millis.
            if (isStartSelected()) {
                startMillis = date.getTime();
                setStartTimeText(formatDate(date));
            } else {
                endMillis = date.getTime();
                setEndTimeText(formatDate(date));
            }
        });

        // -1 is the ARGB int for opaque white.
        timePicker.setDividerColor(-1);

        timePicker.setTextColorCenter(ContextCompat.getColor(activity, R.color.primary));
        // 设置选中日期
        timePicker.setDate(selectedDate);
        // 设置最大和最小时间
        timePicker.setRangDate(startDate, endDate);
        timePicker.setLayoutRes(R.layout.dialog_selector_time_day_range,
                new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(final View v) {
                        bindPickerView(v);
                    }
                });
        timePicker.setContentTextSize(18);
        // The order is year, month, day, hour, minute, second, so only the three date wheels are
        // shown. The labels below follow the same order.
        timePicker.setType(new boolean[]{true, true, true, false, false, false});
        timePicker.setLabel("年", "月", "日", "时", "分", "秒");
        timePicker.setLineSpacingMultiplier(1.5f);
        timePicker.setTextXOffset(0, 0, 0, 0, 0, 0);
        timePicker.isCenterLabel(false);
        this.timePicker = timePicker;
    }

    /**
     * Runs when the picker creates its custom layout. Binding must come before updateSelection,
     * because that method touches the bound rows and lines.
     */
    private void bindPickerView(View v) {
        // 绑定自定义布局中的视图
        ButterKnife.bind(this, v);
        // 默认显示取车时间
        updateSelection(true);
    }

    /**
     * 设置弹窗中的时间展示
     *
     * @param millis time
     */
    private void setPickerTime(long millis) {
        // Called only from row clicks, after the constructor has assigned pickerController. It
        // moves the wheels without changing startMillis or endMillis.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        pickerController.setDate(time);
    }

    /**
     * Reads the selected state of the start text view; the scroll listener uses it to choose which
     * time to update.
     */
    public boolean isStartSelected() {
        return mTvStartTime.isSelected();
    }

    public void setEndTimeText(String endTimeText) {
        mTvEndTime.setText(String.format("还车时间\n%s", endTimeText));
    }

    /**
     * Selects one row and deselects the other. The active underline is coloured primary and the
     * other text_aid_primary, so exactly one side shows as active.
     */
    public void updateSelection(boolean isStart) {
        if (isStart) {
            mLlStart.setSelected(true);
            mLlEnd.setSelected(false);
            mLineStart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
            mLineEnd.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
        } else {
            mLlStart.setSelected(false);
            mLlEnd.setSelected(true);
            mLineStart.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.text_aid_primary));
            mLineEnd.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary));
        }
    }

    public void setStartTimeText(String startTimeText) {
        mTvStartTime.setText(String.format("取车时间\n%s", startTimeText));
    }

    /**
     * dialog_title is registered for clicks but has no case below, so tapping it has no effect.
     */
    @OnClick({R.id.space, R.id.dialog_title, R.id.dialog_cancel_button, R.id.dialog_confirm_button,
            R.id.ll_start, R.id.ll_end})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.space:
            case R.id.dialog_cancel_button: {
                pickerController.dismiss();
                break;
            }
            case R.id.dialog_confirm_button: {
                //回调
                if (startMillis <= endMillis - rangeDays * DateUtils.DAY_IN_MILLIS) {
                    // With a null listener, confirm still dismisses the picker.
                    if (listener != null) {
                        listener.onRangeSelected(startMillis, endMillis);
                    }
                    pickerController.dismiss();
                } else {
                    ToastUtils.show("还车时间至少晚于取车时间30天");
                }
                break;
            }
            case R.id.ll_start: {
                updateSelection(true);
                // Switching rows moves the wheels to that side's stored time, so scrolling
                // continues from it.
                setPickerTime(startMillis);
                break;
            }
            case R.id.ll_end: {
                updateSelection(false);
                setPickerTime(endMillis);
                break;
            }
        }
    }


    /**
     * 取车还车弹窗回调
     */
    public interface DayRangeListener {
        void onRangeSelected(long startTime, long endTime);
    }
}
