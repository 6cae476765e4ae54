/*
 * Builds a store at fixed coordinates with a chosen delivery radius and launches the
 * return-address screen for it as an order screen would. The test then types a place, waits for
 * the stub search to list it and taps it. pick() returns the events posted during the tap and
 * reports whether the screen finished, so one test can run several picks in a row. An accepted
 * place posts one RETURN_ADDRESS event and finishes the screen; a refused one posts nothing, stays
 * open and shows a toast. The second test brackets a measured line distance to show that the
 * kilometre radius is compared with a metre distance, and that 0 lifts the limit.
 */
package com.zalterix.rental.client.module.store.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestEvents;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;

import common.base.event.BaseEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The door-delivery return address is typed, found through the map search and taken when it
 * lies inside the store's delivery radius (posted as CommonEvent 4000); a place outside is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    /** 厦门站店: 15 km delivery radius. */
    private static StoreBean store(double radiusKm) {
        StoreBean store = new StoreBean();
        store.setId("S1001");
        store.setLat(24.469);
        store.setLng(118.115);
        // In kilometres; the tests pass 15, 0, or a value 1 m either side of a measured distance.
        store.setDeliverDistance(radiusKm);
        return store;
    }

    /** Picks the place in the return-address screen for the store; the events it posted. */
    private static List<BaseEvent> pick(StoreBean store, String place, boolean[] finished) {
        CityBean city = new CityBean("350200", "厦门市");
        city.setAdCode("350200");
        // the Intent the order screens build for a door-delivery return address
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        // Goes through launchForStore so the Intent carries exactly what that entry point puts in
        // it.
        AddressActivity.launchForStore(order, 2, city, store);
        Intent intent = shadowOf(order).getNextStartedActivity();
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_city_search)).setText(place);
        RecyclerView results = activity.findViewById(R.id.rv_search);
        // The search goes to the stub server, so this waits until the typed place appears among
        // the result titles.
        TestServer.waitFor(() -> TestViews.texts(results, R.id.tv_title).contains(place));
        // Events are gathered only while the tap runs, so an empty list means the pick posted
        // nothing.
        List<BaseEvent> events = TestEvents.during(() -> TestViews.click(results, R.id.tv_title, place));
        // A one-slot array serves as an out parameter, letting pick report finishing alongside the
        // returned events.
        finished[0] = activity.isFinishing();
        return events;
    }

    @Test
    public void aPlaceInsideTheRadiusIsTakenOneOutsideIsRefused() {
        TestServer.start();
        boolean[] finished = new boolean[1];
        List<BaseEvent> events = pick(store(15), "厦门大学", finished);
        assertTrue(finished[0]);
        assertEquals(CommonEvent.RETURN_ADDRESS, events.get(0).type);
        assertEquals("思明南路422号", ((AddressEntity) events.get(0).obj1).getAddress());
        assertEquals("厦门市", ((CityBean) events.get(0).obj2).getName());

        // The same array is reused, so the assertFalse below refers to this second pick.
        assertTrue(pick(store(15), "同安区政府", finished).isEmpty());
        assertFalse(finished[0]);
        assertEquals("该地址不支持上门", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRadiusIsCheckedInMetresAndZeroMeansNoLimit() {
        TestServer.start();
        // The store-to-place distance in metres, from the same map library. For a distance of d
        // metres, d/1000 - 0.001 and d/1000 + 0.001 km put the radius 1 m short of and 1 m beyond
        // the place.
        float metres = AMapUtils.calculateLineDistance(new LatLng(24.469, 118.115), new LatLng(24.637, 118.0747));
        boolean[] finished = new boolean[1];
        assertTrue(pick(store(metres / 1000 - 0.001), "厦门北站", finished).isEmpty());
        assertFalse(finished[0]);
        assertEquals(1, pick(store(metres / 1000 + 0.001), "厦门北站", finished).size());
        // A zero radius accepts the very place the 15 km store refused in the first test.
        assertEquals(1, pick(store(0), "同安区政府", finished).size());
    }
}
