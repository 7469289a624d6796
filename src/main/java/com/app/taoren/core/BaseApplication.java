package com.app.taoren.core;

import android.app.Application;

import com.app.taoren.utils.ApplicationStatus;

/**
 * Application base: keeps the instance, the application context and the foreground-activity
 * tracking read by ApplicationStatus.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ApplicationContextHolder.init(this);
        registerActivityLifecycleCallbacks(new ApplicationStatus());
    }
}
