/*
 * Shows an AlertDialog built from a parcelable set of texts and flags, with hooks for subclasses
 * to add layouts and style the window. A Builder fills a BaseDialogParams, stores it in the
 * fragment's arguments under "dialogParams" and hands the listeners to the fragment; onCreate
 * reads the params back, onCreateDialog turns them into the dialog, and onStart sizes and animates
 * it once it is showing. Only the params travel through the arguments, so a fragment recreated by
 * the system keeps its texts and flags but has no listeners.
 */
package com.app.taoren.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.app.taoren.utils.R;

public class BaseDialogFragment extends AppCompatDialogFragment{
    public static final String TAG = BaseDialogFragment.class.getSimpleName();


    public interface OnClickListener {
        void onClick(BaseDialogFragment dialog, int which);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialogFragment dialog);
    }

    public interface OnCancelListener {
        void onCancel(BaseDialogFragment dialog);
    }

    /**
     * Listener fields are set only through the setters below and are cleared in onDetach.
     */
    private OnDismissListener mDismissListener;

    private OnCancelListener mCancelListener;

    private OnClickListener mPositiveListener;

    private OnClickListener mNegativeListener;

    private OnClickListener mNeutralListener;

    private BaseDialogParams mParams;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without the Builder has no arguments, leaving mParams null and
        // sending onCreateDialog down its superclass path.
        if (getArguments() != null) {
            mParams = getArguments().getParcelable("dialogParams");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without params or an attached host, the plain superclass dialog is returned and none of
        // the hooks below run.
        if (mParams == null || getContext() == null || getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme);
        final LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        if (!TextUtils.isEmpty(mParams.title)) {
            builder.setTitle(mParams.title);
        }

        // A positive id inflates a custom title view, which AlertDialog shows in place of the text
        // title set above.
        if (getCustomTitleId() > 0) {
            View titleView = layoutInflater.inflate(getCustomTitleId(), null);
            builder.setCustomTitle(titleView);
            bindTitleView(titleView);
        }

        if (!TextUtils.isEmpty(mParams.message)) {
            builder.setMessage(mParams.message);
        }

        // TextUtils.isEmpty is true for null and for an empty string, so a button appears only
        // when its label has text; the click goes to whichever listener is set at click time.
        if (!TextUtils.isEmpty(mParams.positiveText)) {
            builder.setPositiveButton(mParams.positiveText, (dialog, which) -> {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(BaseDialogFragment.this, which);
                }
            });
        }

        if (!TextUtils.isEmpty(mParams.negativeText)) {
            builder.setNegativeButton(mParams.negativeText, (dialog, which) -> {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(BaseDialogFragment.this, which);
                }
            });
        }

        if (!TextUtils.isEmpty(mParams.neutralText)) {
            builder.setNeutralButton(mParams.neutralText, (dialog, which) -> {
                if (mNeutralListener != null) {
                    mNeutralListener.onClick(BaseDialogFragment.this, which);
                }
            });
        }

        // The content view is inflated without a parent and bound before create, so subclasses can
        // wire its views before the dialog exists.
        if (getContentLayoutId() > 0) {
            View contentView = layoutInflater.inflate(getContentLayoutId(), null);
            builder.setView(contentView);
            bindContentView(contentView);
        }

        AlertDialog dialog = builder.create();
        // The no-title feature must be requested before the dialog is shown and its content
        // installed, which is why it follows create but comes before returning.
        if (!isTitleVisible()) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        // Cancelable is set on the fragment, which DialogFragment passes to its dialog;
        // touch-outside is set on the dialog directly.
        setCancelable(mParams.cancelable);
        dialog.setCanceledOnTouchOutside(mParams.cancelableOnTouchOutside);
        dialog.setOnDismissListener(dialogInterface -> {
            if (mDismissListener != null) {
                mDismissListener.onDismiss(BaseDialogFragment.this);
            }
        });
        dialog.setOnCancelListener(dialogInterface -> {
            if (mCancelListener != null) {
                mCancelListener.onCancel(BaseDialogFragment.this);
            }
        });
        dialog.setOnShowListener(dialogInterface -> onDialogShow());
        setWindowBackground(dialog.getWindow());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        // super.onStart shows the dialog, so resizing and the entry animation act on a visible
        // window, and both repeat every time the fragment starts again.
        resizeDialog(getDialog().getWindow());
        customAnim(getDialog().getWindow().getDecorView());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null) {
            mDismissListener.onDismiss(this);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null) {
            mCancelListener.onCancel(this);
        }
    }

    @Override
    public void onDetach() {
        // Listeners are dropped when the fragment leaves its host so they hold no references past
        // it; nothing restores them if it is attached again.
        mCancelListener = null;
        mDismissListener = null;
        mNeutralListener = null;
        mNegativeListener = null;
        mPositiveListener = null;
        super.onDetach();
    }

    /**
     * Returning false makes onCreateDialog request a window without a title area.
     */
    protected boolean isTitleVisible() {
        return true;
    }

    /**
     * Layout resource ids; 0 or below means no view is inflated.
     */
    protected int getCustomTitleId() {
        return 0;
    }

    protected int getContentLayoutId() {
        return 0;
    }

    protected void bindTitleView(View view) {

    }

    protected void bindContentView(View view) {

    }

    protected void onDialogShow() {

    }

    /**
     * Called from onCreateDialog after create and before the dialog is shown; resizeDialog and
     * customAnim run later, from onStart, with customAnim getting the decor view.
     */
    protected void setWindowBackground(Window window) {

    }

    protected void resizeDialog(Window window) {

    }

    protected void customAnim(View rootView) {

    }

    /**
     * Tag used by show(activity); subclasses override it so each dialog type gets its own tag.
     */
    public String getTagName() {
        return TAG;
    }

    public void show(FragmentActivity activity) {
        show(activity, getTagName());
    }

    public void show(FragmentActivity activity, String tag) {
        // Any exception from showing, such as one raised after the activity has saved its state,
        // is printed and the dialog does not appear.
        try {
            super.show(activity.getSupportFragmentManager(), tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Dismissing after the activity has saved its state is allowed, and any exception is
            // printed instead of thrown.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDismissListener(OnDismissListener l) {
        this.mDismissListener = l;
    }

    public void setCancelListener(OnCancelListener l) {
        this.mCancelListener = l;
    }

    public void setPositiveListener(OnClickListener l) {
        this.mPositiveListener = l;
    }

    public void setNegativeListener(OnClickListener l) {
        this.mNegativeListener = l;
    }

    public void setNeutralListener(OnClickListener l) {
        this.mNeutralListener = l;
    }

    /**
     * T is the concrete builder type, so setters declared here return the subclass and chains keep
     * its methods; the unchecked casts hold only when a subclass passes itself as T, as
     * VoteDialogFragment.Builder does.
     */
    public static class Builder<T extends Builder, D extends BaseDialogFragment> {

        protected Context context;

        private BaseDialogParams params;

        private OnDismissListener dismissListener;

        private OnCancelListener cancelListener;

        private OnClickListener positiveListener;

        private OnClickListener negativeListener;

        private OnClickListener neutralListener;

        public Builder(Context context) {
            this.context = context;
            this.params = new BaseDialogParams();
        }

        /**
         * Resource-id overloads resolve the text through the constructor's context and delegate to
         * the String versions.
         */
        public T setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public T setTitle(String title) {
            params.title = title;
            return (T) this;
        }

        public T setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public T setMessage(String message) {
            params.message = message;
            return (T) this;
        }

        public T setPositiveButton(int positiveTextId, OnClickListener l) {
            return setPositiveButton(context.getString(positiveTextId), l);
        }

        public T setPositiveButton(String positiveText, OnClickListener l) {
            params.positiveText = positiveText;
            this.positiveListener = l;
            return (T) this;
        }

        public T setNegativeButton(int negativeTextId, OnClickListener l) {
            return setNegativeButton(context.getString(negativeTextId), l);
        }

        public T setNegativeButton(String negativeText, OnClickListener l) {
            params.negativeText = negativeText;
            this.negativeListener = l;
            return (T) this;
        }

        public T setNeutralButton(int neutralTextId, OnClickListener l) {
            return setNeutralButton(context.getString(neutralTextId), l);
        }

        public T setNeutralButton(String neutralText, OnClickListener l) {
            params.neutralText = neutralText;
            this.neutralListener = l;
            return (T) this;
        }

        public T setDismissListener(OnDismissListener l) {
            this.dismissListener = l;
            return (T) this;
        }

        public T setCancelListener(OnCancelListener l) {
            this.cancelListener = l;
            return (T) this;
        }

        public T setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return (T) this;
        }

        public T setCancelableOnTouchOutside(boolean cancelableOnTouchOutside) {
            params.cancelableOnTouchOutside = cancelableOnTouchOutside;
            return (T) this;
        }

        public D build() {
            BaseDialogFragment dialog = createDialog();
            // Arguments already set by createDialog are kept, and the params are added under the
            // key onCreate reads.
            Bundle arguments = dialog.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }
            arguments.putParcelable("dialogParams", params);
            dialog.setArguments(arguments);
            // Listeners go straight onto the instance rather than into the arguments, so they live
            // only as long as this object.
            dialog.setCancelListener(cancelListener);
            dialog.setDismissListener(dismissListener);
            dialog.setNegativeListener(negativeListener);
            dialog.setNeutralListener(neutralListener);
            dialog.setPositiveListener(positiveListener);
            return (D) dialog;
        }

        protected BaseDialogFragment createDialog() {
            return new BaseDialogFragment();
        }

    }
}
