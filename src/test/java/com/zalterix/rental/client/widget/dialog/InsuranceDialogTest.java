/*
 * Drives the submit screen against the test server: the server is started and a token saved before
 * the screen opens, the second insurance row's title is tapped to open its terms dialog, and the
 * dialog's title and web content are checked against that row's bean. Confirming runs inside
 * SubmitScreen.requote, whose returned total must exceed the first by the scheme's price. The same
 * row is then reopened to check the read-only form, and tearDown closes the screen.
 */
package com.zalterix.rental.client.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.module.data.bean.InsuranceBean;
import com.zalterix.rental.client.module.order.submit.SubmitOrderActivity;
import com.zalterix.rental.client.module.order.submit.SubmitScreen;
import com.zalterix.rental.client.module.order.submit.insurance.InsuranceAdapter;
import com.zalterix.rental.client.widget.AdvancedWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * On the submit screen, read an insurance scheme's terms and take it; the quote then includes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceDialogTest {
    /**
     * JUnit runs this after each test, including one that failed, so the screen opened by
     * SubmitScreen.open is closed.
     */
    @After
    public void tearDown() {
        SubmitScreen.close();
    }


    private static Dialog openTerms(RecyclerView list, int position) {
        TestViews.texts(list, R.id.tv_title);
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so the position
        // must already be laid out; otherwise the test fails here with a NullPointerException.
        SubmitScreen.tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the last dialog shown, so a tap that opened nothing fails here.
        assertTrue(dialog instanceof InsuranceDialog && dialog.isShowing());
        return dialog;
    }

    @Test
    public void takingASchemeAfterReadingItsTermsAddsItToTheQuote() {
        TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-13800138000");
        SubmitOrderActivity screen = SubmitScreen.open(24);
        double before = SubmitScreen.total(screen);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        InsuranceAdapter adapter = (InsuranceAdapter) list.getAdapter();
        InsuranceBean scheme = adapter.getData().get(1);
        // The scheme must start untaken, because a taken scheme's dialog hides the confirm button
        // clicked below.
        assertFalse(adapter.isSelected(1));

        Dialog dialog = openTerms(list, 1);
        assertEquals(scheme.getName(), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        AdvancedWebView terms = dialog.findViewById(R.id.advanced_webview);
        // The terms are passed to loadDataWithBaseURL, so the raw content string is compared, not
        // rendered text.
        assertEquals(scheme.getContent(), shadowOf(terms).getLastLoadDataWithBaseURL().data);
        double after = SubmitScreen.requote(screen, () -> dialog.findViewById(R.id.tv_right_btn).performClick());
        assertFalse(dialog.isShowing());
        // one day
        assertEquals(before + Double.parseDouble(scheme.getPrice()), after, 0.001);
        assertTrue(((InsuranceAdapter) list.getAdapter()).isSelected(1));

        // a scheme already taken is only read: no confirm button; the space above the sheet closes it
        Dialog taken = openTerms(list, 1);
        // The same row is tapped again, and now the dialog shows without a confirm button.
        assertEquals(View.GONE, taken.findViewById(R.id.tv_right_btn).getVisibility());
        SubmitScreen.tap(taken.findViewById(R.id.space));
        assertFalse(taken.isShowing());
    }
}
