package com.app.taoren.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.message.fragment.MsgFragment;

import org.junit.Test;

import io.rong.imkit.fragment.ConversationListFragment;

/** J22: the message tab's conversation list (a row of ApplyWorkTest opens a private chat). */
public class ConversationsTest extends AppTest {

    private static MsgFragment messageTab(MainActivity main) {
        main.findViewById(com.app.taoren.R.id.message_tab).performClick();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment) return (MsgFragment) f;
        }
        throw new AssertionError("no message tab");
    }

    private static Fragment conversations(MsgFragment tab) {
        return tab.getChildFragmentManager().findFragmentById(R.id.conversationlist);
    }

    @Test
    public void theListFollowsLoginAndLogout() {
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
}
