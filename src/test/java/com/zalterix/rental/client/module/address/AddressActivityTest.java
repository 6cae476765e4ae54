/*
 * Drives the pick-up place picker for a Xiamen city. The first test waits for the area list's
 * index headings to load, searches by typed text, passes through an empty result and back, and
 * clicks a result. TestEvents.during collects the events that click posts: the AddressEvent must
 * carry the picked area, and the repository's history for the city code must start with it. The
 * second test grants location permissions, relocates, and picks the reported current place the
 * same way.
 */
package com.zalterix.rental.client.module.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestEvents;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.common.CommonRepository;

import common.base.event.BaseEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The home pick-up place picker offers the city's recommended areas; a place typed and found
 * through the map search is picked, kept in the history and posted as AddressEvent(1, area).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    /**
     * The name code and the adCode are both 350200, the key used by the area and history
     * assertions below.
     */
    private static CityBean xiamen() {
        CityBean city = new CityBean("350200", "厦门市");
        city.setAdCode("350200");
        return city;
    }

    @Test
    public void aTypedPlaceIsPickedAndPostedWithItsArea() {
        TestServer.start();
        // the Intent the home city picker builds after a pick
        Activity cityPicker = Robolectric.buildActivity(Activity.class).setup().get();
        // Starting from a plain Activity yields the exact Intent that AddressActivity.start
        // builds, here with null as its third argument.
        AddressActivity.start(cityPicker, xiamen(), null);
        Intent intent = shadowOf(cityPicker).getNextStartedActivity();
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        RecyclerView areas = activity.findViewById(R.id.rv_area);
        // The headings load asynchronously, so the test waits for the first one before comparing
        // the whole list in order.
        TestServer.waitFor(() -> TestViews.texts(areas, R.id.tv_index).contains("热门地点"));
        assertEquals(Arrays.asList("热门地点", "行政区", "机场", "火车站", "汽车站", "商圈"), TestViews.texts(areas, R.id.tv_index));

        EditText search = activity.findViewById(R.id.et_search);
        search.setText("厦门大学");
        RecyclerView results = activity.findViewById(R.id.rv_search);
        // Setting the text alone triggers the search. The wait polls the result rows until the
        // place appears.
        TestServer.waitFor(() -> TestViews.texts(results, R.id.tv_text).contains("厦门大学"));
        // a search with no result shows the empty view in the list's one row
        search.setText("无此地点");
        TestServer.waitFor(() -> ((AddressSearchAdapter) results.getAdapter()).getData().isEmpty() && results.getAdapter().getItemCount() == 1);
        // The search is repeated so the click below finds a row showing the place.
        search.setText("厦门大学");
        TestServer.waitFor(() -> TestViews.texts(results, R.id.tv_text).contains("厦门大学"));
        // The events posted while the click runs are returned in order; the first must be the
        // AddressEvent.
        List<BaseEvent> events = TestEvents.during(() -> TestViews.click(results, R.id.tv_text, "厦门大学"));

        AddressEvent event = (AddressEvent) events.get(0);
        assertEquals(1, event.type);
        AreaBean area = (AreaBean) event.obj1;
        assertEquals("厦门大学", area.getAddressTitle());
        assertEquals("350200", area.getCityAdcode());
        assertEquals("厦门市", area.getCityBean().getName());
        // Latitude is compared within 1e-6.
        assertEquals(24.4379, area.getLat(), 1e-6);
        // Picking a place finishes the screen.
        assertTrue(activity.isFinishing());
        assertEquals("厦门大学", CommonRepository.get().getAddressHistory("350200").blockingFirst().get(0).getAddressTitle());
    }

    @Test
    public void relocatingOffersTheCurrentPlace() {
        TestServer.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AddressActivity.start(home, xiamen(), null);
        AddressActivity activity = Robolectric.buildActivity(AddressActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Permissions are granted before the locate tap, so the screen is allowed to read the
        // location when asked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        activity.findViewById(R.id.tv_locate).performClick();
        TextView location = activity.findViewById(R.id.tv_location);
        TestServer.waitFor(() -> location.getText().toString().equals("思明区政府"));

        AreaBean area = (AreaBean) TestEvents.during(location::performClick).get(0).obj1;
        assertEquals("思明区政府", area.getAddressTitle());
        assertEquals("厦门市", area.getCityBean().getName());
        // kept in the city's history, though the place's own city code is its district's
        assertEquals("思明区政府", CommonRepository.get().getAddressHistory("350200").blockingFirst().get(0).getAddressTitle());
    }
}
