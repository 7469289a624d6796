/*
 * Runs a login screen that takes a phone number and an SMS code, with extra third-party login
 * buttons. Tapping the countdown button checks the phone, starts the countdown and requests a
 * code. Tapping submit checks the phone and code, then calls TRSession.logIn. The screen closes
 * after a successful login, when a login-success event arrives over EventBus, or when the close
 * icon is tapped. The check methods fill the phone and code fields, and sendSms and login read
 * those fields only after a check has passed.
 */
package com.app.taoren.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.event.Events;
import com.app.taoren.share.LoginThirdController;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.utils.CommonUtil;
import com.app.taoren.utils.DisplayUtils;
import com.app.taoren.widget.CountDownTextView;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/activity_login_sms")
public class LoginSmsActivity extends BaseActivity {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.edit_login_sms_phone)
    EditText editLoginSmsPhone;
    @BindView(R2.id.btn_login_sms_coutdown)
    CountDownTextView countDownTextView;
    @BindView(R2.id.edit_login_sms_code)
    EditText editLoginSmsCode;
    @BindView(R2.id.tv_login_sms_submit)
    TextView tvLoginSmsSubmit;
    @BindView(R2.id.weibo_tv)
    ImageView weiboTv;
    @BindView(R2.id.wechat_tv)
    ImageView wechatTv;
    @BindView(R2.id.qq_tv)
    ImageView qqTv;

    private String phone;
    private String code;
    private SVProgressHUD progressDialog;
    private LoginThirdController loginThirdController;

    @Override
    protected void setContentView() {
        DisplayUtils.clearLightStatusBar(this);
        DisplayUtils.setStatusBarTransparent(this);
        DisplayUtils.setLayoutFullscreen(this);
        setContentView(R.layout.activity_login_sms);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onMessageEvent can close this screen
        // for as long as it exists.
        EventBus.getDefault().register(this);
        progressDialog = new SVProgressHUD(this);
        // The countdown starts before the request is sent; if the request fails, sendSms stops it.
        countDownTextView.setOnClickListener(v -> {
            if (checkPhone()) {
                countDownTextView.startCountDown();
                sendSms();
            }
        });
        countDownTextView.measure(0, 0);
        loginThirdController = new LoginThirdController(this);
    }

    private String getInputPhone() {
        // The input is trimmed, so surrounding spaces do not fail the phone check.
        return editLoginSmsPhone.getText().toString().trim();
    }

    private String getInputCode() {
        return editLoginSmsCode.getText().toString().trim();
    }

    public void onEnterClick() {
        if (checkPhoneAndCode()) {
            login();
        }
    }

    private boolean checkPhone() {
        // The input is stored in phone even when it is invalid, but callers act on it only when
        // this method returns true.
        phone = getInputPhone();
        if (!CommonUtil.isPhoneValid(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean checkCode() {
        // The code is only checked for being numeric; its length is not checked here.
        code = getInputCode();
        if (!CommonUtil.isNumeric(code)) {
            Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private boolean checkPhoneAndCode() {
        // Short-circuits: with a bad phone, the code is never read and only the phone toast
        // appears.
        return checkPhone() && checkCode();
    }

    //发送短信
    private void sendSms() {
        // Each callback dismisses the HUD only if it is showing, and it is shown only if hidden,
        // so a request started while one is pending does not show it twice.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The request runs on the io scheduler, and results arrive on the main thread, where
        // toasts and the HUD can be updated.
        RetroAdapter.createService(RetroApiService.class)
                .sendSms(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseModel -> {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(LoginSmsActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();
                        }, e -> {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            e.printStackTrace();
                            Toast.makeText(LoginSmsActivity.this, R.string.error_networt, Toast.LENGTH_SHORT).show();
                            // Stops the countdown that the click listener started before sending.
                            countDownTextView.stopCountDown();
                        }
                );
    }

    private void login() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The callback reports success as a boolean; on failure, the HUD is dismissed and the
        // screen stays open for another try.
        TRSession.logIn(phone, code, success -> {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (success) {
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that replies from the third-party login flows
        // reach its handlers.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.OnLoginSuccessUpdated user) {
        finish();
    }

    @OnClick({R2.id.iv_close, R2.id.tv_login_sms_submit, R2.id.weibo_tv, R2.id.wechat_tv, R2.id.qq_tv})
    public void onViewClicked(View view) {
        // The close and submit taps are handled here; of the three icons, two delegate to
        // loginThirdController behind a null guard.
        if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.tv_login_sms_submit) {
            onEnterClick();
        } else if (view.getId() == R.id.weibo_tv) {
            // Weibo login is not handled
        } else if (view.getId() == R.id.wechat_tv) {
            if (loginThirdController != null) {
                loginThirdController.loginWeChat();
            }
        } else if (view.getId() == R.id.qq_tv) {
            if (loginThirdController != null) {
                loginThirdController.loginQQ();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that no event reaches this activity after it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
