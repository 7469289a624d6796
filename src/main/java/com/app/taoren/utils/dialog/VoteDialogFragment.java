/*
 * Shows a title-less dialog from the dialog_vote layout whose tv_btn view runs an optional Action
 * and then dismisses it. It fills BaseDialogFragment's hooks: a transparent window background at
 * creation, a width of 290/360 of the screen and a scale-in animation on each start.
 */
package com.app.taoren.utils.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.app.taoren.core.ApplicationContextHolder;
import com.app.taoren.utils.DisplayUtils;
import com.app.taoren.utils.R;
import com.app.taoren.utils.anim.AnimUtils;

import io.reactivex.functions.Action;

public class VoteDialogFragment extends BaseDialogFragment{

    private Action action;

    /**
     * Only the touch-outside flag is changed, so back still cancels the dialog; no title, message
     * or buttons are set.
     */
    public static VoteDialogFragment newInstance(Context context){
        Builder builder = new Builder(context);
        builder.setCancelableOnTouchOutside(false);
        return builder.build();
    }

    public static class Builder extends BaseDialogFragment.Builder<Builder, VoteDialogFragment>{
        public Builder(Context context) {
            super(context);
        }
        @Override
        protected VoteDialogFragment createDialog() {
            return new VoteDialogFragment();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_vote;
    }


    @Override
    public String getTagName() {
        return VoteDialogFragment.class.getSimpleName();
    }

    @Override
    protected void bindContentView(View contentView) {
        Bundle extra = getArguments();
        TextView agree_btn = contentView.findViewById(R.id.tv_btn);
        // The action is read at click time, so addLoginClick may be called after showing; an
        // exception from the action is printed and the dialog is dismissed either way.
        agree_btn.setOnClickListener(view -> {
            try {
                if(action!=null)action.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dismiss();
        });
    }


    @Override
    public void show(FragmentActivity activity, String tag) {

        try {
            // Adds the fragment in its own transaction committed with state loss allowed, so
            // showing after the activity has saved its state does not throw; the base
            // show(activity) reaches this with the tag from getTagName.
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setWindowBackground(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void resizeDialog(Window window) {
        int width = DisplayUtils.getScreenWidth(ApplicationContextHolder.getContext());
        // The multiply comes before the integer divide: a screen width of 1080 gives 1080 * 290 /
        // 360 = 870, with height fitted to content.
        window.setLayout(width * 290 / 360, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void customAnim(View rootView) {
        AnimUtils.createSpringScaleAnim(rootView).start();
    }

    public void addLoginClick(Action action){
        this.action = action;
    }

    @Override
    protected boolean isTitleVisible(){
        return false;
    }
}
