/*
 * Opens the order submission screen against a stub server through SubmitScreen with a rental
 * length in hours, waits for its first quote, and checks the shown fields, the fare breakdown it
 * hands on, and the order the server stores on submit. Each test counts the server's orders before
 * submitting, so the new order is the one at the old count's index. The second test raises the
 * stored prices before submitting: the first tap is refused and requoted, and only the second tap
 * makes an order. tearDown destroys every screen opened, so none outlives its test.
 */
package com.zalterix.rental.client.module.order.submit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.FareDetailListBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderDetailFareBean;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.client.module.order.faredetail.FareDetailActivity;
import com.zalterix.rental.client.module.order.pay.PayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/**
 * The quote for the chosen model, store and period, its fare breakdown, and the order
 * it submits; a price that changed meanwhile (10005) is quoted again.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderActivityTest {
    /**
     * Runs after each test so the screens SubmitScreen.show started are destroyed before the next
     * test opens its own.
     */
    @After
    public void tearDown() {
        SubmitScreen.close();
    }

    /**
     * A fresh stub server for each test; its State is what the order and price assertions compare
     * against.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Saves a token for the seeded member before any screen is opened, so the quote and submit
        // requests are made as that member.
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    /**
     * Reads a view's text by id; the id must belong to a TextView or the cast throws.
     */
    private static String text(SubmitOrderActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theQuoteIsShownAndSubmittingCreatesTheOrderAndOpensItsDetailAndPayScreen() {
        // 2 days 3 hours: 3 hours are within countTime (4 h), so they count as half a day
        SubmitOrderActivity screen = SubmitScreen.open(51);
        // 51 hours is 2 × 24 + 3, so the 3-hour remainder is what gives the extra half day.
        assertEquals("2.5天", text(screen, R.id.tv_days));
        assertEquals("大众朗逸", text(screen, R.id.tv_car_brand));
        // The total parsed from the "N 元" text is the reference for the fare sum and the stored
        // order.
        double total = SubmitScreen.total(screen);
        // the fare detail row shows the same total
        assertEquals(SubmitScreen.price(screen), text(screen, R.id.tv_price_detail));

        // the fare breakdown opens with the quote's fares
        SubmitScreen.tap(screen.findViewById(R.id.rl_fare_detail));
        // getNextStartedActivity removes this Intent, so the peek after submit only sees screens
        // that submit started.
        Intent fares = shadowOf(screen).getNextStartedActivity();
        assertEquals(FareDetailActivity.class.getName(), fares.getComponent().getClassName());
        OrderDetailFareBean fare = fares.getParcelableExtra("KEY_ORDER_FARE_BEAN");
        assertEquals(total, fare.getTotalFee(), 0.001);
        double sum = 0;
        // Amounts are strings; their sum must match the shown total within the same 0.001
        // tolerance.
        for (FareDetailListBean line : fare.getFareDetailList()) sum += Double.parseDouble(line.getAmount());
        assertEquals(total, sum, 0.001);

        // Counted before submit: the new order must be appended at exactly this index.
        int orders = server.getState().orders.size();
        screen.findViewById(R.id.tv_submit).performClick();
        // Waits until submit has started a screen, which only happens after the order request has
        // answered.
        TestServer.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(orders + 1, server.getState().orders.size());
        State.Order order = server.getState().orders.get(orders);
        // Checks the exact status and pay status the server stored, then the quoted total and the
        // 2.5 days.
        assertEquals(10, order.orderStatus);
        assertEquals(100, order.payStatus);
        assertEquals(total, order.totalFee, 0.001);
        assertEquals(2.5, order.appointmentDays, 0);

        // started main, then the order's detail, then the pay screen on top (the latest comes first here)
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.serialNum, ((OrderBean) pay.getParcelableExtra("KEY_ORDER_BEAN")).getSerialNum());
        // Defaults to 0 when the extra is absent, so a missing payment type fails this check.
        assertEquals(1, pay.getIntExtra("KEY_PAYMENT_TYPE", 0));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.serialNum, ((OrderBean) detail.getParcelableExtra("PARAMS")).getSerialNum());
        // Main was started first, so it is the last Intent taken off the queue.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPriceThatChangedMeanwhileIsQuotedAgainBeforeTheOrderIsMade() {
        // 24 hours is exactly one charged day, so raising both the weekday and weekend price by
        // 100 adds 100 to the total once.
        SubmitOrderActivity screen = SubmitScreen.open(24);
        double before = SubmitScreen.total(screen);
        // Edits the server's own fleet row for this store and model, so the next quote is computed
        // from the raised prices.
        JSONObject fleet = server.getState().fleet("S1001", "M101");
        fleet.put("price", fleet.getDoubleValue("price") + 100);
        fleet.put("weekendPrice", fleet.getDoubleValue("weekendPrice") + 100);
        fleet.remove("special");
        // The refused submit must leave this count unchanged.
        int orders = server.getState().orders.size();

        // requote waits for the shown price text to differ from the old one and returns the newly
        // shown total.
        double after = SubmitScreen.requote(screen, () -> SubmitScreen.tap(screen.findViewById(R.id.tv_submit)));
        assertEquals("订单价格已变化，请确认后重新提交", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 100, after, 0.001);
        assertEquals(orders, server.getState().orders.size());

        // The second tap submits at the requoted price; here the wait is on the server's order
        // count rather than on a started screen.
        SubmitScreen.tap(screen.findViewById(R.id.tv_submit));
        TestServer.waitFor(() -> server.getState().orders.size() == orders + 1);
        // The stored order carries the requoted total, not the first one.
        assertEquals(after, server.getState().orders.get(orders).totalFee, 0.001);
    }
}
