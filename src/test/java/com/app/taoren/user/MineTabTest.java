/*
 * Checks which profile fragment MainActivity's mine tab shows for a plain user, an artist and a
 * group, and that each profile carries the user's data and opens the right screens. It also checks
 * that the shown fragment changes once the role changes. shown scans the fragment manager for a
 * visible fragment of any of the three profile classes, and mine clicks the tab and waits until
 * that fragment's view contains the given texts; SettingsTest reuses mine. The last tests rebuild
 * the tab's view and close the app while the backend is held, to see that a late reply fills no
 * profile.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.user.activity.SettingActivity;
import com.app.taoren.user.activity.UserIdentityAuthActivity;
import com.app.taoren.user.fragment.UserFragment;
import com.app.taoren.user.fragment.UserRoleArtFragment;
import com.app.taoren.user.fragment.UserRoleGroupFragment;
import com.zenrefen.home.activity.HomeArtDetailActivity;
import com.zenrefen.home.activity.HomeGroupDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The mine tab shows the profile screen of the user's role, with the user's data and its links. */
public class MineTabTest extends AppTest {

    /** The profile fragment the mine tab shows. */
    private static Fragment shown(MainActivity main) {
        // When several match, the last visible one wins; the result is null while none is visible.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && (f instanceof UserFragment || f instanceof UserRoleArtFragment
                    || f instanceof UserRoleGroupFragment)) shown = f;
        }
        return shown;
    }

    /** Opens the mine tab and waits until its profile shows the texts. */
    static Fragment mine(MainActivity main, String... texts) {
        // The tab is clicked once, and shown is recomputed on each check because the fragment may
        // appear later.
        main.findViewById(com.app.taoren.R.id.mine_tab).performClick();
        waitFor(() -> shown(main) != null && texts(shown(main).getView()).containsAll(Arrays.asList(texts)));
        return shown(main);
    }

    @Test
    public void userSeesTheProfileAndBecomesAnArtistAfterVerification() {
        String phone = login();
        String name = "用户" + phone;
        // The profile is edited through the API before the app starts, so the tab has to load it
        // from the server.
        api().editUserInfo("", "", name, "", "", "", "你好", "北京").blockingFirst();
        MainActivity main = startApp();
        // The slogan is shown with its label prefix.
        Fragment profile = mine(main, name, "北京", "个人签名: 你好");
        assertTrue(profile instanceof UserFragment);
        profile.getView().findViewById(R.id.my_find_team_rl).performClick();
        follow(UserIdentityAuthActivity.class);
        profile.getView().findViewById(R.id.titlebar).performClick();
        follow(SettingActivity.class);

        // Submits the artist verification straight through the API with fixed values.
        api().getYrrz("", "170", "50", "80", "60", "88", "1", "北京电影学院", "表演", "", phone, "wx", "a@b.c",
                "", "", "", "", "", "").blockingFirst();
        // After logging in again, the running main screen must switch the mine tab to the artist
        // fragment without being restarted.
        loginAs(phone);
        waitFor(() -> shown(main) instanceof UserRoleArtFragment);
    }

    @Test
    public void artistAndGroupSeeTheirProfilesAndDetailPages() {
        String artist = "艺人" + newPhone();
        loginArtist(artist);
        Fragment profile = mine(startApp(), artist);
        assertTrue(profile instanceof UserRoleArtFragment);
        profile.getView().findViewById(R.id.my_richang_rl).performClick();
        // The artist's my_richang_rl opens the detail screen with this title extra.
        assertEquals("我的日常", follow(HomeArtDetailActivity.class).getIntent().getStringExtra("title"));

        String group = "剧组" + newPhone();
        // A second login in the same test moves to a new group account, and startApp opens a fresh
        // main screen for it.
        loginGroup(group);
        profile = mine(startApp(), group);
        assertTrue(profile instanceof UserRoleGroupFragment);
        profile.getView().findViewById(R.id.my_yingyuan_rl).performClick();
        assertEquals("我的资料", follow(HomeGroupDetailActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void theMineTabShowsTheProfileAgainWhenItsViewIsRebuilt() {
        String phone = login();
        String name = "用户" + phone;
        api().editUserInfo("", "", name, "", "", "", "", "").blockingFirst();
        MainActivity main = startApp();
        mine(main, name);
        // The tab's fragment, read from MainActivity's private userFragment field.
        Fragment tab = ReflectionHelpers.getField(main, "userFragment");
        // Detaching and then attaching with commitNow destroys and recreates the fragment's view
        // synchronously.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // The rebuilt view must show the name again.
        waitFor(() -> shown(main) != null && texts(shown(main).getView()).contains(name));
    }

    /** Opens the mine tab while the backend holds its replies, closes the app, then lets the replies come. */
    private Fragment closedBeforeTheReply() {
        // Built and set up directly rather than through startApp, so the test can pause, stop and
        // destroy it.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Fragment profile;
        // Everything in this block runs while this thread holds backend's monitor; replies are let
        // out only after the block ends.
        synchronized (backend) {
            app.get().findViewById(com.app.taoren.R.id.mine_tab).performClick();
            // One main-loop turn lets the tab's fragment become visible, so shown can find it.
            ShadowLooper.idleMainLooper();
            profile = shown(app.get());
            // The activity is fully destroyed while the monitor is still held.
            app.pause().stop().destroy();
        }
        // Once the monitor is released, settle lets the held replies arrive at the destroyed
        // fragment.
        settle();
        return profile;
    }

    @Test
    public void aProfileClosedBeforeItsReplyTakesNoLateReply() {
        login();
        // userInfo must stay null, which shows the late reply was dropped. This is checked for the
        // plain profile and then for a group's.
        assertNull(ReflectionHelpers.getField(closedBeforeTheReply(), "userInfo"));
        loginGroup("剧组" + newPhone());
        assertNull(ReflectionHelpers.getField(closedBeforeTheReply(), "userInfo"));
    }
}
