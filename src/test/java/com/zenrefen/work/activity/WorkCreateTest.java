package com.zenrefen.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.zenrefen.home.activity.HomeGroupDetailActivity;
import com.zenrefen.work.R;
import com.zenrefen.work.fragment.RecruitListFragment;

import org.junit.Test;

/** J20: a group posts a recruitment from its 招募 tab; it then shows there and in the work tab. */
public class WorkCreateTest extends AppTest {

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
        type(form, R.id.peopleNumEt, " ");
        type(form, R.id.contentEt, "古装群演");
        form.findViewById(R.id.commit_tv).performClick();
        assertEquals("请完善信息", lastToast());
        assertFalse(form.isFinishing());
        settle();

        type(form, R.id.peopleNumEt, "20");
        form.findViewById(R.id.man).performClick();
        form.findViewById(R.id.commit_tv).performClick();
        waitFor(form::isFinishing);
        assertEquals("发布成功", lastToast());

        View again = recruitTab(main);
        waitFor(() -> texts(again).contains(title));
        assertTrue(texts(again).containsAll(java.util.Arrays.asList("20人", "男", "横店")));

        loginArtist("艺人" + n);
        MainActivity artist = startApp();
        artist.findViewById(com.app.taoren.R.id.work_tab).performClick();
        waitFor(() -> texts(artist.findViewById(com.app.taoren.R.id.home_frame)).contains(title));
    }
}
