/*
 * Tests the two group-side verification forms, UserGroupIdentityAuthActivity and
 * UserGroupIdentityFirmAuthActivity, each reached by chooseRole through the mine tab and the
 * select-role screen. Each form is filled by fill, which writes values by position and presses
 * commit_tv; relogged must then report ACCOUNT_GROUP. chooseRole stores the login's phone in the
 * phone field and relogged logs in with it, so the two are used in that order. The other tests
 * cover an artist account refused, an offline failure, a picture with no file path, and blank
 * fields.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.app.taoren.AppTest;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.UserGroupIdentityAuthActivity;
import com.app.taoren.user.activity.UserGroupIdentityFirmAuthActivity;
import com.app.taoren.user.activity.UserGroupSelectRoleActivity;
import com.app.taoren.utils.PermissionConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The group and the firm verification, reached through the select-role screen; the next login is a group's. */
public class GroupVerificationTest extends AppTest {

    /**
     * Pairs ids[i] with values[i], so values needs at least ids.length entries. Submits through
     * commit_tv by id.
     */
    private static void fill(Activity form, int[] ids, String... values) {
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.commit_tv).performClick();
    }

    /**
     * Six ids in this order. The sixth, mail_et, is the one set to a space in the incomplete-form
     * test.
     */
    private static final int[] GROUP = {R.id.firm_name_et, R.id.group_name_et, R.id.name_et, R.id.phone_et, R.id.wechat_et, R.id.mail_et};
    /**
     * The firm form has no firm_name_et, so its first value goes to group_name_et, the field left
     * empty in the incomplete-form test.
     */
    private static final int[] FIRM = {R.id.group_name_et, R.id.name_et, R.id.phone_et, R.id.wechat_et, R.id.mail_et};

    /**
     * Set by chooseRole and read by relogged.
     */
    private String phone;

    /** A new user opens the select-role screen from the mine tab and picks one of its two buttons. */
    private <T extends Activity> T chooseRole(int button, Class<T> form) {
        // login returns the account's phone, kept so that relogged can log in again.
        phone = login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        openMine().findViewById(R.id.my_team_rl).performClick();
        UserGroupSelectRoleActivity select = follow(UserGroupSelectRoleActivity.class);
        settle(); // ButterKnife takes one click per main-loop turn
        select.findViewById(button).performClick();
        // follow is given the form class the chosen button should open.
        return follow(form);
    }

    @Test
    public void userVerifiesAsAGroup() {
        UserGroupIdentityAuthActivity form = chooseRole(R.id.group_tv, UserGroupIdentityAuthActivity.class);
        // Both pictures are picked before waiting; the wait then requires both previews to be
        // visible.
        form.findViewById(R.id.zhizhao_ll).performClick();
        pick(form, "licence.png");
        form.findViewById(R.id.photo_ll).performClick();
        pick(form, "permit.png");
        waitFor(() -> form.findViewById(R.id.zhizhao_iv).getVisibility() == View.VISIBLE
                && form.findViewById(R.id.photo_iv).getVisibility() == View.VISIBLE);
        String name = "剧组" + newPhone();
        // newPhone in the group name keeps the name unique.
        fill(form, GROUP, "影业公司", name, "张三", "13900000000", "wx", "a@b.c");
        waitFor(form::isFinishing);
        assertEquals("已提交", lastToast());
        // The role is checked after a fresh login.
        assertEquals(TRSession.ACCOUNT_GROUP, relogged());
    }

    @Test
    public void userVerifiesAsAFirm() {
        UserGroupIdentityFirmAuthActivity form = chooseRole(R.id.firm_tv, UserGroupIdentityFirmAuthActivity.class);
        RecyclerView grid = form.findViewById(R.id.rv_add_picture);
        // With no picture added yet, the grid's first child is the cell clicked to add one.
        grid.getChildAt(0).performClick();
        pick(form, "firm.png");
        fill(form, FIRM, "工作室" + newPhone(), "李四", "13900000000", "wx", "a@b.c");
        waitFor(form::isFinishing);
        assertEquals("已提交", lastToast());
        assertEquals(TRSession.ACCOUNT_GROUP, relogged());
    }

    /** A refused and a failed submit each close the progress dialog and say so; the form stays. */
    @Test
    public void aRefusedOrFailedFirmSubmitEndsItsDialog() {
        // This account is already verified as an artist, which the asserted toast reports when the
        // firm request is refused.
        loginArtist("艺人" + newPhone());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        UserGroupIdentityFirmAuthActivity form = launch(UserGroupIdentityFirmAuthActivity.class, new Intent());
        ((RecyclerView) form.findViewById(R.id.rv_add_picture)).getChildAt(0).performClick();
        pick(form, "firm.png");
        fill(form, FIRM, "工作室", "李四", "13900000000", "wx", "a@b.c");
        // The progress dialog must close on refusal too, and the toast then reports the artist
        // state.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("已认证为艺人", lastToast());
        settle(); // ButterKnife takes one click per main-loop turn
        // offline makes the next submit fail, covering the second path.
        offline();
        // The form, still filled, is submitted again directly without calling fill.
        form.findViewById(R.id.commit_tv).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("提交失败", lastToast());
        assertFalse(form.isFinishing());
    }

    /** A picture whose provider gives no file path (e.g. one from a document provider) is refused at submit. */
    @Test
    public void aFirmPictureWithoutAFilePathIsRefused() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        UserGroupIdentityFirmAuthActivity form = launch(UserGroupIdentityFirmAuthActivity.class, new Intent());
        ((RecyclerView) form.findViewById(R.id.rv_add_picture)).getChildAt(0).performClick();
        // The picker result is answered by hand with a document Uri in place of pick.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.providers.downloads.documents/document/7")));
        fill(form, FIRM, "工作室", "李四", "13900000000", "wx", "a@b.c");
        assertEquals("图片无法读取，请重新选择", lastToast());
        // A dialog exists but is not showing, so the refusal leaves no progress dialog open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.isFinishing());
    }

    /** The role the next login brings. */
    private int relogged() {
        // phone is set only by chooseRole, which both callers here run first.
        loginAs(phone);
        return TRSession.getRole();
    }

    @Test
    public void incompleteFormsAreRefused() {
        login();
        UserGroupIdentityAuthActivity group = launch(UserGroupIdentityAuthActivity.class, new Intent());
        // The mail field holds only a space, so whitespace counts as empty.
        fill(group, GROUP, "影业公司", "剧组", "张三", "13900000000", "wx", " ");
        assertEquals("请完善信息", lastToast());
        assertFalse(group.isFinishing());
        UserGroupIdentityFirmAuthActivity firm = launch(UserGroupIdentityFirmAuthActivity.class, new Intent());
        // The firm form's first field is left empty.
        fill(firm, FIRM, "", "李四", "13900000000", "wx", "a@b.c");
        assertEquals("请完善信息", lastToast());
        assertFalse(firm.isFinishing());
    }
}
