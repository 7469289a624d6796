/*
 * Walks SettingActivity, reached from the mine tab of an artist's running MainActivity, through
 * clearing the cache, opening the about page in RongWebviewActivity, and logging out through a
 * confirmation dialog. After logout, the intent the settings screen starts for MainActivity is
 * handed to the running main screen's onNewIntent. The test then checks that the screen shows the
 * guest tabs and that the mine tab leads to LoginSmsActivity.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.LoginSmsActivity;
import com.app.taoren.user.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import io.rong.imkit.tools.RongWebviewActivity;

/** Settings from the mine tab: clear cache, about, log out back to the running main screen as a guest. */
public class SettingsTest extends AppTest {

    @Test
    public void clearCacheAboutAndLogOut() {
        loginArtist("艺人" + newPhone());
        MainActivity main = startApp();
        // An artist starts with the work tab visible; logout must hide it.
        assertEquals(View.VISIBLE, main.findViewById(com.app.taoren.R.id.work_tab).getVisibility());
        MineTabTest.mine(main).getView().findViewById(R.id.titlebar).performClick();
        SettingActivity settings = follow(SettingActivity.class);

        settings.findViewById(R.id.setting_clean).performClick();
        assertEquals("已清除全部缓存", lastToast());
        // Each settle lets a main-loop turn pass before the next click on this screen.
        settle();
        settings.findViewById(R.id.setting_about).performClick();
        // The about row's started intent is read without being followed.
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(RongWebviewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("http://www.company.example/", about.getStringExtra("url"));
        settle();

        settings.findViewById(R.id.setting_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is identified by its message text.
        assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("已经退出登录!", lastToast());
        assertTrue(settings.isFinishing());
        // The session is already cleared before the main screen gets the intent.
        assertFalse(TRSession.isLogin());
        // MainActivity is singleTask: the running screen gets the intent.
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // onNewIntent is called by reflection to deliver the intent to the existing instance.
        ReflectionHelpers.callInstanceMethod(main, "onNewIntent", ClassParameter.from(Intent.class, back));
        // As a guest, the zenrefen tab shows, the work tab is hidden and the home tab is checked.
        assertEquals(View.VISIBLE, main.findViewById(com.app.taoren.R.id.zenrefen_tab).getVisibility());
        assertEquals(View.GONE, main.findViewById(com.app.taoren.R.id.work_tab).getVisibility());
        assertTrue(((RadioButton) main.findViewById(com.app.taoren.R.id.home_tab)).isChecked());
        // The mine tab now leads to SMS login.
        main.findViewById(com.app.taoren.R.id.mine_tab).performClick();
        follow(LoginSmsActivity.class);
    }
}
