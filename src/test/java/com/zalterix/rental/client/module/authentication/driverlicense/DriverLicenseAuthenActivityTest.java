/*
 * Tests driving-licence verification for the seeded member 13800138000 after setUp clears its
 * licence fields. The pick helper answers the photo sheet as the album or camera app would. An
 * album result carries the picture's file URI as data; a camera result has no data, and the
 * picture is copied to the requested output file. One test fills both sides and the issuing area,
 * then checks the server record and the success screen. The other checks the order rules: the back
 * side can be added only after the front, and submit is refused until both the back side and the
 * area exist.
 */
package com.zalterix.rental.client.module.authentication.driverlicense;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.authentication.authensuccess.AuthenSuccessActivity;
import com.zalterix.rental.client.widget.dialog.SelectorDialogs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.State;
import stubserver.StubServer;

/**
 * Driving-licence verification of a member whose identity is verified.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverLicenseAuthenActivityTest {
    private StubServer server;
    private State.Member member;
    private File picture;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        member = server.member("13800138000");
        // These three fields are cleared so the member starts without a licence verification, the
        // state that the screen's checks and the final assertions expect.
        member.driverCertStatus = 0;
        member.driverFileNumber = null;
        member.licence = null;
        // The member's own stored token is reused rather than a new one being issued.
        RetrofitRequestTool.saveToken(member.token);
        // The same file serves both the album answer and the camera answer.
        picture = new File(server.getDataDir(), "img/licence_face.png");
    }

    private DriverLicenseAuthenActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DriverLicenseAuthenActivity.launch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(DriverLicenseAuthenActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the album or the camera in the photo sheet and hands back the picture as that app would. */
    private void pick(DriverLicenseAuthenActivity activity, int button) throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(button));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Removing the same Intent from the started list means the final null check sees only
        // activities started later.
        shadowOf(activity).getNextStartedActivity();
        Intent result = null;
        if (button == R.id.dialog_from_album_button) {
            result = new Intent().setData(Uri.fromFile(picture));
        } else {
            Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // REPLACE_EXISTING lets the copy succeed even if the output file already exists.
            Files.copy(picture.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        // For the camera, the result is null and the screen must read the output file.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private static void waitForImage(ImageView view) {
        // Image loading is asynchronous, so a non-null drawable marks the side as shown.
        TestServer.waitFor(() -> view.getDrawable() != null);
    }

    @Test
    public void bothSidesAndAreaAreSubmitted() throws Exception {
        DriverLicenseAuthenActivity activity = open();

        click(activity.findViewById(R.id.iv_positive));
        pick(activity, R.id.dialog_from_album_button);
        waitForImage(activity.findViewById(R.id.iv_positive));
        click(activity.findViewById(R.id.iv_back));
        pick(activity, R.id.dialog_take_photo_button);
        waitForImage(activity.findViewById(R.id.iv_back));

        // the issuing area: the list comes from the server; the user moves the wheel one row down
        click(activity.findViewById(R.id.ll_area));
        // The dialog appears only after the area list arrives, so the test waits for one that
        // holds the wheel container.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wheel_container) != null);
        SelectorDialogs.choose(ShadowDialog.getLatestDialog(), 1);
        assertEquals("福建省福州市", ((TextView) activity.findViewById(R.id.tv_area)).getText().toString());

        click(activity.findViewById(R.id.btn_submit));
        TestServer.waitFor(activity::isFinishing);
        assertEquals(1, member.driverCertStatus);
        assertEquals("福州市", member.licence.getString("city"));
        // Exactly two uploads must have a licence- field prefix, one for each side.
        assertEquals(2, server.getState().uploads.values().stream().filter(u -> u.field.startsWith("licence-")).count());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen is started with PARAMS set to 1.
        assertEquals(1, next.getIntExtra("PARAMS", 0));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backSideAndSubmitWaitForWhatIsMissing() throws Exception {
        DriverLicenseAuthenActivity activity = open();
        Dialog before = ShadowDialog.getLatestDialog();

        click(activity.findViewById(R.id.iv_back));
        assertEquals("请上传驾驶证正面图片", ShadowToast.getTextOfLatestToast());
        // The latest dialog is unchanged, so tapping the back side before the front opened no
        // photo sheet.
        assertEquals(before, ShadowDialog.getLatestDialog());

        click(activity.findViewById(R.id.iv_positive));
        pick(activity, R.id.dialog_take_photo_button);
        waitForImage(activity.findViewById(R.id.iv_positive));
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请上传驾驶证背面图片", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.iv_back));
        pick(activity, R.id.dialog_from_album_button);
        waitForImage(activity.findViewById(R.id.iv_back));
        click(activity.findViewById(R.id.btn_submit));
        // With both sides present, the missing area is the next thing reported.
        assertEquals("驾驶证所属地区", ShadowToast.getTextOfLatestToast());
        // driverCertStatus stays 0 and no activity was started, so the incomplete form changed
        // nothing on the server and opened nothing.
        assertEquals(0, member.driverCertStatus);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
