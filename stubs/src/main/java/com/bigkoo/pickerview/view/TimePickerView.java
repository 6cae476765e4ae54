// Stand-in for the PickerView library (com.bigkoo.pickerview), which is not served here: only the
// members this app calls. A time picker on wheels: the app's layout is inflated into a full-screen
// layer over the activity's content (show() adds it, dismiss() removes it); its year, month, day,
// hour, min and second wheels (found by id name) list the values allowed by the range (months,
// days, ... narrowed at the range's ends, days by month length); when the user settles a wheel the
// lower wheels are refilled and onTimeSelectChanged gets the picked time. setDate moves the wheels
// without a report. The picker has no confirm button of its own: the app's layout closes it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows the app's own layout as a full-screen dimmed layer over the activity's content, and fills
 * the year, month, day, hour, min and second wheels with the values the date range allows.
 * Settling a wheel narrows the wheels below it and reports the new time to onTimeSelectChanged.
 * Unlike PickerView, this stub never calls the OnTimeSelectListener given to the builder, so the
 * app's layout must read the time and close the picker itself.
 */
public class TimePickerView {

    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder.Options options;
    private final Activity activity;
    private final FrameLayout layer;
    private final WheelView[] wheels = new WheelView[6];
    /** Picked values: year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final int[] minValues = new int[6];
    private final int[] start;
    private final int[] end;

    public TimePickerView(TimePickerBuilder.Options options) {
        this.options = options;
        this.activity = findActivity(options.context);
        // Unlike PickerView, which falls back to its built-in layout with confirm and cancel
        // buttons when no layout is set, this stub throws here if setLayoutRes was not called.
        if (options.layoutRes == 0) {
            throw new IllegalStateException("the time picker needs a layout: call setLayoutRes");
        }

        Calendar startCal = options.startDate;
        if (startCal == null) {
            startCal = Calendar.getInstance();
            startCal.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar endCal = options.endDate;
        if (endCal == null) {
            endCal = Calendar.getInstance();
            endCal.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        start = fields(startCal);
        end = fields(endCal);

        layer = new FrameLayout(activity);
        layer.setClickable(true);
        layer.setBackgroundColor(0x66000000);
        View content = LayoutInflater.from(activity).inflate(options.layoutRes, layer, false);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (lp instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) lp).gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            ((FrameLayout.LayoutParams) lp).gravity = Gravity.BOTTOM;
        }
        layer.addView(content);

        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                activity.getResources().getDisplayMetrics());
        for (int i = 0; i < 6; i++) {
            int id = activity.getResources().getIdentifier(WHEEL_IDS[i], "id", activity.getPackageName());
            View view = id != 0 ? content.findViewById(id) : null;
            if (!(view instanceof WheelView)) {
                continue;
            }
            WheelView wheel = (WheelView) view;
            wheels[i] = wheel;
            wheel.setTextSize(textPx, false);
            wheel.setLineSpacing(textPx * Math.max(0f, options.lineSpacingMultiplier - 1f), false);
            wheel.setShowDivider(true);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel(options.centerLabel);
            wheel.setTextXOffset(options.textXOffsets[i]);
            wheel.setCyclic(false);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnWheelChangedListener(new com.zyyoona7.wheel.WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {
                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {
                }

                @Override
                public void onWheelSelected(int position) {
                    onWheelPicked(field, position);
                }

                @Override
                public void onWheelScrollStateChanged(int state) {
                }
            });
        }

        applyDate(options.date != null ? options.date : Calendar.getInstance());
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("the time picker needs an Activity context");
    }

    private static int[] fields(Calendar calendar) {
        int[] result = new int[6];
        for (int i = 0; i < 6; i++) {
            result[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return result;
    }

    /** Shows the picker over the activity's content. */
    public void show() {
        if (layer.getParent() == null) {
            ViewGroup root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            root.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    public boolean isShowing() {
        return layer.getParent() != null;
    }

    /** Moves the wheels to date (kept within the range); the change listener is not called. */
    public void setDate(Calendar date) {
        applyDate(date != null ? date : Calendar.getInstance());
    }

    private void applyDate(Calendar date) {
        int[] picked = fields(date);
        if (compare(picked, start) < 0) {
            picked = start.clone();
        } else if (compare(picked, end) > 0) {
            picked = end.clone();
        }
        System.arraycopy(picked, 0, values, 0, 6);
        refill(0);
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 6; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }

    private void onWheelPicked(int field, int position) {
        values[field] = minValues[field] + position;
        refill(field + 1);
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    /** Recomputes the allowed values of the fields from `from` on, keeping each value within them. */
    private void refill(int from) {
        for (int i = from; i < 6; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int min = i == 0 ? start[0] : (i == 1 || i == 2 ? 1 : 0);
            int max;
            switch (i) {
                case 0: max = end[0]; break;
                case 1: max = 12; break;
                case 2: max = daysInMonth(values[0], values[1]); break;
                case 3: max = 23; break;
                default: max = 59; break;
            }
            if (atStart && i > 0) {
                min = Math.max(min, start[i]);
            }
            if (atEnd && i > 0) {
                max = Math.min(max, end[i]);
            }
            max = Math.max(min, max);
            values[i] = Math.max(min, Math.min(values[i], max));
            minValues[i] = min;
            WheelView wheel = wheels[i];
            if (wheel != null) {
                List<String> items = new ArrayList<>();
                for (int v = min; v <= max; v++) {
                    items.add(i < 3 ? String.valueOf(v) : String.format(Locale.US, "%02d", v));
                }
                wheel.setData(items);
                wheel.setCurrentItemPosition(values[i] - min);
            }
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }
}
