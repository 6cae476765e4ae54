/*
 * Tests DeliverTypeDialog on a submit screen opened through SubmitScreen, which tearDown closes
 * after each test. The first test reads the default store pick-up label and total, then chooses
 * door delivery (higher total, pick address shown) and switches back (same total again). The
 * second test shrinks the store's delivery range and checks that door delivery is refused with a
 * toast, leaves the label unchanged and sends no request.
 */
package com.zalterix.rental.client.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.order.submit.SubmitOrderActivity;
import com.zalterix.rental.client.module.order.submit.SubmitScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * On the submit screen, choose door delivery or store pick-up; the quote follows the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverTypeDialogTest {
    @After
    public void tearDown() {
        SubmitScreen.close();
    }


    /**
     * Opens the dialog from the delivery type row and checks it is showing, then clicks the given
     * row inside SubmitScreen.requote, which returns the new total. The dialog must have closed
     * afterwards.
     */
    private static double choose(SubmitOrderActivity screen, int row) {
        SubmitScreen.tap(screen.findViewById(R.id.tv_delivery_type));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeliverTypeDialog && dialog.isShowing());
        double total = SubmitScreen.requote(screen, () -> dialog.findViewById(row).performClick());
        assertFalse(dialog.isShowing());
        return total;
    }

    @Test
    public void doorDeliveryAddsTheDeliveryFeesAndStorePickUpDropsThem() {
        TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        SubmitOrderActivity screen = SubmitScreen.open(24);
        TextView type = screen.findViewById(R.id.tv_delivery_type);
        // Store pick-up is the default before any choice.
        assertEquals("自行至门店取还车 >", type.getText().toString());
        double atStore = SubmitScreen.total(screen);

        assertTrue(choose(screen, R.id.rl_door_deliver) > atStore);
        assertEquals("店员上门送取车 >", type.getText().toString());
        assertEquals("厦门火车站", ((TextView) screen.findViewById(R.id.tv_pick_address)).getText().toString());

        // Switching back must give the pick-up total again, within 0.001 since totals are doubles.
        assertEquals(atStore, choose(screen, R.id.rl_store_deliver), 0.001);
        assertEquals("自行至门店取还车 >", type.getText().toString());
    }

    @Test
    public void doorDeliveryBeyondTheStoresRangeIsRefused() {
        StubServer server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        // the area (厦门火车站) is about 300 m from the store
        server.getState().store("S1001").put("deliverDistance", 0.1);
        SubmitOrderActivity screen = SubmitScreen.open(24);
        // The call count is taken before the taps, so an equal count afterwards shows the refusal
        // sent no request.
        int calls = server.getState().calls.size();

        SubmitScreen.tap(screen.findViewById(R.id.tv_delivery_type));
        SubmitScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_door_deliver));
        assertEquals("该地址不支持上门", ShadowToast.getTextOfLatestToast());
        assertEquals("自行至门店取还车 >", ((TextView) screen.findViewById(R.id.tv_delivery_type)).getText().toString());
        assertEquals(calls, server.getState().calls.size());
    }
}
