/*
 * Reaches the verified-data screen the way a user does. The profile screen is started with what
 * TestServer.login returns, its driver-certification row is clicked, and the resulting Intent
 * builds AuthenSuccessActivity. The test waits for the licence number loaded from the stub server,
 * then checks that it is visible, along with the name, the ID number and the title text.
 */
package com.zalterix.rental.client.module.authentication.authensuccess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.personal.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A verified member opens the licence row of the profile and sees the verified data.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenSuccessActivityTest {

    @Test
    public void verifiedLicenceRowShowsNameNumberAndLicence() {
        TestServer.start();
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        // The result of TestServer.login is passed straight to PersonalActivity.start from a plain
        // caller Activity.
        PersonalActivity.start(mine, TestServer.login());
        ActivityController<PersonalActivity> profile = Robolectric.buildActivity(PersonalActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        PersonalActivity personal = profile.get();

        personal.findViewById(R.id.ll_driver_certification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(personal).getNextStartedActivity();
        // The profile is destroyed once its Intent has been taken, before the next screen is
        // created.
        profile.destroy();
        AuthenSuccessActivity activity = Robolectric.buildActivity(AuthenSuccessActivity.class, intent).setup().get();

        TextView licence = activity.findViewById(R.id.tv_driver_license);
        // The fields fill in after a server response, so the first one is awaited before the rest
        // are read directly.
        TestServer.waitFor(() -> "350200123456".equals(licence.getText().toString()));
        assertEquals(View.VISIBLE, licence.getVisibility());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("35020319900101123X", ((TextView) activity.findViewById(R.id.tv_id_card_number)).getText().toString());
        assertEquals(activity.getString(R.string.user_driver_certification),
                ((CommonTitleBar) activity.findViewById(R.id.id_title)).getCenterTextView().getText().toString());
    }
}
