package com.zalterix.rental.client.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.PriceCalendarBean;
import com.zalterix.rental.client.module.selectcar.SelectCarRepositoryImpl;
import com.zalterix.rental.client.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * J12: the price calendar of a model at a store shows the server's price for each day of the
 * period's months (dated special prices, weekend prices, the default price) and the rental days.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarDialogTest {

    private static long at10(LocalDate d) {
        return d.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The price text under a day of the calendar, found by its month title and day number. */
    static String priceOf(RecyclerView months, LocalDate d) {
        for (int i = 0; i < months.getChildCount(); i++) {
            View month = months.getChildAt(i);
            if (!((TextView) month.findViewById(R.id.month_title)).getText().toString()
                    .equals(d.getYear() + "年" + d.getMonthValue() + "月")) continue;
            RecyclerView days = month.findViewById(R.id.month_recycler);
            for (int j = 0; j < days.getChildCount(); j++) {
                View cell = days.getChildAt(j);
                if (((TextView) cell.findViewById(R.id.day)).getText().toString().equals(String.valueOf(d.getDayOfMonth())))
                    return ((TextView) cell.findViewById(R.id.subday)).getText().toString();
            }
        }
        throw new AssertionError("no cell for " + d);
    }

    @Test
    public void showsTheServersDayPricesForThePeriod() {
        TestServer.start();
        LocalDate take = LocalDate.now().plusDays(9);
        long takeTime = at10(take), backTime = at10(take.plusDays(3));
        // what the car list's calendar button loads (SelectCarPresenter.loadPriceCalendar)
        PriceCalendarBean bean = new SelectCarRepositoryImpl().getPriceCalendar("M101", "S1001",
                DateUtils.format(takeTime, "yyyy-MM-dd HH:mm:ss"), DateUtils.format(backTime, "yyyy-MM-dd HH:mm:ss")).blockingFirst();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CalendarDialog dialog = new CalendarDialog(activity, bean, takeTime, backTime);
        dialog.show();
        RecyclerView months = (RecyclerView) dialog.findViewById(R.id.recycler_calendar);
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 1080, 20000);

        assertTrue(((TextView) dialog.findViewById(R.id.tv_rent_fare)).getText().toString().matches("日租价 128(\\.00)? 元 +租期 3 天"));
        for (LocalDate d = take.minusDays(7); !d.isAfter(take.plusDays(10)); d = d.plusDays(1)) {
            String expected = d.equals(take.plusDays(1)) || d.equals(take.plusDays(2)) ? "198"
                    : d.getDayOfWeek().getValue() >= 6 ? "158" : "128";
            assertTrue(d + ": " + priceOf(months, d), priceOf(months, d).matches("￥" + expected + "(\\.00)?"));
        }

        dialog.findViewById(R.id.dialog_cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }
}
