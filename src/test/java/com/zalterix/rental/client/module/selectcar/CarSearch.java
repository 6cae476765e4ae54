package com.zalterix.rental.client.module.selectcar;

import android.view.View;

import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.util.DateUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper for the car search: lays out its pop-ups, and runs the search the result list runs
 * (the keys SelectCarPresenter sends) with a pop-up's parameters added.
 */
public final class CarSearch {
    /** Xiamen railway station, where the seeded stores are. */
    public static final double LNG = 118.1147, LAT = 24.4679;

    private CarSearch() {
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
