package com.zalterix.rental.client.module.main.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.common.AppBaseActivity;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.data.bean.OrderListBean;
import com.zalterix.rental.client.module.main.order.adapter.OrderListAdapter;

import org.junit.Before;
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
 * J27 (the Orders tab's presenter and list): my orders, newest first, a page at a time; nothing is
 * asked for without a login. Host stands in for OrderListFragment until the activity cycle joins
 * the build.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListPresenterTest {
    private StubServer server;

    /** The Orders tab's list, refreshed and loaded more as OrderListFragment does. */
    public static class Host extends AppBaseActivity<OrderListPresenter> implements OrderListView {
        final OrderListAdapter adapter = new OrderListAdapter();

        OrderListPresenter presenter() {
            return mPresenter;
        }

        void refresh() {
            adapter.getData().clear();
            mPresenter.resetLoadMoreIndex();
            mPresenter.loadOrders("refresh");
        }

        @Override
        public void showOrderList(OrderListBean orderListBean) {
            if (orderListBean != null && orderListBean.getOrderList() != null) {
                adapter.addData(orderListBean.getOrderList());
            }
        }

        @Override
        protected OrderListPresenter createPresenter() {
            return new OrderListPresenter();
        }

        @Override
        public int getContentViewId() {
            return R.layout.fragment_order_list;
        }

        @Override
        protected void initUI(View rootView) {
            RecyclerView list = findViewById(R.id.rv_order_list);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }
    }

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    private List<String> serials(List<OrderBean> orders) {
        List<String> list = new ArrayList<>();
        for (OrderBean o : orders) list.add(o.getSerialNum());
        return list;
    }

    @Test
    public void listsMyOrdersNewestFirstAndLoadMoreAppendsTheOlderOnes() {
        State state = server.getState();
        State.Member me = server.member("13800138000");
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
        for (State.Order o : state.ordersOf(me)) expected.add(o.serialNum);
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        Host host = Robolectric.buildActivity(Host.class).setup().get();

        host.refresh();
        TestServer.waitFor(() -> host.adapter.getData().size() == 10);
        assertEquals(expected.subList(0, 10), serials(host.adapter.getData()));
        RecyclerView list = host.findViewById(R.id.rv_order_list);
        // a door-delivery order shows its addresses, a store order its stores
        int delivery = expected.indexOf("SN10021"), store = expected.indexOf("SN10060");
        assertEquals("待取车", TestViews.texts(list, R.id.tv_order_status).get(delivery));
        assertEquals("大众朗逸", TestViews.texts(list, R.id.tv_car_name).get(delivery));
        assertEquals("中山路步行街", TestViews.texts(list, R.id.tv_pick_address).get(delivery));
        assertEquals("厦门站", TestViews.texts(list, R.id.tv_return_address).get(delivery));
        assertEquals("已取消", TestViews.texts(list, R.id.tv_order_status).get(store));
        assertEquals("海峡出行·五缘湾店", TestViews.texts(list, R.id.tv_pick_address).get(store));

        host.presenter().loadOrders("loadMore");
        TestServer.waitFor(() -> host.adapter.getData().size() == 15);
        assertEquals(expected, serials(host.adapter.getData()));
    }

    @Test
    public void withoutALoginNothingIsAskedFor() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.presenter().isLoggedIn());
        assertFalse(server.getState().calls.contains("GET v1/order/token/list"));
    }
}
