package com.zalterix.rental.client.module.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zyyoona7.wheel.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.Consumer;

/**
 * Small helpers for the business forms' tests: the Intent a screen's static start builds, and a
 * user's tap on a wheel.
 */
public final class Wheels {
    private Wheels() {
    }

    /** The Intent start(Context) fires from a plain Activity. */
    public static Intent startedBy(Consumer<Activity> start) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Lets frames, animations and the wheels' settling run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Taps the wheel `steps` items below (negative: above) its middle item and lets it settle. */
    public static void tap(View wheel, int steps) throws Exception {
        Method itemHeight = WheelView.class.getDeclaredMethod("itemHeight");
        itemHeight.setAccessible(true);
        float y = wheel.getHeight() / 2f + steps * (float) itemHeight.invoke(wheel);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        settle();
    }

    /**
     * In the option dialog `open` brings up (once the server has answered), moves the wheel
     * `steps` items on and confirms.
     */
    public static void choose(Runnable open, int steps) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        open.run();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (steps != 0) {
            tap(((ViewGroup) dialog.findViewById(R.id.wheel_container)).getChildAt(0), steps);
        }
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        settle();
    }
}
