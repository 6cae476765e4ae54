package com.zalterix.rental.client.module.order.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.main.order.adapter.OrderListAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared test helper: the order screen as the user reaches it (Main's Orders tab, a tap on the
 * order), once the server's order is shown. Needs a started server and a saved token.
 */
public final class OrderDetailScreen {

    /** Screens opened here: the bus outlives a test, so they are destroyed after it (closeAll). */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private OrderDetailScreen() {
    }

    /** A screen started with intent, set up, and destroyed by closeAll. */
    public static <T extends Activity> T show(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /**
     * Lets the main looper run a second on (a bound click's debounce re-arm, the tab indicator's and
     * the refresh layout's animations end: an animator left running keeps later tests' animations
     * from getting frames), then destroys the screens opened since the last call (call in @After).
     */
    public static void closeAll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Main with its Orders tab selected, once the member's orders are listed and the refresh is over. */
    public static MainActivity ordersTab() {
        MainActivity main = show(MainActivity.class, null);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        TestServer.waitFor(() -> {
            RecyclerView list = main.findViewById(R.id.rv_order_list);
            SmartRefreshLayout pull = main.findViewById(R.id.refreshLayout_order_list);
            return list != null && list.getAdapter() != null && !((OrderListAdapter) list.getAdapter()).getData().isEmpty()
                    && pull.getState() == RefreshState.None;
        });
        return main;
    }

    /** The Intent the Orders tab starts on a tap on the order serialNum. */
    public static Intent tap(MainActivity main, String serialNum) {
        RecyclerView list = main.findViewById(R.id.rv_order_list);
        List<OrderBean> orders = ((OrderListAdapter) list.getAdapter()).getData();
        TestViews.texts(list, R.id.tv_order_status);
        for (int i = 0; i < orders.size(); i++) {
            if (serialNum.equals(orders.get(i).getSerialNum())) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no order " + serialNum);
    }

    /** The order screen opened from the Orders tab, once it has reloaded the order on resume. */
    public static OrderDetailActivity open(String serialNum) {
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class, tap(ordersTab(), serialNum))
                .create().start().postCreate(null);
        opened.add(screen);
        ViewGroup cards = screen.get().findViewById(R.id.ll_container);
        View fromList = cards.getChildAt(0);
        screen.resume().visible();
        TestServer.waitFor(() -> cards.getChildAt(0) != null && cards.getChildAt(0) != fromList);
        return screen.get();
    }
}
