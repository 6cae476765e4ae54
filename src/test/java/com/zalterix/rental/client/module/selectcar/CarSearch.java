package com.zalterix.rental.client.module.selectcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.util.DateUtils;

import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper for the car search's pop-ups: a plain screen with a tab to anchor them to, and the
 * search the result list runs (the keys SelectCarPresenter sends) with a pop-up's parameters added.
 */
public final class CarSearch {
    /** Xiamen railway station, where the seeded stores are. */
    public static final double LNG = 118.1147, LAT = 24.4679;

    private CarSearch() {
    }

    /** A shown screen holding one tab view; the pop-ups are anchored to it. */
    public static View tab() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View tab = new View(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(tab, new FrameLayout.LayoutParams(1080, 120));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Measures and lays out a pop-up's content the way a shown window does, so rows exist. */
    public static void layout(View content) {
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
    }

    public static long day(int days, int hour) {
        return LocalDate.now().plusDays(days).atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The car search for the next weekdays-and-weekend period near the station, all levels, plus the given filters. */
    public static List<CarBrandModelBean> search(Map<String, ?> filters) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("takeTime", DateUtils.format(day(3, 10), "yyyy-MM-dd HH:mm:ss"));
        params.put("backTime", DateUtils.format(day(5, 10), "yyyy-MM-dd HH:mm:ss"));
        params.put("lng", LNG);
        params.put("lat", LAT);
        params.put("vehicleTypeId", "0");
        params.put("priceSort", "asc");
        params.putAll(filters);
        return new SelectCarRepositoryImpl().searchCar(params).blockingFirst();
    }
}
