/*
 * Base activity built on RxAppCompatActivity that locks screens to portrait and runs view setup in
 * three steps in a fixed order. onCreate logs the concrete class name and forces portrait. It then
 * calls inflateView, which runs onPreInflation (ARouter injection), the abstract setContentView
 * and then onPostInflation. Foreground seconds are tracked the same way as in Base2Activity, but
 * in this class's own static fields. Lifecycle events are stamped with the sending activity.
 * Unlike Base2Activity, this class does not register with EventBus.
 */
package com.app.taoren.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.core.logger.Logger;
import com.app.taoren.utils.ApplicationStatus;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends RxAppCompatActivity
{

    /**
     * Epoch seconds at which the current foreground session began, 0 when none is open; kept apart
     * from Base2Activity's field.
     */
    public static volatile long sAppResumeTimeStamp;
    public static volatile long sAppForgroundDuration;

    @Override
    protected void onPause()
    {
        post(new OnPause());
        super.onPause();

        // One second after the pause, if the foreground list is empty and a session is open, the
        // elapsed seconds are added: a stamp of 500 and a check at 530 add 30. The stamp is then
        // reset to 0.
        new StaticHandler().postDelayed(() -> {
            if (ApplicationStatus.getForgroundActivities().size() == 0 && sAppResumeTimeStamp != 0)
            {
                sAppForgroundDuration += System.currentTimeMillis() / 1000 - sAppResumeTimeStamp;
                sAppResumeTimeStamp = 0L;
            }
        },1000);
    }

    /**
     * Static nested class, so the delayed message keeps no reference to the activity.
     */
    private static class StaticHandler extends Handler{}


    @Override
    protected void onDestroy()
    {
        post(new OnDestroy());
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Logs, for example, "MainActivity.java" under the tag log-activity.
        Logger.d("log-activity", getClass().getSimpleName() + ".java");
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        inflateView();
    }

    private void inflateView()
    {
        // Injection comes before setContentView, so injected values are set while the layout is
        // built; work that needs views belongs in onPostInflation.
        onPreInflation();
        setContentView();
        onPostInflation();
    }

    protected void onPreInflation()
    {
        // Subclasses that override onPreInflation must call super, or their ARouter fields stay
        // unset.
        injectARouter();
    }

    @Override
    protected void onResume()
    {
        post(new OnResume());
        super.onResume();
        // Only the first resume of a session sets the stamp; a nonzero stamp is left alone.
        if (sAppResumeTimeStamp == 0)
            sAppResumeTimeStamp = System.currentTimeMillis() / 1000;
    }

    public class BaseActivityEvent
    {
        public Activity from;
        public String fromName;
    }

    /**
     * Fills the event's from and fromName with this activity and its class name.
     */
    private void post(BaseActivityEvent event)
    {
        String className = getClass().getName();
        if (!TextUtils.isEmpty(className))
        {
            event.from = this;
            event.fromName = className;
        }
    }


    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data)
    {
        post(new OnActivityResult(reqCode, resCode, data));
        super.onActivityResult(reqCode, resCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        post(new OnConfigurationChanged(newConfig));
        super.onConfigurationChanged(newConfig);
    }

    public class OnResume extends BaseActivityEvent
    {
    }

    public class OnPause extends BaseActivityEvent
    {
    }

    public class OnDestroy extends BaseActivityEvent
    {
    }

    public class OnActivityResult extends BaseActivityEvent
    {
        public int requestCode;
        public int resultCode;
        public Intent data;

        public OnActivityResult(int requestCode, int resultCode, Intent data)
        {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    public class OnConfigurationChanged extends BaseActivityEvent
    {
        public Configuration newConfig;

        public OnConfigurationChanged(Configuration newConfig)
        {
            this.newConfig = newConfig;
        }
    }


    public void injectARouter()
    {
        ARouter.getInstance().inject(this);
    }

    /**
     * The subclass sets its own layout here, for example with setContentView(int); onCreate calls
     * this once, after injection.
     */
    protected abstract void setContentView();

    /**
     * Empty hook that runs right after setContentView, for work that needs the inflated views.
     */
    protected void onPostInflation()
    {
    }

}
