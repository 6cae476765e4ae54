package com.zalterix.rental.client.widget.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

/**
 * Test helper: a choice made in a shown SelectorDialog as a finger would make it.
 */
public final class SelectorDialogs {
    private SelectorDialogs() {
    }

    /** Taps the row rows below the middle of the first wheel, lets it settle, then confirms. */
    public static void choose(Dialog selector, int rows) {
        View wheel = ((ViewGroup) selector.findViewById(com.zalterix.rental.client.R.id.wheel_container)).getChildAt(0);
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        selector.findViewById(com.zalterix.rental.client.R.id.dialog_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
