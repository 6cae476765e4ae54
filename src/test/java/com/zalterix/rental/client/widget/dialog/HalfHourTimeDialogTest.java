package com.zalterix.rental.client.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * The rental period dialog's rules: nothing earlier than the first half-hour slot two hours from
 * now can be picked up, and a return not after the pick-up is refused.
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

    @Test
    public void aReturnNotAfterThePickUpIsRefused() {
        long pickUp = LocalDate.now().plusDays(3).atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        TimeRangeDialog dialog = open(2, pickUp, pickUp);

        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals("还车时间需大于取车时间", ShadowToast.getTextOfLatestToast());
        assertEquals(0, confirmed[1]);
        assertTrue(dialog.isShowing());

        TimeWheels.tap(dialog, 0, 1);      // the next day, same time
        assertEquals("还车时间\n" + DateUtils.formatDateTime(pickUp + 24 * HOUR, "MM-dd HH:mm"), text(dialog, R.id.tv_end_time));
        assertEquals("1天", text(dialog, R.id.dialog_title));
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(pickUp, confirmed[0]);
        assertEquals(pickUp + 24 * HOUR, confirmed[1]);
        assertFalse(dialog.isShowing());
    }
}
