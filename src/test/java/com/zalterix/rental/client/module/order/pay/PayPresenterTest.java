package com.zalterix.rental.client.module.order.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.event.PayEvent;
import com.zalterix.rental.client.module.data.bean.WechatEntity;
import com.zalterix.rental.client.pay.AlipayManager;
import com.zalterix.rental.client.pay.WechatPayManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/**
 * J33 (the pay screen's presenter and pay managers): WeChat and Alipay payments of an order's rent
 * answer unpaid here and leave the order unpaid; an order whose state no longer calls for the
 * payment closes the pay screen (10003).
 */
@RunWith(RobolectricTestRunner.class)
public class PayPresenterTest {
    /** Holds the pay presenter and hands its payment orders on as PayActivity does. */
    public static class Host extends AppBaseActivity<PayPresenter> implements PayView {
        PayPresenter presenter() {
            return mPresenter;
        }

        @Override
        public void onAlipayOrder(String orderInfo) {
            AlipayManager.getInstance().pay(this, orderInfo, 1);
        }

        @Override
        public void onWechatOrder(WechatEntity wechat) {
            WechatPayManager.getInstance(this).pay(wechat, 1);
        }

        @Override
        protected PayPresenter createPresenter() {
            return new PayPresenter();
        }

        @Override
        public int getContentViewId() {
            return R.layout.activity_fare_detail;
        }

        @Override
        protected void initUI(View rootView) {
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }
    }

    private StubServer server;
    private Host host;
    private PayEvent result;

    @Subscribe
    public void onEvent(PayEvent event) {
        result = event;
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        RxBus.get().register(this);
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        RxBus.get().unregister(this);
    }

    @Test
    public void weChatAndAlipayAnswerUnpaidAndTheOrderStaysUnpaid() {
        State.Order order = server.getState().order("SN10010");
        host.presenter().requestWechatOrder(order.serialNum, 1);
        TestServer.waitFor(() -> result != null);
        assertEquals(PayEvent.PAY_FAIL, result.type);
        assertEquals("未安装微信，请先安装微信", ShadowToast.getTextOfLatestToast());

        result = null;
        host.presenter().requestAlipayOrder(order.serialNum, 1);
        TestServer.waitFor(() -> result != null);
        assertEquals(PayEvent.PAY_FAIL, result.type);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        assertEquals(2, server.getState().payments.size());
        for (State.Payment p : server.getState().payments) {
            assertEquals("pending", p.status);
            assertEquals(order.totalFee, p.amount, 0.001);
        }
        assertEquals(10, order.orderStatus);
        assertEquals(100, order.payStatus);
        assertFalse(host.isFinishing());
    }

    @Test
    public void anOrderNoLongerToPayClosesThePayScreen() {
        host.presenter().requestAlipayOrder("SN10050", 1);
        TestServer.waitFor(host::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("订单状态"));
        assertTrue(server.getState().payments.isEmpty());
    }
}
