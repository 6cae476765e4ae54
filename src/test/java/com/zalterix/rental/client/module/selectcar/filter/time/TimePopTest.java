package com.zalterix.rental.client.module.selectcar.filter.time;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.address.AddressActivity;
import com.zalterix.rental.client.module.city.CityActivity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.selectcar.CarSearch;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.widget.dialog.TimeWheels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/**
 * J11: from the results, a new return time and a new pick-up place picked in the time pop go back
 * to the search, which then prices the longer period.
 */
@RunWith(RobolectricTestRunner.class)
public class TimePopTest {

    private static AreaBean area(String title) {
        AreaBean area = new AreaBean();
        area.setCityBean(new CityBean("350200", "厦门市"));
        area.setAddressTitle(title);
        area.setLng(CarSearch.LNG);
        area.setLat(CarSearch.LAT);
        return area;
    }

    /** The average day price of 大众朗逸 at 厦门站店 for the period, as the search lists it. */
    private static double priceAtStation(long take, long back) {
        HashMap<String, Object> period = new HashMap<>();
        period.put("takeTime", DateUtils.format(take, "yyyy-MM-dd HH:mm:ss"));
        period.put("backTime", DateUtils.format(back, "yyyy-MM-dd HH:mm:ss"));
        for (CarBrandModelBean car : CarSearch.search(period)) {
            for (StoreListBean store : car.getStoreList())
                if (car.getBrandModelId().equals("M101") && store.getStoreId().equals("S1001")) return store.getDailyPrice();
        }
        throw new AssertionError("M101 not offered at S1001");
    }

    @Test
    public void aNewPeriodAndPlaceGoBackToTheSearch() {
        TestServer.start();
        View tab = CarSearch.tab();
        long take = CarSearch.day(9, 10), back = CarSearch.day(10, 10);
        Object[] confirmed = new Object[3];
        TimePop pop = new TimePop(tab.getContext(), take, back, area("厦门站"), (t, b, a) -> {
            confirmed[0] = t;
            confirmed[1] = b;
            confirmed[2] = a;
        });
        pop.show(tab);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1天", pop.mTvDays.getText().toString());
        assertEquals("厦门市", pop.mTvTakeCarCity.getText().toString());

        pop.mTvEndTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimeWheels.returnADayLater();
        assertEquals("2天", pop.mTvDays.getText().toString());

        pop.mTvTakeCarCity.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = (Activity) tab.getContext();
        assertEquals(CityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        pop.mTvAddress.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), picker.getComponent().getClassName());
        AreaBean picked = area("厦门北站");
        RxBus.get().post(new AddressEvent(AddressEvent.AREA_BEAN, picked));   // what the place picker sends
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("厦门北站", pop.mTvAddress.getText().toString());

        pop.mTvRightBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(take, confirmed[0]);
        assertEquals(CarSearch.day(11, 10), confirmed[1]);
        assertSame(picked, confirmed[2]);

        // the search runs again with the period handed back: one more day, at its own price
        double oneDay = priceAtStation(take, back);
        assertEquals((oneDay + 198) / 2, priceAtStation(take, (long) confirmed[1]), 0.01);
    }
}
