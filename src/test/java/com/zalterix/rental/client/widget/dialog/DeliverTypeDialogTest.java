package com.zalterix.rental.client.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.FareDetailListBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.order.submit.SubmitHost;
import com.zalterix.rental.client.module.order.submit.SubmitOrderPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J22: choose door delivery or store pick-up; the quote follows the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverTypeDialogTest {

    private static List<String> titles(OrderBean quote) {
        List<String> titles = new ArrayList<>();
        for (FareDetailListBean line : quote.getOrderDetailFare().getFareDetailList()) titles.add(line.getTitle());
        return titles;
    }

    @Test
    public void doorDeliveryAddsTheDeliveryFeesAndStorePickUpDropsThem() {
        TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        SubmitHost host = SubmitHost.quote(24);
        SubmitOrderPresenter presenter = host.presenter();
        OrderBean atStore = host.last();

        for (int type : new int[]{1, 2}) {
            // as the submit screen opens it from the delivery type line
            DeliverTypeDialog dialog = new DeliverTypeDialog(host, presenter.getDeliverType(), t -> {
                presenter.setDeliverType(t);
                presenter.fetchPrice();
            });
            dialog.show();
            boolean door = presenter.getDeliverType() == 1;
            assertEquals(door, dialog.findViewById(R.id.rl_door_deliver).isSelected());
            assertEquals(!door, dialog.findViewById(R.id.rl_store_deliver).isSelected());
            int quotes = host.quotes.size();
            dialog.findViewById(type == 1 ? R.id.rl_door_deliver : R.id.rl_store_deliver).performClick();
            TestServer.waitFor(() -> host.quotes.size() > quotes);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(dialog.isShowing());
        }
        OrderBean door = host.quotes.get(1);
        assertEquals(1, door.getDeliverType());
        assertTrue(titles(door).contains("送车上门费"));
        assertTrue(titles(door).contains("上门取车费"));
        assertTrue(door.getOrderDetailFare().getTotalFee() > atStore.getOrderDetailFare().getTotalFee());
        OrderBean back = host.last();
        assertEquals(2, back.getDeliverType());
        assertFalse(titles(back).contains("送车上门费"));
        assertEquals(atStore.getOrderDetailFare().getTotalFee(), back.getOrderDetailFare().getTotalFee(), 0.001);
    }
}
