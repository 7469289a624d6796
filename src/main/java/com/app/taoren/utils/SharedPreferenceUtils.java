/*
 * Typed access to the app's SharedPreferences, where the named getters and setters use five files:
 * "user" for login and search data, "settings" for device and server values, "location" for the
 * last stored place, "record" for recording options, and "file_share" for each overload taking no
 * file name. Each setter except setUserPW ends in the five-argument put, which picks the editor
 * method from the value's runtime type and then commits or applies. Each getter ends in a get
 * overload, which picks the reader from its default's type, so a key must be read with a default
 * of the type it was written with.
 */
package com.app.taoren.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.taoren.core.BaseApplication;

import java.util.Map;

public class SharedPreferenceUtils {
    /**
     * Public, unlike the other file names, so code outside this class can pass it to the generic
     * put, get, remove, clear and contains overloads.
     */
    public static final String FILE_RECORD = "record";
    private static final String FILE_SETTINGS = "settings";
    private static final String FILE_USER = "user";
    private static final String FILE_LOCATION = "location";
    private static final String FILE_LOCATION_INFO = "location_info";
    /**
     * Default file for every overload of put, putSync, get, remove, clear, contains and getAll
     * that takes no file name, so the phone number, debug id, live login flag and the other keys
     * set through the short put all live here.
     */
    private static final String FILE_SHARE = "file_share";

    /**
     * Key strings only need to be unique within one file; the same key in two files names two
     * separate entries.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_C_USER_ID = "c_user_id";
    //直播sdk需要的登录信息 user_id role
    private static final String KEY_ROLE = "role";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_SERVICE_TOKEN = "service_token";
    //登录相关缓存信息
    private static final String KEY_USER_PW = "user_pw";
    /**
     * Written by setButtomMine with commit and read back by getButtomMine in the "user" file; the
     * value is whatever string the caller passes.
     */
    private static final String KEY_AUTO_ITEMS_ID = "itemsId";
    private static final String KEY_AUTO_IS_LOGIN = "islogin";
    private static final String KEY_AUTO_IS_FIRST = "isFirst";
    //直播debug USER_ID
    private static final String KEY_DEBUG_USER_ID = "debug_userid";
    //直播SDK 登录状态
    private static final String KEY_LIVE_SDK_LOGIN_SUCCESS = "login_success";
    //允许非WiFi网络条件下播放视频，默认为：false
    private static final String KEY_PLAY_VIDEO_NONE_WIFI = "play_video_none_wifi";
    //走秀租次认证
    private static final String KEY_USER_AUTH_AUTO_ITEM_CLICKED = "user_auth_auto_clicked";
    //走秀租次认证
    private static final String KEY_USER_ZC_ITEM_CLICKED = "user_zc_clicked";
    //历史记录
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_SEARCH_HOTKEY = "search_hotkey";

    private static final String KEY_USER_COOKIE = "cookie";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_HOST_URL = "host_url";
    private static final String KEY_UPGRADE_LATER = "upgrade_later";
    private static final String KEY_MI_PUSH_REGISTER_ID = "mipush_regid";

    /**
     * All location parts are stored as strings in the "location" file, including latitude and
     * longitude, so callers get text and not numbers.
     */
    private static final String KEY_LOCATION_LATITUDE = "location_latitude";
    private static final String KEY_LOCATION_LONGITUDE = "location_longitude";
    private static final String KEY_LOCATION_CITYCODE = "location_city_code";
    private static final String KEY_LOCATION_CITY = "location_city";
    private static final String KEY_LOCATION_PROVINCE = "location_province";
    private static final String KEY_LOCATION_DISTRICT = "location_district";
    private static final String KEY_LOCATION_ADDRESS = "location_address";
    private static final String KEY_LOCATION_COUNTRY = "location_country";

    //录制模式
    private static final String KEY_RECORD_MODE = "record_mode";
    //伴奏音量设置
    private static final String KEY_RECORD_VOLUME_ACCOM = "record_volume_accom";
    //原唱音量设置
    private static final String KEY_RECORD_VOLUME_SOURCE = "record_volume_source";
    //调音台音量设置
    private static final String KEY_RECORD_VOLUME_TUNING = "record_volume_tuning";

