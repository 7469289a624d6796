/*
 * Reads device and process facts from Android system services. getProcessName matches this
 * process's pid against the running-process list, and inMainProcess compares that name with the
 * package name. getDeviceId joins IMEI, Android ID and serial, hashes them with MD5 and caches the
 * result in a static field for later calls; the IMEI, and from API 26 the serial, are blank unless
 * READ_PHONE_STATE is granted.
 */
package com.app.taoren.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;

/**
 * desc   : 与系统、设备相关的工具，主要提供获取相关数据的接口
 */

public class SystemUtils {
    /**
     * Cached hash; empty until the first successful getDeviceId in this process.
     */
    private static String sDeviceId;

    /**
     * check whether the current process is the main process
     *
     * @param context
     * @return true if the process name equals the package name
     */
    public static boolean inMainProcess(Context context) {
        String packageName = context.getPackageName();
        String processName = getProcessName(context);
        // A secondary process declared with a suffix, e.g. "pkg:push", differs from the package
        // name, so this returns false there.
        return packageName.equals(processName);
    }

    /**
     * get the process name, retrying until it is found
     *
     * @param context the context
     * @return the process name, or "" if the ActivityManager is unavailable
     */
    public static String getProcessName(Context context) {
        String processName = "";
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return processName;
        }
        // Polls every 100 ms until an entry with this pid shows up, blocking the calling thread
        // meanwhile; an interrupt is printed and polling continues.
        while (TextUtils.isEmpty(processName)) {
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo info : list) {
                if (info.pid == Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }

            if (TextUtils.isEmpty(processName)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return processName;
    }

    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(sDeviceId)) {
            return sDeviceId;
        }
        try {
            // A part is "" when its permission is missing, which changes the hash; on an exception
            // "" is returned and the cache stays empty, so the next call tries again.
            sDeviceId = MD5.getMD5Code(getIMEI(context) + getAndroidId(context) + getSerialNumber(context));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sDeviceId;
    }

    public static String getIMEI(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        String imei = null;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // getImei exists from API 26; older releases use getDeviceId.
            if (Build.VERSION.SDK_INT < 26) {
                imei = tm.getDeviceId();
            } else {
                imei = tm.getImei();
            }
        }
        if (imei == null) {
            return "";
        }
        return imei;
    }

    public static String getAndroidId(Context context) {
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getSerialNumber(Context context) {
        // Below API 26 the Build.SERIAL field is read with no permission check; from 26,
        // Build.getSerial needs READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT < 26) {
            return android.os.Build.SERIAL;
        }
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return Build.getSerial();
        }
        return "";
    }
}
