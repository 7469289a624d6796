/*
 * Requests Android runtime permissions through EasyPermissions for an Activity, a support Fragment
 * or a platform Fragment, and picks a rationale text when the caller gives none. applyPermission
 * returns true when there is nothing to ask for or everything is already granted. Otherwise it
 * starts a request and returns false, so the caller must wait for the result. That result reaches
 * the host's onRequestPermissionsResult, which must pass it on through
 * callbackRequestPermissionResult so EasyPermissions can notify the receivers. Every request uses
 * the same request code, 1000.
 */
package com.app.taoren.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.Arrays;

import com.app.taoren.R;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * 使用默认的权限申请提示语申请权限
     */
    public static boolean applyPermission(@NonNull Object host, @NonNull String[] permissions) {
        // The empty rationale lets getRationale fall back to a built-in text for known permission
        // sets.
        return applyPermission(host, "", permissions);
    }

    /**
     * 申请权限
     */
    public static boolean applyPermission(@NonNull Object host, @NonNull String rationale, @NonNull String[] permissions) {
        // An empty permission list counts as granted, so callers go on without showing a dialog.
        if (BaseTypeUtils.isArrayEmpty(permissions)) {
            return true;

        }
        if (host instanceof Activity) {
            Activity activity = (Activity) host;

            if (EasyPermissions.hasPermissions(activity, permissions)) {
                return true;
            }
            EasyPermissions.requestPermissions(
                    (Activity) host
                    , getRationale(activity, permissions, rationale)
                    , 1000
                    , permissions);
        } else if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            // A detached support Fragment has no context, so false is returned and no request is
            // made.
            Context context = fragment.getContext();
            if (context == null) {
                return false;
            }
            if (EasyPermissions.hasPermissions(context, permissions)) {
                return true;
            }
            EasyPermissions.requestPermissions(
                    (Fragment) host
                    , getRationale(context, permissions, rationale)
                    , 1000
                    , permissions);
        } else if (host instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) host;
            // A platform Fragment is checked against its Activity, which is null while the
            // fragment is detached.
            Activity activity = fragment.getActivity();
            if (activity == null) {
                return false;
            }
            if (EasyPermissions.hasPermissions(activity, permissions)) {
                return true;
            }
            EasyPermissions.requestPermissions(
                    fragment
                    , getRationale(activity, permissions, rationale)
                    , 1000
                    , permissions);


        }
        // Also reached when host is none of the three host types; no request is made then.
        return false;
    }

    private static String getRationale(@NonNull Context context, @NonNull String[] permissions, @NonNull String rationale) {
        if (!TextUtils.isEmpty(rationale)) {
            return rationale;
        }
        // Arrays.equals needs the same permissions in the same order and count, so a reordered or
        // extended array falls through to the last return.
        if (Arrays.equals(permissions, PermissionConstant.CAMERA_PERMISSIONS)) {
            return context.getString(R.string.text_camera_permission_rationale);
        } else if (Arrays.equals(permissions, PermissionConstant.EXTERNAL_STORAGE_PERMISSION)) {
            return context.getString(R.string.text_external_permission_rationale);
        }
        // This point is reached only with an empty rationale, so any other permission set gets an
        // empty text.
        return rationale;
    }

    /**
     * 申请权限后的回调
     */
    public static void callbackRequestPermissionResult(int requestCode
            , @NonNull String permissions[]
            , @NonNull int[] grantResults
            , @NonNull Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }
}
