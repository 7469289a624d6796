/*
 * Walks a group through posting a recruitment and then finds it again. recruitTab goes from the
 * mine tab through the team row into HomeGroupDetailActivity and returns the view of its
 * RecruitListFragment. The test fills WorkCreateActivity once with a blank head count, which is
 * refused, and then completely. After submitting, it reopens the tab, fetches the stored record
 * through NetUtil to compare its picture with the form's private imgUrl, and finally checks the
 * work tab as a new artist.
 */
package com.zenrefen.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.utils.PermissionConstant;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.entity.WorkItem;
import com.zenrefen.home.activity.HomeGroupDetailActivity;
import com.zenrefen.work.R;
import com.zenrefen.work.fragment.RecruitListFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Calendar;

/** A group posts a recruitment from its 招募 tab, choosing type, dates, labels and picture; it then shows there and in the work tab. */
public class WorkCreateTest extends AppTest {

    /**
     * Each call opens a new HomeGroupDetailActivity, so the second call, made after posting, reads
     * the list of a freshly built page.
     */
    private View recruitTab(MainActivity main) {
        main.findViewById(com.app.taoren.R.id.mine_tab).performClick();
        settle();
        main.findViewById(com.app.taoren.R.id.my_team_rl).performClick();
        HomeGroupDetailActivity group = follow(HomeGroupDetailActivity.class);
        for (Fragment f : group.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecruitListFragment) return f.getView();
        }
        throw new AssertionError("no 招募 tab");
    }

    private static void type(WorkCreateActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void groupPostsARecruitmentThatThenShowsInTheLists() {
        String n = newPhone(), title = "招群演" + n;
        loginGroup("剧组" + n);
        MainActivity main = startApp();
        View tab = recruitTab(main);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.createTvGo).getVisibility());
        tab.findViewById(R.id.createTvGo).performClick();
        WorkCreateActivity form = follow(WorkCreateActivity.class);

        type(form, R.id.titleEt, title);
        type(form, R.id.localEt, "横店");
        // The head count is a single space. The form answers with the 请完善信息 toast and stays open,
        // so input that is only blank counts as missing.
        type(form, R.id.peopleNumEt, " ");
        type(form, R.id.contentEt, "古装群演");
        form.findViewById(R.id.commit_tv).performClick();
        assertEquals("请完善信息", lastToast());
        assertFalse(form.isFinishing());
        settle();

        type(form, R.id.peopleNumEt, "20");
        // The man option is what makes the posted row show 男 in the final check.
        form.findViewById(R.id.man).performClick();
        form.findViewById(R.id.typeTv).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("演员", ((TextView) form.findViewById(R.id.typeTv)).getText().toString());
        // Months are given as Calendar constants, which count from zero. The posted row later
        // shows the start and end dates joined by two dashes.
        chooseDate(form, R.id.startTv, 2027, Calendar.JANUARY, 5);
        chooseDate(form, R.id.endTv, 2027, Calendar.FEBRUARY, 10);
        // The indexes 3 and 5 pick the two labels asserted next, in that order.
        chooseLabels(form, R.id.selectTagTv, 3, 5);
        assertEquals(Arrays.asList("平面拍摄", "短视频"), texts(form.findViewById(R.id.flowlayout)));
        // The camera permissions are granted to the Robolectric application before the picture
        // button is clicked, so the picture step does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstant.CAMERA_PERMISSIONS);
        form.findViewById(R.id.addll).performClick();
        pick(form, "poster.png");
        // imgUrl is private and is read by reflection. The wait holds until it carries an uploaded
        // file's URL, before commit is pressed.
        waitFor(() -> ((String) ReflectionHelpers.getField(form, "imgUrl")).contains("/files/"));
        form.findViewById(R.id.commit_tv).performClick();
        // On success the form finishes itself, and this is what the wait keys on before the toast
        // is checked.
        waitFor(form::isFinishing);
        assertEquals("发布成功", lastToast());

        View again = recruitTab(main);
        waitFor(() -> texts(again).contains(title));
        assertTrue(texts(again).containsAll(Arrays.asList("20人", "男", "横店", "2027-01-05--2027-02-10", "平面拍摄", "短视频")));
        // Fetches the first list page filtered by the label 平面拍摄 and picks the post by its unique
        // title; get() fails the test if the post is absent.
        WorkItem posted = NetUtil.getWorkList(1, "", "", "平面拍摄", "").blockingFirst().getData().getList().stream()
                .filter(w -> w.getTitle().equals(title)).findFirst().get();
        assertEquals(ReflectionHelpers.getField(form, "imgUrl"), NetUtil.getWorkDetail(posted.getId()).blockingFirst().getData().getImg());

        // A new artist account starts a second MainActivity, so the work tab is seen by someone
        // other than the publisher.
        loginArtist("艺人" + n);
        MainActivity artist = startApp();
        artist.findViewById(com.app.taoren.R.id.work_tab).performClick();
        waitFor(() -> texts(artist.findViewById(com.app.taoren.R.id.home_frame)).contains(title));
    }
}
