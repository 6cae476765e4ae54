package com.zalterix.rental.client.module.order.submit;

import static org.junit.Assert.assertEquals;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.FareDetailListBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/**
 * J21 (the submit screen's presenter): the quote for the chosen model, store and period, and the
 * order it submits; a price that changed meanwhile (10005) is quoted again.
 */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderPresenterTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    @Test
    public void quotesThePeriodAndSubmitsTheOrder() {
        // 2 days 3 hours: 3 hours are within countTime (4 h), so they count as half a day
        SubmitHost host = SubmitHost.quote(51);
        OrderBean quote = host.last();
        assertEquals(2.5, quote.getAppointmentDays(), 0);
        double sum = 0;
        for (FareDetailListBean line : quote.getOrderDetailFare().getFareDetailList()) {
            sum += Double.parseDouble(line.getAmount());
        }
        double total = quote.getOrderDetailFare().getTotalFee();
        assertEquals(sum, total, 0.001);

        host.presenter().submit();
        TestServer.waitFor(() -> host.submitted != null);
        State.Order order = server.getState().order(host.submitted.getSerialNum());
        assertEquals(10, order.orderStatus);
        assertEquals(total, order.totalFee, 0.001);
        assertEquals(quote.getSelectCouponId(), order.couponId);

        // what the screen does with the answer before opening the order and the pay screen
        host.presenter().loadOrderDetail(order.serialNum);
        TestServer.waitFor(() -> host.detail != null);
        assertEquals(order.serialNum, host.detail.getSerialNum());
        assertEquals(10, host.detail.getOrderStatus());
    }

    @Test
    public void aPriceThatChangedIsQuotedAgain() {
        SubmitHost host = SubmitHost.quote(24);
        int orders = server.getState().orders.size();
        host.presenter().setOrderFee("1.0");
        host.presenter().submit();
        TestServer.waitFor(() -> host.quotes.size() == 2);
        assertEquals("订单价格已变化，请确认后重新提交", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, server.getState().orders.size());
    }
}
