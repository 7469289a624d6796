/*
 * Shows toasts from any thread by scheduling each one onto the main thread through RxAndroid,
 * using one lazily created singleton that keeps a single Toast, so a new message replaces the text
 * of the current one instead of queueing behind it. Calls made while ApplicationContextHolder has
 * no context are dropped.
 */
package com.app.taoren.utils;

import android.content.Context;
import android.widget.Toast;

import com.app.taoren.core.ApplicationContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ToastHelper {
    private Toast toast = null;
    protected ToastHelper() {
    }

    private static class ToastHelperHandler {
        /**
         * Holder idiom: the instance is created on the first toast call, and class loading makes
         * sure there is one.
         */
        public static final ToastHelper instance = new ToastHelper();
    }

    public static void toast(int textId) {
        toast(textId, Toast.LENGTH_SHORT);
    }

    public static void toast(int textId, int duration) {
        Context context = ApplicationContextHolder.getContext();
        if (context == null) {
            return;
        }
        toast(context.getString(textId), duration);
    }

    public static void toast(final String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void toast(final String text, final int duration) {
        AndroidSchedulers.mainThread().createWorker().schedule(
                ()->ToastHelperHandler.instance.showToast(text, duration));
    }

    private void showToast(String text, int duration){
        if(text == null){
            return;
        }
        Context context = ApplicationContextHolder.getContext();
        if(context == null){
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
            toast.show();
        } else {
            toast.setText(text);
            toast.setDuration(duration);
            toast.show();
        }
    }
}
