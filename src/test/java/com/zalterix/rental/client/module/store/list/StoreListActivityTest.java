/*
 * Opens the return-store list through the Intent StoreListActivity.start builds, passing a city
 * and a pick-up store, and waits for the stub server's stores to load. It checks the district
 * column and the store list, where district headers (tv_text) and store rows (tv_store_name) share
 * one adapter. It then opens a store's detail from its row icon and, by tapping a store name,
 * captures the posted event and checks that the screen finishes.
 */
package com.zalterix.rental.client.module.store.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.model.LatLng;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestEvents;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.store.detail.StoreDetailActivity;

import common.base.event.BaseEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The return store list shows the city's stores where the order's car may be returned, by
 * district; a store's detail opens from its row; picking a store posts it as CommonEvent 2000.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {

    @Test
    public void listsTheCityStoresByDistrictAndPostsThePick() {
        TestServer.start();
        CityBean city = new CityBean("350200", "厦门市");
        city.setAdCode("350200");
        StoreBean pickStore = new StoreBean();
        pickStore.setId("S1001");
        // the Intent the order screens build to change the return store
        Activity order = Robolectric.buildActivity(Activity.class).setup().get();
        // The LatLng of 0,0 and the fixed number are passed as they stand; the test checks only
        // what the list does with the city and the pick-up store S1001.
        StoreListActivity.start(order, 2, new LatLng(0, 0), city, pickStore);
        Intent intent = shadowOf(order).getNextStartedActivity();
        StoreListActivity activity = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();

        RecyclerView districts = activity.findViewById(R.id.rv_model_list);
        RecyclerView stores = activity.findViewById(R.id.rv_car_list);
        // Stores load asynchronously, so the assertions wait until the district column has any
        // rows.
        TestServer.waitFor(() -> !TestViews.texts(districts, R.id.tv_sort).isEmpty());
        assertEquals(Arrays.asList("湖里区", "思明区"), TestViews.texts(districts, R.id.tv_sort));
        assertEquals(Arrays.asList("湖里区", "思明区"), TestViews.texts(stores, R.id.tv_text));
        assertEquals(Arrays.asList("机场店", "厦门站店"), TestViews.texts(stores, R.id.tv_store_name));

        // With two headers and two stores, adapter position 3 is the 厦门站店 row, as the store name
        // in the detail Intent confirms.
        stores.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_view_detail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole StoreBean as a parcelable under KEY_STORE_BEAN, not
        // just its id.
        assertEquals("厦门站店", ((StoreBean) detail.getParcelableExtra("KEY_STORE_BEAN")).getName());

        // TestEvents.during collects what is posted while the click runs; the first event is taken
        // as the pick.
        BaseEvent event = TestEvents.during(() -> TestViews.click(stores, R.id.tv_store_name, "机场店")).get(0);
        assertEquals(CommonEvent.RETURN_STORE_INFO, event.type);
        assertEquals("S1002", ((StoreBean) event.obj1).getId());
        // assertSame on the class requires obj2 to be exactly a CityBean, not a subclass.
        assertSame(CityBean.class, event.obj2.getClass());
        assertTrue(activity.isFinishing());
    }
}
