/*
 * Exercises real-name verification against the stub server for a member seeded as unverified, who
 * is logged in with a token issued by the server state. Shared helpers open the screen through its
 * launch method and click with the main looper idled. The camera is faked by writing bytes to the
 * output URI the screen asked for and returning RESULT_OK. The tests cover a full pass from photo
 * to the success screen, the local field checks, a server refusal, and a failed recognition that
 * keeps typed input.
 */
package com.zalterix.rental.client.module.authentication.IdCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.module.authentication.authensuccess.AuthenSuccessActivity;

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
 * Real-name verification of a member who is not verified yet.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCardAuthenticationActivityTest {
    /**
     * The server is started fresh in setUp for each test. The member is looked up from its state
     * by phone number, so assertions read the server's own record.
     */
    private StubServer server;
    private State.Member member;

    @Before
    public void setUp() {
        server = TestServer.start();
        member = server.member("13900139000");
        // The token is issued by the stub state and stored in the request tool, so requests run as
        // this member without a login screen.
        RetrofitRequestTool.saveToken(server.getState().issueToken(member));
    }

    /** The screen as the Mine tab and the profile screen open it. */
    private IdCardAuthenticationActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IdCardAuthenticationActivity.launch(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(IdCardAuthenticationActivity.class, intent).setup().get();
    }

    /**
     * Idling after the click runs any posted work, such as showing a dialog or starting the
     * camera, before the caller looks for it.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the scan area, chooses the camera and lets the camera write bytes as the photo. */
    private static void takePhoto(IdCardAuthenticationActivity activity, byte[] photo) throws Exception {
        click(activity.findViewById(R.id.ll_scan_id_card));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_take_photo_button));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // Taking the same Intent off the started list means later getNextStartedActivity calls see
        // only activities the screen starts afterward. The success-screen check and the null check
        // rely on this.
        shadowOf(activity).getNextStartedActivity(); // the same camera Intent, as a started one
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera result carries no data, so the screen can read the photo only from the file
        // it named in EXTRA_OUTPUT.
        Files.write(new File(output.getPath()).toPath(), photo);
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void photoUploadedThenTypedNameAndNumberAreVerified() throws Exception {
        IdCardAuthenticationActivity activity = open();
        // These exact bytes are compared below with what the server stored.
        byte[] photo = Files.readAllBytes(new File(server.getDataDir(), "img/licence_face.png").toPath());
        takePhoto(activity, photo);

        // the recognition read no fields: the server holds the photo, the user types name and number
        TestServer.waitFor(() -> "识别成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server must hold an upload under the field idCardFile for this member, with bytes
        // equal to the photo.
        assertTrue(server.getState().uploads.values().stream()
                .anyMatch(u -> "idCardFile".equals(u.field) && member.id.equals(u.memberId) && java.util.Arrays.equals(photo, u.data)));
        ((EditText) activity.findViewById(R.id.et_name)).setText("李四");
        ((EditText) activity.findViewById(R.id.et_id_number)).setText("11010519491231002X");
        click(activity.findViewById(R.id.btn_submit_id_card));

        // Submission is asynchronous, and the screen finishing marks the end of the request.
        TestServer.waitFor(activity::isFinishing);
        assertEquals(1, member.certStatus);
        assertEquals("李四", member.realName);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthenSuccessActivity.class.getName(), next.getComponent().getClassName());
        AuthenSuccessActivity success = Robolectric.buildActivity(AuthenSuccessActivity.class, next).setup().get();
        // The success screen loads its data itself, so the name is awaited.
        TestServer.waitFor(() -> "李四".equals(((TextView) success.findViewById(R.id.tv_name)).getText().toString()));
        assertEquals("11010519491231002X", ((TextView) success.findViewById(R.id.tv_id_card_number)).getText().toString());
    }

    @Test
    public void nameAndNumberChecks() {
        IdCardAuthenticationActivity activity = open();
        EditText name = activity.findViewById(R.id.et_name);
        EditText number = activity.findViewById(R.id.et_id_number);

        // at most 6 characters of name and 18 of number are kept
        name.setText("欧阳一二三四五");
        number.setText("11010519491231002X9");
        // The seventh name character and the nineteenth number character are dropped, which shows
        // the input length limits.
        assertEquals("欧阳一二三四", name.getText().toString());
        assertEquals("11010519491231002X", number.getText().toString());

        // a blank name or number is refused before anything is sent
        name.setText("  ");
        click(activity.findViewById(R.id.btn_submit_id_card));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        name.setText("李四");
        number.setText(" ");
        click(activity.findViewById(R.id.btn_submit_id_card));
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // an empty field disables the button
        number.setText("");
        assertFalse(activity.findViewById(R.id.btn_submit_id_card).isEnabled());

        // a number the server does not accept: its message is shown and the screen stays
        number.setText("110105194912310021");
        click(activity.findViewById(R.id.btn_submit_id_card));
        TestServer.waitFor(() -> "请输入正确的身份证号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, member.certStatus);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void failedRecognitionShowsTheServerMessageAndKeepsTheFields() throws Exception {
        IdCardAuthenticationActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_name)).setText("李四");
        // The empty photo makes recognition fail, and the toast awaited below is the server's
        // message.
        takePhoto(activity, new byte[0]);

        TestServer.waitFor(() -> "请上传图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        ImageView preview = activity.findViewById(R.id.iv_id_card);
        assertNotNull(preview);
        // The preview image view is still shown after the failure.
        assertEquals(View.VISIBLE, preview.getVisibility());
    }
}
