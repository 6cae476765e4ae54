package com.zalterix.rental.client.module.selectcar.filter.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.common.data.StringPair;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.selectcar.CarSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/**
 * J10, sort: the pop ticks the current order; picking "nearest" hands the search the distance key,
 * and the server then lists the models by their nearest store instead of by price.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterOrderPopTest {

    @Test
    public void pickingNearestOrdersTheModelsByDistance() {
        TestServer.start();
        View tab = CarSearch.tab();
        StringPair[] chosen = new StringPair[1];
        boolean[] closed = new boolean[1];
        FilterOrderPop pop = new FilterOrderPop(tab.getContext(), "priceSort", option -> chosen[0] = option, () -> closed[0] = true);
        pop.show(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View content = pop.mRecyclerView.getRootView();
        CarSearch.layout(content);
        View nearest = pop.mRecyclerView.getChildAt(0), cheapest = pop.mRecyclerView.getChildAt(1);
        assertEquals("距离最近", ((TextView) nearest.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(View.GONE, nearest.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.VISIBLE, cheapest.findViewById(R.id.iv_select).getVisibility());

        nearest.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("distance", chosen[0].getKey());
        assertEquals("距离最近", chosen[0].getValue());
        assertTrue(closed[0]);
        assertFalse(content.isAttachedToWindow());

        List<CarBrandModelBean> byPrice = CarSearch.search(Collections.emptyMap());
        List<CarBrandModelBean> byDistance = CarSearch.search(Collections.singletonMap(chosen[0].getKey(), "asc"));
        assertEquals(byPrice.size(), byDistance.size());
        for (int i = 1; i < byDistance.size(); i++) {
            assertTrue(byDistance.get(i - 1).getStoreList().get(0).getDistance() <= byDistance.get(i).getStoreList().get(0).getDistance());
            assertTrue(byPrice.get(i - 1).getStoreList().get(0).getDailyPrice() <= byPrice.get(i).getStoreList().get(0).getDailyPrice());
        }
        for (CarBrandModelBean car : byDistance) {
            for (int i = 1; i < car.getStoreList().size(); i++)
                assertTrue(car.getStoreList().get(i - 1).getDistance() <= car.getStoreList().get(i).getDistance());
        }
    }
}
