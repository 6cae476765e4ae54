/*
 * Checks the driver list and its add/edit form against the stub server's contacts for one seeded
 * member. setUp registers the test on RxBus, opens the list from the Intent CarUserActivity.start
 * builds, and waits until the adapter holds one row per contact. A pick is observed through the
 * CommonEvent the bus hands to onEvent. Form flows follow the list's click to the started form
 * Intent, pause and stop the list while the form runs, then restart and resume it so its reload
 * shows the change; rows only exist after row() forces a layout.
 */
package com.zalterix.rental.client.module.order.submit.caruser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.data.bean.CarUserBean;
import com.zalterix.rental.client.module.order.submit.caruser.add.AddCarUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.State;
import stubserver.StubServer;

/**
 * Choose who drives (myself or a saved driver) and add, edit or delete drivers.
 */
@RunWith(RobolectricTestRunner.class)
public class CarUserActivityTest {
    /**
     * One mobile ties the saved token to the member whose contacts the assertions read.
     */
    private static final String MOBILE = "13800138000";
    private StubServer server;
    private ActivityController<CarUserActivity> list;
    /**
     * The last event the bus delivered; stays null until the screen reports a pick.
     */
    private CommonEvent picked;

    /**
     * Called by RxBus once setUp has registered this instance.
     */
    @Subscribe
    public void onEvent(CommonEvent event) {
        picked = event;
    }

    @Before
    public void setUp() {
        server = TestServer.start();
        RetrofitRequestTool.saveToken("seed-token-" + MOBILE);
        // Registered before the list opens so a pick cannot be missed; tearDown unregisters so
        // later tests' events don't reach this instance.
        RxBus.get().register(this);
        // the Intent the submit screen's "change driver" builds
        Activity submit = Robolectric.buildActivity(Activity.class).setup().get();
        CarUserActivity.start(submit);
        list = Robolectric.buildActivity(CarUserActivity.class, shadowOf(submit).getNextStartedActivity()).setup();
        // The first load is done once the adapter count equals the server's contact count.
        TestServer.waitFor(() -> adapter().getItemCount() == contacts().size());
    }

    @After
    public void tearDown() {
        RxBus.get().unregister(this);
    }

    private List<State.Contact> contacts() {
        return server.member(MOBILE).contacts;
    }

    private RecyclerView.Adapter<?> adapter() {
        return ((RecyclerView) list.get().findViewById(R.id.recyclerView)).getAdapter();
    }

    private View row(int position) {
        RecyclerView rv = list.get().findViewById(R.id.recyclerView);
        // A measure with zero specs followed by a fixed 1000×2000 layout creates the child rows;
        // getChildAt(position) matches the adapter position only while every row fits.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        return rv.getChildAt(position);
    }

    private String rowText(int position, int id) {
        View row = row(position);
        // Returns null when that row doesn't exist yet, so a waitFor around it keeps polling
        // instead of throwing.
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Follows the list's click to the driver form it opens. */
    private AddCarUserActivity openForm(View clicked) {
        clicked.performClick();
        // Takes the Intent the click started and builds the form from it, as the system would.
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        // Puts the list behind the form; backToList brings it back through restart, start and
        // resume.
        list.pause().stop();
        return Robolectric.buildActivity(AddCarUserActivity.class, next).setup().get();
    }

    private static void fill(AddCarUserActivity form, String name, String id, String mobile) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_id)).setText(id);
        ((EditText) form.findViewById(R.id.et_mobile)).setText(mobile);
    }

    /** Back on the list, which reloads on resume, until the row shows that text. */
    private void backToList(int position, int id, String text) {
        // Resuming the list triggers its reload; the wait then polls until the row shows the new
        // text.
        list.restart().start().resume();
        TestServer.waitFor(() -> text.equals(rowText(position, id)));
    }

    @Test
    public void addEditAndDeleteADriver() {
        // A new contact is appended, so it lands at index `before`, the row position used for edit
        // and delete.
        int before = contacts().size();
        AddCarUserActivity form = openForm(list.get().findViewById(R.id.btn_add));
        fill(form, "赵六", "11010519491231002X", "13912345678");
        form.findViewById(R.id.btn_add).performClick();
        // The form finishes only after the server accepted the new driver.
        TestServer.waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, contacts().size());
        backToList(before, R.id.tv_name, "赵六");

        // The edit link on the new row opens the same form, prefilled with that contact.
        form = openForm(row(before).findViewById(R.id.tv_edit));
        assertEquals("13912345678", ((EditText) form.findViewById(R.id.et_mobile)).getText().toString());
        ((EditText) form.findViewById(R.id.et_mobile)).setText("13987654321");
        form.findViewById(R.id.btn_add).performClick();
        TestServer.waitFor(form::isFinishing);
        // The edit changes the contact in place, at the same index.
        assertEquals("13987654321", contacts().get(before).mobile);
        backToList(before, R.id.tv_mobile, "13987654321");

        form = openForm(row(before).findViewById(R.id.tv_edit));
        form.findViewById(R.id.btn_delete).performClick();
        TestServer.waitFor(form::isFinishing);
        // Deleting brings the server's count back to where it started.
        assertEquals(before, contacts().size());
        list.restart().start().resume();
        TestServer.waitFor(() -> adapter().getItemCount() == before);
    }

    @Test
    public void pickingADriverReportsItAndCloses() {
        row(1).performClick();
        TestServer.waitFor(() -> picked != null);
        // Both pick tests expect the same event type.
        assertEquals(5000, picked.type);
        // obj1 carries the tapped row's driver, matched by id against the server's contact.
        assertEquals(contacts().get(1).id, ((CarUserBean) picked.obj1).getId());
        assertTrue(list.get().isFinishing());
    }

    @Test
    public void pickingMyselfReportsNoDriverAndCloses() {
        list.get().findViewById(R.id.tv_self).performClick();
        TestServer.waitFor(() -> picked != null);
        assertEquals(5000, picked.type);
        // Choosing oneself is reported with no driver in obj1.
        assertNull(picked.obj1);
        assertTrue(list.get().isFinishing());
    }

    @Test
    public void theFormRefusesAMissingNameABadIdNumberOrABadMobile() {
        int before = contacts().size();
        AddCarUserActivity form = openForm(list.get().findViewById(R.id.btn_add));
        // Each case is name, ID number, mobile, expected toast: an empty name, a 16-character ID,
        // and a mobile whose second digit is 2.
        String[][] cases = {
                {"", "11010519491231002X", "13912345678", "请输入用车人姓名"},
                {"赵六", "1101051949123100", "13912345678", "请输入正确的身份证"},
                {"赵六", "11010519491231002X", "12912345678", "请输入正确的手机号"},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2]);
            form.findViewById(R.id.btn_add).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // Runs queued main-looper work before the next case, so each click is handled on its
            // own.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No contact was added and the form stayed open through all three refusals.
        assertEquals(before, contacts().size());
        assertFalse(form.isFinishing());
    }
}
