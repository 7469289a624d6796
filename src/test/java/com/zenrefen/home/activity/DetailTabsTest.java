/*
 * Checks the tab screens reached from the artist and group pages, and the image viewer opened from
 * a post. openTabs walks from a started MainActivity through the first feed item and one row of
 * the profile page to the tabs activity. tab finds a fragment of a given type and waits for its
 * text. leaveBeforeTheReplies holds RxJava's io work in a TestScheduler until the tabs activity is
 * destroyed and then releases it. The test that calls it puts the scheduler handler and System.err
 * back in a finally block so later tests are not affected.
 */
package com.zenrefen.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.HomeAritstDetailActivity;
import com.app.taoren.user.activity.ImagePhotoViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrefen.home.R;
import com.zenrefen.home.fragment.ArtistDetailInfoFragment;
import com.zenrefen.home.fragment.ArtistFragment;
import com.zenrefen.home.fragment.GroupDetailInfoFragment;
import com.zenrefen.home.fragment.GroupFragment;
import com.zenrefen.home.fragment.HomeArtistDetailDailyFragment;
import com.zenrefen.home.fragment.HomeArtistDetailMovieFragment;
import com.zenrefen.home.fragment.HomeArtistDetailVideoFragment;
import com.zenrefen.home.fragment.HomeFeedTest;
import com.zenrefen.work.fragment.RecruitListFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

/** The artist and group detail tabs, and the image viewer from a post's image. */
public class DetailTabsTest extends AppTest {

    /** From the app's start: the first page of the feed, then its row that opens the detail tabs. */
    private <T extends Activity> T openTabs(Class<? extends Fragment> feed, Class<? extends Activity> page, String name, int row, Class<T> tabs) {
        MainActivity main = startApp();
        // Only the group feed needs the switch to its tab; the artist feed is used as the pager
        // shows it.
        if (feed == GroupFragment.class) {
            main.findViewById(R.id.group_tv).performClick();
            settle();
        }
        HomeFeedTest.first(main, feed).findViewById(R.id.rl_photo).performClick();
        Activity profile = follow(page);
        // Waiting for the name makes sure the row is clicked on a profile that has loaded.
        waitFor(() -> texts(profile.getWindow().getDecorView()).contains(name));
        profile.findViewById(row).performClick();
        return follow(tabs);
    }

