package com.zalterix.rental.client.module.order.submit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.selectcar.CarSearch;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Shared test helper: the submit screen opened with the Intent the car search's gate builds
 * (SubmitOrderActivity.start) for model M101 at store S1001 (厦门) as the car search lists it, from tomorrow 10:00 for the
 * given hours, its first quote shown; the total it shows; and the screens it started closed after the
 * test.
 */
public final class SubmitScreen {

    private static final List<ActivityController<?>> shown = new ArrayList<>();

    private SubmitScreen() {
    }

    public static SubmitOrderActivity open(int hours) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Calendar take = Calendar.getInstance();
        take.add(Calendar.DAY_OF_MONTH, 1);
        take.set(Calendar.HOUR_OF_DAY, 10);
        take.set(Calendar.MINUTE, 0);
        take.set(Calendar.SECOND, 0);
        StoreListBean store = searchedStore();
        CityBean city = new CityBean();
        city.setId("350200");
        city.setName("厦门市");
        AreaBean area = new AreaBean();
        area.setCityBean(city);
        area.setCityAdcode("350200");
        area.setAddressTitle("厦门火车站");
        area.setLat(24.4705);
        area.setLng(118.1175);
        SubmitOrderActivity.start(caller, take.getTimeInMillis(), take.getTimeInMillis() + hours * 3600_000L, "M101", store, null, area);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        SubmitOrderActivity screen = show(SubmitOrderActivity.class, intent);
        TestServer.waitFor(() -> !price(screen).isEmpty());
        return screen;
    }

    /** Starts a screen from an Intent; close() destroys it (so it leaves the bus for later tests). */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        return controller.get();
    }

    /** Destroys the screens show() started (call from the test's @After). */
    public static void close() {
        for (ActivityController<?> controller : shown) controller.pause().stop().destroy();
        shown.clear();
    }

    /** Store S1001's row under model M101 in the car search's result list, which the user taps. */
    private static StoreListBean searchedStore() {
        for (CarBrandModelBean model : CarSearch.search(Collections.emptyMap())) {
            if ("M101".equals(model.getBrandModelId())) {
                for (StoreListBean store : model.getStoreList()) {
                    if ("S1001".equals(store.getStoreId())) return store;
                }
            }
        }
        throw new AssertionError("M101 at S1001 not found by the car search");
    }

    /** The total the screen shows, "123.0 元". */
    public static String price(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_price)).getText().toString();
    }

    public static double total(Activity screen) {
        return Double.parseDouble(price(screen).replace(" 元", ""));
    }

    /** Clicks a view as a user does: one tap, then the frame runs (which also re-arms the click debounce). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a user action and waits until the screen shows the new quote's total. */
    public static double requote(Activity screen, Runnable action) {
        String before = price(screen);
        action.run();
        TestServer.waitFor(() -> !price(screen).equals(before));
        return total(screen);
    }
}
