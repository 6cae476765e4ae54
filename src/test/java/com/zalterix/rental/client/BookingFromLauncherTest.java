/*
 * Runs the booking through real activities built one at a time from the intents each screen
 * starts, with the main looper run by TestServer.waitFor until each step's data appears. Taps go
 * to the app's own views, and the login uses the code the server issued. At the end, the order
 * shown in the detail page is checked against the last order in the server's state.
 */
package com.zalterix.rental.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.common.data.OrderUtils;
import com.zalterix.rental.client.module.data.bean.OrderBean;
import com.zalterix.rental.client.module.login.LoginActivity;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.order.detail.OrderDetailActivity;
import com.zalterix.rental.client.module.order.submit.SubmitOrderActivity;
import com.zalterix.rental.client.module.selectcar.SelectCarActivity;
import com.zalterix.rental.client.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;

/**
 * A booking walked from the launcher as a user would, through the program's own screens:
 * Splash (agreements accepted, skip) → Home → 去选车 → a car at a store → log in with the server's
 * SMS code → back, the store again → submit → the new order's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingFromLauncherTest {

    /** The screen an activity starts next, waiting for it; of several, the one started first. */
    private static Intent next(Activity from, Class<? extends Activity> expected) {
        // Waits until at least one intent is queued, then drains the whole queue. A later intent
        // for the expected class replaces the first one. For example, when submit queues Main,
        // OrderDetail and a payment screen, Main is taken first and then replaced by OrderDetail.
        // Draining matters because the selection screen is asked twice: its Login intent is gone
        // by the second call.
        TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        for (Intent later; (later = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (later.getComponent().getClassName().equals(expected.getName())) {
                intent = later;
            }
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume, so its views are bound and
        // its first requests are sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks the first bound row of the list that has view id, once the list shows one. */
    private static void clickFirstRow(RecyclerView list, int id) {
        // The wait guarantees that a row containing id is bound. The scan then stops at the first
        // holder whose item view has that id, skipping rows without it.
        TestServer.waitFor(() -> !TestViews.texts(list, id).isEmpty());
        for (int i = 0; ; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(id) != null) {
                holder.itemView.performClick();
                return;
            }
        }
    }

    @Test
    public void bookFromTheLauncherToTheOrderDetail() {
        StubServer server = TestServer.start();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = open(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog agreements = ShadowDialog.getLatestDialog();
        // Both clicks run while the splash is in front: accepting the agreements, then skipping
        // its countdown.
        agreements.findViewById(R.id.dialog_confirm_button).performClick();
        splash.findViewById(R.id.tv_jump).performClick();

        MainActivity main = open(MainActivity.class, next(splash, MainActivity.class));
        TextView city = main.findViewById(R.id.tv_take_car_city);
        // The home page's city must be filled in before the button is tapped.
        TestServer.waitFor(() -> city.getText().length() > 0);
        main.findViewById(R.id.tv_submit).performClick();

        SelectCarActivity cars = open(SelectCarActivity.class, next(main, SelectCarActivity.class));
        RecyclerView list = cars.findViewById(R.id.rv_car_list);
        // start() left the app logged out, so this first tap on a store opens the login screen.
        clickFirstRow(list, R.id.tv_store_name);
        LoginActivity login = open(LoginActivity.class, next(cars, LoginActivity.class));
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        // The server issues a code for the number, and the test reads it back with smsCode.
        login.findViewById(R.id.tv_code).performClick();
        // the toast shows once the answer is handled, and the login button takes taps again
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode("13800138000"));
        login.findViewById(R.id.tv_login).performClick();
        // A finishing login screen means the login succeeded and control returns to the car list.
        TestServer.waitFor(login::isFinishing);

        // The same list is tapped again, now logged in, and this time the tap opens the order
        // submission.
        clickFirstRow(list, R.id.tv_store_name);
        SubmitOrderActivity submit = open(SubmitOrderActivity.class, next(cars, SubmitOrderActivity.class));
        TextView price = submit.findViewById(R.id.tv_price);
        // The price arrives from the server; submitting before it shows would test a half-loaded
        // page.
        TestServer.waitFor(() -> price.getText().length() > 0);
        submit.findViewById(R.id.tv_submit).performClick();

        // the submit opens Main, the order's detail and, on top, the payment; the user leaves the payment unpaid
        Intent detailIntent = next(submit, OrderDetailActivity.class);
        // The detail screen gets its order through the PARAMS extra, which is kept to compare
        // serial numbers.
        OrderBean order = detailIntent.getParcelableExtra("PARAMS");
        OrderDetailActivity detail = open(OrderDetailActivity.class, detailIntent);
        TextView status = ((CommonTitleBar) detail.findViewById(R.id.title)).getCenterTextView();
        // The title's status text is compared with the app's own text for status 10, not a
        // literal.
        TestServer.waitFor(() -> OrderUtils.getOrderStatusText(10).equals(status.getText().toString()));
        // The newest order in the server's list is the one just submitted. It must carry the shown
        // serial number, the logged-in member's id and status 10.
        State.Order held = server.getState().orders.get(server.getState().orders.size() - 1);
        assertEquals(held.serialNum, order.getSerialNum());
        assertEquals(server.member("13800138000").id, held.memberId);
        assertEquals(10, held.orderStatus);
    }
}
