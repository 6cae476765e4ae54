package com.zalterix.rental.client.widget.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rental period dialog's rule: nothing earlier than the first half-hour slot two hours from
 * now can be picked up (a return not after the pick-up is refused: HomeFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HalfHourTimeDialogTest {
    private static final long HOUR = 3600_000L;
    private final long[] confirmed = new long[2];

    private TimeRangeDialog open(int tab, long pickUp, long back) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new HalfHourTimeDialog(activity, "选择时间", tab, pickUp, back, null, (p, pi, r, ri) -> {
            confirmed[0] = p;
            confirmed[1] = r;
        }).show();
        return TimeWheels.shown();
    }

    private static String text(TimeRangeDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void pickUpCannotBeEarlierThanTheFirstSlotTwoHoursAhead() {
        long now = System.currentTimeMillis();
        TimeRangeDialog dialog = open(1, now, now + 26 * HOUR);
        long earliest = (now + 2 * HOUR) / (30 * 60_000L) * (30 * 60_000L);

        TimeWheels.tap(dialog, 0, 0);      // the first day offered
        TimeWheels.tap(dialog, 1, -1);     // an hour earlier than the first offered: stays
        TimeWheels.tap(dialog, 2, -1);     // a slot earlier: stays
        assertEquals("取车时间\n" + DateUtils.formatDateTime(earliest, "MM-dd HH:mm"), text(dialog, R.id.tv_start_time));

        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals(earliest, confirmed[0]);
        assertEquals(now + 26 * HOUR, confirmed[1]);
    }
}
