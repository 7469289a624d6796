/*
 * Binds a third-party QQ or WeChat login to a phone number checked by SMS code. The countdown
 * button checks the phone, starts its countdown and requests an SMS. Submit checks the phone and
 * the numeric code, then calls login4wechat with the phone, the code, and the openid placed in the
 * WeChat or QQ slot according to qqUserInfo's platform. A successful reply saves the returned user
 * into TRSession and restores the session. The screen is registered on EventBus from
 * setContentView until onDestroy and finishes on any OnLoginSuccessUpdated event.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.QQUserInfo;
import com.app.taoren.common.model.UserThirdInfo;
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
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

@Route(path = "/user/activity_binding_login_sms")
public class BindingLoginSmsActivity extends BaseActivity {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.btn_login_sms_coutdown)
    CountDownTextView countDownTextView;
    @BindView(R2.id.edit_login_sms_phone)
    EditText editLoginSmsPhone;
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
    /**
     * Filled from the "data" extra by the generated injector; login() does nothing while this is
     * null.
     */
    @Autowired(name = "data")
    QQUserInfo qqUserInfo;

    /**
     * Cached by checkPhone and checkCode and read by sendSms and login, so validation must run
     * before either request.
     */
    private String phone;
    private String code;
    private SVProgressHUD progressDialog;
    private LoginThirdController loginThirdController;

    @Override
    protected void setContentView() {
        DisplayUtils.clearLightStatusBar(this);
        DisplayUtils.setStatusBarTransparent(this);
        DisplayUtils.setLayoutFullscreen(this);
        setContentView(R.layout.activity_binding_login_sms);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        progressDialog = new SVProgressHUD(this);
        countDownTextView.setOnClickListener(v -> {
            if (checkPhone()) {
                // The countdown starts before the request, and the error handler stops it so the
                // user can ask again.
                countDownTextView.startCountDown();
                sendSms();
            }
        });
        countDownTextView.measure(0, 0);
        // Lets the WeChat button start third-party auth again from this screen.
        loginThirdController = new LoginThirdController(this);
    }

    private String getInputPhone() {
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
        boolean legal = true;
        phone = getInputPhone();
        // On invalid input it shows a toast and returns false, though phone still holds the
        // rejected text.
        if (!CommonUtil.isPhoneValid(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            legal = false;
        }
        return legal;
    }

    private boolean checkCode() {
        boolean legal = true;
        code = getInputCode();
        if (!CommonUtil.isNumeric(code)) {
            Toast.makeText(this, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
            legal = false;
        }
        return legal;
    }

    private boolean checkPhoneAndCode() {
        // Short-circuit: with a bad phone the code is not checked, so only one toast appears.
        return checkPhone() && checkCode();
    }

    private void sendSms() {
        // Guards against showing the HUD twice when requests overlap.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        RetroAdapter.createService(RetroApiService.class)
                .sendSms(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(BindingLoginSmsActivity.this, "短信发送成功", Toast.LENGTH_SHORT).show();
                }, error -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    error.printStackTrace();
                    // Network failure: the message comes from string resources.
                    Toast.makeText(BindingLoginSmsActivity.this, R.string.error_networt, Toast.LENGTH_SHORT).show();
                    countDownTextView.stopCountDown();
                });
    }

    //登陆
    private void login() {
        // Without third-party info the submit tap sends no request and gives no feedback.
        if (qqUserInfo != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            SHARE_MEDIA share_media = qqUserInfo.getShare_media();
            // At most one id is filled. For example, a QQ user sends openID "" and qqID set to the
            // openid; any other platform sends both as "".
            String openID = "";//微信openID
            String qqID = "";//QQopenID
            if (SHARE_MEDIA.QQ == share_media) {
                qqID = qqUserInfo.getOpenid();
            } else if (SHARE_MEDIA.WEIXIN == share_media) {
                openID = qqUserInfo.getOpenid();
            }
            RetroAdapter.createService(RetroApiService.class)
                    .login4wechat(phone, code, openID, qqID, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(nextConsumer, errorConsumer);
        }
    }

    Consumer<? super Response<ModelBase<UserThirdInfo>>> nextConsumer = new Consumer<Response<ModelBase<UserThirdInfo>>>() {
        @Override
        public void accept(Response<ModelBase<UserThirdInfo>> response) throws Exception {
            progressDialog.dismiss();
            ModelBase<UserThirdInfo> result = response.body();
            // Success is a non-null body whose code equals RetroAdapter.REQUEST_SUCCESS.
            if (result != null && result.getCode() == RetroAdapter.REQUEST_SUCCESS) {
                TRSession.saveInfo(result.getData());
                // Saves the returned user first, then reloads the session from it.
                TRSession.restore(getApplicationContext());
            } else {
                // A null body falls back to the generic failure text.
                Toast.makeText(BindingLoginSmsActivity.this, result != null ? result.getErrorMsg() : "登录失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    Consumer<? super Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            progressDialog.dismiss();
            throwable.printStackTrace();
            Toast.makeText(BindingLoginSmsActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so UMeng can deliver the auth callback to LoginThirdController's
        // umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread; any posted login success, such as from
     * LoginThirdController.nextConsumer, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.OnLoginSuccessUpdated update) {
        finish();
    }

    @OnClick({R2.id.iv_close, R2.id.tv_login_sms_submit, R2.id.weibo_tv, R2.id.wechat_tv, R2.id.qq_tv})
    public void onViewClicked(View view) {
        // Close finishes the screen, submit validates and logs in, and the WeChat icon starts auth
        // through the controller.
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_login_sms_submit) {
            onEnterClick();
        } else if (id == R.id.wechat_tv) {
            if (loginThirdController != null) {
                loginThirdController.loginWeChat();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
