/*
 * Seeds the server with six extra orders for one member, logs in by saving that member's token,
 * and opens the Orders tab through OrderDetailScreen. The adapter's data is compared with the
 * server's own ordering from ordersOf: ten orders on the first page, and the full expected list of
 * fifteen after a load-more. Rows for a delivery order and a store order are checked before one
 * order is tapped. A second test shows that, without a token, the tab opens login and never calls
 * the order-list endpoint. tearDown closes whatever OrderDetailScreen opened.
 */
package com.zalterix.rental.client.module.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.main.order.adapter.OrderListAdapter;
import com.zalterix.rental.client.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.client.module.order.detail.OrderDetailScreen;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;
import stubserver.StubServer;

/**
 * Main's Orders tab lists my orders newest first, a page at a time, and a tap opens the
 * order; without a login it opens the login screen and asks for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private static List<String> serials(List<OrderBean> orders) {
        List<String> list = new ArrayList<>();
        for (OrderBean o : orders) list.add(o.getSerialNum());
        return list;
    }

    @After
    public void tearDown() {
        OrderDetailScreen.closeAll();
    }

    @Test
    public void listsMyOrdersNewestFirstLoadsMoreAndATapOpensTheOrder() {
        State state = server.getState();
        State.Member me = server.member("13800138000");
        // For i = 1 the order is created 102 days ago, taken 101 days ago and returned 99 days
        // ago. Each later i moves all three dates a day earlier, so a larger i is an older order.
        for (int i = 1; i <= 6; i++) {
            State.Order o = new State.Order();
            o.serialNum = "SN9000" + i;
            o.memberId = me.id;
            o.modelId = "M101";
            o.storeId = "S1001";
            o.orderStatus = 50;
            o.takeTime = LocalDate.now().minusDays(100 + i) + " 10:00:00";
            o.backTime = LocalDate.now().minusDays(98 + i) + " 10:00:00";
            o.createTime = LocalDate.now().minusDays(101 + i) + " 10:00:00";
            state.orders.add(o);
        }
        List<String> expected = new ArrayList<>();
        // ordersOf gives the server's ordering for this member, which the list must match row for
        // row.
        for (State.Order o : state.ordersOf(me)) expected.add(o.serialNum);
        // Saving this member's token before opening makes the app act as logged in.
        RetrofitRequestTool.saveToken("seed-token-13800138000");

        MainActivity main = OrderDetailScreen.ordersTab();
        RecyclerView list = main.findViewById(R.id.rv_order_list);
        List<OrderBean> shown = ((OrderListAdapter) list.getAdapter()).getData();
        // The first page holds ten orders.
        TestServer.waitFor(() -> shown.size() == 10);
        assertEquals(expected.subList(0, 10), serials(shown));
        // a door-delivery order shows its addresses, a store order its stores
        int delivery = expected.indexOf("SN10021"), store = expected.indexOf("SN10060");
        assertEquals("待取车", TestViews.texts(list, R.id.tv_order_status).get(delivery));
        assertEquals("大众朗逸", TestViews.texts(list, R.id.tv_car_name).get(delivery));
        assertEquals("中山路步行街", TestViews.texts(list, R.id.tv_pick_address).get(delivery));
        assertEquals("厦门站", TestViews.texts(list, R.id.tv_return_address).get(delivery));
        assertEquals("已取消", TestViews.texts(list, R.id.tv_order_status).get(store));
        assertEquals("海峡出行·五缘湾店", TestViews.texts(list, R.id.tv_pick_address).get(store));

        SmartRefreshLayout pull = main.findViewById(R.id.refreshLayout_order_list);
        // Triggers load-more directly. The next page brings the count to 15, the whole expected
        // list.
        pull.autoLoadMore();
        TestServer.waitFor(() -> shown.size() == 15);
        assertEquals(expected, serials(shown));

        Intent detail = OrderDetailScreen.tap(main, "SN10021");
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SN10021", ((OrderBean) detail.getParcelableExtra("PARAMS")).getSerialNum());
    }

    @Test
    public void withoutALoginTheTabOpensLoginAndAsksForNothing() {
        MainActivity main = OrderDetailScreen.show(MainActivity.class, null);
        // Clears Intents queued while showing the screen, so the next one read comes from
        // selecting the tab.
        shadowOf(main).clearNextStartedActivities();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestServer.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof OrderListFragment);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // No order-list request was recorded, so the tab did not query the server without a token.
        assertFalse(server.getState().calls.contains("GET v1/order/token/list"));
    }
}
