// Stand-in for the UMeng share SDK's UMShareAPI: a local sign-in service. getPlatformInfo reports
// onStart, then (posted to the main thread) onComplete with the platform user's map; its openid is
// derived from the platform and the device, so one device keeps one openid per platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null || device.isEmpty()) device = "device";
        final Map<String, String> map = new HashMap<>();
        String openid = media.getName() + "-" + device;
        map.put("uid", openid);
        map.put("openid", openid);
        map.put("name", media.getName() + " user");
        map.put("iconurl", "");
        map.put("gender", "");
        listener.onStart(media);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(media, 0, map);
            }
        });
    }
}
