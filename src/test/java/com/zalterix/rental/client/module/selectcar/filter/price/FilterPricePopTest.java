package com.zalterix.rental.client.module.selectcar.filter.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.selectcar.CarSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

/**
 * J10, price: picking a price range hands the search its bounds, and the server then lists only
 * the stores whose average day price lies inside them.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterPricePopTest {

    @Test
    public void aPriceRangeLeavesOnlyOffersInsideIt() {
        TestServer.start();
        View tab = CarSearch.tab();
        HashMap<String, Integer> chosen = new HashMap<>();
        FilterPricePop pop = new FilterPricePop(tab.getContext(), new HashMap<>(), 6, filters -> {
            chosen.clear();
            chosen.putAll(filters);
        }, null);
        pop.show(tab);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pop.isShowing());
        View content = pop.mRecyclerView.getRootView();
        CarSearch.layout(content);
        assertEquals("共有6款车型可选", pop.mTvFilterResult.getText().toString());

        RecyclerView options = pop.mRecyclerView;
        View range = options.getChildAt(1);
        assertEquals("100-200元", ((TextView) range.findViewById(R.id.tv_price)).getText().toString());
        range.performClick();
        CarSearch.layout(content);
        assertEquals(100, (int) chosen.get("lowPrice"));
        assertEquals(200, (int) chosen.get("highPrice"));
        assertTrue(options.getChildAt(1).findViewById(R.id.tv_price).isSelected());
        assertEquals("价格区间：100 — 200", pop.mTvRange.getText().toString());

        List<CarBrandModelBean> all = CarSearch.search(new HashMap<>());
        List<CarBrandModelBean> cars = CarSearch.search(chosen);
        assertFalse(cars.isEmpty());
        assertTrue(cars.size() < all.size());
        for (CarBrandModelBean car : cars) {
            for (StoreListBean store : car.getStoreList()) {
                assertTrue(store.getDailyPrice() >= 100 && store.getDailyPrice() <= 200);
            }
        }

        pop.mTvRightBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pop.isShowing());
    }
}
