/*
 * Tests the pay screen for an order's rent against the stub server, opening it with the order the
 * repository loads and the Intent PayActivity.start builds. Every tap goes through tapPay, which
 * first advances the main looper a second so the tap is not ignored. pay then waits for the toast
 * that the payment answer shows. setUp starts the server and saves the token, and tearDown closes
 * the screens SubmitScreen showed.
 */
package com.zalterix.rental.client.module.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.client.module.order.submit.SubmitScreen;
import com.zalterix.rental.client.repository.order.OrderRepository;
import com.zalterix.rental.client.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.State;
import stubserver.StubServer;

/**
 * Paying an order's rent by WeChat or Alipay. Neither app exists here, so both answer unpaid
 * and the order stays unpaid; only a successful WeChat answer handed over in test code pays. An
 * order whose state no longer calls for the payment closes the pay screen (10003).
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    @After
    public void tearDown() {
        // Closes the screens SubmitScreen showed in this test.
        SubmitScreen.close();
    }

    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    /** The pay screen as the order's status card opens it for the rent (type 1). */
    private static PayActivity open(String serialNum) {
        // blockingFirst waits for the repository's first result, so the order is loaded from the
        // server before the screen starts.
        OrderBean order = OrderRepository.getInstance().getOrderDetail(serialNum).blockingFirst();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 1 is the rent, as the status card passes it.
        PayActivity.start(caller, order, 1);
        return SubmitScreen.show(PayActivity.class, shadowOf(caller).getNextStartedActivity());
    }

    /** Taps pay, a second after the last tap (the screen ignores taps closer than that). */
    private static void tapPay(PayActivity screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SubmitScreen.tap(screen.findViewById(R.id.tv_submit));
    }

    private static void pay(PayActivity screen, String toast) {
        tapPay(screen);
        TestServer.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatAndAlipayAnswerUnpaidAndTheOrderStaysUnpaid() {
        State.Order order = server.getState().order("SN10010");
        PayActivity screen = open(order.serialNum);
        // The amount text starts with the server's total fee; startsWith allows for text after the
        // number.
        assertTrue(((TextView) screen.findViewById(R.id.tv_amount)).getText().toString().startsWith(String.valueOf(order.totalFee)));

        // WeChat is chosen first
        pay(screen, "未安装微信，请先安装微信");
        // Selects Alipay by clicking its labelled row, then pays again with it.
        TestViews.click(screen.findViewById(R.id.recyclerView), R.id.tv_type, "支付宝支付");
        pay(screen, "支付失败");

        assertFalse(screen.isFinishing());
        // Each attempt leaves exactly one pending payment for the full total on the server, two in
        // all, while the order keeps status 10 and pay status 100.
        assertEquals(2, server.getState().payments.size());
        for (State.Payment p : server.getState().payments) {
            assertEquals("pending", p.status);
            assertEquals(order.totalFee, p.amount, 0.001);
        }
        assertEquals(10, order.orderStatus);
        assertEquals(100, order.payStatus);
    }

    @Test
    public void onlyAPaidWeChatAnswerClosesThePayScreenForTheOrdersDetail() {
        PayActivity screen = open("SN10010");
        // Cancel is sent first, then OK; after each answer the looper runs, and only the OK answer
        // has finished the screen.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK}) {
            // A new callback activity for each answer, passing the response on as the payment
            // app's callback would.
            WXPayEntryActivity callback = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            callback.onResp(resp);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(errCode == BaseResp.ErrCode.ERR_OK, screen.isFinishing());
        }
        // main, then the order's detail on top (the latest comes first here)
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SN10010", ((OrderBean) detail.getParcelableExtra("PARAMS")).getSerialNum());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderNoLongerToPayClosesThePayScreen() {
        // SN10050 no longer needs this payment, so the tap closes the screen with a status toast
        // and records no payment.
        PayActivity screen = open("SN10050");
        tapPay(screen);
        TestServer.waitFor(screen::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("订单状态"));
        assertTrue(server.getState().payments.isEmpty());
    }
}
