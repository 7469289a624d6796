/*
 * Tests publishing a daily post from UserEditDailyActivity. Pictures are added through the grid's
 * trailing add cell, text is typed, and the post must then appear both on the running
 * UserDailyActivity and in the API's list. The cell helper reads grid cells by creating and
 * binding a holder through the adapter instead of using laid-out children, so any position can be
 * read whatever is on screen. Further tests cover a full grid of nine, refusal of blank text, and
 * a gallery answer that adds nothing.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.app.taoren.AppTest;
import com.app.taoren.common.model.DailyInfo;
import com.app.taoren.user.activity.UserDailyActivity;
import com.app.taoren.user.activity.UserEditDailyActivity;
import com.app.taoren.utils.PermissionConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The own daily posts: publish text with uploaded pictures from the list, which then shows the post. */
public class DailyPostTest extends AppTest {

    /** The grid's cell at the position, as its adapter builds and binds it. */
    @SuppressWarnings("unchecked")
    private static View cell(RecyclerView grid, int position) {
        // A raw generic cast, hence the unchecked suppression. Each call builds a fresh holder, so
        // the returned view is not in the grid: clicking it runs only the listener the adapter
        // bound.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = grid.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps the grid's add tile (its last cell) and picks a picture; returns once its cell shows the picture. */
    private static void addPicture(UserEditDailyActivity edit, String name) {
        RecyclerView grid = edit.findViewById(R.id.rv_add_picture);
        // The add tile's index is read before picking. Once the pick lands, that same index holds
        // the new picture, so the wait checks iv_delete_picture at the old last position. For
        // example, an empty grid has one cell; after one pick, cell 0 is the picture and cell 1 is
        // the add tile.
        int last = grid.getAdapter().getItemCount() - 1;
        cell(grid, last).performClick();
        pick(edit, name);
        waitFor(() -> cell(grid, last).findViewById(R.id.iv_delete_picture).getVisibility() == View.VISIBLE);
    }

    @Test
    public void userPublishesAPostWithPicturesAndTheListShowsIt() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        openMine().findViewById(R.id.my_richang_rl).performClick();
        UserDailyActivity daily = follow(UserDailyActivity.class);
        settle();
        daily.findViewById(R.id.tvGoEdit).performClick();
        UserEditDailyActivity edit = follow(UserEditDailyActivity.class);
        addPicture(edit, "day1.png");
        addPicture(edit, "day2.png");
        // newPhone gives a fresh value, so the text is unique and the checks cannot match an older
        // post.
        String text = "今天拍戏" + newPhone();
        ((EditText) edit.findViewById(R.id.content_et)).setText(text);
        // The publish button is found by its text, 发布.
        clickText(edit.getWindow().getDecorView(), "发布");
        waitFor(edit::isFinishing);

        // The list screen opened at the start is checked without reopening it, so the post has to
        // appear on that running instance.
        waitFor(() -> texts(daily.getWindow().getDecorView()).contains(text));
        // The first entry of the user's list must be this post, carrying both uploaded pictures.
        DailyInfo post = api().getMySlist("", 5, 1, 20).blockingFirst().getData().getList().get(0);
        assertEquals(text, post.getContent());
        assertEquals(2, post.getImg().size());
    }

    @Test
    public void ninePicturesFillTheGridAndEmptyTextIsRefused() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        UserEditDailyActivity edit = launch(UserEditDailyActivity.class, new Intent());
        // Nine picks. Afterwards the count stays at nine, so no add tile remains and every cell is
        // a picture.
        for (int i = 1; i <= 9; i++) addPicture(edit, "nine" + i + ".png");
        RecyclerView grid = edit.findViewById(R.id.rv_add_picture);
        assertEquals(9, grid.getAdapter().getItemCount());
        // Cell 8, the last one, shows a delete button, so it holds a picture and not the add tile.
        assertEquals(View.VISIBLE, cell(grid, 8).findViewById(R.id.iv_delete_picture).getVisibility());

        ((EditText) edit.findViewById(R.id.content_et)).setText("  ");
        clickText(edit.getWindow().getDecorView(), "发布");
        assertEquals("请完善信息", lastToast());
        assertFalse(edit.isFinishing());
        // Nothing was sent, so the user's post list is still empty.
        assertTrue(api().getMySlist("", 5, 1, 20).blockingFirst().getData().getList().isEmpty());
    }

    @Test
    public void aPictureTheGalleryNoLongerHoldsAddsNothing() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        UserEditDailyActivity edit = launch(UserEditDailyActivity.class, new Intent());
        RecyclerView grid = edit.findViewById(R.id.rv_add_picture);
        // On an empty grid, cell 0 is the add tile.
        cell(grid, 0).performClick();
        // answerGallery is used instead of pick, and nothing is waited for because no cell should
        // change.
        answerGallery(edit, "removed.png");
        settle();
        // A count of 1 means only the add tile remains.
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
