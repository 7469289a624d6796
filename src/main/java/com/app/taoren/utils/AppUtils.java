/*
 * Checks a set of runtime permissions for an activity. It either reports success at once or asks
 * only for the missing ones.
 */
package com.app.taoren.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /**
     * Calls onGranted when every permission is held; otherwise asks for the missing ones.
     */
    public static void requestRuntimePermission(Activity activity, String[] permissions, PermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // An empty permissions array leaves the list empty, so onGranted runs straight away.
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            // Uses request code 1. The user's answer goes to the activity's permission-result
            // callback; this listener is not called on this path.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 1);
        }
    }
}
