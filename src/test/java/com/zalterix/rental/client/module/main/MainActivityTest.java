/*
 * Drives MainActivity through Robolectric. It starts the screen with the Intent that
 * MainActivity.start records on a plain caller activity, reads the tab bar, and after each tab
 * selection checks which single fragment is visible. assertSame comparisons show that going back
 * to a tab reuses the fragment made the first time. Posting CommonEvent(3) on the RxBus brings
 * both the visible fragment and the selected tab back to Home.
 */
package com.zalterix.rental.client.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.hwangjr.rxbus.RxBus;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.event.CommonEvent;
import com.zalterix.rental.client.module.main.home.HomeFragment;
import com.zalterix.rental.client.module.main.mine.MineFragment;
import com.zalterix.rental.client.module.main.order.OrderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The main screen: three tabs, each fragment created once and reused; CommonEvent(3) returns Home. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Each test runs with TestServer started. The returned server is not kept, since nothing
        // here reads its state.
        TestServer.start();
    }

    private static Fragment shown(MainActivity activity) {
        // Runs pending main-looper tasks first, so that fragment transactions committed by a tab
        // selection have taken effect before visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> visible = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                visible.add(f);
            }
        }
        // Exactly one visible fragment is the rule checked here: two shown at once, or none,
        // fails.
        assertEquals(1, visible.size());
        return visible.get(0);
    }

    @Test
    public void tabsSwitchFragmentsCreatedOnceAndEventThreeReturnsHome() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records the Intent on the caller's shadow. Building the activity from that
        // Intent also exercises whatever extras start puts in.
        MainActivity.start(caller);
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                Robolectric.buildActivity(MainActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        MainActivity activity = screen.get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页", tabs.getTabAt(0).getText().toString());
        assertEquals("订单", tabs.getTabAt(1).getText().toString());
        assertEquals("我的", tabs.getTabAt(2).getText().toString());
        Fragment home = shown(activity);
        assertTrue(home instanceof HomeFragment);

        tabs.getTabAt(1).select();
        Fragment orders = shown(activity);
        assertTrue(orders instanceof OrderListFragment);
        tabs.getTabAt(2).select();
        assertTrue(shown(activity) instanceof MineFragment);
        tabs.getTabAt(1).select();
        // The same instance as before, so switching back did not recreate the Orders fragment.
        assertSame(orders, shown(activity));

        RxBus.get().post(new CommonEvent(3));
        assertSame(home, shown(activity));
        assertEquals(0, tabs.getSelectedTabPosition());
        // Tears the activity down so its fragments stop listening on the bus before another test
        // posts events.
        screen.pause().stop().destroy();
    }
}
