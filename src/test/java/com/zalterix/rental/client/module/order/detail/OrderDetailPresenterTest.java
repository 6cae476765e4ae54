package com.zalterix.rental.client.module.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.store.address.AddressActivity;
import com.zalterix.rental.client.module.store.detail.StoreDetailActivity;
import com.zalterix.rental.client.module.store.list.StoreListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;

import stubserver.State;
import stubserver.StubServer;

/**
 * J28-J30, J34, J35 through the order detail presenter and the order's cards (OrderDetailHost
 * stands in for OrderDetailActivity until the activity cycle joins the build): an order by status,
 * cancelling, changing the return store or address, the payment countdown, the deposit waivers.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailPresenterTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private State.Order serverOrder(String serialNum) {
        return server.getState().order(serialNum);
    }

    @Test
    public void anOrderWaitingForPickUpShowsCarTimesStoresDepositsAndDriver() {
        OrderDetailHost host = OrderDetailHost.open("SN10020");
        assertEquals("丰田汉兰达", text(host, R.id.tv_car_brand));
        assertEquals("自动挡 | 7座 | 2.0T", text(host, R.id.tv_car_des));
        String takeDay = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM月dd日"));
        assertTrue(text(host, R.id.tv_start_time).startsWith(takeDay + "\n"));
        assertTrue(text(host, R.id.tv_start_time).endsWith("09:00"));
        assertEquals("3.0天", text(host, R.id.tv_days));
        assertEquals("鹭岛租车·机场店", text(host, R.id.tv_pick_address));
        assertEquals("鹭岛租车·机场店", text(host, R.id.tv_return_address));
        // picked up at the store, not yet on the road: no return change, no check photos
        assertEquals(View.GONE, host.findViewById(R.id.tv_return_modify).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.rl_check_car).getVisibility());
        assertEquals("5000.0元", text(host, R.id.tv_car_deposit_amount));
        assertEquals("待付押金", text(host, R.id.tv_car_deposit_status));
        assertEquals("2000.0元", text(host, R.id.tv_violation_deposit_amount));
        assertEquals("SN10020", text(host, R.id.tv_order_no));
        assertEquals("李四   350206198805122044", text(host, R.id.tv_username));
        assertEquals("13600001111", text(host, R.id.tv_mobile));

        host.findViewById(R.id.tv_pick_detail).performClick();
        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("机场店", ((StoreBean) store.getParcelableExtra("KEY_STORE_BEAN")).getName());
    }

    @Test
    public void cancellingCancelsTheOrderOnTheServerAndShowsItCancelled() {
        OrderDetailHost host = OrderDetailHost.open("SN10020");
        host.presenter().cancelOrder2("SN10020");
        TestServer.waitFor(() -> host.order.getOrderStatus() == 50);
        assertEquals(50, serverOrder("SN10020").orderStatus);
    }

    @Test
    public void cancellingAnOrderOnTheRoadIsRefusedAndTheOrderReloaded() {
        OrderDetailHost host = OrderDetailHost.open("SN10030");
        host.presenter().cancelOrder2("SN10030");
        TestServer.waitFor(() -> "订单状态已变更，无法取消".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.waitFor(() -> Collections.frequency(server.getState().calls, "GET v1/order/token/detail/SN10030") == 2);
        assertEquals(30, serverOrder("SN10030").orderStatus);
    }

    @Test
    public void aNewReturnStoreIsQuotedConfirmedAndSaved() {
        OrderDetailHost host = OrderDetailHost.open("SN10030");
        host.findViewById(R.id.tv_return_modify).performClick();
        StoreListActivity list = Robolectric.buildActivity(StoreListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView stores = list.findViewById(R.id.rv_car_list);
        TestServer.waitFor(() -> TestViews.texts(stores, R.id.tv_store_name).contains("厦门站店"));

        TestViews.click(stores, R.id.tv_store_name, "厦门站店");
        TestServer.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", host.fare.getNewFee());
        assertEquals("S1001", serverOrder("SN10030").returnStoreId);
        TestServer.waitFor(() -> "鹭岛租车·厦门站店".equals(text(host, R.id.tv_return_address)));
    }

    @Test
    public void aNewReturnAddressShowsBothDeliveryFeesThenIsSaved() {
        OrderDetailHost host = OrderDetailHost.open("SN10031");
        assertEquals("五缘湾万达广场", text(host, R.id.tv_return_address));
        host.findViewById(R.id.tv_return_modify).performClick();
        assertEquals(AddressActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // the address the door-delivery address screen posts
        AddressEntity station = new AddressEntity();
        station.setTitle("厦门站");
        station.setLat(24.4686);
        station.setLng(118.1165);
        CityBean city = new CityBean("350200", "厦门市");
        city.setAdCode("350200");
        RxBus.get().post(new CommonEvent(CommonEvent.RETURN_ADDRESS, station, city));
        TestServer.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));

        State.Order order = serverOrder("SN10031");
        assertEquals("厦门站", order.returnAddress.getString("address"));
        assertEquals(order.returnDeliverFee, Double.parseDouble(host.fare.getNewFee()), 0.001);
        assertNotEquals(host.fare.getOldFee(), host.fare.getNewFee());
        TestServer.waitFor(() -> "厦门站".equals(text(host, R.id.tv_return_address)));
    }

    @Test
    public void anUnpaidOrderCountsDownAndReloadsCancelledWhenTimeIsUp() {
        State state = server.getState();
        synchronized (state) {
            state.order("SN10010").payDeadline = System.currentTimeMillis() + 1500;
        }
        OrderDetailHost host = OrderDetailHost.open("SN10010");
        assertEquals(10, host.order.getOrderStatus());
        TestServer.waitFor(() -> host.order.getOrderStatus() == 50);
        assertEquals(Arrays.asList(2L, 1L, 0L), host.countdown);
    }

    @Test
    public void theAlipayWaiverHandsOverAnAuthorisationAndLeavesTheCarDepositUnpaid() {
        OrderDetailHost host = OrderDetailHost.open("SN10020");
        host.presenter().freeDeposit("SN10020");
        TestServer.waitFor(() -> host.payment != null);
        assertTrue(host.payment.contains("method=alipay.fund.auth.order.app.freeze"));
        assertEquals(100, serverOrder("SN10020").carDeposit.depositStatus);
    }

    @Test
    public void withoutPayScoreTheServerAnswers80001AndWeChatIsAskedToEnableIt() {
        OrderDetailHost host = OrderDetailHost.open("SN10040");
        host.presenter().freeDepositByCode("SN10040", 2, "wx-code");
        // the pay-score step: WeChat is not installed on the test device
        TestServer.waitFor(() -> "未安装微信，请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(100, serverOrder("SN10040").violationDeposit.depositStatus);
    }
}
