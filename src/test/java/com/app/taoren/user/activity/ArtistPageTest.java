/*
 * Exercises the artist page, the group page and the profile details screen. loginArtist,
 * loginGroup and login each switch the session to the account they make, and calls to api() that
 * follow act as that account, so the order of these calls decides whose data is stored and who
 * views the page. openArtistPage taps the first item of the home artist feed, so the artist made
 * last is the one whose page opens.
 */
package com.app.taoren.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.model.ApplyWorkItem;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.R;
import com.zenrefen.home.activity.HomeArtDetailActivity;
import com.zenrefen.home.fragment.ArtistFragment;
import com.zenrefen.home.fragment.GroupFragment;
import com.zenrefen.home.fragment.HomeFeedTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The artist page (follow, rows, invite), the group page and the profile details. */
public class ArtistPageTest extends AppTest {

    /** From the app's start, the page of the first artist in the home feed, once its profile shows. */
    private HomeAritstDetailActivity openArtistPage(String name) {
        // The profile loads after the page starts, so the page is returned only once the artist's
        // name is on screen.
        MainActivity main = startApp();
        HomeFeedTest.first(main, ArtistFragment.class).findViewById(R.id.rl_photo).performClick();
        HomeAritstDetailActivity page = follow(HomeAritstDetailActivity.class);
        waitFor(() -> texts(root(page)).contains(name));
        return page;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void artistPageShowsTheProfileAndItsRowsOpenTheirScreens() {
        // The fresh phone number is the suffix of every name, so the names are unique to this
        // test.
        String n = newPhone();
        loginArtist("艺人" + n);
        // This runs as the artist just logged in, so it edits that artist's profile before login
        // switches to a viewer.
        api().editUserInfo("", "", "艺人" + n, "女", "2000-01-02", "北京电影学院", "签名" + n, "上海").blockingFirst();
        login();
        HomeAritstDetailActivity page = openArtistPage("艺人" + n);
        assertTrue(texts(root(page)).contains("个人签名: 签名" + n));
        // For a viewer who is not a group, the invite button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.buttom_tv).getVisibility());

        // rows and screens are paired by index, so a new row needs its screen at the same
        // position.
        int[] rows = {R.id.my_yingyuan_rl, R.id.my_team_rl, R.id.my_find_team_rl, R.id.my_richang_rl, R.id.top_rl, R.id.like_content_ll, R.id.subscribe_content_ll};
        Class<?>[] screens = {HomeArtDetailActivity.class, HomeArtDetailActivity.class, HomeArtDetailActivity.class, HomeArtDetailActivity.class,
                UserInfoActivity.class, UserLikeActivity.class, UserSubActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // settle before each click lets the screen opened by the last click finish starting,
            // so the click reaches the page.
            settle();
            page.findViewById(rows[i]).performClick();
            // asSubclass only gives the Class the type that follow expects.
            follow(screens[i].asSubclass(Activity.class));
        }
    }

    @Test
    public void profileDetailsShowTheFields() {
        String n = newPhone();
        loginArtist("艺人" + n);
        api().editUserInfo("", "", "艺人" + n, "女", "2000-01-02", "北京电影学院", "签名" + n, "上海").blockingFirst();
        // With no login after loginArtist, the artist views their own page here.
        HomeAritstDetailActivity page = openArtistPage("艺人" + n);
        page.findViewById(R.id.top_rl).performClick();
        List<String> shown = texts(root(follow(UserInfoActivity.class)));
        for (String field : new String[]{"个人资料", "艺人" + n, "女", "2000-01-02", "北京电影学院", "签名" + n, "上海"}) {
            assertTrue(field + " in " + shown, shown.contains(field));
        }
    }

    @Test
    public void followButtonSendsGuestsToLoginAndOthersGetTheToast() {
        String n = newPhone();
        String artist = loginArtist("艺人" + n);
        // A logged-out viewer is a guest, so the follow button must lead to the login screen.
        TRSession.logOut();
        HomeAritstDetailActivity page = openArtistPage("艺人" + n);
        assertTrue(texts(root(page)).contains("+ 关注"));
        page.findViewById(R.id.edit_tv).performClick();
        follow(LoginSmsActivity.class);

        // login makes a new viewer, that viewer follows the artist on the backend, and the page is
        // then opened again so it loads the follow state.
        backend.follow(login(), artist);
        page = openArtistPage("艺人" + n);
        assertTrue(texts(root(page)).contains("已关注"));
        page.findViewById(R.id.edit_tv).performClick();
        // Tapping follow on an artist who is already followed shows the sub_error toast.
        assertEquals(page.getString(R.string.sub_error), lastToast());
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

    @Test
    public void groupInvitesTheArtistToItsOwnRecruitment() {
        String n = newPhone();
        loginArtist("艺人" + n);
        // The group logs in last, so it is the viewer and owns the recruitments added below.
        loginGroup("剧组" + n);
        HomeAritstDetailActivity page = openArtistPage("艺人" + n);
        assertEquals(View.VISIBLE, page.findViewById(R.id.buttom_tv).getVisibility());

        page.findViewById(R.id.buttom_tv).performClick();
        settle();
        Dialog empty = sheet();
        // The group has no recruitment yet, so the sheet opens empty, and confirming with nothing
        // selected shows no toast.
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        empty.findViewById(R.id.buttom_tv).performClick();
        settle();
        assertNull(lastToast());
        // The empty sheet is closed so that the next call to sheet finds only the new one.
        empty.findViewById(R.id.iv_close).performClick();

        // addRecruit runs as the group, which gives its invite sheet one recruitment.
        api().addRecruit("", "招募" + n, "2030-01-01", "2030-02-01", "1", "北京", "3", "不限", "古装", "内容", "").blockingFirst();
        settle();
        page.findViewById(R.id.buttom_tv).performClick();
        Dialog invite = sheet();
        RecyclerView works = invite.findViewById(R.id.recycler_view);
        waitFor(() -> texts(works).contains("招募" + n));
        // The first child is the recruitment just added, selected before the confirm.
        works.getChildAt(0).performClick();
        invite.findViewById(R.id.buttom_tv).performClick();
        waitFor(() -> "邀请成功".equals(lastToast()));
        assertFalse(invite.isShowing());
        // The first entry of the first page of sent invitations must be the recruitment just used.
        List<ApplyWorkItem> sent = api().yaoqinglist(1, 10).blockingFirst().getData().getList();
        assertEquals("招募" + n, sent.get(0).getR_title());
    }

    @Test
    public void groupPageShowsTheGroupAndOpensItsTabs() {
        String n = newPhone();
        loginGroup("剧组" + n);
        // Logging out after loginGroup leaves a guest viewer, so the edit_tv click below must lead
        // to login.
        TRSession.logOut();
        MainActivity main = startApp();
        main.findViewById(R.id.group_tv).performClick();
        settle();
        HomeFeedTest.first(main, GroupFragment.class).findViewById(R.id.rl_photo).performClick();
        HomeGroupDetailActivity page = follow(HomeGroupDetailActivity.class);
        waitFor(() -> texts(root(page)).contains("剧组" + n));
        page.findViewById(R.id.my_yingyuan_rl).performClick();
        // The row opens the HomeGroupDetailActivity of the home package, a different class from
        // the page of this package followed above.
        follow(com.zenrefen.home.activity.HomeGroupDetailActivity.class);
        settle();
        page.findViewById(R.id.edit_tv).performClick();
        follow(LoginSmsActivity.class);
    }

    @Test
    public void aPageClosedBeforeItsProfileArrivesTakesNoLateReply() {
        loginArtist("艺人" + newPhone());
        // Only the id is set, which is enough for the page to load that artist's profile.
        HomeArtistItemModel artist = new HomeArtistItemModel();
        artist.setId(TRSession.getSession().getId());
        Fragment profile;
        synchronized (backend) { // holds the backend's replies until the page is closed
            ActivityController<HomeAritstDetailActivity> page = Robolectric.buildActivity(HomeAritstDetailActivity.class,
                    new Intent().putExtra("data", (Parcelable) artist).putExtra("role_type", 3)).setup();
            profile = page.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
            // The page is destroyed while its replies are still held.
            page.pause().stop().destroy();
        }
        // Once the lock is released the held replies go out, and settle lets them reach the
        // fragment.
        settle();
        // userInfo staying null shows that the reply was not applied to the destroyed page's
        // fragment.
        assertNull(ReflectionHelpers.getField(profile, "userInfo"));
    }
}
