/*
 * Base activity that ties each subclass screen to ARouter injection, EventBus registration and a
 * fixed status bar color, then hands setup to subclass hooks in a set order. onCreate injects,
 * registers, sets the layout from getLayoutResId, tints the status bar, and then calls initView
 * and initData; onDestroy unregisters. Lifecycle callbacks build event objects stamped with the
 * sending activity. onResume and onPause share two static fields that add up foreground time in
 * seconds; these statics belong to this class alone, and BaseActivity keeps its own separate pair.
 */
package com.app.taoren.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.utils.ApplicationStatus;
import com.app.taoren.utils.R;
import com.app.taoren.widget.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基类Activity
 */
public abstract class Base2Activity extends AppCompatActivity
{

    /**
     * Epoch seconds at which the current foreground session began through this class; 0 means no
     * session is open.
     */
    public static volatile long sAppResumeTimeStamp;
    /**
     * Sum in seconds of all closed foreground sessions.
     */
    public static volatile long sAppForgroundDuration;

    @Override
    protected void onPause()
    {
        post(new OnPause());
        super.onPause();

        // The check runs one second after the pause and reads only static state, so the queued
        // message keeps no reference to this activity. Example: the stamp is 1000, the check runs
        // at 1060 and no activity is in the foreground, so the duration grows by 60 and the stamp
        // goes back to 0.
        new StaticHandler().postDelayed(() -> {
            if (ApplicationStatus.getForgroundActivities().size() == 0 && sAppResumeTimeStamp != 0)
            {
                sAppForgroundDuration += System.currentTimeMillis() / 1000 - sAppResumeTimeStamp;
                sAppResumeTimeStamp = 0L;
            }
        }, 1000);
    }

    /**
     * Static nested class, so it holds no outer activity; created in onPause on the main thread,
     * it posts to that thread's looper.
     */
    private static class StaticHandler extends Handler
    {
    }


    @Override
    protected void onDestroy()
    {
        post(new OnDestroy());
        // Balances the register call in onCreate; without it the bus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Runs before any view work, so fields filled by ARouter are ready when initView and
        // initData read them.
        injectARouter();

        // EventBus refuses to register a class with no @Subscribe method; onStringEvent below
        // meets that rule for every subclass.
        EventBus.getDefault().register(this);

        int layoutResID = getLayoutResId();
        // A value of 0 or less skips this call, leaving the subclass to set its content view
        // itself.
        if (layoutResID > 0)
            super.setContentView(layoutResID);

        StatusBarUtil.setColor(this,getResources().getColor(R.color.main_black_title));

        // initView runs before initData, so data setup can use views that have already been found.
        initView(savedInstanceState);

        initData(getIntent(), savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        post(new OnResume());
        super.onResume();
        // Only the first resume of a session sets the stamp; later resumes while it is nonzero
        // keep the original start time.
        if (sAppResumeTimeStamp == 0)
            sAppResumeTimeStamp = System.currentTimeMillis() / 1000;
    }

    /**
     * Inner, non-static class, so each event holds a hidden reference to the outer activity and
     * can only be built from an instance of it.
     */
    public class BaseActivityEvent
    {
        public Activity from;
        public String fromName;
    }

    /**
     * Stamps the event with this activity and its fully qualified class name.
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

    /**
     * Empty subscriber for String events, called on whichever thread posts them.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStringEvent(String url)
    {
    }

    /**
     * Public, so subclasses can call it again or override it; onCreate calls it once before the
     * layout is set.
     */
    public void injectARouter()
    {
        ARouter.getInstance().inject(this);
    }

    /**
     * 初始化控件
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化数据
     */
    protected abstract void initData(Intent intent, Bundle savedInstanceState);

    /**
     * 返回资源文件布局
     */
    protected abstract int getLayoutResId();

}
