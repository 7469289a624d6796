/*
 * Exercises EditUserInfoActivity for a plain user and for a group. Text fields change through
 * AlertDialogs, sex through a dialog button, birthday through chooseDate, the head picture through
 * pick, and labels through SelectLabelActivity; the title bar's right button then saves. Saved
 * values are checked three ways: the server copy via HomeUtil.getUserInfo, the still-running mine
 * tab after resume, and a freshly opened editor. Other tests cover a failed pull-down on the label
 * list and refusal of today's date as a birthday.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoren.AppTest;
import com.app.taoren.common.model.FilterType;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.user.activity.EditUserInfoActivity;
import com.app.taoren.user.activity.SelectLabelActivity;
import com.app.taoren.utils.PermissionConstant;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

/** Edit the profile through its dialogs, picker, gallery and labels; saved values show on returning and reopening. */
public class EditProfileTest extends AppTest {

    /**
     * The editor opens from the mine tab's top area.
     */
    private EditUserInfoActivity openEditor() {
        openMine().findViewById(R.id.top_rl).performClick();
        return follow(EditUserInfoActivity.class);
    }

    private static void typeInDialog(String text) {
        // Takes the latest dialog to be the text dialog the previous click opened, and the first
        // child of its custom frame to be the EditText.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the positive button's handling finish before the next click.
        ShadowLooper.idleMainLooper();
    }

    private static UserInfo stored() {
        // Blocks on the user-info request and returns its data, so each call reflects the server's
        // current copy.
        return HomeUtil.getUserInfo().blockingFirst().getData();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void userEditsEveryFieldAndSeesThemOnTheRunningMineTab() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        View mine = openMine();
        mine.findViewById(R.id.top_rl).performClick();
        EditUserInfoActivity editor = follow(EditUserInfoActivity.class);
        String name = "名" + newPhone();
        editor.findViewById(R.id.name_area).performClick();
        typeInDialog(name);
        editor.findViewById(R.id.slogan_area).performClick();
        typeInDialog("天天向上");
        editor.findViewById(R.id.sex_area).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_man).performClick();
        chooseDate(editor, R.id.birthday_area, 1995, Calendar.MAY, 6);
        editor.findViewById(R.id.head_pic).performClick();
        pick(editor, "head.png");
        // The editor's private userInfo is read by reflection to watch the head picture's URL.
        // edited is that same object, so later changes show through it.
        UserInfo edited = ReflectionHelpers.getField(editor, "userInfo");
        // Save only once the head URL points into /files/.
        waitFor(() -> edited.getHeadimg().contains("/files/"));
        editor.findViewById(R.id.tv_bar_right_text).performClick();
        // Saving runs asynchronously, so the test waits until the server's nickname matches.
        waitFor(() -> name.equals(stored().getNickname()));

        // The mine tab's activity is resumed in place, not restarted, so its resume path has to
        // reload the profile.
        resume((Activity) mine.getContext());
        // The mine tab shows the slogan with its label prefix.
        waitFor(() -> texts(mine).containsAll(java.util.Arrays.asList(name, "个人签名: 天天向上")));
        mine.findViewById(R.id.top_rl).performClick();
        EditUserInfoActivity reopened = follow(EditUserInfoActivity.class);
        assertEquals(name, text(reopened, R.id.name_text));
        assertEquals("天天向上", text(reopened, R.id.slogan));
        assertEquals("男", text(reopened, R.id.sex_text));
        // Calendar.MAY is 4 in Calendar's zero-based months, yet the text must read 05.
        assertEquals("1995-05-06", text(reopened, R.id.birthday_text));
        assertEquals(edited.getHeadimg(), stored().getHeadimg());
        // A plain user's editor hides the label area.
        assertEquals(View.GONE, reopened.findViewById(R.id.label_area).getVisibility());
    }

    @Test
    public void groupPicksLabelsAndSavesThroughGroupMode() {
        loginGroup("剧组" + newPhone());
        EditUserInfoActivity editor = openEditor();
        // Group accounts have no birthday row.
        assertEquals(View.GONE, editor.findViewById(R.id.birthday_area).getVisibility());
        // Picks the label rows at 0 and 2. Their names show joined by a space, and trim drops any
        // padding at the ends.
        chooseLabels(editor, R.id.label_area, 0, 2);
        assertEquals("古装 广告", text(editor, R.id.label_text).trim());
        editor.findViewById(R.id.tv_bar_right_text).performClick();
        waitFor(() -> "古装 广告".equals(stored().getLabel().trim()));

        EditUserInfoActivity reopened = openEditor();
        assertEquals("古装 广告", text(reopened, R.id.label_text).trim());
        reopened.findViewById(R.id.label_area).performClick();
        // The started intent is launched by hand, so the label screen receives what the editor
        // passes to it.
        SelectLabelActivity again = launch(SelectLabelActivity.class, shadowOf(reopened).getNextStartedActivityForResult().intent);
        RecyclerView shown = again.findViewById(R.id.recyclerView);
        // Waits for more than two rows so that index 2 exists.
        waitFor(() -> shown.getChildCount() > 2);
        List<?> rows = ((BaseQuickAdapter<?, ?>) shown.getAdapter()).getData();
        // Row 2, picked earlier, must come back selected from the saved label.
        assertTrue(((FilterType) rows.get(2)).isSelected());
    }

    @Test
    public void aFailedPullDownOfTheLabelsEndsItsIndicator() {
        // No login here: the label screen is launched on its own.
        SelectLabelActivity labels = launch(SelectLabelActivity.class, new Intent());
        settle();
        // The refresh layout id comes from the utils module's R class.
        failedPullDownsEnd(labels.findViewById(com.app.taoren.utils.R.id.layout_refresh));
    }

    @Test
    public void birthdayTodayOrLaterIsRefused() {
        EditUserInfoActivity editor = launch(EditUserInfoActivity.class, new Intent());
        // The current text is kept to show that a refused date leaves it unchanged.
        String before = text(editor, R.id.birthday_text);
        Calendar today = Calendar.getInstance();
        // Today's date from the device clock is the boundary case: today is refused as well as any
        // later date.
        chooseDate(editor, R.id.birthday_area, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals("生日不能大于等于今天", lastToast());
        assertEquals(before, text(editor, R.id.birthday_text));
    }
}
