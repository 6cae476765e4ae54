/*
 * Checks through the package manager that the JPush receive-message action, with the app's package
 * as both category and target, resolves first to JPushReceiver and has a receiver when broadcast.
 * It also checks that the user service action, targeted at the same package, resolves to
 * JPushService.
 */
package com.zalterix.rental.client.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's receiver and service are the ones the push service reaches (the alias it
 * addresses the device by is checked at login, LoginActivityTest, and log-out, SettingActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @Test
    public void thePushServiceReachesTheAppsReceiverAndService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName());
        assertEquals(JPushReceiver.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
        app.sendBroadcast(push);
        // The broadcast is delivered on the main looper, so it is idled before the receiver check.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(app).hasReceiverForIntent(push));

        // Resolving the service action proves the service is declared for it in the app, not that
        // it runs.
        Intent bind = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        assertEquals(JPushService.class.getName(), app.getPackageManager().resolveService(bind, 0).serviceInfo.name);
    }
}
