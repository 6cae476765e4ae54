/*
 * Opens the city picker in two ways and checks where a pick leads. setUp starts the stub server
 * and builds the 厦门市 city and the store S1001 that both tests pass in. From the store list,
 * tapping the city row finishes the list and starts the picker; picking a city in the sticky index
 * then starts a store list for that city with the same store and address type. Started directly in
 * the delivery flow, the picker instead sends a typed search result to the address screen with the
 * picked city's name and ad code. open() waits until the stub cities have loaded into the index.
 */
package com.zalterix.rental.client.module.store.city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.store.address.AddressActivity;
import com.zalterix.rental.client.module.store.list.StoreListActivity;
import com.zalterix.rental.client.widget.IndexStickyView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The store flow's city picker, opened from the store list, lists the open cities; a pick
 * opens the store list of that city for the same order store, or in the door-delivery flow the
 * return-address screen of that city.
 */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    private CityBean xiamen;
    /**
     * Only the id is set, because the test only checks that the id is carried through.
     */
    private StoreBean pickStore;

    @Before
    public void setUp() {
        TestServer.start();
        xiamen = new CityBean("350200", "厦门市");
        xiamen.setAdCode("350200");
        pickStore = new StoreBean();
        pickStore.setId("S1001");
    }

    private CityActivity open(Intent intent) {
        CityActivity activity = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        // The index rows live in the RecyclerView that is the sticky view's first child.
        RecyclerView index = (RecyclerView) ((IndexStickyView) activity.findViewById(R.id.indexStickyView)).getChildAt(0);
        // The cities come from the stub server, so one known entry appearing means the index has
        // loaded.
        TestServer.waitFor(() -> TestViews.texts(index, R.id.tv_index).contains("泉州市"));
        return activity;
    }

    @Test
    public void aCityPickedFromTheStoreListOpensItsStores() {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        StoreListActivity.start(order, 2, new LatLng(0, 0), xiamen, pickStore);
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        list.findViewById(R.id.tv_city).performClick();
        // Runs the click's posted work so the picker Intent and the finish have happened.
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the picker finishes the store list, and the pick below starts a new one.
        assertTrue(list.isFinishing());

        CityActivity activity = open(shadowOf(list).getNextStartedActivity());
        RecyclerView index = (RecyclerView) ((IndexStickyView) activity.findViewById(R.id.indexStickyView)).getChildAt(0);
        TestViews.click(index, R.id.tv_index, "泉州市");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("泉州市", ((CityBean) next.getParcelableExtra("KEY_CITY_BEAN")).getName());
        assertEquals("S1001", ((StoreBean) next.getParcelableExtra("KEY_STORE_BEAN")).getId());
        // The address type given when the store list was first started survives the round trip
        // through the picker.
        assertEquals(2, next.getIntExtra("KEY_ADDRESS_TYPE", 0));
        // After the pick, the model's hot-city list starts with 泉州市; blockingFirst waits for its
        // first emission.
        assertEquals("泉州市", new CityModelImpl().getHotCities().blockingFirst().get(0).getName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCitySearchedInTheDeliveryFlowOpensItsReturnAddressSearch() {
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        // With true and address type 2, this is the delivery-flow launch whose picks go to the
        // address screen.
        CityActivity.start(order, xiamen, 2, true, pickStore);
        CityActivity activity = open(shadowOf(order).getNextStartedActivity());
        ((EditText) activity.findViewById(R.id.et_city_search)).setText("福州");
        TestViews.click(activity.findViewById(R.id.recyclerView), R.id.tv_text, "福州市");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), next.getComponent().getClassName());
        CityBean city = next.getParcelableExtra("KEY_CITY_BEAN");
        assertEquals("福州市", city.getName());
        // Both the name and the ad code of the picked city must reach the address screen.
        assertEquals("350100", city.getAdCode());
    }
}
