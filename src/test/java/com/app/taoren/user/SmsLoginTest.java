/*
 * Drives the SMS login screen under Robolectric and checks the toasts it shows and the static
 * state of TRSession. Each test reaches LoginSmsActivity from the mine tab of a started
 * MainActivity, fills the phone and code fields, and clicks the send-code and submit buttons. The
 * restart test clears TRSession's static fields by reflection and then calls restore, so the later
 * checks pass only on what restore reads back. The logging test attaches a handler to the root
 * java.util.logging logger for one login only, then takes the network away to see how sendSms
 * fails.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.EditText;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.LoginSmsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Log in with the phone and an SMS code; the session and role outlive a restart. */
public class SmsLoginTest extends AppTest {

    /**
     * Clicking the mine tab opens the login screen here, and follow returns the activity that the
     * click started.
     */
    private LoginSmsActivity openLogin() {
        MainActivity main = startApp();
        main.findViewById(com.app.taoren.R.id.mine_tab).performClick();
        return follow(LoginSmsActivity.class);
    }

    /**
     * Both fields are set on every call, so an empty code clears any code typed earlier.
     */
    private static void type(LoginSmsActivity login, String phone, String code) {
        ((EditText) login.findViewById(R.id.edit_login_sms_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_login_sms_code)).setText(code);
    }

    @Test
    public void artistLogsInAndStaysLoggedInAfterARestart() {
        // newPhone gives a fresh number, so the nickname belongs to this run alone and the
        // nickname check after the restart can only match this account.
        String name = "艺人" + newPhone();
        String phone = loginArtist(name);
        settle();
        // The session is logged out after loginArtist, so the submit below has to set it up again.
        TRSession.logOut();
        LoginSmsActivity login = openLogin();
        // The code stays empty for the send-code click because the code exists only after the
        // backend has sent it.
        type(login, phone, "");
        login.findViewById(R.id.btn_login_sms_coutdown).performClick();
        waitFor(() -> "短信发送成功".equals(lastToast()));
        // backend.smsCode reads back the code issued for this phone, so this line has to wait for
        // the success toast above.
        type(login, phone, backend.smsCode(phone));
        login.findViewById(R.id.tv_login_sms_submit).performClick();
        // Both conditions are awaited together because the screen closing and the session being
        // set need not happen in the same step.
        waitFor(() -> login.isFinishing() && TRSession.isLogin());
        assertEquals(TRSession.ACCOUNT_ARTIST, TRSession.getRole());
        settle();

        // Clearing role and mUsrInfo empties the in-memory session as a new process would find it.
        ReflectionHelpers.setStaticField(TRSession.class, "role", 0);
        ReflectionHelpers.setStaticField(TRSession.class, "mUsrInfo", null);
        TRSession.restore(RuntimeEnvironment.getApplication());
        assertTrue(TRSession.isLogin());
        assertEquals(TRSession.ACCOUNT_ARTIST, TRSession.getRole());
        assertEquals(name, TRSession.getSession().getNickname());
        MainActivity main = startApp();
        // After the restore, an artist's main screen must show the work tab.
        assertEquals(View.VISIBLE, main.findViewById(com.app.taoren.R.id.work_tab).getVisibility());
    }

    @Test
    public void badPhoneBadCodeAndWrongCodeAreRefused() {
        LoginSmsActivity login = openLogin();
        String phone = newPhone();
        // "1234" is too short for a phone number, and the toast is checked at once without
        // waitFor, so the refusal happens on the click itself.
        type(login, "1234", "");
        login.findViewById(R.id.btn_login_sms_coutdown).performClick();
        assertEquals("请输入正确的手机号", lastToast());
        // A code with a letter in it is refused the same way, on the submit click.
        type(login, phone, "12a4");
        login.findViewById(R.id.tv_login_sms_submit).performClick();
        assertEquals("请输入正确的验证码", lastToast());

        login.findViewById(R.id.btn_login_sms_coutdown).performClick();
        waitFor(() -> "短信发送成功".equals(lastToast()));
        // Unlike the two refusals above, this one is awaited, so it comes back after the send and
        // submit.
        type(login, phone, "0");
        login.findViewById(R.id.tv_login_sms_submit).performClick();
        waitFor(() -> "验证码不正确".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(TRSession.isLogin());
    }

    @Test
    public void requestsLogNoBodyAndAFailedOneReportsItsNetworkError() {
        // Collects the message text of every log record that reaches the root logger while the
        // handler is attached.
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        Logger.getLogger("").addHandler(handler);
        String phone;
        try {
            // The login runs inside try so that the handler is removed even if it fails, and it
            // does not keep collecting in later tests.
            phone = login();
        } finally {
            Logger.getLogger("").removeHandler(handler);
        }
        // No logged message may contain the phone number, and the whole log is the failure
        // message.
        assertFalse(logged.toString(), logged.toString().contains(phone));

        // blockingFirst rethrows a checked ConnectException wrapped in a RuntimeException, which
        // is why the cause is checked below.
        offline();
        try {
            api().sendSms(phone).blockingFirst();
            // fail throws an AssertionError, which is not a RuntimeException, so the catch below
            // does not swallow it.
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.toString(), e.getCause() instanceof ConnectException);
        }
    }
}
