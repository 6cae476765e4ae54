package com.zalterix.rental.client.widget.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.rental.client.R;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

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

    /** Taps a wheel `steps` rows below (above, when negative) its middle, and lets it settle. */
    public static void tap(TimeRangeDialog dialog, int wheel, int steps) {
        View w = ((ViewGroup) dialog.findViewById(R.id.wheel_container)).getChildAt(wheel);
        float y = w.getHeight() / 2f + steps * w.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w.getWidth() / 2f, y, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
