/*
 * Tests the store detail screen, built from the exact Intent that StoreDetailActivity.start
 * produces for one fully filled StoreBean. It checks the shown name, address and hours, then the
 * navigate Intent in two cases: the web route URL when no map package is installed, and the map
 * app's own route URI once its package is installed. It also checks that contact store, after its
 * confirmation dialog, dials the store phone. setUp rebuilds the screen and grants both location
 * permissions before every test, so both tests start from a located-ready screen.
 */
package com.zalterix.rental.client.module.store.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.data.bean.StoreBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A store's details; "navigate here" locates the user and hands the route to the store to the
 * map app, or to the map's web page when the app is missing; "contact store" dials its phone.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    private StoreDetailActivity activity;

    @Before
    public void setUp() {
        // Every field set here comes back in an assertion: the names, address and hours as shown
        // text, lat/lng as the route's destination, and the phone as the dial URI.
        StoreBean store = new StoreBean();
        store.setId("S1001");
        store.setFranchiseeName("鹭岛租车");
        store.setName("厦门站店");
        store.setAddress("福建省厦门市思明区厦禾路888号");
        store.setLat(24.469);
        store.setLng(118.115);
        store.setOpenTime("08:00");
        store.setCloseTime("22:00");
        store.setStorePhone("0592-5550101");
        // the Intent the store list builds from a store row's detail icon
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // start is called on a plain host activity, and its next started Intent is fed to the real
        // screen, so the screen receives exactly the extras start puts.
        StoreDetailActivity.start(list, store);
        activity = Robolectric.buildActivity(StoreDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Granted after setup but before any click, which is enough because locating only begins
        // when navigate is clicked.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The route Intent is started only after the location arrives, so this polls until one is
     * started; the one-slot array lets the lambda hand the Intent back out.
     */
    private Intent navigate() {
        activity.findViewById(R.id.tv_navigate_here).performClick();
        Intent[] started = new Intent[1];
        TestServer.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void showsTheStoreNavigatesOnTheWebAndCallsIt() {
        // The title joins the franchisee name and the store name with "·".
        assertEquals("鹭岛租车·厦门站店", text(R.id.tv_store_name));
        assertEquals("福建省厦门市思明区厦禾路888号", text(R.id.tv_address_detail));
        // The hours text keeps a leading space and joins open and close time with an em dash.
        assertEquals(" 营业时间：08:00—22:00", text(R.id.tv_business_time));

        Intent route = navigate();
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        String url = route.getData().toString();
        // Both points are written longitude first, so the store's lat 24.469 / lng 118.115 appear
        // as "to=118.115,24.469".
        assertTrue(url, url.startsWith("https://uri.amap.com/navigation?from=118.0894,24.4798"));
        assertTrue(url, url.contains("&to=118.115,24.469&dname=") && url.endsWith("&mode=car"));
        // getQueryParameter decodes the encoded address, so it must round-trip to the exact string
        // set in setUp.
        assertEquals("福建省厦门市思明区厦禾路888号", route.getData().getQueryParameter("dname"));

        activity.findViewById(R.id.tv_contact_store).performClick();
        // The contact click only opens a confirmation dialog; nothing is dialled until its confirm
        // button is clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.dialog_confirm_button).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0592-5550101", call.getData().toString());
        // lets ButterKnife take clicks again (it re-enables them through the main looper)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMapAppGetsTheRouteWhenInstalled() {
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Registering the package in the shadow package manager is what switches navigation from
        // the web URL to the app URI.
        shadowOf(activity.getPackageManager()).installPackage(map);

        Intent route = navigate();
        assertEquals("com.autonavi.minimap", route.getPackage());
        String uri = route.getData().toString();
        assertTrue(uri, uri.startsWith("androidamap://route?sourceApplication="));
        // Unlike the web URL, the app URI puts latitude before longitude (slat/slon, dlat/dlon).
        assertTrue(uri, uri.contains("&slat=24.4798&slon=118.0894&sname="));
        assertTrue(uri, uri.contains("&dlat=24.469&dlon=118.115&dname="));
        assertEquals("福建省厦门市思明区厦禾路888号", route.getData().getQueryParameter("dname"));
    }
}
