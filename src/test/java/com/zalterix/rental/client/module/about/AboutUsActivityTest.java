/*
 * Follows the settings row to the about screen. The click's Intent is read after the main looper
 * runs, and the about screen is built from it. Its app-name view must match the app_name string,
 * and its title-bar back button must finish it.
 */
package com.zalterix.rental.client.module.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * "About us" from the settings screen shows the app and closes from its back button.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void aboutUsRowOpensThePageWhichBackCloses() {
        TestServer.start();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_about_us).performClick();
        // Running queued main-thread work makes sure the click has started its activity before the
        // Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        ((CommonTitleBar) about.findViewById(R.id.title)).getLeftImageButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(about.isFinishing());
    }
}
