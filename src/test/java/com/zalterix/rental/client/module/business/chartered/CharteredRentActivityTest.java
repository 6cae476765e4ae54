/*
 * Drives the chartered-car form under Robolectric against a stub server started fresh for each
 * test, so every request the server records comes from that test. setUp builds the screen from the
 * Intent its static start method produces. The type, click and shown helpers enter text, tap and
 * read views, and click lets wheels and dialogs settle after each tap. Each test either fills the
 * form and checks the success toast and the fields the server stored, or checks the toast that
 * stops a submit and that no request arrived. The period is compared with what the screen shows,
 * so the checks do not depend on the current clock.
 */
package com.zalterix.rental.client.module.business.chartered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.business.Wheels;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer;

/**
 * A chartered-car request, from the Home shortcut's Intent to the request the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class CharteredRentActivityTest {
    /**
     * Started in setUp; after a submit, the sent request is read from its state's bizRequests
     * list.
     */
    private StubServer server;
    private CharteredRentActivity activity;

    @Before
    public void setUp() {
        server = TestServer.start();
        // setup() takes the activity through create, start and resume, so every view the helpers
        // look up already exists.
        activity = Robolectric.buildActivity(CharteredRentActivity.class,
                Wheels.startedBy(CharteredRentActivity::start)).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Every tap in these tests goes through here, so pickers and toasts that a tap triggers are in
     * place before the next step.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        Wheels.settle();
    }

    /**
     * Reads a TextView as a String; a view that was never set reads as "", which the refused-date
     * test relies on.
     */
    private String shown(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Contact, 漳州市 and the start time the dialog proposes (confirmed as it opens). */
    private void fillContactCityAndTime() throws Exception {
        type(R.id.et_username, "陈先生");
        type(R.id.et_mobile, "13600136000");
        // Offset 2 on the city wheel lands on 漳州市, as the enterprise test in this file asserts
        // right after this helper runs.
        Wheels.choose(() -> click(R.id.tv_city), 2);
        click(R.id.tv_date);
        // The dialog opens with a proposed period, and confirming at once accepts it; this tap
        // bypasses click, so it settles by itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button).performClick();
        Wheels.settle();
    }

    /** The period the screen shows, as the server should hold it ("yyyy-MM-dd HH:mm:ss"). */
    private String[] shownPeriod() throws Exception {
        // The date view reads "start - end" in minute precision, so splitting on " - " gives the
        // two ends.
        String[] ends = shown(R.id.tv_date).trim().split(" - ");
        SimpleDateFormat shownAs = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        SimpleDateFormat sentAs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Parsing to milliseconds and reformatting adds the seconds the screen leaves out, so a
        // shown "10:00" is expected to be sent as "10:00:00".
        long start = shownAs.parse(ends[0]).getTime(), end = shownAs.parse(ends[1]).getTime();
        // the dialog proposes two hours from the next full hour
        assertEquals(2 * 3600_000L, end - start);
        return new String[]{sentAs.format(start), sentAs.format(end)};
    }

    /**
     * The default tab is the enterprise one, so the company fields are filled without switching
     * tabs.
     */
    @Test
    public void requestsAnEnterpriseCharterWithLevelAndPassengers() throws Exception {
        type(R.id.et_company_name, "海风科技");
        type(R.id.et_company_email, "fleet@haifeng.cn");
        fillContactCityAndTime();
        assertEquals("漳州市", shown(R.id.tv_city));
        // the passenger wheel opens on its own first row ("1"), not the city's; the user moves it one on
        Wheels.choose(() -> click(R.id.tv_number), 1);
        assertEquals("2人", shown(R.id.tv_number));
        RecyclerView levels = activity.findViewById(R.id.recyclerView);
        // Tapping the third level row (position 2) is what sends model "3", as asserted below.
        levels.getChildAt(2).performClick();
        Wheels.settle();
        assertTrue(levels.getChildAt(2).findViewById(R.id.ll_item).isSelected());
        type(R.id.et_remark, "机场接送");
        String[] period = shownPeriod();

        click(R.id.btn_submit);
        // The server answers asynchronously; the screen finishes only on success, so the toast and
        // fields are read after this wait.
        TestServer.waitFor(() -> activity.isFinishing());
        assertEquals("提交成功，请耐心等待客服联系", ShadowToast.getTextOfLatestToast());
        // The server state starts empty in each test, so entry 0 is this submit.
        assertEquals("chartered", server.getState().bizRequests.get(0).kind);
        Map<String, String> sent = server.getState().bizRequests.get(0).fields;
        assertEquals("海风科技", sent.get("enterpriseName"));
        assertEquals("fleet@haifeng.cn", sent.get("enterpriseMailbox"));
        assertEquals("陈先生", sent.get("contacts"));
        assertEquals("13600136000", sent.get("mobile"));
        assertEquals("350600", sent.get("cityAdcode"));
        assertEquals(period[0], sent.get("startTime"));
        assertEquals(period[1], sent.get("endTime"));
        // On the default tab, type is sent as "2"; the personal tab sends "1".
        assertEquals("2", sent.get("type"));
        assertEquals("3", sent.get("model"));
        // "2人" on screen is sent as the bare count "2".
        assertEquals("2", sent.get("num"));
        assertEquals("机场接送", sent.get("remark"));
    }

    @Test
    public void aPersonalCharterNeedsNoCompanyButAPassengerCount() throws Exception {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Tab 1 hides the company row, and company name and email are then neither asked for nor
        // sent.
        tabs.getTabAt(1).view.performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_company_name).getVisibility());
        fillContactCityAndTime();
        click(R.id.btn_submit);
        // Contact, city and time are all set here, but without a passenger count the submit is
        // refused and nothing reaches the server.
        assertEquals("请选择用车人数", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getState().bizRequests.isEmpty());

        // the wheel opens on its own first row, and that row is what confirming takes
        Wheels.choose(() -> click(R.id.tv_number), 0);
        assertEquals("1人", shown(R.id.tv_number));
        click(R.id.btn_submit);
        TestServer.waitFor(() -> activity.isFinishing());
        Map<String, String> sent = server.getState().bizRequests.get(0).fields;
        assertEquals("1", sent.get("type"));
        // No level row was tapped on this tab, yet model is sent as "1".
        assertEquals("1", sent.get("model"));
        assertEquals("1", sent.get("num"));
        // The company keys are left out of the request altogether, not sent empty.
        assertFalse(sent.containsKey("enterpriseName"));
        assertFalse(sent.containsKey("enterpriseMailbox"));
    }

    @Test
    public void aPickUpAfterTheReturnIsRefusedAndTheDialogStays() throws Exception {
        click(R.id.tv_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the pick-up tab is open; its day moved one on passes the proposed return
        Wheels.tap(((ViewGroup) dialog.findViewById(R.id.wheel_container)).getChildAt(0), 1);
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        Wheels.settle();
        assertEquals("还车时间需大于取车时间", ShadowToast.getTextOfLatestToast());
        // A refused confirm keeps the dialog open and leaves the date view empty.
        assertTrue(dialog.isShowing());
        assertEquals("", shown(R.id.tv_date));
    }

    /**
     * Each submit stops at the first failing check, in this order: company name, contact name,
     * mobile, company email, city. The test never gets past the city check.
     */
    @Test
    public void submitNamesTheFirstMissingFieldAndSendsNothing() {
        click(R.id.btn_submit);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        type(R.id.et_company_name, "海风科技");
        click(R.id.btn_submit);
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        type(R.id.et_username, "陈先生");
        // This number has 11 digits but begins with 2, and it is refused as a mobile number.
        type(R.id.et_mobile, "23600136000");
        click(R.id.btn_submit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.et_mobile, "13600136000");
        click(R.id.btn_submit);
        assertEquals("请输入企业邮箱", ShadowToast.getTextOfLatestToast());
        type(R.id.et_company_email, "fleet@haifeng.cn");
        click(R.id.btn_submit);
        assertEquals("请输入取车城市", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getState().bizRequests.isEmpty());
    }
}
