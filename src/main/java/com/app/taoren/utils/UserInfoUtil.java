/*
 * Shows a bottom, full-width dialog for picking man or woman and reports the choice to a Consumer
 * supplied by the caller. Build it with Builder, passing an Activity and optionally a callback,
 * then call show; the dialog view is inflated on the first show and reused afterwards. Tapping man
 * or woman passes Constants.TAG_USER_MAN or TAG_USER_WOMAN to the callback and then dismisses,
 * while cancel only dismisses.
 */
package com.app.taoren.utils;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.app.taoren.R;
import com.app.taoren.router.Constants;

import io.reactivex.functions.Consumer;

public class UserInfoUtil {
    private Activity mActivity;
    private DialogView mDialogView;
    private Consumer<Integer> callBack = null;
    private boolean mGotoSharePage = false;
    public boolean isMoreShow;

    private UserInfoUtil(Builder builder) {
        mActivity = builder.activity;
        callBack = builder.callBack;
    }

    public DialogView getDialogView() {
        return mDialogView;
    }

    public static class Builder {
        private Activity activity;
        private Consumer callBack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCallBack(Consumer<Integer> callBack) {
            this.callBack = callBack;
            return this;
        }

        public UserInfoUtil build() {
            return new UserInfoUtil(this);
        }
    }

    public void show() {
        initDialogView();
    }


    private void initDialogView() {
        // Inflated once; later calls reuse the same DialogView and only reapply the listener,
        // gravity and width before showing it.
        if (mDialogView == null) {
            View contentView = LayoutInflater.from(mActivity).inflate(R.layout.user_dialog_layout_select_sex, null);
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dissMissDialog());
            contentView.findViewById(R.id.tv_man).setOnClickListener(manClickListener);
            contentView.findViewById(R.id.tv_woman).setOnClickListener(womanClickListener);
            mDialogView = new DialogView(mActivity, contentView);
        }
        mDialogView.setOnDialogDismissListener(dialog -> {

        });
        mDialogView.setGravity(Gravity.BOTTOM);
        mDialogView.setFullWidth(true);
        mDialogView.showDialog();
    }

    private void dissMissDialog() {
        if (mActivity != null && mDialogView != null) {
            mDialogView.dismissDialog();
        }
    }

    private void dissMissDelayDialog() {
        if (mActivity != null && mDialogView != null) {
            Handler handler = new Handler();
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread; the dismissal comes one second later.
            handler.postDelayed(() -> dissMissDialog(), 1000);
        }
    }


    /**
     * The lambda reads callBack at click time; an exception thrown by the callback is printed and
     * the dialog is still dismissed.
     */
    View.OnClickListener manClickListener = v -> {
        if (callBack != null) {
            try {
                callBack.accept(Constants.TAG_USER_MAN);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dissMissDialog();
    };
    View.OnClickListener womanClickListener = v -> {
        if (callBack != null) {
            try {
                callBack.accept(Constants.TAG_USER_WOMAN);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dissMissDialog();
    };

}
