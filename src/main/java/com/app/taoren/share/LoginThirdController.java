/*
 * Runs third-party login through the UMeng SDK and hands the result on to the SMS binding screen.
 * loginWeChat or loginQQ first records the platform in currentMedia and then asks UMeng for that
 * platform's user info. The reply arrives on umAuthListener, which turns the returned map into a
 * QQUserInfo tagged with the platform and routes to "/user/activity_binding_login_sms" with it.
 * nextConsumer and errorConsumer handle a server reply carrying UserThirdInfo: they dismiss the
 * progress HUD and show a toast, and on success they notify the listener and post
 * OnLoginSuccessUpdated on EventBus. currentMedia is shared state, so a login method must run
 * before nextConsumer so that it reports the right platform.
 */
package com.app.taoren.share;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.QQUserInfo;
import com.app.taoren.common.model.UserThirdInfo;
import com.app.taoren.event.Events;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class LoginThirdController {

    private Activity activity;

    /**
     * Set only by loginWeChat and loginQQ and read in nextConsumer, so it stays null until one of
     * them has run.
     */
    private SHARE_MEDIA currentMedia;

    public void setOnThirdLoginListener(OnThirdLoginListener onThirdLoginListener) {
        this.onThirdLoginListener = onThirdLoginListener;
    }

    /**
     * Optional; nextConsumer checks it for null before calling it.
     */
    private OnThirdLoginListener onThirdLoginListener;

    /**
     * Tied to the activity passed to the constructor; both consumers dismiss it when a reply or
     * error arrives.
     */
    private SVProgressHUD progressDialog;

    public LoginThirdController(Activity activity) {
        this.activity = activity;
        progressDialog = new SVProgressHUD(activity);
    }

    /**
     * 微信登录
     */
    public void loginWeChat() {
        currentMedia = SHARE_MEDIA.WEIXIN;
        // The result comes back later on umAuthListener. The host activity must forward
        // onActivityResult to UMShareAPI, as BindingLoginSmsActivity does.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    /**
     * qq登录
     */
    public void loginQQ() {
        currentMedia = SHARE_MEDIA.QQ;
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
    }


    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.d("TTAG", "start auth " + share_media.getName());
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            Log.d("TTAG", "complete auth " + share_media.getName() + " data>>" + map);
            String openid = map.get("uid");
            String accessToken;
            if (TextUtils.isEmpty(map.get("accessToken"))) {
                accessToken = map.get("access_token");
            }
            Gson gson = new Gson();
            // Round trip through Gson: the map is written out as a JSON object and parsed back as
            // QQUserInfo, so each map key fills the field with the same JSON name.
            QQUserInfo qqUserInfo = gson.fromJson(gson.toJson(map), new TypeToken<QQUserInfo>() {
            }.getType());
            qqUserInfo.setShare_media(share_media);
            if (qqUserInfo != null) {
                // Used for both QQ and WeChat results; the platform travels inside qqUserInfo
                // through share_media.
                loginWechat(qqUserInfo);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            Log.d("TTAG", "error auth " + share_media.getName());
            // Shows the SDK's own error message as a long toast.
            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            // A cancel only logs; the user sees no message.
            Log.d("TTAG", "cancel auth " + share_media.getName());
        }
    };

    private void loginWechat(QQUserInfo qqUserInfo) {
        // The path must match the @Route on BindingLoginSmsActivity, and the key "data" must match
        // its @Autowired name, which its generated injector reads back as a Parcelable.
        ARouter.getInstance().build("/user/activity_binding_login_sms").withParcelable("data", qqUserInfo).navigation();
    }

    private void loginQQ(QQUserInfo qqUserInfo) {
    }


    /**
     * Success means the body is non-null and isSuccess returns true. Otherwise the server's
     * errorMsg is shown, or "登录失败" when the body is null.
     */
    Consumer<? super Response<ModelBase<UserThirdInfo>>> nextConsumer = new Consumer<Response<ModelBase<UserThirdInfo>>>() {
        @Override
        public void accept(Response<ModelBase<UserThirdInfo>> response) throws Exception {
            progressDialog.dismiss();
            ModelBase<UserThirdInfo> result = response.body();
            if (result != null && result.isSuccess()) {
                Toast.makeText(activity, "登录成功", Toast.LENGTH_SHORT).show();
                if (result.getData() != null) {
                    BaseConstants.LoginMode loginMode = null;
                    if (SHARE_MEDIA.QQ == currentMedia) {
                        loginMode = BaseConstants.LoginMode.QQ;
                    } else if (SHARE_MEDIA.WEIXIN == currentMedia) {
                        loginMode = BaseConstants.LoginMode.WECHAT;
                    }
                }
                if (onThirdLoginListener != null) {
                    // Reports the platform chosen by the last login call, for example
                    // SHARE_MEDIA.QQ after loginQQ.
                    onThirdLoginListener.onLoginSuccess(currentMedia);
                }
                // BindingLoginSmsActivity subscribes to this event and finishes itself.
                EventBus.getDefault().post(new Events.OnLoginSuccessUpdated());
            } else {
                Toast.makeText(activity, result != null ? result.getErrorMsg() : "登录失败", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Covers request or conversion failures: it hides the HUD, prints the stack trace and shows a
     * generic failure toast.
     */
    Consumer<? super Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            progressDialog.dismiss();
            throwable.printStackTrace();
            Toast.makeText(activity, "登录失败", Toast.LENGTH_SHORT).show();
        }
    };


    public interface OnThirdLoginListener {
        void onLoginSuccess(SHARE_MEDIA media);

        void onLoginFail(String info);
    }


}
