/*
 * Checks the conversation list that the message tab embeds: it is present only while a session
 * exists, it survives an IM connection that reports back after its screen was saved or destroyed,
 * and a private chat opens with its title under a Turkish default locale. messageTab selects the
 * tab and returns its MsgFragment, and conversations looks up the list in that fragment's child
 * manager by container id.
 */
package com.app.taoren.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.message.fragment.MsgFragment;
import com.app.taoren.user.activity.ConversationActivity;
import com.app.taoren.utils.RongYunUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;

/** The message tab's conversation list (a row of ApplyWorkTest opens a private chat). */
public class ConversationsTest extends AppTest {

    /**
     * The tab is clicked and settled before scanning; if no MsgFragment is found, the
     * AssertionError fails the test at this point instead of a null surfacing later.
     */
    private static MsgFragment messageTab(MainActivity main) {
        main.findViewById(com.app.taoren.R.id.message_tab).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment) return (MsgFragment) f;
        }
        throw new AssertionError("no message tab");
    }

    /**
     * Returns null when no list has been attached to the container, which is what the logged-out
     * check expects.
     */
    private static Fragment conversations(MsgFragment tab) {
        return tab.getChildFragmentManager().findFragmentById(R.id.conversationlist);
    }

    @Test
    public void theListFollowsLoginAndLogout() {
        // Logging out before startApp builds the tab with no session; the list must then appear
        // after login without a restart, and its container must turn GONE after logout.
        TRSession.logOut();
        MainActivity main = startApp();
        MsgFragment tab = messageTab(main);
        assertNull(conversations(tab));
        login();
        settle();
        assertTrue(conversations(tab) instanceof ConversationListFragment);
        TRSession.logOut();
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.conversationlist).getVisibility());
    }

    @Test
    public void aConnectionThatArrivesLateMeetsNoGoneOrSavedScreen() {
        login();
        ActivityController<MainActivity> saved = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<MainActivity> gone = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // After this disconnect, the connection made for the tabs opened below reports back only
        // when the main looper idles, which is after one screen has saved its state and the other
        // has been destroyed.
        RongYunUtil.disconnect();
        for (ActivityController<MainActivity> screen : Arrays.asList(saved, gone)) {
            screen.get().findViewById(com.app.taoren.R.id.message_tab).performClick();
            // executePendingTransactions commits the tab switch at once without running the
            // looper, so the connection callback stays queued.
            screen.get().getSupportFragmentManager().executePendingTransactions();
        }
        // After saveInstanceState, Android rejects a plain fragment commit, so the late callback
        // meets one screen in that state and one already destroyed; the saved screen must still
        // show the list afterwards.
        saved.pause().stop().saveInstanceState(new Bundle());
        gone.pause().stop().destroy();
        ShadowLooper.idleMainLooper(); // the IM connection reports back
        assertTrue(conversations(messageTab(saved.get())) instanceof ConversationListFragment);
        saved.destroy();
    }

    @Test
    public void aChatOpensUnderATurkishLocale() {
        login();
        Locale before = Locale.getDefault();
        // Under a Turkish default locale, case changes map the letter i differently; the chat must
        // still open with its title. The finally block restores the default so later tests are
        // unaffected.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            RongIM.getInstance().startPrivateChat(RuntimeEnvironment.getApplication(), "7", "Ayşe");
            ConversationActivity chat = follow(ConversationActivity.class);
            assertEquals("Ayşe", ((TextView) chat.findViewById(com.app.taoren.utils.R.id.tv_bar_title)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }
}
