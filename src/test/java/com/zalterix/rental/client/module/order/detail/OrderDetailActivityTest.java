/*
 * Drives the order detail screen end to end against the stub server. Each test reaches the screen
 * through OrderDetailScreen (the Orders tab, then a tap on an order) and checks what it shows or
 * what a tap changes, reading the server's side back through serverOrder. setUp starts the server
 * and saves the token before any screen opens, and tearDown destroys the opened screens. Dialogs
 * are answered through confirm, and asynchronous results are awaited with TestServer.waitFor
 * rather than assumed after a looper idle.
 */
package com.zalterix.rental.client.module.order.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.AddressEntity;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.data.bean.StoreBean;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.main.home.HomeFragment;
import com.zalterix.rental.client.module.main.order.OrderListFragment;
import com.zalterix.rental.client.module.order.pay.PayActivity;
import com.zalterix.rental.client.module.store.address.AddressActivity;
import com.zalterix.rental.client.module.store.detail.StoreDetailActivity;
import com.zalterix.rental.client.module.store.list.StoreListActivity;
import com.zalterix.rental.client.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import stubserver.State;
import stubserver.StubServer;

/**
 * An order opened from the Orders tab, by status; cancelling from the
 * title; changing the return store or address; the payment countdown; booking again; the Alipay
 * and WeChat pay-score deposit waivers (which leave the deposit unpaid here).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    /**
     * Kept so tests can read the server's order records and change them directly.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
    }

    @After
    public void tearDown() {
        OrderDetailScreen.closeAll();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The server's own record of the order, not what the screen shows; tests read it to verify
     * saved changes and assign its fields to change what the next request returns.
     */
    private State.Order serverOrder(String serialNum) {
        return server.getState().order(serialNum);
    }

    private static CommonTitleBar titleBar(OrderDetailActivity screen) {
        return screen.findViewById(R.id.title);
    }

    private static String title(OrderDetailActivity screen) {
        return titleBar(screen).getCenterTextView().getText().toString();
    }

    /**
     * Acts on whichever dialog was shown last, so call it only right after the step that opens the
     * dialog to confirm.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
    }

    @Test
    public void anOrderWaitingForPickUpShowsStoresTimesFaresAndItsActions() {
        // SN10020 waits for pick-up with its car deposit unpaid, which the title and deposit rows
        // below check.
        OrderDetailActivity screen = OrderDetailScreen.open("SN10020");
        assertEquals("待取车", title(screen));
        assertEquals("取消订单", titleBar(screen).getRightTextView().getText().toString());
        assertEquals("丰田汉兰达", text(screen, R.id.tv_car_brand));
        // The pick-up date is tomorrow, formatted as month and day. Only the date line before the
        // newline is compared, so the time after it does not matter.
        String takeDay = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("MM月dd日"));
        assertTrue(text(screen, R.id.tv_start_time).startsWith(takeDay + "\n"));
        assertEquals("3.0天", text(screen, R.id.tv_days));
        assertEquals("鹭岛租车·机场店", text(screen, R.id.tv_pick_address));
        assertEquals("鹭岛租车·机场店", text(screen, R.id.tv_return_address));
        // The return store of this order cannot be changed, so the modify link is removed from the
        // layout.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_return_modify).getVisibility());
        assertEquals("总价 1244.00元", text(screen, R.id.tv_total_amount));
        assertEquals("5000.0元", text(screen, R.id.tv_car_deposit_amount));
        assertEquals("待付押金", text(screen, R.id.tv_car_deposit_status));
        assertEquals("李四   350206198805122044", text(screen, R.id.tv_username));
        // the status card: pay the car deposit, or have it waived
        assertEquals("去支付", text(screen, R.id.tv_left_btn));
        assertEquals("芝麻信用免押", text(screen, R.id.tv_right_btn));

        screen.findViewById(R.id.tv_left_btn).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // Runs the main looper's pending tasks before the next click, so work queued by the pay
        // tap is not left to run after it.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_pick_detail).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // The StoreBean travels parcelled under KEY_STORE_BEAN. Its name is the short store name,
        // while the address rows above show it with the brand prefix.
        assertEquals("机场店", ((StoreBean) store.getParcelableExtra("KEY_STORE_BEAN")).getName());
    }

    @Test
    public void cancellingFromTheTitleAsksThenCancelsTheOrderOnTheServer() {
        OrderDetailActivity screen = OrderDetailScreen.open("SN10020");
        titleBar(screen).getRightTextView().performClick();
        confirm();
        // Cancelling is asynchronous: the title changes only after the server answers and the
        // order is reloaded.
        TestServer.waitFor(() -> "已取消".equals(title(screen)));
        // 50 is the server's cancelled status. The cancel link is then INVISIBLE rather than GONE,
        // so it keeps its space in the title bar.
        assertEquals(50, serverOrder("SN10020").orderStatus);
        assertEquals(View.INVISIBLE, titleBar(screen).getRightTextView().getVisibility());
    }

    @Test
    public void cancellingAnOrderPickedUpMeanwhileIsRefusedAndTheOrderReloaded() {
        OrderDetailActivity screen = OrderDetailScreen.open("SN10020");
        // Only the server learns that the order was picked up (status 30). The screen still shows
        // the pick-up state and still offers to cancel.
        synchronized (server.getState()) {
            serverOrder("SN10020").orderStatus = 30;
        }
        titleBar(screen).getRightTextView().performClick();
        confirm();
        // The refusal reloads the order, so the title ends on the return-pending state that status
        // 30 shows, and the server's status is left unchanged.
        TestServer.waitFor(() -> "待还车".equals(title(screen)));
        assertEquals("订单状态已变更，无法取消", ShadowToast.getTextOfLatestToast());
        assertEquals(30, serverOrder("SN10020").orderStatus);
    }

    @Test
    public void aNewReturnStoreIsConfirmedAndSaved() {
        OrderDetailActivity screen = OrderDetailScreen.open("SN10030");
        screen.findViewById(R.id.tv_return_modify).performClick();
        // The store list is opened through show so that closeAll destroys it together with the
        // order screen.
        StoreListActivity list = OrderDetailScreen.show(StoreListActivity.class, shadowOf(screen).getNextStartedActivity());
        RecyclerView stores = list.findViewById(R.id.rv_car_list);
        // The list fills from the server, so the store must be listed before a row can be clicked
        // by its name.
        TestServer.waitFor(() -> TestViews.texts(stores, R.id.tv_store_name).contains("厦门站店"));

        TestViews.click(stores, R.id.tv_store_name, "厦门站店");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The confirm dialog's text ends with the chosen store's name.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString().endsWith("厦门站店"));
        confirm();
        // The saved store is shown with the brand prefix, and the server records it by its id,
        // S1001.
        TestServer.waitFor(() -> "鹭岛租车·厦门站店".equals(text(screen, R.id.tv_return_address)));
        assertEquals("S1001", serverOrder("SN10030").returnStoreId);
    }

    @Test
    public void aNewReturnAddressShowsBothDeliveryFeesThenIsSaved() {
        // SN10031 returns to a door address, so its modify link opens the address picker instead
        // of the store list.
        OrderDetailActivity screen = OrderDetailScreen.open("SN10031");
        assertEquals("五缘湾万达广场", text(screen, R.id.tv_return_address));
        screen.findViewById(R.id.tv_return_modify).performClick();
        assertEquals(AddressActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // the address the door-delivery address screen posts
        AddressEntity station = new AddressEntity();
        station.setTitle("厦门站");
        station.setLat(24.4686);
        station.setLng(118.1165);
        CityBean city = new CityBean("350200", "厦门市");
        city.setAdCode("350200");
        // The address screen itself is not driven. Posting its return-address event on RxBus with
        // a point and its city triggers the fee quote, whose dialog the next line waits for.
        RxBus.get().post(new CommonEvent(CommonEvent.RETURN_ADDRESS, station, city));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog text is read before confirming, so it is captured from this dialog.
        String fees = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString();
        confirm();
        TestServer.waitFor(() -> "厦门站".equals(text(screen, R.id.tv_return_address)));

        State.Order order = serverOrder("SN10031");
        assertEquals("厦门站", order.returnAddress.getString("address"));
        // The text ends with the old and new pick-up fees, 37 and 41; passing fees as the message
        // prints the whole text on failure. The server stores 41 as a double, so it is compared
        // within 0.001.
        assertTrue(fees, fees.endsWith("\n原地址上门取车费用：37\n新地址上门取车费用：41"));
        assertEquals(41, order.returnDeliverFee, 0.001);
    }

    @Test
    public void anUnpaidOrderCountsDownAndReloadsCancelledWhenTimeIsUp() {
        // Built with its own controller instead of open so that the test can pause and resume it;
        // closeAll does not know this controller, so the finally block destroys it.
        ActivityController<OrderDetailActivity> controller = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailScreen.tap(OrderDetailScreen.ordersTab(), "SN10010")).setup();
        OrderDetailActivity screen = controller.get();
        try {
            assertEquals("待确认", title(screen));
            // the user comes back to the screen two seconds before the payment window closes
            controller.pause();
            synchronized (server.getState()) {
                serverOrder("SN10010").payDeadline = System.currentTimeMillis() + 2000;
            }
            controller.resume();
            // The countdown reaches zero first. Only then does the title turn to cancelled, and
            // the server holds status 50.
            TestServer.waitFor(() -> text(screen, R.id.tv_tip).equals("剩余支付时间00分00秒"));
            TestServer.waitFor(() -> "已取消".equals(title(screen)));
            assertEquals(50, serverOrder("SN10010").orderStatus);
        } finally {
            // Destroys the screen even when an assertion fails, so its countdown does not run on
            // into later tests.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void bookingAgainReturnsMainToItsHomeTab() {
        MainActivity main = OrderDetailScreen.ordersTab();
        // Opened through show on the same main activity, so the test can check afterwards which
        // tab main selects.
        OrderDetailActivity screen = OrderDetailScreen.show(OrderDetailActivity.class, OrderDetailScreen.tap(main, "SN10050"));
        ViewGroup cards = screen.findViewById(R.id.ll_container);
        // The last card in the container is the book-again action of this finished order.
        cards.getChildAt(cards.getChildCount() - 1).performClick();
        // Booking again finishes the order screen and switches main back to tab 0.
        TestServer.waitFor(() -> ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition() == 0);
        assertTrue(screen.isFinishing());
        // Of main's fragments, only the home fragment may be visible, and the order list must be
        // hidden.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment || tab instanceof OrderListFragment) {
                assertEquals(tab instanceof HomeFragment, !tab.isHidden());
            }
        }
    }

    @Test
    public void theAlipayWaiverAnswersUnpaidAndTheCarDepositStaysUnpaid() {
        // On SN10020 the right button offers the credit waiver; here the Alipay request answers
        // unpaid.
        OrderDetailActivity screen = OrderDetailScreen.open("SN10020");
        screen.findViewById(R.id.tv_right_btn).performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("支付失败"));
        // The waiver request still reached the server, but the car deposit keeps status 100,
        // unpaid.
        assertTrue(server.getState().calls.contains("POST v1/pay/token/ali/free"));
        assertEquals(100, serverOrder("SN10020").carDeposit.depositStatus);
    }

    @Test
    public void withoutPayScoreTheWaiverStartsThePayScoreRequestAndRetriesOnItsReply() {
        // On SN10040 the right button waives the violation deposit through WeChat pay-score.
        OrderDetailActivity screen = OrderDetailScreen.open("SN10040");
        screen.findViewById(R.id.tv_right_btn).performClick();
        // the tap asks WeChat to authorise (refused: WeChat is not installed on the test device)
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("sendReq failed")));
        // WeChat's authorisation answer, then the server's 80001 starts the pay-score request
        // (WeChat is not installed on the test device)
        SendAuth.Resp auth = new SendAuth.Resp();
        // A successful authorisation answer carrying a code, handed to WXEntryActivity the way
        // WeChat's callback would deliver it.
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "wx-code";
        // After this answer the server replies 80001, and starting the pay-score request fails
        // with the not-installed toast, because WeChat is absent.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(auth);
        TestServer.waitFor(() -> ShadowToast.showedToast("未安装微信，请先安装微信"));

        WXOpenBusinessView.Resp enabled = new WXOpenBusinessView.Resp();
        // An OK open-business-view answer makes the screen retry the waiver: it shows the waiving
        // toast and calls the pay-score endpoint a second time.
        enabled.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(enabled);
        TestServer.waitFor(() -> ShadowToast.showedToast("正在免押..."));
        // Two pay-score calls in total: one after authorisation and one retry. The violation
        // deposit stays at 100, unpaid.
        TestServer.waitFor(() -> Collections.frequency(server.getState().calls, "POST v1/pay/token/wx/payscore") == 2);
        assertTrue(ShadowToast.showedToast("正在免押..."));
        assertEquals(100, serverOrder("SN10040").violationDeposit.depositStatus);
    }
}
