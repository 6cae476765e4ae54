package com.zalterix.rental.client.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.InsuranceBean;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.order.submit.SubmitHost;
import com.zalterix.rental.client.module.order.submit.insurance.InsuranceAdapter;
import com.zalterix.rental.client.widget.AdvancedWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * J23: read an insurance scheme's terms and take it; the quote then includes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceDialogTest {

    @Test
    public void takingASchemeAfterReadingItsTermsAddsItToTheQuote() {
        TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        SubmitHost host = SubmitHost.quote(24);
        OrderBean before = host.last();
        // the submit screen's insurance list
        InsuranceAdapter adapter = new InsuranceAdapter();
        adapter.setList(before.getInsuranceScheme());
        InsuranceBean scheme = adapter.getData().get(1);

        // as the submit screen opens it from a scheme's title
        InsuranceDialog dialog = new InsuranceDialog(host, scheme, adapter.isSelected(1), () -> {
            if (adapter.isSelected(1)) {
                return;
            }
            adapter.toggleSelection(1);
            host.presenter().setInsuranceSchemeIds(adapter.getSelectedIds());
            host.presenter().fetchPrice();
        });
        dialog.show();
        assertEquals(scheme.getName(), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        AdvancedWebView terms = (AdvancedWebView) dialog.findViewById(R.id.advanced_webview);
        assertEquals(scheme.getContent(), shadowOf(terms).getLastLoadDataWithBaseURL().data);
        dialog.findViewById(R.id.tv_right_btn).performClick();
        TestServer.waitFor(() -> host.quotes.size() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());

        OrderBean after = host.last();
        assertEquals(scheme.getId(), after.getInsuranceSchemeIds());
        assertEquals(before.getOrderDetailFare().getTotalFee() + Double.parseDouble(scheme.getPrice()) * after.getAppointmentDays(),
                after.getOrderDetailFare().getTotalFee(), 0.001);

        // a scheme already taken is only read: no confirm button
        InsuranceDialog again = new InsuranceDialog(host, scheme, adapter.isSelected(1), null);
        assertEquals(View.GONE, again.findViewById(R.id.tv_right_btn).getVisibility());
        assertTrue(adapter.isSelected(1));
    }
}
