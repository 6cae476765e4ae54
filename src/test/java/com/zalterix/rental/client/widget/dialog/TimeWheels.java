package com.zalterix.rental.client.widget.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.module.business.Wheels;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper for the rental period dialog: the one just shown, laid out, and a tap on one of its
 * wheels.
 */
public final class TimeWheels {
    private TimeWheels() {
    }

    /** The period dialog last shown, laid out on a phone-sized screen. */
    public static TimeRangeDialog shown() {
        TimeRangeDialog dialog = (TimeRangeDialog) ShadowDialog.getLatestDialog();
        dialog.customView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dialog.customView.layout(0, 0, 1080, 1920);
        return dialog;
    }

    /** In the period dialog just shown, moves the return a day later and confirms. */
    public static void returnADayLater() {
        TimeRangeDialog dialog = shown();
        tap(dialog, 0, 1);
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a wheel `steps` rows below (above, when negative) its middle, and lets it settle. */
    public static void tap(TimeRangeDialog dialog, int wheel, int steps) {
        try {
            Wheels.tap(((ViewGroup) dialog.findViewById(R.id.wheel_container)).getChildAt(wheel), steps);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
