/*
 * Wraps the RongCloud IM SDK: initializing it, connecting with a token, supplying user profiles,
 * disconnecting and logging out. init runs in both the main process and the io.rong.push process,
 * while connect acts only in the main process. Both methods identify the process by scanning the
 * running processes for the current pid. A successful connect stores the user id, registers a
 * user-info provider and posts a login event on EventBus. The provider fetches profiles from the
 * app's server asynchronously and pushes them into the SDK cache rather than returning them.
 */
package com.app.taoren.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.core.ApplicationContextHolder;
import com.app.taoren.event.Events;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class RongYunUtil {

    /**
     * 融云开发平台上的key，secret
     */
    private static String APP_KEY = "YOUR_RONGCLOUD_APP_KEY";
    private static String APP_SECRET = "YOUR_RONGCLOUD_APP_SECRET";


    /**
     * 获取当前进程名字
     * <p>
     * 需要在主进程和push进程初始化融云的sdk
     *
     * @param context
     * @return 进程名字
     */
    public static String getCurProcessName(Context context) {

        // Matches the current pid against the running processes and returns null if none matches,
        // which makes the package-name checks in connect and init fail.
        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {

                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Set only from the connect success callback; it stays empty until then.
     */
    private static String userId = "";

    /**
     * 连接融云服务器
     *
     * @param token 根据appkey和secret从融云的服务器上获取到的token
     */
    public static void connect(String token) {

        // Only the main process connects, because its process name equals the package name.
        if (ApplicationContextHolder.getContext().getApplicationInfo().packageName.equals(getCurProcessName(ApplicationContextHolder.getContext()))) {

            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误，可以从下面两点检查
                 * 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
                 * 2.  token 对应的 appKey 和工程里设置的 appKey 是否一致
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.e("sub", "onTokenIncorrect");
                }

                /**
                 * 连接融云成功
                 * @param userid 当前 token 对应的用户 id
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("sub", "userid=" + userid);
                    // The id is stored and the provider registered before the event is posted, so
                    // subscribers run after both are in place.
                    userId = userid;
                    setProvider();
                    EventBus.getDefault().post(new Events.OnLoginSuccessUpdated());
                }

                /**
                 * 连接融云失败
                 * @param errorCode 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("sub", "errorCode" + errorCode);
                }
            });
        }
    }

    /**
     * <p>
     * 需要在主进程和push进程初始化融云的sdk
     *
     * @param context
     */
    public static void init(Context context) {

        // Any other process of the app skips SDK initialization.
        if (context.getApplicationInfo().packageName.equals(getCurProcessName(context)) ||
                "io.rong.push".equals(getCurProcessName(context))) {
            //初始化融云sdk
            RongIM.init(context, APP_KEY);

        }
    }

    private static void setProvider(){
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                return findUserInFo(userId);
            }
        }, false);
    }


    /**
     * Always returns null at once. The profile is fetched on an IO thread and null data is
     * dropped. On the main thread a UserInfo with the nickname and head-image Uri is then written
     * into the SDK cache through refreshUserInfoCache. Errors are only printed.
     */
    public static UserInfo findUserInFo(String userId){
        RetroAdapter.createService(RetroApiService.class)
                .getHomeUserInfo(userId)
                .map(ModelBase::getData)
                .subscribeOn(Schedulers.io())
                .filter(homeUserInfo -> homeUserInfo != null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeUserInfo -> {
                    UserInfo userInfo = new UserInfo(userId, homeUserInfo.getNickname(), Uri.parse(homeUserInfo.getHeadimg()));
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                }, throwable -> {
                    throwable.printStackTrace();
                });
        return null;
    }

    /**
     * 断开连接
     */
    public static void disconnect() {
        RongIM.getInstance().disconnect();
    }

    /**
     * 用户退出登录，登出融云
     */
    public static void logout() {

        RongIM.getInstance().logout();
    }

}
