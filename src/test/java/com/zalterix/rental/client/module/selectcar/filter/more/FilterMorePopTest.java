package com.zalterix.rental.client.module.selectcar.filter.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.NearbyFranchiseeBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.selectcar.CarSearch;
import com.zalterix.rental.client.module.selectcar.SelectCarRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/**
 * J10, more: gearbox, seats, the franchisees near the place and door delivery each go to the
 * search as soon as they are picked, and the server lists only what matches all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterMorePopTest {

    @Test
    public void gearboxSeatsFranchiseeAndDeliveryNarrowTheSearch() {
        TestServer.start();
        View tab = CarSearch.tab();
        HashMap<String, String> near = new HashMap<>();
        near.put("lng", CarSearch.LNG + "");
        near.put("lat", CarSearch.LAT + "");
        List<NearbyFranchiseeBean> franchisees = new SelectCarRepositoryImpl().getNearbyFranchisee(near).blockingFirst();
        HashMap<String, String> chosen = new HashMap<>();
        FilterMorePop pop = new FilterMorePop(tab.getContext(), 6, new HashMap<>(), filters -> {
            chosen.clear();
            chosen.putAll(filters);
        }, franchisees, null, null);
        pop.show(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View content = pop.mRvGear.getRootView();
        CarSearch.layout(content);
        assertEquals("共有6款车型可选", pop.mTvFilterResult.getText().toString());
        assertEquals("鹭岛租车", ((TextView) pop.mRvFranchisee.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        pop.mRvGear.getChildAt(0).performClick();                 // 自动挡
        pop.mRvSeat.getChildAt(0).performClick();                 // 7座以下
        pop.mRvFranchisee.getChildAt(0).performClick();           // 鹭岛租车
        CarSearch.layout(content);
        assertEquals("AutomaticTransmission", chosen.get("transKey"));
        assertEquals("less", chosen.get("seatKey"));
        assertEquals(franchisees.get(0).getId(), chosen.get("franchiseeId"));
        assertTrue(pop.mRvGear.getChildAt(0).findViewById(R.id.tv_price).isSelected());

        List<CarBrandModelBean> cars = CarSearch.search(chosen);
        assertFalse(cars.isEmpty());
        for (CarBrandModelBean car : cars) {
            assertEquals("自动挡", car.getTransKey());
            assertTrue(car.getSeats() < 7);
            for (StoreListBean store : car.getStoreList()) assertEquals("鹭岛租车", store.getFranchiseeName());
        }

        pop.mTvDoorDelivery.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", chosen.get("deliverType"));
        for (CarBrandModelBean car : CarSearch.search(chosen)) {
            for (StoreListBean store : car.getStoreList()) assertTrue(store.getDeliverDistance() > 0);
        }
        // picking the same gearbox again drops it
        pop.mRvGear.getChildAt(0).performClick();
        assertFalse(chosen.containsKey("transKey"));
    }
}
