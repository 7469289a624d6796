package com.app.taoren.core;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own. Set by BaseApplication.
 */
public class ApplicationContextHolder {

    private static Context sContext;

    static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
