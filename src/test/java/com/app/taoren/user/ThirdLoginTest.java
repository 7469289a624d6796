/*
 * Tests sign-in through WeChat or QQ: the platform button on the login screen leads to the binding
 * screen, where a fresh phone is entered, a code is requested and the form is submitted. A right
 * code must close both screens and leave a logged-in tourist session. A wrong code must keep the
 * binding screen open, show the server's refusal and leave the user logged out.
 */
package com.app.taoren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.app.taoren.AppTest;
import com.app.taoren.MainActivity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.activity.BindingLoginSmsActivity;
import com.app.taoren.user.activity.LoginSmsActivity;

import org.junit.Test;

/** WeChat / QQ sign-in, then binding a phone on the binding screen. */
public class ThirdLoginTest extends AppTest {

    /**
     * platform is the view id of the sign-in button, and settle lets the sign-in finish before the
     * binding screen is expected.
     */
    private BindingLoginSmsActivity signIn(LoginSmsActivity login, int platform) {
        login.findViewById(platform).performClick();
        settle();
        return follow(BindingLoginSmsActivity.class);
    }

    /**
     * A null code means the code the backend issued for the new phone; any other code is typed as
     * it is. The caller waits for the result of the submit.
     */
    private String bind(Activity binding, String code) {
        String phone = newPhone();
        ((EditText) binding.findViewById(R.id.edit_login_sms_phone)).setText(phone);
        binding.findViewById(R.id.btn_login_sms_coutdown).performClick();
        waitFor(() -> "短信发送成功".equals(lastToast()));
        ((EditText) binding.findViewById(R.id.edit_login_sms_code)).setText(code != null ? code : backend.smsCode(phone));
        binding.findViewById(R.id.tv_login_sms_submit).performClick();
        return phone;
    }

    private LoginSmsActivity openLogin() {
        MainActivity main = startApp();
        main.findViewById(com.app.taoren.R.id.mine_tab).performClick();
        return follow(LoginSmsActivity.class);
    }

    @Test
    public void weChatSignInBindsAPhoneAndLogsIn() {
        LoginSmsActivity login = openLogin();
        BindingLoginSmsActivity binding = signIn(login, R.id.wechat_tv);
        bind(binding, null);
        // The login screen must close as well, so a finished binding ends the whole login flow.
        waitFor(() -> binding.isFinishing() && login.isFinishing() && TRSession.isLogin());
        // An account made by binding a phone after a third-party sign-in gets the tourist role.
        assertEquals(TRSession.ACCOUNT_TOURIST, TRSession.getRole());
    }

    @Test
    public void qqBindingWithAWrongCodeToastsTheServersMessage() {
        BindingLoginSmsActivity binding = signIn(openLogin(), R.id.qq_tv);
        bind(binding, "0");
        waitFor(() -> "验证码不正确".equals(lastToast()));
        assertFalse(binding.isFinishing());
        assertFalse(TRSession.isLogin());
    }
}
