package com.app.taoren.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.message.fragment.MsgFragment;
import com.app.taoren.user.activity.ConversationActivity;

import org.junit.Test;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;

/** J22: the message tab's conversation list and a private chat opening ConversationActivity. */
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
    public void aChatInTheListOpensConversationActivity() {
        String name = "对方" + newPhone().substring(5);
        loginArtist(name);
        String peer = TRSession.getSession().getId();
        login();
        MainActivity main = startApp();
        RongIM.getInstance().startPrivateChat(main, peer, name);
        follow(ConversationActivity.class);

        Fragment list = conversations(messageTab(main));
        assertTrue(list instanceof ConversationListFragment);
        ListView rows = (ListView) list.getView();
        int at = rows.getAdapter().getCount() - 1;
        assertEquals(name, rows.getAdapter().getItem(at));
        rows.performItemClick(null, at, at);
        ConversationActivity chat = follow(ConversationActivity.class);
        settle();
        assertTrue(texts(chat.findViewById(R.id.layout_title)).contains(name));
        TextView shown = (TextView) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView();
        assertTrue(shown.getText().toString(), shown.getText().toString().matches(peer + "|" + name));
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