    /** The tab's view, once it shows the text. */
    private static View tab(FragmentActivity tabs, Class<? extends Fragment> type, String text) {
        // The first fragment of the type is used; its view is awaited until some text contains the
        // given text.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                waitFor(() -> texts(f.getView()).stream().anyMatch(t -> t.contains(text)));
                return f.getView();
            }
        }
        // Reached when the activity has no fragment of that type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void artistTabsShowTheStoredData() {
        String n = newPhone();
        loginArtist("艺人" + n);
        // Five image URLs, because sendImage takes a video URL and then five images.
        List<String> images = Arrays.asList("http://i.example/" + n + "-1.png", "http://i.example/" + n + "-2.png",
                "http://i.example/" + n + "-3.png", "http://i.example/" + n + "-4.png", "http://i.example/" + n + "-5.png");
        // sendImage and the two posts below are stored as the artist who is logged in.
        api().sendImage("http://v.example/" + n + ".mp4", images.get(0), images.get(1), images.get(2), images.get(3), images.get(4)).blockingFirst();
        api().sentPublish("演出" + n, 1, "").blockingFirst();
        api().sentPublish("日常" + n, 2, "").blockingFirst();
        // Logging out makes the tabs open as a guest.
        TRSession.logOut();
        HomeArtDetailActivity tabs = openTabs(ArtistFragment.class, HomeAritstDetailActivity.class, "艺人" + n, R.id.my_yingyuan_rl, HomeArtDetailActivity.class);
        // The yingyuan row opens the tabs at index 0.
        assertEquals(0, ((ViewPager) tabs.findViewById(R.id.user_viewpager)).getCurrentItem());
        tab(tabs, ArtistDetailInfoFragment.class, "身高: 170");
        RecyclerView shows = tab(tabs, HomeArtistDetailVideoFragment.class, "演出" + n).findViewById(R.id.recyclerView);
        // The first post's time is replaced by reflection with a December date, so the month label
        // must read "12月".
        ReflectionHelpers.setField(((BaseQuickAdapter<?, ?>) shows.getAdapter()).getData().get(0), "time", "2026-12-17");
        shows.getAdapter().notifyItemChanged(0); // the post, dated in a two-digit month, is shown again
        settle();
        assertEquals("12月", ((TextView) shows.getChildAt(0).findViewById(R.id.mouth_tv)).getText().toString());
        tab(tabs, HomeArtistDetailDailyFragment.class, "日常" + n);
        settle();
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            // Taps the third image of the movie tab.
            if (f instanceof HomeArtistDetailMovieFragment) f.getView().findViewById(R.id.img_3).performClick();
        }
        ImagePhotoViewActivity viewer = follow(ImagePhotoViewActivity.class);
        // The viewer gets the whole list from sendImage, compared by equals, so all five images
        // and their order count.
        assertEquals(images, viewer.getIntent().getSerializableExtra("data"));
    }

    @Test
    public void groupTabsShowTheShownGroupsData() {
        String n = newPhone();
        loginGroup("剧组" + n);
        // The recruitment and the type 3 post are stored as the group, and login then switches to
        // another viewer.
        api().addRecruit("", "招募" + n, "2030-01-01", "2030-02-01", "1", "北京", "3", "不限", "古装", "内容", "").blockingFirst();
        api().sentPublish("作品" + n, 3, "").blockingFirst();
        login();
        HomeGroupDetailActivity tabs = openTabs(GroupFragment.class, com.app.taoren.user.activity.HomeGroupDetailActivity.class, "剧组" + n,
                R.id.my_richang_rl, HomeGroupDetailActivity.class);
        // For a group, the richang row opens the tabs at index 3.
        assertEquals(3, ((ViewPager) tabs.findViewById(R.id.user_viewpager)).getCurrentItem());
        tab(tabs, GroupDetailInfoFragment.class, "剧组" + n);
        tab(tabs, RecruitListFragment.class, "招募" + n);
        tab(tabs, HomeArtistDetailVideoFragment.class, "作品" + n);
        // The group has no daily post, so the daily tab shows its empty text.
        tab(tabs, HomeArtistDetailDailyFragment.class, "暂无内容");
    }

    /** Opens the user's tabs as another user sees them and leaves before any reply arrives; then the replies come. Returns the view with the id. */
    private static TextView leaveBeforeTheReplies(Class<? extends Activity> type, UserInfo user, int role, int id) {
        TestScheduler held = new TestScheduler();
        // From here on every Schedulers.io() call returns held, so io work waits until
        // triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        // The cast to Parcelable picks the putExtra overload that takes a Parcelable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("data", (Parcelable) user).putExtra("role_type", role);
        ActivityController<? extends Activity> tabs = Robolectric.buildActivity(type, intent).setup();
        // The view is taken before destroy; the late replies would have filled its text.
        TextView shown = tabs.get().findViewById(id);
        tabs.pause().stop().destroy();
        // The handler is reset before the held work runs, so later io work is scheduled normally
        // again.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // triggerActions runs every held action on this thread, after the activity is gone.
        held.triggerActions();
        settle();
        return shown;
    }

    @Test
    public void repliesThatComeAfterTheTabsAreLeftAreDropped() {
        loginGroup("剧组" + newPhone());
        UserInfo group = TRSession.getSession();
        loginArtist("艺人" + newPhone());
        UserInfo artist = TRSession.getSession();
        // System.err is captured, with autoflush on, to see what the image loader prints while the
        // late replies arrive.
        PrintStream stderr = System.err;
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setErr(new PrintStream(err, true));
        try {
            // role_type is 3 for the artist's tabs and 4 for the group's.
            TextView base = leaveBeforeTheReplies(HomeArtDetailActivity.class, artist, 3, R.id.baseTv);
            TextView vip = leaveBeforeTheReplies(HomeGroupDetailActivity.class, group, 4, R.id.vip_tv);
            // Empty texts show that the replies did not fill the views of the destroyed
            // activities.
            assertEquals("", base.getText().toString());
            assertEquals("", vip.getText().toString());
        } finally {
            System.setErr(stderr);
            // Reset again in case leaveBeforeTheReplies threw before its own reset.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The image loader throws for a fragment that is no longer attached.
        assertFalse("the image loader threw", err.toString().contains("You cannot start a load"));
    }

    @Test
    public void imageViewerOpensAtThePostsTappedImageFromTheMineTabsDailyRow() {
        String n = newPhone();
        loginArtist("艺人" + n);
        // The images are one comma-separated string, three URLs here.
        api().sentPublish("日常" + n, 2, "http://i.example/" + n + "-a.png,http://i.example/" + n + "-b.png,http://i.example/" + n + "-c.png").blockingFirst();
        MainActivity main = startApp();
        main.findViewById(R.id.mine_tab).performClick();
        settle();
        main.findViewById(R.id.my_richang_rl).performClick();
        HomeArtDetailActivity tabs = follow(HomeArtDetailActivity.class);
        // img_2 is the second of the post's three images.
        tab(tabs, HomeArtistDetailDailyFragment.class, "日常" + n).findViewById(R.id.img_2).performClick();
        ImagePhotoViewActivity viewer = follow(ImagePhotoViewActivity.class);
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // The viewer holds all three images and opens at index 1, the image that was tapped.
        assertEquals(1, pager.getCurrentItem());
    }
}