    /**
     * Private so the class is only used through its static methods.
     */
    private SharedPreferenceUtils() {
    }
    /*****************************************/
    /****************** USER******************/
    /*****************************************/
    public static String getUserInfo(Context context) {
        // Returns "" when nothing is stored; the "" default also makes get use getString, so a
        // non-string value under this key would throw ClassCastException.
        return (String) get(context, FILE_USER, KEY_USER_INFO, "");
    }

    public static void setUserInfo(Context context, String userInfo) {
        // Uses apply: the in-memory value changes at once and the disk write happens later,
        // without blocking the caller.
        put(context, FILE_USER, KEY_USER_INFO, userInfo);
    }

    /*****************************************/
    /******************搜索**********************/
    /*****************************************/

    /**
     * 搜索记录
     */
    public static String getSearchHistory(Context context) {
        // The whole history is a single string in the "user" file; "" when nothing has been saved.
        return (String) get(context, FILE_USER, KEY_SEARCH_HISTORY, "");
    }

    public static void setSearchHistory(Context context, String string) {
        put(context, FILE_USER, KEY_SEARCH_HISTORY, string);
    }


    /**
     * 热词桶
     */
    public static String getSearchHotKey(Context context) {
        return (String) get(context, FILE_USER, KEY_SEARCH_HOTKEY, "");
    }

    public static void setSearchHotKey(Context context, String string) {
        put(context, FILE_USER, KEY_SEARCH_HOTKEY, string);
    }

    /*****************************************/
    /******************登录**********************/
    /*****************************************/
    public static void setUserPhone(Context context, String phone) {
        // The phone number goes to "file_share" under the key "user_name", not to the "user" file,
        // so clear(context, "user") leaves it in place.
        put(context, KEY_USER_NAME, phone);
    }

    public static String getUserPhone(Context context) {
        return (String) get(context, KEY_USER_NAME, "");
    }

    // The password is kept in memory only (and an earlier stored copy removed): a preferences
    // file can be read from backups or on a rooted device.
    private static String userPW = "";

    public static void setUserPW(Context context, String pw) {
        userPW = pw;
        // Deletes the key from "file_share", which is where the three-argument put writes, using
        // apply so the disk update is asynchronous.
        remove(context, KEY_USER_PW);
    }

    public static String getUserPW(Context context) {
        // The value is per process: every process starts with "" until setUserPW runs in it.
        return userPW;
    }

    public static void setDebugUserId(Context context, String userId) {
        put(context, KEY_DEBUG_USER_ID, userId);
    }

    public static String getDebugUserId(Context context) {
        return (String) get(context, KEY_DEBUG_USER_ID, "");
    }

    public static void setLiveSdkLoginSuccess(Context context, boolean success) {
        put(context, KEY_LIVE_SDK_LOGIN_SUCCESS, success);
    }

    public static boolean isLiveSdkLoginSuccess(Context context) {
        // get returns a boxed Boolean for a Boolean default, and the cast unboxes it; reads false
        // until a value has been stored.
        return (boolean) get(context, KEY_LIVE_SDK_LOGIN_SUCCESS, false);
    }

    public static void setPlayVideoNoneWifi(Context context, boolean video) {
        // Stored with apply in "file_share"; read back by isPlayVideoNoneWifi.
        put(context, KEY_PLAY_VIDEO_NONE_WIFI, video);
    }

    public static boolean isPlayVideoNoneWifi(Context context) {
        return (boolean) get(context, KEY_PLAY_VIDEO_NONE_WIFI, false);
    }


    public static void setUserAuthAutoItemClicked(Context context, boolean click) {
        // Both clicked flags live in "file_share" and read false until set to true.
        put(context, KEY_USER_AUTH_AUTO_ITEM_CLICKED, click);
    }

    public static boolean isUserAuthAutoItemClicked(Context context) {
        return (boolean) get(context, KEY_USER_AUTH_AUTO_ITEM_CLICKED, false);
    }

    public static void setUserZCItemClicked(Context context, boolean click) {
        put(context, KEY_USER_ZC_ITEM_CLICKED, click);
    }

