package com.zalterix.rental.client.module.selectcar.filter.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.BrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.selectcar.CarSearch;
import com.zalterix.rental.client.module.selectcar.SelectCarRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * J10, brand: the pop lists the server's brands and, for the highlighted brand, its models under
 * "全选"; the checked models go to the search, which then lists only those models.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterBrandPopTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void checkedModelsNarrowTheSearchToThem() {
        TestServer.start();
        View tab = CarSearch.tab();
        List<BrandModelBean> brands = new SelectCarRepositoryImpl().getBrandList().blockingFirst();
        HashSet<String> chosen = new HashSet<>();
        FilterBrandPop pop = new FilterBrandPop(tab.getContext(), brands, new HashSet<>(), 6, ids -> {
            chosen.clear();
            chosen.addAll(ids);
        }, null);
        pop.show(tab);
        shadowOf(Looper.getMainLooper()).idle();
        View content = pop.mRvBrandList.getRootView();
        CarSearch.layout(content);
        assertEquals("大众", text(pop.mRvBrandList.getChildAt(0), R.id.tv_brand));
        assertEquals("丰田", text(pop.mRvBrandList.getChildAt(1), R.id.tv_brand));
        assertEquals("全选", text(pop.mRvModelList.getChildAt(0), R.id.tv_model));
        assertEquals("大众朗逸", text(pop.mRvModelList.getChildAt(1), R.id.tv_model));

        pop.mRvBrandList.getChildAt(1).performClick();
        CarSearch.layout(content);
        assertTrue(pop.mRvBrandList.getChildAt(1).findViewById(R.id.rl_item).isSelected());
        assertEquals("丰田卡罗拉", text(pop.mRvModelList.getChildAt(1), R.id.tv_model));
        pop.mRvModelList.getChildAt(1).performClick();
        CarSearch.layout(content);
        assertEquals(Collections.singleton("M201"), chosen);
        assertTrue(pop.mRvModelList.getChildAt(1).findViewById(R.id.iv_select).isSelected());

        // "全选" checks every model of the brand
        pop.mRvModelList.getChildAt(0).performClick();
        CarSearch.layout(content);
        assertEquals(new HashSet<>(Arrays.asList("M201", "M202")), chosen);
        pop.mRvModelList.getChildAt(0).performClick();
        CarSearch.layout(content);
        assertTrue(chosen.isEmpty());
        pop.mRvModelList.getChildAt(1).performClick();

        List<CarBrandModelBean> cars = CarSearch.search(Collections.singletonMap("brandModelId", String.join(",", chosen)));
        assertEquals(1, cars.size());
        assertEquals("丰田卡罗拉", cars.get(0).getBrandModelName());
    }
}
