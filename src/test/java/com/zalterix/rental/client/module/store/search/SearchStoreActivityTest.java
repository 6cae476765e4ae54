/*
 * Drives the store search as the store list's search box starts it: it opens the address search
 * for a city, types a place, waits for the map search to list it and picks it, which starts
 * SearchStoreActivity. That screen's stores are checked for their order and for non-decreasing
 * distances, and tapping one must post the pick and close the screen.
 */
package com.zalterix.rental.client.module.store.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestEvents;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.store.address.AddressActivity;

import common.base.event.BaseEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A place typed in the store list's search is found through the map search; the stores of
 * the city are then listed nearest first from it, and a pick posts the store (CommonEvent 1000).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchStoreActivityTest {

    @Test
    public void listsTheStoresNearTheTypedPlaceNearestFirst() {
        TestServer.start();
        CityBean city = new CityBean("350200", "厦门市");
        city.setAdCode("350200");
        // the Intent the store list's search box builds
        Activity storeList = Robolectric.buildActivity(Activity.class).setup().get();
        // Builds the search Intent on a plain host, which the real AddressActivity is then created
        // from.
        AddressActivity.launchForSearch(storeList, 1, city, true, null);
        AddressActivity search = Robolectric.buildActivity(AddressActivity.class, shadowOf(storeList).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.et_city_search)).setText("厦门大学");
        RecyclerView places = search.findViewById(R.id.rv_search);
        TestServer.waitFor(() -> TestViews.texts(places, R.id.tv_title).contains("厦门大学"));
        TestViews.click(places, R.id.tv_title, "厦门大学");

        // Picking a place starts the store search, so that screen is built from the Intent the
        // pick produced.
        Intent intent = shadowOf(search).getNextStartedActivity();
        SearchStoreActivity activity = Robolectric.buildActivity(SearchStoreActivity.class, intent).setup().get();
        RecyclerView stores = activity.findViewById(R.id.rv_search);
        TestServer.waitFor(() -> !TestViews.texts(stores, R.id.tv_store_name).isEmpty());
        assertEquals(Arrays.asList("中山路服务点", "厦门站店", "机场店", "五缘湾店", "集美店"), TestViews.texts(stores, R.id.tv_store_name));
        // previous starts at 0, so the first distance need only be non-negative and each later one
        // at least the one before; equal distances pass.
        double previous = 0;
        for (String text : TestViews.texts(stores, R.id.tv_distance)) {
            // Strips the prefix and the "km" unit before parsing, for example "距您当前位置 1.5km"
            // becomes 1.5.
            double km = Double.parseDouble(text.replace("距您当前位置 ", "").replace("km", ""));
            assertTrue(text, km >= previous);
            previous = km;
        }

        BaseEvent event = TestEvents.during(() -> TestViews.click(stores, R.id.tv_store_name, "厦门站店")).get(0);
        // The event carries the chosen store in obj1, matched by its id S1001.
        assertEquals(CommonEvent.PICKUP_STORE_INFO, event.type);
        assertEquals("S1001", ((StoreBean) event.obj1).getId());
        assertTrue(activity.isFinishing());
    }
}