    public static boolean isUserZCItemClicked(Context context) {
        return (boolean) get(context, KEY_USER_ZC_ITEM_CLICKED, false);
    }

    public static void setButtomMine(Context context, String userInfo) {
        // Uses commit, so the value is on disk before this returns.
        putSync(context, FILE_USER, KEY_AUTO_ITEMS_ID, userInfo);
    }

    public static String getButtomMine(Context context) {
        return (String) get(context, FILE_USER, KEY_AUTO_ITEMS_ID, "");
    }

    public static void setFirstOpen(Context context, boolean isFirst) {
        putSync(context, FILE_USER, KEY_AUTO_IS_FIRST, isFirst);
    }

    public static boolean getFirstOpen(Context context) {
        // Defaults to true, so this reports a first open until setFirstOpen(false) has been
        // stored.
        return (boolean) get(context, FILE_USER, KEY_AUTO_IS_FIRST, true);
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        putSync(context, FILE_USER, KEY_AUTO_IS_LOGIN, isLogin);
    }

    public static boolean getIsLogin(Context context) {
        // Defaults to false: a fresh install, or a cleared "user" file, reads as logged out.
        return (boolean) get(context, FILE_USER, KEY_AUTO_IS_LOGIN, false);
    }

    // stored as a string so that getRole can read it back
    public static void setRole(Context context, int role) {
        putSync(context, FILE_USER, KEY_ROLE, String.valueOf(role));
    }

    public static String getRole(Context context) {
        // Returns the decimal text written by setRole, e.g. setRole(ctx, 2) leads to "2", or "" if
        // no role has been stored.
        return (String) get(context, FILE_USER, KEY_ROLE, "");
    }

    public static void setCUserId(Context context, String userId) {
        putSync(context, FILE_USER, KEY_C_USER_ID, userId);
    }

    public static String getCUserId(Context context) {
        return (String) get(context, FILE_USER, KEY_C_USER_ID, "");
    }

    public static void setServiceToken(Context context, String token) {
        putSync(context, FILE_USER, KEY_USER_SERVICE_TOKEN, token);
    }


    public static String getServiceToken() {
        // Uses BaseApplication.getInstance() as the Context, for callers that hold none.
        return getServiceToken(BaseApplication.getInstance());
    }

    public static String getServiceToken(Context context) {
        return (String) get(context, FILE_USER, KEY_USER_SERVICE_TOKEN, "");
    }

    public static void setUserId(Context context, String userId) {
        // Identity values in "user" are written with commit, so they reach disk before the setter
        // returns and survive the process ending right after.
        putSync(context, FILE_USER, KEY_USER_ID, userId);
    }


    public static String getUserId(Context context) {
        return (String) get(context, FILE_USER, KEY_USER_ID, "");
    }

    public static void setCookie(Context context, String cookie) {
        // Committed synchronously like the other identity values; getCookie returns "" until the
        // first call.
        putSync(context, FILE_USER, KEY_USER_COOKIE, cookie);
    }

    public static String getCookie(Context context) {
        return (String) get(context, FILE_USER, KEY_USER_COOKIE, "");
    }

    /*****************************************/
    /****************** APP ******************/
    /*****************************************/
    public static void setDeviceId(Context context, String deviceId) {
        // Settings values live in the "settings" file, apart from "user", so clearing user data
        // leaves them intact.
        putSync(context, FILE_SETTINGS, KEY_DEVICE_ID, deviceId);
    }

    public static String getDeviceId(Context context) {
        return (String) get(context, FILE_SETTINGS, KEY_DEVICE_ID, "");
    }

    public static void setHostUrl(Context context, String hostUrl) {
        putSync(context, FILE_SETTINGS, KEY_HOST_URL, hostUrl);
    }

    public static String getHostUrl(Context context) {
        return (String) get(context, FILE_SETTINGS, KEY_HOST_URL, "");
    }

    public static void setUpgradeLater(Context context, boolean b) {
        // Read by isUpgradeLater with a false default.
        putSync(context, FILE_SETTINGS, KEY_UPGRADE_LATER, b);
    }

