/*
 * Opens the store list for one model and period the way the Home screen does, under Robolectric
 * against a fresh stub server with a logged-in member. The first store row leads either to the
 * order screen or to the certification gate. The expected store order comes from calling the list
 * model directly against the same server. The tests also check the day count after the return is
 * moved, the day price in the store calendar, and the login, ID and licence screens the gate sends
 * the user to as the member's state changes.
 */
package com.zalterix.rental.client.module.choosestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.authentication.IdCard.IdCardAuthenticationActivity;
import com.zalterix.rental.client.module.authentication.driverlicense.DriverLicenseAuthenActivity;
import com.zalterix.rental.client.module.data.bean.ChooseStoreBean;
import com.zalterix.rental.client.module.data.bean.ChooseStoreListBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.order.submit.SubmitOrderActivity;
import com.zalterix.rental.client.module.selectcar.CarSearch;
import com.zalterix.rental.client.module.selectcar.SelectCarActivityTest;
import com.zalterix.rental.client.widget.dialog.CalendarDialog;
import com.zalterix.rental.client.widget.dialog.TimeWheels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * A recommended model tapped on Home (大众朗逸) opens the stores offering it near Xiamen
 * station for the period; a store goes through the certification gate to the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseStoreActivityTest {
    private StubServer server;
    private ChooseStoreActivity screen;

    @Before
    public void open() {
        server = TestServer.start();
        TestServer.login();
        // A bare activity plays the launcher, so the Intent built by start can be captured and
        // used to build the real screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseStoreActivity.start(home, SelectCarActivityTest.station(), "M101", CarSearch.day(3, 10), CarSearch.day(5, 10));
        screen = Robolectric.buildActivity(ChooseStoreActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The store list loads asynchronously; the wait ends once the adapter holds stores.
        TestServer.waitFor(() -> !stores().isEmpty());
        // Lays out the list so that first() can find a view holder at position 0.
        CarSearch.layout(screen.mRvCarList);
    }

    private List<ChooseStoreListBean> stores() {
        return ((ChooseStoreAdapter) screen.mRvCarList.getAdapter()).getData();
    }

    /** A part of the first store's row. */
    private View first(int id) {
        // Row 0's view holder exists only after a layout pass, which open performs.
        return screen.mRvCarList.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    @Test
    public void listsTheServersStoresAndOrdersTheModelAtOneForTheChangedPeriod() {
        // Fetches the same offer directly from the list model, so the screen's order can be
        // compared with the server's.
        ChooseStoreBean offer = new ChooseStoreModelImpl().getChooseStore(CarSearch.LNG, CarSearch.LAT, "M101",
                CarSearch.day(3, 10), CarSearch.day(5, 10), "350203").blockingFirst();
        List<String> expected = new ArrayList<>(), shown = new ArrayList<>();
        for (ChooseStoreListBean s : offer.getStoreList()) expected.add(s.getStoreId());
        for (ChooseStoreListBean s : stores()) shown.add(s.getStoreId());
        // Comparing lists, not sets, makes the screen keep the server's store order.
        assertEquals(expected, shown);
        assertEquals("大众朗逸", screen.mTvCarBrand.getText().toString());
        assertEquals("厦门市", screen.mTvTakeCarCity.getText().toString());

        screen.mTvEndTime.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The period runs from day 3 to day 5 at the same hour, which is 2 days. Moving the return
        // one day on gives day 6, hence "3天" and the end time asserted below.
        TimeWheels.returnADayLater();
        assertEquals("3天", screen.mTvDays.getText().toString());

        first(R.id.ll_store_name).performClick();
        // The gate checks the member with the server before the order screen starts, so the start
        // is awaited.
        TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("M101", order.getStringExtra("KEY_BRAND_ID"));
        assertEquals(shown.get(0), ((StoreListBean) order.getParcelableExtra("KEY_STORE_BEAN")).getStoreId());
        assertEquals(CarSearch.day(3, 10), order.getLongExtra("KEY_START_TIME", 0));
        assertEquals(CarSearch.day(6, 10), order.getLongExtra("KEY_END_TIME", 0));
    }

    @Test
    public void theCalendarShowsTheStoresDayPrice() {
        first(R.id.tv_calendar).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CalendarDialog);
        String fare = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_rent_fare)).getText().toString();
        double price = server.getState().fleet(stores().get(0).getStoreId(), "M101").getDoubleValue("price");
        // The fare must read "日租价 N 元 … 租期 2 天", where N is the integer part of the stored price,
        // optionally followed by ".00". The price is cast to int, so a price with a fraction other
        // than zero would not match.
        assertTrue(fare, fare.matches("日租价 " + (int) price + "(\\.00)? 元 +租期 2 天"));
    }

    /** The screen the certification prompt's "去认证" opens after a tap on the first store. */
    private String certify() {
        // A tap on the row's address opens the certification prompt; its confirm button dismisses
        // the prompt and starts the next screen.
        first(R.id.tv_address).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // getNextStartedActivity consumes the start, so each call sees only the screen its own tap
        // opened.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aStoreAsksForLoginThenIdThenLicence() {
        // Clearing the token makes the tap start the login screen. That start goes through the
        // application, not the screen, so the application's shadow is read.
        RetrofitRequestTool.saveToken(null);
        first(R.id.ll_store_name).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TestServer.waitFor(() -> app.peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        TestServer.login();
        server.member("13800138000").certStatus = 0;
        // With ID certification at 0, the prompt leads to ID authentication.
        assertEquals(IdCardAuthenticationActivity.class.getName(), certify());
        server.member("13800138000").certStatus = 1;
        server.member("13800138000").driverCertStatus = 0;
        // With the ID done and the licence at 0, the same prompt leads to licence authentication.
        assertEquals(DriverLicenseAuthenActivity.class.getName(), certify());
    }
}
