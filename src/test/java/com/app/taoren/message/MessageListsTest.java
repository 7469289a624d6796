/*
 * Fills the four list screens reached from the message tab (fans, likes, comments and notices)
 * with data made through api() under several logins, then checks their row texts, paging and
 * refresh behaviour. Each list screen is a ListActivity holding a RecyclerView under a shared id,
 * which list() finds. shown() waits until rows arrive, then lays the list out tall enough that
 * every row of a page is bound before texts() reads them.
 */
package com.app.taoren.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.base.ListActivity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.message.activity.FansActivity;
import com.app.taoren.message.activity.MessageCommentActivity;
import com.app.taoren.message.activity.NoticeActivity;
import com.app.taoren.message.activity.ZanActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The message tab's fans, likes, comments and notices lists. */
public class MessageListsTest extends AppTest {

    private static RecyclerView list(ListActivity screen) {
        return screen.findViewById(com.app.taoren.utils.R.id.recyclerView);
    }

    /** The texts of the list's rows, once some arrived, laid out all at once (so it shows its top and bottom). */
    private static List<String> shown(ListActivity screen) {
        // 1080 by 5000 leaves room for a whole page of rows; at a normal screen height only the
        // rows that fit would be bound, and texts() would miss the rest.
        RecyclerView list = list(screen);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return texts(list);
    }

    @Test
    public void messageTabListsWhatOthersDid() {
        // The tag, taken from a fresh phone number, goes into every name and text, so rows left by
        // other tests cannot satisfy the contains checks.
        String tag = newPhone().substring(5);
        String group = loginGroup("剧组" + tag);
        // The group's own id, read while the group is logged in; the artist's like and comment
        // below target it.
        String gid = TRSession.getSession().getId();
        String rid = (String) api().addRecruit("", "招募" + tag, "2030-01-01", "2030-02-01", "", "北京", "3", "不限", "", "内容", "")
                .blockingFirst().getData();
        // From here on the api calls act as the artist toward the group: a like through
        // getNewsPick, a comment and an application to the recruitment, followed by a follow made
        // through backend. The group then logs back in so the screens list what the artist did.
        String artist = loginArtist("艺人" + tag);
        api().getNewsPick(1, gid).blockingFirst();
        api().sentComment(gid, 1, "好看" + tag).blockingFirst();
        api().apply(rid).blockingFirst();
        backend.follow(artist, group);
        loginAs(group);

        MainActivity main = startApp();
        main.findViewById(com.app.taoren.R.id.message_tab).performClick();
        settle();
        main.findViewById(R.id.fans_icon).performClick();
        List<String> fans = shown(follow(FansActivity.class));
        assertTrue(fans.toString(), fans.contains("艺人" + tag) && fans.contains("关注"));
        main.findViewById(R.id.zan_icon).performClick();
        List<String> likes = shown(follow(ZanActivity.class));
        assertTrue(likes.toString(), likes.contains("艺人" + tag) && likes.contains("等1人赞了你"));
        main.findViewById(R.id.comment_icon).performClick();
        List<String> comments = shown(follow(MessageCommentActivity.class));
        assertTrue(comments.toString(), comments.contains("@艺人" + tag) && comments.contains("好看" + tag));
        main.findViewById(R.id.notice_icon).performClick();
        List<String> notices = shown(follow(NoticeActivity.class));
        // The notice line combines the applicant's name and the recruitment title, so it checks
        // both who applied and to which recruitment.
        assertTrue(notices.toString(), notices.contains("新的报名") && notices.contains("艺人" + tag + " 报名了你的招募「招募" + tag + "」"));
    }

    @Test
    public void pullUpAppendsTheNextPageAndPullDownStartsOver() {
        // The first user's id is kept; a second login makes another user who posts twelve comments
        // to it, and then the first user logs back in to read them.
        String me = login();
        String id = TRSession.getSession().getId();
        login();
        for (int i = 1; i <= 12; i++) api().sentComment(id, 1, "第" + i + "条").blockingFirst();
        loginAs(me);

        MessageCommentActivity screen = launch(MessageCommentActivity.class, new Intent());
        RecyclerView list = list(screen);
        View layout = screen.findViewById(com.app.taoren.utils.R.id.layout_refresh);
        // Twelve comments but ten rows: the first page holds ten, newest first, because 第12条 is on
        // it while 第1条 appears only after the next page loads.
        assertTrue(shown(screen).contains("第12条"));
        assertEquals(10, list.getAdapter().getItemCount());
        // Each pull is preceded by a fresh layout, so it acts on a list that has actually been
        // laid out.
        shown(screen);
        // A negative distance pulls up and appends the next page (10 + 2 = 12); a positive one
        // pulls down and reloads only the first page (back to 10). The final pull-up must again
        // reach 12, so pulling down has to reset the paging.
        pull(layout, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        shown(screen);
        pull(layout, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        shown(screen);
        pull(layout, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(shown(screen).contains("第1条"));
    }

    @Test
    public void aFailedPullDownEndsItsIndicator() {
        login();
        List<View> layouts = new ArrayList<>();
        // All four screens are launched and settled first, so their initial loads finish before
        // failedPullDownsEnd runs on their refresh layouts.
        for (Class<? extends ListActivity> type : Arrays.asList(FansActivity.class, ZanActivity.class,
                MessageCommentActivity.class, NoticeActivity.class)) {
            layouts.add(launch(type, new Intent()).findViewById(com.app.taoren.utils.R.id.layout_refresh));
        }
        settle();
        failedPullDownsEnd(layouts.toArray(new View[0]));
    }
}
