/*
 * Opens the car search screen from the Intent SelectCarActivity.start builds, for day 3 10:00 to
 * day 5 10:00 at the point station() describes, and checks it against CarSearch.search, which asks
 * the same server the same question. Tests cover the level and model lists, pull to refresh, the
 * filter tabs, the time and place pop-up, a store's price calendar, and the gate from a store to
 * the order. Lists, pop-ups and the calendar only have rows once laid out, so the helpers lay them
 * out before reading or tapping. Server-side fleet and member fields are changed in place to make
 * each case.
 */
package com.zalterix.rental.client.module.selectcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.module.address.AddressActivity;
import com.zalterix.rental.client.module.city.CityActivity;
import com.zalterix.rental.client.module.authentication.IdCard.IdCardAuthenticationActivity;
import com.zalterix.rental.client.module.authentication.driverlicense.DriverLicenseAuthenActivity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CarBrandModelBean;
import com.zalterix.rental.client.module.data.bean.CarLevelBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreListBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.order.submit.SubmitOrderActivity;
import com.zalterix.rental.client.util.DateUtils;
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

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/**
 * The car search screen, opened as Home's "search cars" opens it, for the next
 * weekdays-and-weekend period near Xiamen station: levels and models, the filter tabs, the period
 * and place, a store's price calendar, and the login/ID/licence gate to the order.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectCarActivityTest {
    /**
     * A fresh stub server for each test; the fleet and members it holds decide what the screen
     * lists and lets through.
     */
    private StubServer server;
    /**
     * The opened screen; its list, tab and refresh fields are read directly by the tests.
     */
    private SelectCarActivity screen;

    /**
     * Shares CarSearch's coordinates, so the screen's first search and CarSearch.search ask about
     * the same point.
     */
    public static AreaBean station() {
        AreaBean area = new AreaBean();
        area.setCityBean(new CityBean("350200", "厦门市"));
        area.setAdcode("350203");
        area.setAddressTitle("厦门站");
        area.setLng(CarSearch.LNG);
        area.setLat(CarSearch.LAT);
        return area;
    }

    @Before
    public void open() {
        server = TestServer.start();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The same period CarSearch.search uses, so an unfiltered search gives the list the screen
        // shows first.
        SelectCarActivity.start(home, CarSearch.day(3, 10), CarSearch.day(5, 10), station(), null);
        screen = Robolectric.buildActivity(SelectCarActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The first search is done once at least one model is listed.
        TestServer.waitFor(() -> !listed().isEmpty());
    }

    /** The models the list shows, in order. */
    private List<String> listed() {
        List<String> ids = new ArrayList<>();
        // The car list mixes model rows with other rows; only the model rows are collected,
        // keeping their order.
        for (Object row : rows(screen.mRvCarList))
            if (row instanceof CarBrandModelBean) ids.add(((CarBrandModelBean) row).getBrandModelId());
        return ids;
    }

    private static List<?> rows(RecyclerView list) {
        // getData is the adapter's own row list, in display order.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static List<String> ids(List<CarBrandModelBean> cars) {
        List<String> ids = new ArrayList<>();
        for (CarBrandModelBean car : cars) ids.add(car.getBrandModelId());
        return ids;
    }

    /** The row at a position of a list, laid out on a phone-sized screen. */
    private static View row(RecyclerView list, int position) {
        // Without this layout, findViewHolderForAdapterPosition returns null and the itemView
        // access throws.
        CarSearch.layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheLevelsThenTheModelsOfThePickedLevel() {
        List<String> levels = new ArrayList<>();
        for (Object l : rows(screen.mRvModelList))
            levels.add(((CarLevelBean) l).getName());
        // Fixed by the seed data; index 3 is the level tapped next.
        assertEquals(List.of("不限", "经济型", "舒适型", "SUV", "商务型"), levels);
        // The unfiltered list equals the server's own answer, model for model and in order.
        assertEquals(ids(CarSearch.search(Collections.emptyMap())), listed());

        row(screen.mRvModelList, 3).performClick();       // SUV
        // The search the SUV level should run, asked of the server directly.
        List<String> suvs = ids(CarSearch.search(Collections.singletonMap("vehicleTypeId", "3")));
        TestServer.waitFor(() -> listed().equals(suvs));
        assertEquals(List.of("M102", "M202"), suvs);

        // The screen still lists M202 until it refreshes.
        server.getState().fleet.removeIf(f -> "M202".equals(f.getString("modelId")));   // rented out meanwhile
        // a pull is taken once the last refresh has settled
        TestServer.waitFor(() -> screen.mRefreshLayout.getState() == RefreshState.None);
        // The pull only starts a refresh once the state is None, which the wait above ensures.
        pull(screen.mRefreshLayout);
        TestServer.waitFor(() -> listed().equals(List.of("M102")));
    }

    /** A finger dragging the list down by half the screen, then lifting. */
    private static void pull(View view) {
        // Every event shares down time t; event times rise with y, so the drag runs at a steady
        // pace.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
        // Forty moves, 20 px apart, drag the finger from 200 to 1000, 800 px down.
        for (int y = 220; y <= 1000; y += 20)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 300, y, 0));
        // Lifts at t+1100, after the last move at t+1000.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 300, 1000, 0));
    }

    /** Taps the first store under the first model and lets the server answer. */
    private void chooseFirstStore() {
        // Position 0 is the first model, so position 1 is the first store row under it.
        row(screen.mRvCarList, 1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The screen the certification prompt's "去认证" opens. */
    private Intent certify() {
        // Waits for the certification prompt to be showing, since it appears only after the server
        // has answered.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        // The screen the confirm button started.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aVerifiedMemberChoosingAStoreGoesOnToTheOrderWithModelStoreAndPeriod() {
        // Logs in as the seeded member; with no certification fields changed, the gate lets them
        // through.
        TestServer.login();
        CarBrandModelBean car = (CarBrandModelBean) rows(screen.mRvCarList).get(0);
        chooseFirstStore();
        // The gate waits on the server before starting the order screen.
        TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(car.getBrandModelId(), order.getStringExtra("KEY_BRAND_ID"));
        assertEquals(car.getStoreList().get(0).getStoreId(), ((StoreListBean) order.getParcelableExtra("KEY_STORE_BEAN")).getStoreId());
        // Both times reach the order screen unchanged.
        assertEquals(CarSearch.day(3, 10), order.getLongExtra("KEY_START_TIME", 0));
        assertEquals(CarSearch.day(5, 10), order.getLongExtra("KEY_END_TIME", 0));
    }

    @Test
    public void choosingAStoreAsksForLoginThenIdThenLicence() {
        // Without a login, the store tap goes to the login screen first.
        chooseFirstStore();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        TestServer.login();
        // With no ID verified, the prompt leads to the ID form.
        server.member("13800138000").certStatus = 0;
        chooseFirstStore();
        assertEquals(IdCardAuthenticationActivity.class.getName(), certify().getComponent().getClassName());

        server.member("13800138000").certStatus = 1;
        // ID verified but no licence: the prompt now leads to the licence form.
        server.member("13800138000").driverCertStatus = 0;
        chooseFirstStore();
        assertEquals(DriverLicenseAuthenActivity.class.getName(), certify().getComponent().getClassName());
    }

    @Test
    public void theCalendarShowsTheStoresDayPriceForThePeriod() {
        CarBrandModelBean car = (CarBrandModelBean) rows(screen.mRvCarList).get(0);
        StoreListBean store = car.getStoreList().get(0);
        // The calendar link sits in the first store row.
        row(screen.mRvCarList, 1).findViewById(R.id.tv_calendar).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CalendarDialog);
        String fare = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_rent_fare)).getText().toString();
        JSONObject offer = server.getState().fleet(store.getStoreId(), car.getBrandModelId());
        double price = offer.getDoubleValue("price");
        // Day 3 10:00 to day 5 10:00 is 48 hours, two days; the price may be printed whole or with
        // ".00".
        assertTrue(fare, fare.matches("日租价 " + (int) price + "(\\.00)? 元 +租期 2 天"));

        // each day of the period shows the server's price for it, weekday or weekend
        RecyclerView months = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_calendar);
        // Reading every month title lays all months out, so their day cells exist for priceOf.
        TestViews.texts(months, R.id.month_title);   // lays every month out
        double weekend = offer.getDoubleValue("weekendPrice");
        // Covers days 3 and 4: the loop stops before day 5, matching the two charged days.
        for (LocalDate d = LocalDate.now().plusDays(3); d.isBefore(LocalDate.now().plusDays(5)); d = d.plusDays(1)) {
            // Day-of-week values 6 and 7 are Saturday and Sunday, which use the weekend price.
            int expected = (int) (d.getDayOfWeek().getValue() >= 6 ? weekend : price);
            // The message names the date and the text found, so a mismatch shows both.
            assertTrue(d + ": " + priceOf(months, d), priceOf(months, d).matches("￥" + expected + "(\\.00)?"));
        }
    }

    /** The price text under a day of the calendar, found by its month title and day number. */
    private static String priceOf(RecyclerView months, LocalDate d) {
        // Only months already laid out as children are searched.
        for (int i = 0; i < months.getChildCount(); i++) {
            View month = months.getChildAt(i);
            // Month titles carry the month number without a leading zero.
            if (!((TextView) month.findViewById(R.id.month_title)).getText().toString()
                    .equals(d.getYear() + "年" + d.getMonthValue() + "月")) continue;
            RecyclerView days = month.findViewById(R.id.month_recycler);
            for (int j = 0; j < days.getChildCount(); j++) {
                View cell = days.getChildAt(j);
                // Day cells are matched by their unpadded day number; the price is the cell's
                // second text.
                if (((TextView) cell.findViewById(R.id.day)).getText().toString().equals(String.valueOf(d.getDayOfMonth())))
                    return ((TextView) cell.findViewById(R.id.subday)).getText().toString();
            }
        }
        // Reached when the month or its day cell isn't laid out.
        throw new AssertionError("no cell for " + d);
    }

    /** The pop-up the screen last showed, laid out. */
    private static View popUp() {
        // Runs the posted work that shows the pop-up before the latest one is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Lays the content out at 1080 px wide so its list rows exist to be tapped.
        CarSearch.layout(content);
        return content;
    }

    /** Taps a row of a list in the pop-up shown last. */
    private static void choose(int list, int row) {
        ((RecyclerView) popUp().findViewById(list)).getChildAt(row).performClick();
        // Lets the tap's posted work run before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Waits for the list to show what the server finds with these filters, and returns it. */
    private List<String> listsTheServersSearch(Map<String, ?> filters) {
        // Computed first, straight from the server with the same filters.
        List<String> expected = ids(CarSearch.search(filters));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Waits for the screen's own search to land on the server's answer.
        TestServer.waitFor(() -> listed().equals(expected));
        return expected;
    }

    @Test
    public void eachFilterTabReRunsTheSearchWithItsChoice() {
        // The filters build up: each tab adds its keys to the earlier choices, as the screen keeps
        // them.
        HashMap<String, Object> filters = new HashMap<>();
        // Price sorting is the default before any sort is chosen.
        assertEquals("价格最低", screen.mTvDistanceOrder.getText().toString());
        screen.mLlDistanceOrder.performClick();
        choose(R.id.recyclerView, 0);                    // 距离最近
        filters.put("distance", "asc");
        // Sorting by distance alone keeps all six models.
        assertEquals(6, listsTheServersSearch(filters).size());
        assertEquals("距离最近", screen.mTvDistanceOrder.getText().toString());

        screen.mLlBrandOrder.performClick();
        // Waits for the tab to be selected before choosing rows in its pop-up.
        TestServer.waitFor(() -> screen.mLlBrandOrder.isSelected());
        choose(R.id.rv_brand_list, 1);                   // 丰田
        choose(R.id.rv_model_list, 0);                   // 全选
        popUp().findViewById(R.id.tv_right_btn).performClick();
        // Picking every model of a brand sends both model ids joined by a comma.
        filters.put("brandModelId", "M201,M202");
        assertEquals(2, listsTheServersSearch(filters).size());

        screen.mLlOtherOrder.performClick();
        TestServer.waitFor(() -> screen.mLlOtherOrder.isSelected());
        choose(R.id.rv_gear, 0);                         // 自动挡
        choose(R.id.rv_seat, 1);                         // 7座及以上
        popUp().findViewById(R.id.tv_door_delivery).performClick();
        popUp().findViewById(R.id.tv_right_btn).performClick();
        // Gear, seat and delivery choices each become their own search key.
        filters.put("transKey", "AutomaticTransmission");
        filters.put("seatKey", "more");
        filters.put("deliverType", "1");
        assertEquals(List.of("M202"), listsTheServersSearch(filters));

        screen.mLlPriceOrder.performClick();
        choose(R.id.recyclerView, 1);                    // 100-200元: 汉兰达 costs more
        assertEquals("价格区间：100 — 200", ((TextView) popUp().findViewById(R.id.tv_range)).getText().toString());
        filters.put("lowPrice", 100);
        filters.put("highPrice", 200);
        // No model is left once the price range is added to the earlier filters.
        assertEquals(List.of(), listsTheServersSearch(filters));
    }

    @Test
    public void aNewPeriodFromTheTimePopReRunsTheSearchWithIt() {
        // Kept by reference: a new search puts new row objects in the list, so the identity check
        // below tells when it landed.
        Object before = rows(screen.mRvCarList).get(0);
        screen.findViewById(R.id.ll_time_address).performClick();
        View pop = popUp();
        pop.findViewById(R.id.tv_end_time).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Moves the return from day 5 to day 6, which the later expectations of 3 days and
        // backTime day 6 rely on.
        TimeWheels.returnADayLater();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        pop.findViewById(R.id.tv_take_car_city).performClick();
        // The city and address rows start their pickers through the application, so the
        // application's shadow holds those Intents.
        assertEquals(CityActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pop.findViewById(R.id.tv_address).performClick();
        assertEquals(AddressActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        AreaBean north = station();
        north.setLng(118.0747);
        north.setLat(24.6370);
        // Stands in for the address picker's reply by posting its event, with a point north of the
        // station.
        RxBus.get().post(new AddressEvent(AddressEvent.AREA_BEAN, north));   // what the place picker sends
        shadowOf(android.os.Looper.getMainLooper()).idle();
        pop.findViewById(R.id.tv_right_btn).performClick();
        // Waits until the first row object is no longer the one kept before the change.
        TestServer.waitFor(() -> rows(screen.mRvCarList).get(0) != before);

        // Day 3 to day 6 at the same hour is three days.
        assertEquals("3天", screen.mTvDays.getText().toString());
        HashMap<String, Object> period = new HashMap<>();
        // takeTime is left at day 3; only backTime and the position change.
        period.put("backTime", DateUtils.format(CarSearch.day(6, 10), "yyyy-MM-dd HH:mm:ss"));
        period.put("lng", north.getLng());
        period.put("lat", north.getLat());
        // Compares the first model, and its first store's daily price and distance, with what the
        // server finds for the new period and place.
        CarBrandModelBean expected = CarSearch.search(period).get(0), shown = (CarBrandModelBean) rows(screen.mRvCarList).get(0);
        assertEquals(expected.getBrandModelId(), shown.getBrandModelId());
        assertEquals(expected.getStoreList().get(0).getDailyPrice(), shown.getStoreList().get(0).getDailyPrice(), 0.001);
        assertEquals(expected.getStoreList().get(0).getDistance(), shown.getStoreList().get(0).getDistance(), 0.001);
    }
}
