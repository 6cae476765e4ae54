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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J22: on the submit screen, choose door delivery or store pick-up; the quote follows the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliverTypeDialogTest {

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
        assertEquals("自行至门店取还车 >", type.getText().toString());
        double atStore = SubmitScreen.total(screen);

        assertTrue(choose(screen, R.id.rl_door_deliver) > atStore);
        assertEquals("店员上门送取车 >", type.getText().toString());
        assertEquals("厦门火车站", ((TextView) screen.findViewById(R.id.tv_pick_address)).getText().toString());

        assertEquals(atStore, choose(screen, R.id.rl_store_deliver), 0.001);
        assertEquals("自行至门店取还车 >", type.getText().toString());
    }
}
