/*
 * Drives MainActivity under Robolectric through the AppTest helpers. It checks which tab fragment
 * is visible, which tab buttons each role gets, the two-press back exit, that recreation keeps a
 * single set of tabs, and the foreground time that paused screens add. The static helper shown()
 * reads the visible fragment from the support fragment manager, and every tab assertion relies on
 * it. The role tests log in before startApp, so the tab bar is built with that session already in
 * place.
 */
package com.app.taoren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.app.taoren.common.base.Base2Activity;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.message.activity.FansActivity;
import com.app.taoren.message.activity.NoticeActivity;
import com.app.taoren.message.fragment.MsgFragment;
import com.app.taoren.user.activity.UserLikeActivity;
import com.app.taoren.utils.ApplicationStatus;
import com.app.taoren.user.activity.LoginSmsActivity;
import com.zenrefen.home.fragment.HomeFragment;
import com.zenrefen.work.fragment.WorkFragment;
import com.zenrefen.work.fragment.ZenreFenFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The start, the main tabs by role, the guest's mine tab and the double back press. */
public class MainTabsTest extends AppTest {

    /**
     * Scans the manager's fragments in list order and returns the first visible one, or null if
     * none is visible; the tab checks assume only one tab fragment is visible at a time, which the
     * recreate test asserts directly.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void guestStartsOnHomeAndSwitchesTabs() {
        MainActivity main = startApp();
        // This test makes no login call, so it checks the guest layout: the home fragment is
        // shown, the zenrefen tab is visible and the work tab is GONE.
        assertTrue(shown(main) instanceof HomeFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.zenrefen_tab).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.work_tab).getVisibility());

        main.findViewById(R.id.message_tab).performClick();
        settle();
        assertTrue(shown(main) instanceof MsgFragment);
        main.findViewById(R.id.zenrefen_tab).performClick();
        settle();
        assertTrue(shown(main) instanceof ZenreFenFragment);

        // For a guest, tapping mine leads to the SMS login screen rather than switching tabs, so
        // the fragment shown before the tap must still be the visible one.
        main.findViewById(R.id.mine_tab).performClick();
        follow(LoginSmsActivity.class);
        assertTrue(shown(main) instanceof ZenreFenFragment);
    }

    @Test
    public void artistGetsTheWorkTabAfterARestart() {
        loginArtist("艺人甲");
        MainActivity main = startApp();
        assertEquals(View.VISIBLE, main.findViewById(R.id.work_tab).getVisibility());
        main.findViewById(R.id.work_tab).performClick();
        settle();
        assertTrue(shown(main) instanceof WorkFragment);
    }

    @Test
    public void twoBackPressesExit() {
        MainActivity main = startApp();
        // No time passes between the two presses; the first must only show the toast and leave the
        // activity running, and the second, arriving within the window, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", lastToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenShowsOneSetOfTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The message tab is selected before recreating, so the saved state holds a non-home tab
        // when the activity is rebuilt.
        controller.get().findViewById(R.id.message_tab).performClick();
        settle();
        controller.recreate();
        settle();
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        // Recreation restores fragments from saved state; exactly one HomeFragment and exactly one
        // visible fragment means the tabs were not added again on top of the restored ones. The
        // list's toString is the failure message.
        assertEquals(tabs.toString(), 1, tabs.stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(tabs.toString(), 1, tabs.stream().filter(Fragment::isVisible).count());
        controller.pause().stop().destroy();
    }

    @Test
    public void twoScreensPausedAtOnceAddOnlyTheirForegroundTime() {
        login();
        // With no screen counted as in the foreground and both resume timestamps at zero, the only
        // time that can be added is the span from these four screens resuming to pausing.
        ApplicationStatus.getForgroundActivities().clear(); // no other screen is on, and no span is open
        BaseActivity.sAppResumeTimeStamp = Base2Activity.sAppResumeTimeStamp = 0;
        // The durations are static and keep growing across tests, so the assertions compare gains
        // from these baselines.
        long base = BaseActivity.sAppForgroundDuration, base2 = Base2Activity.sAppForgroundDuration;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<UserLikeActivity> likes = Robolectric.buildActivity(UserLikeActivity.class).setup();
        ActivityController<NoticeActivity> notices = Robolectric.buildActivity(NoticeActivity.class).setup();
        ActivityController<FansActivity> fans = Robolectric.buildActivity(FansActivity.class).setup();
        // All four screens pause back to back, so their foreground spans overlap.
        for (ActivityController<?> c : Arrays.asList(main, likes, notices, fans)) c.pause();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After four pauses and two seconds of looper time, each class may have gained less than
        // 60; a larger gain would mean the overlapping pauses were counted more than once, or that
        // time kept counting once every screen had paused.
        assertTrue(BaseActivity.sAppForgroundDuration - base < 60);
        assertTrue(Base2Activity.sAppForgroundDuration - base2 < 60);
        for (ActivityController<?> c : Arrays.asList(main, likes, notices, fans)) c.stop().destroy();
    }
}
