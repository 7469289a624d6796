/*
 * Keeps a static list of activities between resume and pause: onActivityResumed adds,
 * onActivityPaused removes, and every other callback does nothing. getForgroundActivities returns
 * the live list itself, so callers see later changes and could also modify it.
 */
package com.app.taoren.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the resumed (foreground) activities; registered by BaseApplication.
 */
public class ApplicationStatus implements Application.ActivityLifecycleCallbacks {

    /**
     * Static, so it outlives any single activity. An activity is listed only from its resume until
     * its next pause.
     */
    private static final List<Activity> sForgroundActivities = new ArrayList<>();

    public static List<Activity> getForgroundActivities() {
        return sForgroundActivities;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        sForgroundActivities.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        sForgroundActivities.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
