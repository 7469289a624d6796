/*
 * Tests the two home feeds of artists and groups: their first items, the like icon, the comment
 * sheet and the share sheet. first searches MainActivity's fragments and their child fragments for
 * a feed, waits for its list to fill and returns the first item view; the page tests use it too.
 * newArtistAndGroup posts one video as a new artist and one as a new group, then logs out, so each
 * feed's first item belongs to this test's accounts.
 */
package com.zenrefen.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.LoginSmsActivity;
import com.zenrefen.home.R;
import com.zenrefen.work.activity.SerachActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The home feeds, like, comment and share. */
public class HomeFeedTest extends AppTest {

    /** The first page (item) of the artist or group feed, once it shows (also used by the page tests). */
    public static View first(MainActivity main, Class<? extends Fragment> feed) {
        // The feeds are child fragments of the activity's fragments, so both levels are searched.
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (feed.isInstance(f)) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                    // The list fills after a load, so this waits until it has at least one child.
                    waitFor(() -> list.getChildCount() > 0);
                    return list.getChildAt(0);
                }
            }
        }
        throw new AssertionError("no " + feed.getSimpleName());
    }

    private static int likeIcon(MainActivity main, Class<? extends Fragment> feed) {
        TextView like = first(main, feed).findViewById(R.id.like_tv);
        // Index 1 of the compound drawables is the top one, and the shadow gives the resource id
        // it was made from, which tells the icon.
        return shadowOf(like.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    private static void waitForIcon(MainActivity main, Class<? extends Fragment> feed, int icon) {
        // The first item is looked up again on each check, so a rebound item is still read.
        waitFor(() -> likeIcon(main, feed) == icon);
    }

    /**
     * The list of shown dialogs also keeps dismissed ones, so isShowing picks the sheet that is
     * open now.
     */
    private static Dialog sheet() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof BottomSheetDialog && d.isShowing()) return d;
        }
        throw new AssertionError("no sheet shown");
    }

    /** A new artist and a new group, each with its video: the newest, so first in their feeds. */
    private String newArtistAndGroup() {
        String n = newPhone();
        loginArtist("艺人" + n);
        api().sendImage("http://v.example/a" + n + ".mp4", "a1", "a2", "a3", "a4", "a5").blockingFirst();
        loginGroup("剧组" + n);
        api().sendImage("http://v.example/g" + n + ".mp4", "g1", "g2", "g3", "g4", "g5").blockingFirst();
        // Logging out leaves the feeds to be opened by a guest.
        TRSession.logOut();
        return n;
    }

    @Test
    public void feedsShowTheNewestArtistAndGroup() {
        String n = newArtistAndGroup();
        MainActivity main = startApp();
        View artist = first(main, ArtistFragment.class);
        assertTrue(texts(artist).contains("艺人" + n));
        assertEquals("http://v.example/a" + n + ".mp4", shadowOf((VideoView) artist.findViewById(R.id.video_view)).getVideoURIString());

        main.findViewById(R.id.group_tv).performClick();
        settle();
        // The group tab moves the pager to page 1, and the artist tab below moves it back to 0.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        View group = first(main, GroupFragment.class);
        assertEquals("http://v.example/g" + n + ".mp4", shadowOf((VideoView) group.findViewById(R.id.video_view)).getVideoURIString());
        main.findViewById(R.id.artist_tv).performClick();
        settle();
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());

        main.findViewById(R.id.search_iv).performClick();
        follow(SerachActivity.class);
    }

    @Test
    public void guestLikeGoesToLoginAndLoggedInLikeFlipsTheIconInBothFeeds() {
        newArtistAndGroup();
        MainActivity main = startApp();
        // A guest's like leads to the login screen instead.
        first(main, ArtistFragment.class).findViewById(R.id.like_tv).performClick();
        follow(LoginSmsActivity.class);

        // login happens after MainActivity has started, so the feed has to follow the session
        // change in the same activity.
        login();
        // After login the icon is sy_jihuo_anniu; a like turns it to sy_dianzan_jh_anniu and a
        // second like turns it back.
        assertEquals(R.drawable.sy_jihuo_anniu, likeIcon(main, ArtistFragment.class));
        first(main, ArtistFragment.class).findViewById(R.id.like_tv).performClick();
        waitForIcon(main, ArtistFragment.class, R.drawable.sy_dianzan_jh_anniu);
        first(main, ArtistFragment.class).findViewById(R.id.like_tv).performClick();
        waitForIcon(main, ArtistFragment.class, R.drawable.sy_jihuo_anniu);

        main.findViewById(R.id.group_tv).performClick();
        // The group feed's like flips its own icon the same way.
        first(main, GroupFragment.class).findViewById(R.id.like_tv).performClick();
        waitForIcon(main, GroupFragment.class, R.drawable.sy_dianzan_jh_anniu);
    }

    @Test
    public void aLikeOrALogOutLeavesThePlayingVideosOfBothFeeds() {
        newArtistAndGroup();
        login();
        MainActivity main = startApp();
        VideoView artist = first(main, ArtistFragment.class).findViewById(R.id.video_view);
        // The group feed is looked up without tapping its tab, so both feeds' items already exist.
        VideoView group = first(main, GroupFragment.class).findViewById(R.id.video_view);
        // Stands for the playback so far: setting the item's source again starts it over.
        artist.setVideoURI(Uri.parse("playing"));
        group.setVideoURI(Uri.parse("playing"));
        first(main, ArtistFragment.class).findViewById(R.id.like_tv).performClick();
        waitForIcon(main, ArtistFragment.class, R.drawable.sy_dianzan_jh_anniu);
        // Logging out must put the like icon back to sy_jihuo_anniu.
        TRSession.logOut();
        waitForIcon(main, ArtistFragment.class, R.drawable.sy_jihuo_anniu);
        settle();
        // The same item views, and the "playing" source kept on both, show that neither the like
        // nor the logout rebound or reloaded the items.
        assertSame(artist, first(main, ArtistFragment.class).findViewById(R.id.video_view));
        assertSame(group, first(main, GroupFragment.class).findViewById(R.id.video_view));
        assertEquals("playing", shadowOf(artist).getVideoURIString());
        assertEquals("playing", shadowOf(group).getVideoURIString());
    }

    @Test
    public void commentSheetListsTheCommentsAndSendsOne() {
        String n = newArtistAndGroup();
        login();
        MainActivity main = startApp();
        first(main, ArtistFragment.class).findViewById(R.id.comment_tv).performClick();
        // The video is new, so the sheet first shows zero comments.
        waitFor(() -> texts(sheet().getWindow().getDecorView()).contains("0条评论"));
        settle();
        // Every other shown dialog, such as a progress dialog, must be dismissed by now.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertTrue(shown == sheet() || !shown.isShowing()); // no progress left

        EditText box = sheet().findViewById(R.id.comment_publish_tv);
        box.setText("好看" + n);
        // The comment is sent through the keyboard's send action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> texts(sheet().getWindow().getDecorView()).contains("1条评论"));
        waitFor(() -> texts(sheet().getWindow().getDecorView()).contains("好看" + n));
        // The box is cleared once the comment is sent.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void shareSheetOpensAndEachChoiceClosesIt() {
        newArtistAndGroup();
        MainActivity main = startApp();
        // Each choice, cancel included, is tried on a newly opened share sheet.
        for (int button : new int[]{R.id.tv_share_weixin, R.id.tv_share_circle, R.id.tv_share_weibo, R.id.tv_share_qq, R.id.tv_share_cancel}) {
            first(main, ArtistFragment.class).findViewById(R.id.share_tv).performClick();
            // The latest dialog is the one the share click just opened.
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share.isShowing());
            share.findViewById(button).performClick();
            assertFalse(share.isShowing());
        }
        // Closing the share sheet must not close the main screen.
        assertFalse(main.isFinishing());
    }
}
