/*
 * Tests WebRentalGuideActivity with the HTML its callers pass. The guide fetched from
 * UserRepository must load as page data under the given title, and order now must post CommonEvent
 * type 4 on RxBus and finish the screen. HTML holding only a bundled image must load against the
 * android_asset base URL, and each image must exist in the app's assets.
 */
package com.zalterix.rental.client.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.repository.user.UserRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The rental guide shows the server's guide, "order now" posts CommonEvent(4) and closes;
 * the rental conditions and deposit FAQ show their bundled images.
 */
@RunWith(RobolectricTestRunner.class)
public class WebRentalGuideActivityTest {

    /**
     * An RxBus subscriber that records the type of every CommonEvent it receives while registered.
     */
    public static class HomeStandIn {
        public final List<Integer> events = new ArrayList<>();

        @Subscribe
        public void onCommonEvent(CommonEvent event) {
            events.add(event.type);
        }
    }

    @Before
    public void setUp() {
        TestServer.start();
    }

    /** Opens the guide screen from the Intent WebRentalGuideActivity.start builds. */
    private static WebRentalGuideActivity open(String title, String html) {
        // Builds the Intent with start on a plain host and creates the screen from it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebRentalGuideActivity.start(home, title, html);
        return Robolectric.buildActivity(WebRentalGuideActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static ShadowWebView.LoadDataWithBaseURL loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.advanced_webview)).getLastLoadDataWithBaseURL();
    }

    @Test
    public void showsTheServersGuideAndOrderNowPostsTheEvent() {
        // what HomeFragment.showRentalGuide passes on
        String guide = UserRepository.getInstance().getRentalGuide().blockingFirst().getContent();
        WebRentalGuideActivity activity = open("租车指南", guide);

        assertEquals("租车指南", ((CommonTitleBar) activity.findViewById(R.id.title)).getCenterTextView().getText().toString());
        assertTrue(guide.contains("租车条件"));
        // The guide is loaded as data with loadDataWithBaseURL, not as a URL, so the exact string
        // is compared.
        assertEquals(guide, loaded(activity).data);

        HomeStandIn home = new HomeStandIn();
        // Registered only around the click and unregistered in finally, so it cannot catch posts
        // from elsewhere even if the click throws.
        RxBus.get().register(home);
        try {
            activity.findViewById(R.id.btn_order_now).performClick();
            // The event is delivered on the main looper, so it is idled before the list is read.
            ShadowLooper.idleMainLooper();
        } finally {
            RxBus.get().unregister(home);
        }
        // Exactly one event, of type 4, may be posted.
        assertEquals(List.of(4), home.events);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void conditionsAndDepositPagesShowTheirBundledImages() throws Exception {
        for (String image : new String[]{"ic_rent_image.png", "ic_depsit_image.png"}) {
            // as HomeFragment's fl_certificate / fl_deposit pass it
            WebRentalGuideActivity activity = open("租车条件", "<img src = \"file:///android_asset/" + image + "\"/>");
            assertEquals("file:///android_asset/", loaded(activity).baseUrl);
            try (InputStream in = activity.getAssets().open(image)) {
                // A first byte >= 0 shows the asset exists and is not empty.
                assertTrue(in.read() >= 0);
            }
        }
    }
}
