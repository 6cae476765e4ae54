/*
 * Tests the profile screen against the stub server for a seeded member. Each test first sets the
 * member's fields on the server, then opens the screen from the Intent PersonalActivity.start
 * builds with a loaded UserBean, and waits until the phone row is filled. The avatar, sex, WeChat
 * and certification rows are then driven through their dialogs. Assertions read the server's
 * Member first and then wait for the screen's reload to show the same value. tearDown destroys the
 * screen after each test.
 */
package com.zalterix.rental.client.module.personal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.client.R;
import com.zalterix.rental.client.TestServer;
import com.zalterix.rental.client.event.PayEvent;
import com.zalterix.rental.client.module.authentication.IdCard.IdCardAuthenticationActivity;
import com.zalterix.rental.client.module.data.bean.UserBean;
import com.zalterix.rental.client.repository.user.UserRepository;
import com.zalterix.rental.client.widget.dialog.SelectorDialogs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.State;
import stubserver.StubServer;

/**
 * The profile screen, opened the way the Mine tab opens it, for the seeded member.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    /**
     * The seeded member whose fields most tests set and read back.
     */
    private static final String MOBILE = "13800138000";
    private StubServer server;
    /**
     * Kept so tearDown can destroy it; stays null if a test fails before open().
     */
    private ActivityController<PersonalActivity> screen;

    @Before
    public void setUp() {
        // No token is saved here: each test logs in with TestServer.login or saves its own
        // member's token.
        server = TestServer.start();
    }

    /** The screen listens on the app's event bus until destroyed: ended with each test. */
    @After
    public void tearDown() {
        // Null when the test failed before opening the screen.
        if (screen != null) {
            screen.destroy();
        }
    }

    /** The screen as MineFragment starts it, with the user it has loaded. */
    private PersonalActivity open(UserBean user) {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        // Uses the Intent start builds, so the extras are those the app really sends.
        PersonalActivity.start(mine, user);
        Intent intent = shadowOf(mine).getNextStartedActivity();
        screen = Robolectric.buildActivity(PersonalActivity.class, intent).setup();
        PersonalActivity activity = screen.get();
        // The phone row being non-empty marks the first load as done.
        TestServer.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_user_phone)).length() > 0);
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, such as showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void avatarPickedFromAlbumIsUploadedAndSexIsStored() throws Exception {
        State.Member member = server.member(MOBILE);
        // Set before opening so the check after the avatar upload shows that the profile update
        // kept it.
        member.sex = 2;
        PersonalActivity activity = open(TestServer.login());

        click(activity.findViewById(R.id.ll_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_from_album_button));
        // Takes the pending result request; the test answers it itself with receiveResult,
        // standing in for the gallery.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

        // the gallery hands back the picture the user picked
        File picture = new File(activity.getCacheDir(), "picked.png");
        // The bytes come from the server's seed image, so the upload can be compared byte for
        // byte.
        byte[] bytes = Files.readAllBytes(new File(server.getDataDir(), "img/avatar_seed.png").toPath());
        Files.write(picture.toPath(), bytes);
        // Hands the screen RESULT_OK with a file Uri to the copied picture, as a gallery pick
        // returns it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        // The avatar is stored as "upload/" plus a key; the key finds the upload in the server
        // state.
        TestServer.waitFor(() -> member.avatar != null && member.avatar.startsWith("upload/"));
        State.Upload upload = server.getState().uploads.get(member.avatar.substring("upload/".length()));
        // The uploaded bytes are exactly those of the picked file.
        assertArrayEquals(bytes, upload.data);
        TestServer.waitFor(() -> "更改个人信息成功".equals(ShadowToast.getTextOfLatestToast()));
        // The avatar change left sex at the value seeded before.
        assertEquals(2, member.sex);

        // sex: the picker opens on her row; the user moves the wheel up to 男 and confirms
        click(activity.findViewById(R.id.ll_sex));
        // -1 moves the wheel one row up from the current value, 2, to 1.
        SelectorDialogs.choose(ShadowDialog.getLatestDialog(), -1);

        TestServer.waitFor(() -> member.sex == 1);
        // the profile reloaded after the change shows it (the reload the avatar change started may land
        // after the pick and show the sex it read before)
        TestServer.waitFor(() -> "男".equals(((TextView) activity.findViewById(R.id.tv_user_sex)).getText().toString()));
    }

    @Test
    public void unbindingWeChatChangesTheServerAndTheRow() {
        State.Member member = server.member(MOBILE);
        // Seeded as bound, so the row shows the nickname.
        member.openId = "wx-seed";
        member.nickName = "阿明";
        PersonalActivity activity = open(TestServer.login());
        TextView wechat = activity.findViewById(R.id.tv_user_wechat);
        assertEquals("阿明", wechat.getText().toString());

        click(activity.findViewById(R.id.ll_wechat));
        // Confirms the unbind prompt that tapping the bound row opened.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button));

        // The server clears openId first; the row then updates once the profile reloads.
        TestServer.waitFor(() -> member.openId == null);
        // An unbound row shows the bind label and is not selected.
        TestServer.waitFor(() -> activity.getString(R.string.bind).equals(wechat.getText().toString()) && !wechat.isSelected());
    }

    @Test
    public void bindingWeChatSendsTheCodeWeChatReplies() {
        PersonalActivity activity = open(TestServer.login());
        click(activity.findViewById(R.id.ll_wechat));
        // The same row and confirm button start binding when the member has no openId.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_button));

        // WeChat's reply, as the bus hands on what the callback activity posts (posting on the bus
        // itself would also reach screens earlier tests left registered)
        activity.onPayEvent(new PayEvent(PayEvent.AUTH_SUCCESS, "my-wechat"));
        State.Member member = server.member(MOBILE);
        // The server stores the code with a "wx-" prefix: the code "my-wechat" gives
        // "wx-my-wechat".
        TestServer.waitFor(() -> "wx-my-wechat".equals(member.openId));
        // After the bind, the row shows the nickname the server now holds.
        TestServer.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_user_wechat)).getText().toString().equals(member.nickName));
        assertEquals("绑定微信成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificationRowsOfAnUnverifiedMemberLeadToTheIdCardFirst() {
        // A second seeded member who has not verified an ID.
        State.Member member = server.member("13900139000");
        // A token issued for that member, so the profile loaded next is theirs.
        RetrofitRequestTool.saveToken(server.getState().issueToken(member));
        // blockingFirst loads this member's profile synchronously before the screen opens.
        PersonalActivity activity = open(UserRepository.getInstance().getUserInfo().blockingFirst());
        assertEquals(activity.getString(R.string.not_certified),
                ((TextView) activity.findViewById(R.id.tv_user_driver_certification)).getText().toString());

        // The licence row refuses with a toast and starts nothing until the ID is verified.
        click(activity.findViewById(R.id.ll_driver_certification));
        assertEquals(activity.getString(R.string.please_first_id_cart_authentication), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The ID row itself opens the ID card form.
        click(activity.findViewById(R.id.ll_cetification));
        assertEquals(IdCardAuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
