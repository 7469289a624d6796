/*
 * Covers the work manager screen (ApplyWorkActivity), opened from the mine tab, for both an artist
 * and a group. applyAndInvite creates the shared data: two recruitments by the group, an
 * application by the artist to the first and an invitation from the group to the second. It
 * finishes logged in as the group, so each test either stays the group or switches to the artist.
 * openTab selects a tab, waits for the list, lays it out and returns its only row. The tabs differ
 * by role: for the artist, tab 0 shows applications and tab 1 invitations; for the group, tab 0
 * shows sent invitations and tab 1 applications received.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.ApplyWorkActivity;
import com.app.taoren.user.activity.ConversationActivity;

import org.junit.Test;

import java.util.List;

/** Applications and invitations by role, accept and refuse, and a row opening a chat. */
public class ApplyWorkTest extends AppTest {

    /**
     * Set by applyAndInvite and read by the tests; the tag keeps names and titles unique to this
     * run.
     */
    private String tag, group, artist, artistId;

    /** A group with two recruitments; an artist applies to the first and is invited to the second. */
    private void applyAndInvite() {
        tag = newPhone().substring(5);
        group = loginGroup("剧组" + tag);
        // Both recruitments are created while the group is logged in, so the group owns them.
        String first = recruit("报名" + tag), second = recruit("邀请" + tag);
        artist = loginArtist("艺人" + tag);
        artistId = TRSession.getSession().getId();
        api().apply(first).blockingFirst();
        loginAs(group);
        // Sent as the group to the artist's id for the second recruitment, so the artist ends up
        // with one application and one invitation.
        api().sentYaoQing(artistId, second).blockingFirst();
    }

    private static String recruit(String title) {
        // addRecruit's data is taken as the new recruitment's id, which apply and sentYaoQing then
        // use; the other arguments are fixed.
        return (String) api().addRecruit("", title, "2030-01-01", "2030-02-01", "", "北京", "3", "不限", "", "内容", "")
                .blockingFirst().getData();
    }

    /** Selects the tab and lays its list out; returns its one row. */
    private View openTab(ApplyWorkActivity screen, int tab) {
        TabLayout tabs = screen.findViewById(R.id.tabs);
        tabs.getTabAt(tab).select();
        settle();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The row list is reached through the adapter's getItem for the same position that was
        // just selected.
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A 2000-tall layout binds the row; exactly one child is required because each tab of this
        // data holds one entry.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getChildCount());
        return list.getChildAt(0);
    }

    /** The mine tab's work manager, as the user opens it. */
    private ApplyWorkActivity workManager() {
        MainActivity main = startApp();
        main.findViewById(com.app.taoren.R.id.mine_tab).performClick();
        settle();
        main.findViewById(R.id.work_manager_tv).performClick();
        return follow(ApplyWorkActivity.class);
    }

    @Test
    public void artistAcceptsAnInvitationAndOpensTheChat() {
        applyAndInvite();
        loginAs(artist);
        ApplyWorkActivity screen = workManager();
        List<String> mine = texts(openTab(screen, 0));
        assertTrue(mine.toString(), mine.contains("报名" + tag) && mine.contains("已经发出申请 等待对方接受."));

        View invite = openTab(screen, 1);
        assertTrue(texts(invite).contains("剧组向你发出邀请 等待你接受."));
        invite.findViewById(R.id.accept).performClick();
        // The toast text is what shows the accept request finished; the tab is then opened again
        // to read the row as it is reloaded.
        waitFor(() -> "已经接受".equals(lastToast()));
        View row = openTab(screen, 1);
        List<String> shown = texts(row);
        // After accepting, the row shows the accepted message and no longer contains the accept
        // text.
        assertTrue(shown.toString(), shown.contains("你已经接受邀请 去给他发消息吧.") && !shown.contains("接受"));

        // An accepted invitation's row opens a private chat, and that chat must show the group's
        // name.
        row.performClick();
        ConversationActivity chat = follow(ConversationActivity.class);
        settle();
        assertTrue(texts(chat.getWindow().getDecorView()).contains("剧组" + tag));
    }

    @Test
    public void groupSeesItsInvitationsAndRefusesAnApplication() {
        applyAndInvite();
        ApplyWorkActivity screen = workManager();
        // As the group, tab 0 holds the invitation it sent for the second recruitment.
        List<String> invites = texts(openTab(screen, 0));
        assertTrue(invites.toString(), invites.contains("邀请" + tag) && invites.contains("已经发出邀请 等待对方接受."));

        View apply = openTab(screen, 1);
        assertTrue(texts(apply).contains("艺人" + tag));
        // The refuse button on the artist's application row; the toast is awaited before the tab
        // is reopened to see the refusal text.
        apply.findViewById(R.id.no_accept).performClick();
        waitFor(() -> "已经拒绝".equals(lastToast()));
        assertTrue(texts(openTab(screen, 1)).contains("你已经拒绝了对方的申请"));
    }

    @Test
    public void aFailedPullDownEndsItsIndicator() {
        // A brand-new artist from a fresh phone number is logged in, and failedPullDownsEnd is
        // given the first tab's refresh layout.
        loginArtist("艺人" + newPhone());
        ApplyWorkActivity screen = workManager();
        settle();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        failedPullDownsEnd(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.layout_refresh));
    }
}
