/*
 * Keeps the session in static fields (token, role, rytoken and a cached UserInfo) and mirrors them
 * to SharedPreferences. logIn and saveInfo store the credentials, connect RongYun and persist
 * token and role; logIn then calls getUserInfo, which fetches the profile, caches it, writes it as
 * JSON under the "session" file's "usr" key and posts an update event. restore reloads the cached
 * profile and role at startup and starts a network refresh. logOut resets the fields, clears
 * storage, logs out of RongYun and posts a logout event.
 */
package com.app.taoren.common.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.TokenModel;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.model.UserThirdInfo;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.core.ApplicationContextHolder;
import com.app.taoren.event.Events;
import com.app.taoren.utils.R;
import com.app.taoren.utils.RongYunUtil;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class TRSession {

    //游客（未登录的）
    public final static int ACCOUNT_TOURIST = 0;
    //艺人
    public final static int ACCOUNT_ARTIST = 1;
    //演艺团体
    public final static int ACCOUNT_GROUP = 2;
    //审核中（艺人、团体）
    public final static int ACCOUNT_CHECK = 3;
    public final static int ACCOUNT_GROUP_CHECK = 4;


    /**
     * Overwritten from SharedPreferences on every isLogin call, so the stored token, not this
     * field, decides login state.
     */
    private static String token;
    /**
     * Restored from SharedPreferences by restore and reset to ACCOUNT_TOURIST by logOut.
     */
    private static int role;     //0-游客，1-艺人，2-演艺团体，3-审核中（艺人、团体）
    private static String rytoken;
    private static final Gson gson;

    static {
        // The same date format is used both to write and to read the stored UserInfo JSON, so
        // saved dates parse back.
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    //登录返回来的rytoken存下来
    public static void setRytoken(String rytoken) {
        TRSession.rytoken = rytoken;
    }
    public static String getRytoken() {
        return rytoken;
    }

    private static final String KEY = "session";
    private static final String KEY_USR = "usr";
    private static UserInfo mUsrInfo;

    /**
     * Memory is cleared first, so isLogin is false at once; clearing the "session" file runs on a
     * background thread and may finish after the logout event is posted.
     */
    public static void logOut(){
        token = "";
        role = ACCOUNT_TOURIST;
        mUsrInfo = null;
        rytoken = "";
        SharedPreferenceUtils.setServiceToken(ApplicationContextHolder.getContext(),"");
        SharedPreferenceUtils.setRole(ApplicationContextHolder.getContext(),ACCOUNT_TOURIST);

        clearSavedSession();

        //注销融云
        RongYunUtil.logout();

        EventBus.getDefault().post(new Events.OnLoginOut());
    }

    public static synchronized boolean isLogin() {
        // Login needs both a cached profile and a stored token, so between saving the token and
        // the profile fetch succeeding this still returns false.
        token = SharedPreferenceUtils.getServiceToken();
        return mUsrInfo != null && !TextUtils.isEmpty(token);
    }

    public static synchronized boolean isUserInfoEmpty() {
        return mUsrInfo == null;
    }

    public static synchronized UserInfo getSession() {
        return mUsrInfo;
    }

    public static int getRole() {
        return role;
    }


    /**
     * 登陆接口
     * */
    public static void logIn(String phoneNumber, String verCode, Consumer<Boolean> callback) {
        RetroApiService service = RetroAdapter.createService(RetroApiService.class);
        // The third argument is always "". The response wrapper is unwrapped with
        // body().getData().
        service.loginSms(phoneNumber, verCode, "").subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(model-> {
            //登录只返回token等信息，用户信息需要再通过用户信息接口获取
            TokenModel loginModel = model.body().getData();
            if (loginModel != null) {
                //保存token
                token = loginModel.getToken();
                //保存role用户角色区分标记
                role = loginModel.getRole();
                //保存融云rytoken
                rytoken = loginModel.getRytoken();
                //拿到融云token时，实例化融云
                RongYunUtil.connect(rytoken);
                //保存到本地SP
                SharedPreferenceUtils.setServiceToken(ApplicationContextHolder.getContext(), token);
                SharedPreferenceUtils.setRole(ApplicationContextHolder.getContext(), role);

                // Success is reported only after the profile loads: the callback gets
                // getUserInfo's true or false, not the login result itself.
                getUserInfo(callback);
            } else {
                callback.accept(false);
            }
        }, e -> {
            e.printStackTrace();
            if (callback != null) {
                callback.accept(false);
            }
            // String.valueOf turns a null message into "null". A parse error whose message
            // contains "but was BOOLEAN" is shown as a wrong verification code; every other error
            // shows the network toast.
            if(String.valueOf(e.getMessage()).contains("but was BOOLEAN")) {
                Toast.makeText(ApplicationContextHolder.getContext(), "验证码不正确", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(ApplicationContextHolder.getContext(), R.string.error_networt, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes on a new thread with apply(), so the write is asynchronous and its order against a
     * concurrent clearSavedSession thread is not fixed.
     */
    private static void save(String json) {
        new Thread(() -> {
            Context context = ApplicationContextHolder.getContext();
            SharedPreferences perference = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = perference.edit();
            editor.putString(KEY_USR, json);
            editor.apply();
        }).start();
    }

    /**
     * With immediate false only memory is updated; with immediate true a null user clears the
     * stored session and a non-null one is written as JSON.
     */
    public static synchronized void save(UserInfo usr, boolean immediate) {
        mUsrInfo = usr;
        //immediate为true时才写入SP
        if (immediate) {
            if (usr == null) {
                clearSavedSession();
            } else {
                save(gson.toJson(usr));
            }
        }
    }

    public static synchronized UserInfo restore(Context context) {
        UserInfo usrInfo = null;
        SharedPreferences preferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        String usr = preferences.getString(KEY_USR, null);
        // A missing or empty entry leaves usrInfo null, and a JSON parse failure is printed and
        // also leaves it null.
        if (!TextUtils.isEmpty(usr)) {
            Type type = new TypeToken<UserInfo>() {
            }.getType();
            try {
                usrInfo = gson.fromJson(usr, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mUsrInfo = usrInfo;
        String savedRole = SharedPreferenceUtils.getRole(context);
        // An empty saved role means tourist; otherwise it is parsed as an int, e.g. "2" gives
        // ACCOUNT_GROUP, and non-numeric text throws NumberFormatException.
        role = TextUtils.isEmpty(savedRole) ? ACCOUNT_TOURIST : Integer.parseInt(savedRole);
        // Starts a network refresh without a callback; the returned value is the cached profile
        // from before that refresh.
        getUserInfo(null);
        return usrInfo;
    }

    public static void clearSavedSession() {
        new Thread(() -> {
            Context context = ApplicationContextHolder.getContext();
            SharedPreferences preferences = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
            // Clears every key in the "session" file, not only the "usr" entry.
            preferences.edit().clear().apply();
        }).start();
    }

    /**
     * 获取个人基础数据，成功时保存到mUsrInfo并写入本地
     * */
    public static void getUserInfo(Consumer<Boolean> callback){
        RetroApiService service = RetroAdapter.createService(RetroApiService.class);
        // The current time in milliseconds is passed as the argument, so each request carries a
        // different value.
        service.dataInfo(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .map(ModelBase::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(usr -> {
                    mUsrInfo = usr;
                    // save with immediate true both keeps the profile in memory and writes it to
                    // SharedPreferences; the callback and then the update event follow.
                    save(mUsrInfo, true);
                    if (callback != null) callback.accept(true);

                    //发送登录成功、用户信息已更新的事件
                    EventBus.getDefault().post(new Events.OnLoginSuccessUpdated());
                }, e -> {
                    e.printStackTrace();
                    // On failure the cached profile is left as it was and the callback, if any,
                    // gets false.
                    if (callback != null)callback.accept(false);
                });
    }

    /**
     * Unlike logIn this does not fetch the profile, so isLogin stays false until a profile is
     * cached. A null thirdInfo does nothing; an empty role keeps the current role, and a
     * non-numeric one throws from Integer.valueOf.
     */
    public static void saveInfo(UserThirdInfo thirdInfo){
        if (thirdInfo != null) {
            //保存token
            token = thirdInfo.getToken();
            //保存role用户角色区分标记
            if (!TextUtils.isEmpty(thirdInfo.getRole()))
                role = Integer.valueOf(thirdInfo.getRole());
            //保存融云rytoken
            rytoken = thirdInfo.getRytoken();
            //拿到融云token时，实例化融云
            RongYunUtil.connect(rytoken);
            //保存到本地SP
            SharedPreferenceUtils.setServiceToken(ApplicationContextHolder.getContext(), token);
            SharedPreferenceUtils.setRole(ApplicationContextHolder.getContext(), role);
        }
    }

}