    public static boolean isUpgradeLater(Context context) {
        return (boolean) get(context, FILE_SETTINGS, KEY_UPGRADE_LATER, false);
    }

    public static void setMiPushRegisterId(Context context, String registerId) {
        // Unlike its neighbours in "settings", this one uses apply, so it does not block.
        put(context, FILE_SETTINGS, KEY_MI_PUSH_REGISTER_ID, registerId);
    }

    public static String getMiPushRegisterId(Context context) {
        return (String) get(context, FILE_SETTINGS, KEY_MI_PUSH_REGISTER_ID, "");
    }


    /*****************************************/
    /*************** LOCATION ****************/
    /*****************************************/
    public static void setLocationLatitude(Context context, String latitude) {
        // Each location part is its own commit, so storing a full place costs one synchronous disk
        // write per setter, and a reader between two setters can see a mix of old and new parts.
        putSync(context, FILE_LOCATION, KEY_LOCATION_LATITUDE, latitude);
    }

    public static void setLocationLongitude(Context context, String longitude) {
        putSync(context, FILE_LOCATION, KEY_LOCATION_LONGITUDE, longitude);
    }

    public static void setLocationCityCode(Context context, String cityCode) {
        putSync(context, FILE_LOCATION, KEY_LOCATION_CITYCODE, cityCode);
    }

    public static void setLocationCity(Context context, String city) {
        putSync(context, FILE_LOCATION, KEY_LOCATION_CITY, city);
    }

    public static void setLocationProvince(Context context, String province) {
        putSync(context, FILE_LOCATION, KEY_LOCATION_PROVINCE, province);
    }

    public static void setLocationDistrict(Context context, String district) {
        putSync(context, FILE_LOCATION, KEY_LOCATION_DISTRICT, district);
    }

    public static void setLocationAddress(Context context, String address) {
        putSync(context, FILE_LOCATION, KEY_LOCATION_ADDRESS, address);
    }

    public static void setLocationCountry(Context context, String country) {
        putSync(context, FILE_LOCATION, KEY_LOCATION_COUNTRY, country);
    }

    public static void setLocationInfo(Context context, String info) {
        // Stores under the key "location_info" inside the "location" file; FILE_LOCATION_INFO
        // serves here as a key, not as a file name.
        putSync(context, FILE_LOCATION, FILE_LOCATION_INFO, info);
    }

    public static String getLocationLatitude(Context context) {
        return (String) get(context, FILE_LOCATION, KEY_LOCATION_LATITUDE, "");
    }

    public static String getLocationLongitude(Context context) {
        return (String) get(context, FILE_LOCATION, KEY_LOCATION_LONGITUDE, "");
    }

    public static String getLocationCityCode(Context context) {
        return (String) get(context, FILE_LOCATION, KEY_LOCATION_CITYCODE, "");
    }

    public static String getLocationCity(Context context) {
        return (String) get(context, FILE_LOCATION, KEY_LOCATION_CITY, "");
    }

    public static String getLocationProvince(Context context) {
        return (String) get(context, FILE_LOCATION, KEY_LOCATION_PROVINCE, "");
    }

    public static String getLocationDistrict(Context context) {
        return (String) get(context, FILE_LOCATION, KEY_LOCATION_DISTRICT, "");
    }

    public static String getLocationAddress(Context context) {
        return (String) get(context, FILE_LOCATION, KEY_LOCATION_ADDRESS, "");
    }

    public static String getLocationCountry(Context context) {
        return (String) get(context, FILE_LOCATION, KEY_LOCATION_COUNTRY, "");
    }

    public static String getLocationInfo(Context context) {
        return (String) get(context, FILE_LOCATION, FILE_LOCATION_INFO, "");
    }



    /*****************************************/
    /*************** Record ****************/
    /*****************************************/
    public static void setRecordMode(Context context, String recordMode) {
        // Recording settings are strings in the "record" file, written with apply.
        put(context, FILE_RECORD, KEY_RECORD_MODE, recordMode);
    }

    public static String getRecordMode(Context context) {
        // Returns "" when unset; clear(context, FILE_RECORD) resets this and all three volume
        // values at once.
        return (String) get(context, FILE_RECORD, KEY_RECORD_MODE, "");
    }

