package com.app.taoren.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description: SharedPreferences存取数据的工具类
 *
 * 用法：先调用init，之后即可setString，getString
 */

public class SharedPreferencesMgr {
    /**
     * Both static fields are set only by init. Until it runs, getString, setString and clearAll
     * fall back to the default or do nothing, while the int and boolean methods throw
     * NullPointerException.
     */
    private static SharedPreferences sPrefs;
    private static Context context;
    public static String fileName;

    /**
     * The constructor is called only for its effect on the static fields, and the instance is
     * discarded. A second init switches every later call to the new file.
     */
    private SharedPreferencesMgr(Context conext, String name) {
        SharedPreferencesMgr.context = conext;
        sPrefs = conext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void init(Context context, String filename) {
        new SharedPreferencesMgr(context, filename);
    }

    /**
     * Retrieve an int value from the preferences.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue.  Throws
     * ClassCastException if there is a preference with this name that is not
     * a Integer
     */
    public static int getInt(String key, int defaultValue) {
        return sPrefs.getInt(key, defaultValue);
    }

    /**
     * Set an int value in the preferences and commit it immediately.
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     * @see SharedPreferences#getInt(String, int)
     */
    public static void setInt(String key, int value) {
        // commit blocks the caller until the value is written.
        sPrefs.edit().putInt(key, value).commit();
    }

    /**
     * Retrieve an boolean value from the preferences.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue.  Throws
     * ClassCastException if there is a preference with this name that is not
     * a Boolean
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return sPrefs.getBoolean(key, defaultValue);
    }

    /**
     * Set an boolean value in the preferences and commit it immediately.
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     * @see SharedPreferences#getBoolean(String, boolean)
     */
    public static void setBoolean(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).commit();
    }

    /**
     * Retrieve an String value from the preferences.
     *
     * @param key          The name of the preference to retrieve.
     * @param defaultValue Value to return if this preference does not exist.
     * @return Returns the preference value if it exists, or defValue.  Throws
     * ClassCastException if there is a preference with this name that is not
     * a String
     */
    public static String getString(String key, String defaultValue) {
        // This guard lets calls made before init return the default instead of failing.
        if (sPrefs == null) {
            return defaultValue;
        }
        return sPrefs.getString(key, defaultValue);
    }

    /**
     * Set an String value in the preferences and commit it immediately.
     *
     * @param key   The name of the preference to modify.
     * @param value The new value for the preference.
     * @see android.content.SharedPreferences#getString(String, String)
     */
    public static void setString(String key, String value) {
        if (sPrefs == null) {
            return;
        }
        sPrefs.edit().putString(key, value).commit();
    }

    public static void clearAll() {
        if (sPrefs == null) return;
        sPrefs.edit().clear().commit();
    }
}
