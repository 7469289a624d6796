/*
 * A static logging front. init stores a tag in the one shared Settings and returns it, so logLevel
 * and methodCount can be chained after it. d and e check their priority against logLevel, then log
 * under the tag passed to them, not the tag stored by init.
 */
package com.app.taoren.core.logger;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Messages below the configured level (an android.util.Log
 * priority) are dropped.
 */
public class Logger {

    private static final Settings settings = new Settings();

    public static Settings init(String tag) {
        settings.tag = tag;
        return settings;
    }

    public static void d(String tag, String msg) {
        // logLevel starts at 0, below Log.DEBUG (3), so both methods log until a level is set.
        // With Log.ERROR (6), d is silenced but e still logs.
        if (settings.logLevel <= Log.DEBUG) Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (settings.logLevel <= Log.ERROR) Log.e(tag, msg);
    }

    public static class Settings {
        String tag;
        int logLevel;
        int methodCount;

        public Settings logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Settings methodCount(int methodCount) {
            this.methodCount = methodCount;
            return this;
        }
    }
}
