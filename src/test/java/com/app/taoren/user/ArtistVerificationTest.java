/*
 * Drives the artist verification screen, UserIdentityAuthActivity, through Robolectric. A
 * logged-in user attaches a video, fills the base and contact sub-forms and submits, and a fresh
 * login must then report ACCOUNT_ARTIST. Both sub-forms go through fill, which writes values by
 * position into the EditTexts named in BASE or PHONE and presses the button labelled 保存, so the
 * order of those arrays fixes which value lands where. The other tests cover a picked Uri the
 * screen cannot use and blank fields refused at each level.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoren.AppTest;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.UserEditArtBaseActivity;
import com.app.taoren.user.activity.UserEditArtPhoneActivity;
import com.app.taoren.user.activity.UserIdentityAuthActivity;
import com.app.taoren.utils.PermissionConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The artist verification: video, base and contact forms, submit; the next login is an artist's. */
public class ArtistVerificationTest extends AppTest {

    /**
     * Pairs ids[i] with values[i], so values needs at least ids.length entries: extra values are
     * ignored and too few throw ArrayIndexOutOfBoundsException. The save button is found by its
     * visible text, not by an id.
     */
    private static void fill(Activity form, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        clickText(form.getWindow().getDecorView(), "保存");
    }

    /**
     * The first value lands in R.id.shengao, which the summary check later reads back as 身高: 175.
     * The eighth, R.id.zhuanye, is the one the incomplete-form test sets to a single space.
     */
    private static final int[] BASE = {R.id.shengao, R.id.tizhong, R.id.xiongwei, R.id.yaowe, R.id.tunwei, R.id.jiguan,
            R.id.xuexiao, R.id.zhuanye};
    /**
     * Order is phone, wexin, mail: the second value is what the summary check finds as 微信: wx1.
     */
    private static final int[] PHONE = {R.id.phone, R.id.wexin, R.id.mail};

    @Test
    public void userVerifiesAsAnArtist() {
        // login returns the account's phone, which is kept for the contact form and for logging in
        // again at the end.
        String phone = login();
        // Camera permissions are granted before add_view is clicked, as in every test here that
        // opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        openMine().findViewById(R.id.my_find_team_rl).performClick();
        UserIdentityAuthActivity auth = follow(UserIdentityAuthActivity.class);
        auth.findViewById(R.id.add_view).performClick();
        pick(auth, "show.mp4");
        // The upload runs asynchronously. update_iv turning visible shows the video was taken, and
        // the second test checks that it stays GONE otherwise.
        waitFor(() -> auth.findViewById(R.id.update_iv).getVisibility() == View.VISIBLE);

        auth.findViewById(R.id.baseTvGoEdit).performClick();
        UserEditArtBaseActivity base = follow(UserEditArtBaseActivity.class);
        fill(base, BASE, "175", "60", "85", "62", "88", "杭州", "中央戏剧学院", "表演");
        // isFinishing right after saving shows the base form accepted all eight values and closed
        // itself.
        assertTrue(base.isFinishing());
        auth.findViewById(R.id.phoneTvGoEdit).performClick();
        fill(follow(UserEditArtPhoneActivity.class), PHONE, phone, "wx1", "a@b.c");
        // Both summaries are joined into one string, so the assertion message shows everything
        // when a label is missing.
        String shown = ((TextView) auth.findViewById(R.id.baseTv)).getText() + " " + ((TextView) auth.findViewById(R.id.phoneTv)).getText();
        assertTrue(shown, shown.contains("身高: 175") && shown.contains("籍贯: 杭州") && shown.contains("微信: wx1"));

        auth.findViewById(R.id.commit_tv).performClick();
        // Submitting goes through the network, so the test waits for the screen to close before
        // reading the toast.
        waitFor(auth::isFinishing);
        assertEquals("已提交", lastToast());
        // Reads the stored profile straight from the API. Its video URL must contain /files/,
        // which is how these tests recognise an uploaded file.
        assertTrue(api().getArtMyUserInfo("").blockingFirst().getData().getVideo().contains("/files/"));
        // The role is read only after logging in again, so the check covers what the server now
        // reports for this phone.
        loginAs(phone);
        assertEquals(TRSession.ACCOUNT_ARTIST, TRSession.getRole());
    }

    /** A video whose provider gives no cursor (e.g. one from a document provider) is left out, as the screen means. */
    @Test
    public void aVideoWithoutAFilePathIsLeftOut() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        // launch opens the screen directly with an empty Intent, without going through the mine
        // tab.
        UserIdentityAuthActivity auth = launch(UserIdentityAuthActivity.class, new Intent());
        auth.findViewById(R.id.add_view).performClick();
        // Answers the started picker by hand with a downloads document Uri instead of going
        // through pick.
        shadowOf(auth).receiveResult(shadowOf(auth).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.downloads.documents/document/7")));
        // settle gives the screen's handling of that result its turn before the checks.
        settle();
        // The video stays unset and the screen stays open.
        assertEquals(View.GONE, auth.findViewById(R.id.update_iv).getVisibility());
        assertFalse(auth.isFinishing());
    }

    @Test
    public void incompleteFormsAreRefused() {
        login();
        UserIdentityAuthActivity auth = launch(UserIdentityAuthActivity.class, new Intent());
        // Submitting with nothing filled must be refused with a toast and leave the screen open.
        auth.findViewById(R.id.commit_tv).performClick();
        assertEquals("信息不能为空", lastToast());
        assertFalse(auth.isFinishing());
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn

        auth.findViewById(R.id.baseTvGoEdit).performClick();
        UserEditArtBaseActivity base = follow(UserEditArtBaseActivity.class);
        // The last field holds only a space, so the form must treat whitespace-only input as
        // empty.
        fill(base, BASE, "175", "60", "85", "62", "88", "杭州", "中央戏剧学院", " ");
        assertEquals("请完善信息", lastToast());
        assertFalse(base.isFinishing());
        auth.findViewById(R.id.phoneTvGoEdit).performClick();
        UserEditArtPhoneActivity contact = follow(UserEditArtPhoneActivity.class);
        // Here the middle field, R.id.wexin, is the empty one.
        fill(contact, PHONE, "13900000000", "", "a@b.c");
        assertEquals("请完善信息", lastToast());
        assertFalse(contact.isFinishing());
    }
}
