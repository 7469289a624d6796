/*
 * Wraps one Dialog built for an activity and exposes show, dismiss, a dismiss listener, gravity
 * and width. The gravity, width and listener setters act on the same dialog and may be called
 * before or after showDialog.
 */
package com.app.taoren.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog holding the given content view.
 */
public class DialogView {

    private final Dialog mDialog;

    public DialogView(Activity activity, View contentView) {
        mDialog = new Dialog(activity);
        // Must come before setContentView, because requesting a window feature after content is
        // added makes the Dialog throw.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(contentView);
        // A transparent window background leaves only the content view's own drawing visible.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnDialogDismissListener(DialogInterface.OnDismissListener listener) {
        mDialog.setOnDismissListener(listener);
    }

    public void setGravity(int gravity) {
        mDialog.getWindow().setGravity(gravity);
    }

    public void setFullWidth(boolean fullWidth) {
        // Height always wraps the content; only the width switches between the full window width
        // and the content width.
        mDialog.getWindow().setLayout(fullWidth ? WindowManager.LayoutParams.MATCH_PARENT
                : WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void showDialog() {
        mDialog.show();
    }

    public void dismissDialog() {
        mDialog.dismiss();
    }
}
