/*
 * Opens MainActivity, whose first tab is Home, and checks the Home tab through its views, the
 * screens it starts and the server's recorded state. open() builds the activity and waits until
 * recommendations and the banner have loaded; later helpers look views up under the fragment
 * container kept in home. Tests change server state under its lock before opening, and post the
 * RxBus events that other screens would post. Started Intents are read through the activity's
 * shadow. close() runs after each test, and the delivery test also calls it mid-test so that a
 * fresh open() picks up changed configuration.
 */
package com.zalterix.rental.client.module.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.TestViews;
import com.zalterix.rental.client.event.AddressEvent;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.address.AddressActivity;
import com.zalterix.rental.client.module.business.longrent.LongRentActivity;
import com.zalterix.rental.client.module.choosestore.ChooseStoreActivity;
import com.zalterix.rental.client.module.coupon.regist.RegisterCouponActivity;
import com.zalterix.rental.client.module.customer.CustomerServiceActivity;
import com.zalterix.rental.client.module.data.bean.AreaBean;
import com.zalterix.rental.client.module.data.bean.CityBean;
import com.zalterix.rental.client.module.main.MainActivity;
import com.zalterix.rental.client.module.selectcar.SelectCarActivity;
import com.zalterix.rental.client.module.web.WebActivity;
import com.zalterix.rental.client.module.web.WebRentalGuideActivity;
import com.zalterix.rental.client.util.DateUtils;
import com.zalterix.rental.client.widget.dialog.TimeRangeDialog;
import com.zalterix.rental.client.widget.dialog.TimeWheels;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/**
 * The Home tab as MainActivity shows it first, against the stand-in server: locating, the
 * period, door delivery, banners, recommendations, guides and "order now", and its
 * other entries.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StubServer server;
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private View home;

    @Before
    public void setUp() {
        server = TestServer.start();
        // Clears rental.location so that a value left by an earlier test cannot carry over.
        System.clearProperty("rental.location");
        // the user allows location, as asked on opening
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Closes the screen, so its tab stops listening on the bus. */
    @After
    public void close() {
        // screen is null in tests that never build the activity. It is nulled after destroying, so
        // a repeated call does not destroy the same activity twice.
        if (screen != null) {
            screen.pause().stop().destroy();
            screen = null;
        }
    }

    private void open() {
        // setup() drives create, start and resume. The controller is kept so that close() can tear
        // the activity down.
        main = (screen = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // fragment_content is the container the tab fragments sit in, so every later lookup
        // through home finds the Home tab's views.
        home = main.findViewById(R.id.fragment_content);
        // Both loads finish asynchronously. Waiting for a non-empty recommendation list and a
        // banner adapter means every test starts from a loaded tab.
        TestServer.waitFor(() -> recommend().getAdapter().getItemCount() > 0 && banner().getAdapter() != null);
    }

    private RecyclerView recommend() {
        return home.findViewById(R.id.rv_recommend);
    }

    private ViewPager banner() {
        // The banner view is a group whose first child is the ViewPager that holds the ad pages.
        return (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
    }

    /** Lays the screen out on a phone-sized window. */
    private void layOut() {
        View root = main.getWindow().getDecorView();
        // A fixed 1080x1920 measure and layout gives the banner pages a size, so a page child
        // exists and can take a click.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        // Idles the main looper so that click handlers which post work, such as starting a screen,
        // finish before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent nextScreen(Class<?> screen) {
        // Some entries start a screen only after a server reply, so this waits until an Intent is
        // queued. It then consumes that Intent and checks its target class.
        TestServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void openingLocatesTheUserAndRecommendsModelsNearThere() {
        open();
        // the device stand-in reports Siming district's government building in Xiamen
        assertEquals("厦门市", text(R.id.tv_take_car_city));
        assertEquals("思明区政府", text(R.id.tv_address));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_recommend).getVisibility());
        // texts returns the brands row by row, so this also fixes the order in which the
        // recommendations appear.
        assertEquals(Arrays.asList("丰田卡罗拉", "大众朗逸", "大众途观L", "别克君越"), TestViews.texts(recommend(), R.id.tv_brand));
        // No dialog at all: on a normal start, neither the location-settings prompt nor any other
        // dialog was shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPlacePickedFarFromStoresShowsNoRecommendationsAndTheLocatedPlaceStays() {
        open();
        click(R.id.tv_address);
        Intent picker = nextScreen(AddressActivity.class);
        // The picker receives Home's current city as KEY_CITY_BEAN.
        assertEquals("厦门市", ((CityBean) picker.getParcelableExtra("KEY_CITY_BEAN")).getName());
        AreaBean far = new AreaBean();
        far.setCityBean(new CityBean("350200", "厦门市"));
        far.setAddressTitle("远方");
        // The point is chosen far from stores, so the recommendation request for it comes back
        // empty.
        far.setLat(30.0);
        far.setLng(120.0);
        RxBus.get().post(new AddressEvent(AddressEvent.AREA_BEAN, far));   // what the place picker sends
        TestServer.waitFor(() -> recommend().getAdapter().getItemCount() == 0);
        assertEquals("远方", text(R.id.tv_address));
        assertEquals(View.GONE, home.findViewById(R.id.ll_recommend).getVisibility());

        click(R.id.tv_address);
        picker = nextScreen(AddressActivity.class);
        // The second picker receives the located place as PARAMS, not the picked one. Picking a
        // place therefore does not overwrite the location Home keeps.
        assertEquals("思明区政府", ((AreaBean) picker.getParcelableExtra("PARAMS")).getAddressTitle());
    }

    @Test
    public void locationServicesOffAskToOpenTheSettings() {
        // Location is switched off before the activity is built, so Home shows its prompt during
        // setup(). open() is not used because its wait for recommendations would not apply.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLocationEnabled(false);
        main = (screen = Robolectric.buildActivity(MainActivity.class).setup()).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View settings = TestViews.find(dialog.getWindow().getDecorView(), "设置");
        assertTrue(TestViews.find(dialog.getWindow().getDecorView(), "请打开定位服务，以便我们为您推荐附近门店") != null);
        settings.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // One tap on the settings button both dismisses the dialog and starts the system
        // location-settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
    }

    @Test
    public void choosingAReturnDayShowsThePeriodAndAPickUpAfterTheReturnIsRefused() {
        open();
        // The default period on opening is two days.
        assertEquals("2天", text(R.id.tv_days));
        click(R.id.tv_end_time);
        TimeRangeDialog dialog = TimeWheels.shown();
        TimeWheels.tap(dialog, 0, 1);                       // return a day later
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3天", text(R.id.tv_days));
        String end = text(R.id.tv_end_time);

        click(R.id.tv_start_time);
        dialog = TimeWheels.shown();
        TimeWheels.tap(dialog, 0, 4);                       // pick up four days later: after the return
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A refused pick-up leaves the dialog open and keeps both the period and the return time
        // unchanged.
        assertEquals("还车时间需大于取车时间", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("3天", text(R.id.tv_days));
        assertEquals(end, text(R.id.tv_end_time));
    }

    @Test
    public void doorDeliveryIsOfferedAsTheServerSaysAndGoesWithTheSearch() {
        open();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_delivery).getVisibility());
        click(R.id.tv_delivery);
        click(R.id.tv_submit);
        // Tapping tv_delivery selects door delivery, and the search then carries deliver type 1.
        assertEquals(Integer.valueOf(1), nextScreen(SelectCarActivity.class).getSerializableExtra("KEY_DELIVER_TYPE"));

        // The state is shared with the server's thread, so it is edited under its lock. Home reads
        // deliverStatus only when it opens, hence the close and reopen.
        synchronized (server.getState()) {
            server.getState().config.put("deliverStatus", 0);
        }
        close();
        open();
        assertEquals(View.GONE, home.findViewById(R.id.tv_delivery).getVisibility());
    }

    @Test
    public void bannersShowTheServersAdsAndAClickOpensItsPage() {
        open();
        ViewPager pager = banner();
        assertEquals(2, pager.getAdapter().getCount());
        layOut();
        // getChildAt(0) is the first page child the pager laid out. Its click opens a URL built on
        // the server's host.
        pager.getChildAt(0).performClick();
        Intent web = nextScreen(WebActivity.class);
        assertEquals(server.getHost() + "h5/ad/2", web.getStringExtra("WEB_URL"));
    }

    @Test
    public void recommendationsLoadMoreOnScrollAndAClickChoosesAStoreForThatModel() {
        open();
        RecyclerView list = recommend();
        // the grid scrolls within the page: a downward scroll stopping on its last row appends the next page
        // Home locates twice on opening (on create, and on resume before the first fix lands): let the
        // second refresh land first, as one landing after the scroll would start the list over
        List<String> calls = server.getState().calls;
        // The server's thread appends to calls, so reading it happens under the list's own lock.
        TestServer.waitFor(() -> {
            synchronized (calls) {
                return Collections.frequency(calls, "GET v1/vehicle/getRecommendModel") == 2;
            }
        });
        // Waits one more second after the second reply so the list settles before any scroll.
        long settled = System.currentTimeMillis() + 1000;
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        // a scroll that didn't move (a late layout can stop it) is made again, as a user would
        TestServer.waitFor(() -> {
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && list.getAdapter().getItemCount() == 4)
                list.smoothScrollToPosition(3);
            return list.getAdapter().getItemCount() == 6;
        });
        // scrolling back up to the top asks for nothing more
        list.smoothScrollToPosition(0);
        // Three idle seconds let the upward scroll finish. A count still at 6 shows that reaching
        // the top loads nothing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(6, list.getAdapter().getItemCount());

        TestViews.click(list, R.id.tv_brand, "别克GL8");
        Intent choose = nextScreen(ChooseStoreActivity.class);
        // The chosen model's id and the located place both travel to the store chooser.
        assertEquals("M301", choose.getStringExtra("KEY_BRAND_ID"));
        assertEquals("思明区政府", ((AreaBean) choose.getParcelableExtra("KEY_AREA_BEAN")).getAddressTitle());
    }

    @Test
    public void orderNowSearchesCarsForHomesCityPlaceAndPeriod() {
        open();
        String period = text(R.id.tv_start_time) + "|" + text(R.id.tv_end_time);
        // Posting CommonEvent(4) makes Home start its car search without any click.
        RxBus.get().post(new CommonEvent(4));
        Intent search = nextScreen(SelectCarActivity.class);
        AreaBean area = search.getParcelableExtra("KEY_AREA_BEAN");
        assertEquals("厦门市", area.getCityBean().getName());
        assertEquals("思明区政府", area.getAddressTitle());
        long take = search.getLongExtra("KEY_START_TIME", 0), back = search.getLongExtra("KEY_END_TIME", 0);
        // The Intent's start and end times, formatted as month-day, a newline and the time, match
        // the two fields. This shows the search uses the displayed period.
        assertEquals(DateUtils.format(take, "MM月dd日") + "\n" + DateUtils.formatTime(take) + "|"
                + DateUtils.format(back, "MM月dd日") + "\n" + DateUtils.formatTime(back), period);
    }

    @Test
    public void guidesServiceGiftInviteAndShortcutsOpenTheirScreens() {
        synchronized (server.getState()) {
            // Turning chartered rentals off before opening is what the shortcut check at the end
            // of this test relies on.
            server.getState().config.getJSONObject("businessStatus").put("platformCarCharteredStatus", 0);
        }
        // Logs in before opening, so the tab loads with an account.
        TestServer.login();
        open();
        click(R.id.fl_reserve);
        assertEquals(getString(R.string.rental_guide), nextScreen(WebRentalGuideActivity.class).getStringExtra("WEB_TITLE"));
        click(R.id.fl_certificate);
        assertEquals("租车条件", nextScreen(WebRentalGuideActivity.class).getStringExtra("WEB_TITLE"));
        click(R.id.fl_deposit);
        assertEquals("押金问答", nextScreen(WebRentalGuideActivity.class).getStringExtra("WEB_TITLE"));
        click(R.id.fl_service);
        nextScreen(CustomerServiceActivity.class);

        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_register_act).getVisibility());
        click(R.id.ll_register_act);
        // The coupon screen receives a PARAMS extra; its content is not checked.
        assertTrue(nextScreen(RegisterCouponActivity.class).hasExtra("PARAMS"));
        click(R.id.rl_invite);
        Intent invite = nextScreen(WebActivity.class);
        assertEquals("邀请记录", invite.getStringExtra("WEB_RIGHT_TEXT"));
        // The invite URL carries a code parameter, and only its prefix is checked here.
        assertTrue(invite.getStringExtra("WEB_URL").startsWith(server.getHost() + "h5/invite?code="));

        // chartered rentals are switched off: long rent and enterprise remain
        RecyclerView shortcuts = home.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("长租", "企业用车"), TestViews.texts(shortcuts, R.id.tv_name));
        TestViews.click(shortcuts, R.id.tv_name, "长租");
        nextScreen(LongRentActivity.class);
    }

    /**
     * Resolves a string resource through the activity, for the guide's expected title.
     */
    private String getString(int id) {
        return main.getString(id);
    }
}