    public static void setRecordVolumeAccom(Context context, String volumnAccom) {
        put(context, FILE_RECORD, KEY_RECORD_VOLUME_ACCOM, volumnAccom);
    }

    public static String getRecordVolumeAccom(Context context) {
        return (String) get(context, FILE_RECORD, KEY_RECORD_VOLUME_ACCOM, "");
    }

    public static void setRecordVolumeSource(Context context, String volumeSource) {
        put(context, FILE_RECORD, KEY_RECORD_VOLUME_SOURCE, volumeSource);
    }

    public static String getRecordVolumeSource(Context context) {
        return (String) get(context, FILE_RECORD, KEY_RECORD_VOLUME_SOURCE, "");
    }

    public static void setRecordVolumeTuning(Context context, String volumeTuning) {
        put(context, FILE_RECORD, KEY_RECORD_VOLUME_TUNING, volumeTuning);
    }

    public static String getRecordVolumeTuning(Context context) {
        return (String) get(context, FILE_RECORD, KEY_RECORD_VOLUME_TUNING, "");
    }


    /*****************************************/
    /**************** Share ******************/
    /*****************************************/
    public static void put(Context context, String fileName, String key, Object object) {
        // Asynchronous write into the named file.
        put(context, false, fileName, key, object);
    }

    public static void put(Context context, String key, Object object) {
        // Asynchronous write into "file_share".
        put(context, false, FILE_SHARE, key, object);
    }

    public static void putSync(Context context, String key, Object object) {
        // Synchronous write into "file_share".
        put(context, true, FILE_SHARE, key, object);
    }

    public static void putSync(Context context, String fileName, String key, Object object) {
        put(context, true, fileName, key, object);
    }

    public static void put(Context context, boolean sync, String fileName, String key, Object object) {
        // A null value is ignored rather than stored, so a key cannot be cleared through put;
        // remove does that.
        if (object == null) {
            return;
        }
        // MODE_MULTI_PROCESS asks the platform to reload the file when another process has changed
        // it; both get overloads open files the same way.
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        // Maps boxed types to the editor's typed putters; e.g. put(ctx, "k", 5) stores an int,
        // which must later be read with an Integer default.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as its toString() text, e.g. a Double 1.5 becomes "1.5" and
            // must be read back with a String default.
            editor.putString(key, object.toString());
        }
        // commit writes to disk before returning and reports success, which is ignored here; apply
        // updates memory at once and writes in the background.
        if (sync) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static Object get(Context context, String key, Object defaultObject) {
        // Reads from "file_share"; the runtime type of defaultObject selects the reader, and if it
        // does not match the stored type SharedPreferences throws ClassCastException.
        SharedPreferences sp = context.getSharedPreferences(FILE_SHARE, Context.MODE_MULTI_PROCESS);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default, or one of another type such as Double, returns null without reading
            // the file, even when the key exists.
            return null;
        }
    }

    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        // Same dispatch as the three-argument get, against the named file.
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_MULTI_PROCESS);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public static void remove(Context context, String key) {
        // Opened with MODE_PRIVATE rather than MODE_MULTI_PROCESS; the file is chosen by its name,
        // so this is the same "file_share" that put writes.
        SharedPreferences sp = context.getSharedPreferences(FILE_SHARE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // With apply the key disappears from memory at once and from disk later.
        editor.apply();
    }

    public static void remove(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void clear(Context context) {
        // Empties only "file_share"; "user", "settings", "location" and "record" keep their
        // values.
        SharedPreferences sp = context.getSharedPreferences(FILE_SHARE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static void clear(Context context, String fileName) {
        // Empties the whole named file, e.g. clear(ctx, FILE_RECORD) makes all four recording
        // getters return "" again.
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_SHARE, Context.MODE_PRIVATE);
        // True when the key exists in "file_share", whatever type its value has.
        return sp.contains(key);
    }

    public static boolean contains(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_SHARE, Context.MODE_PRIVATE);
        // Returns the entries of "file_share" only, as a map from each key to its stored boxed
        // value.
        return sp.getAll();
    }

}
