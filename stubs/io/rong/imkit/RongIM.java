// Stand-in for the RongCloud IM kit's RongIM: a local IM service that lets the app's own code run.
// connect() accepts tokens of the form "im-<uid>" (as issued by the backend stand-in) and reports
// <uid>; the client handle exists while connected. Private chats started in this process are kept
// for the conversation list. Callbacks are posted to the main thread.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final String TOKEN_PREFIX = "im-";
    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static boolean connected;
    private static UserInfoProvider userInfoProvider;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();
    /** targetId -> title of the private chats started in this process, oldest first. */
    private static final Map<String, String> privateChats = new LinkedHashMap<>();

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (token == null || !token.startsWith(TOKEN_PREFIX) || token.length() == TOKEN_PREFIX.length()) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                connected = true;
                if (callback != null) callback.onSuccess(token.substring(TOKEN_PREFIX.length()));
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    /** Null until connect succeeds and again after disconnect/logout. */
    public RongIMClient getRongIMClient() {
        return connected ? RongIMClient.getInstance() : null;
    }

    public void disconnect() {
        connected = false;
    }

    public void logout() {
        connected = false;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null) userInfoCache.put(userInfo.getUserId(), userInfo);
    }

    /** The cached user, else what the app's provider returns (it may answer later through the cache). */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userInfoCache.get(userId);
        if (info == null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            refreshUserInfoCache(info);
        }
        return info;
    }

    /** The private chats started in this process (targetId -> title). */
    public Map<String, String> getPrivateChats() {
        return privateChats;
    }

    /** Opens rong://<package>/conversation/private?targetId=..&title=.. with ACTION_VIEW. */
    public void startPrivateChat(Context context, String targetId, String title) {
        privateChats.put(targetId, title);
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
