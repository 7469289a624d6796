/*
 * Binds fifteen UserIdentityAuthActivity fields to views in a tree and routes clicks on eight
 * views to the activity's single onViewClicked. Seven of those clickable views are also fields;
 * add_view gets a listener only. The constructor fails through Utils when a required view is
 * missing or has the wrong type. unbind undoes every assignment once, after which the binding
 * cannot be reused.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

public class UserIdentityAuthActivity_ViewBinding implements Unbinder {
  private UserIdentityAuthActivity target;

  /**
   * These view fields hold the clickable views so unbind can detach their listeners even after the
   * activity's own fields are nulled.
   */
  private View view2131493583;

  private View view2131492931;

  private View view2131493118;

  private View view2131493200;

  private View view2131493553;

  private View view2131493018;

  private View view2131492976;

  private View view2131492909;

  @UiThread
  public UserIdentityAuthActivity_ViewBinding(UserIdentityAuthActivity target) {
    // The decor view is the lookup root here, so this form must run after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIdentityAuthActivity_ViewBinding(final UserIdentityAuthActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // The description string only feeds the error message when the view is absent; the same View
    // is then checked and cast to TextView.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view2131492976 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call of onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_iv, "field 'topIv' and method 'onViewClicked'");
    target.topIv = Utils.castView(view, R.id.top_iv, "field 'topIv'", ImageView.class);
    view2131493583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.update_iv = Utils.findRequiredViewAsType(source, R.id.update_iv, "field 'update_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.baseTvGoEdit, "field 'baseTvGoEdit' and method 'onViewClicked'");
    target.baseTvGoEdit = Utils.castView(view, R.id.baseTvGoEdit, "field 'baseTvGoEdit'", TextView.class);
    view2131492931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.baseTv = Utils.findRequiredViewAsType(source, R.id.baseTv, "field 'baseTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.likeTvGoEdit, "field 'likeTvGoEdit' and method 'onViewClicked'");
    target.likeTvGoEdit = Utils.castView(view, R.id.likeTvGoEdit, "field 'likeTvGoEdit'", TextView.class);
    view2131493118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneTvGoEdit, "field 'phoneTvGoEdit' and method 'onViewClicked'");
    target.phoneTvGoEdit = Utils.castView(view, R.id.phoneTvGoEdit, "field 'phoneTvGoEdit'", TextView.class);
    view2131493200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tagTvGoEdit, "field 'tagTvGoEdit' and method 'onViewClicked'");
    target.tagTvGoEdit = Utils.castView(view, R.id.tagTvGoEdit, "field 'tagTvGoEdit'", TextView.class);
    view2131493553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.experienceTvGoEdit, "field 'experienceTvGoEdit' and method 'onViewClicked'");
    target.experienceTvGoEdit = Utils.castView(view, R.id.experienceTvGoEdit, "field 'experienceTvGoEdit'", TextView.class);
    view2131493018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.experienceTv, "field 'experienceTv'", TextView.class);
    // add_view is looked up only for its click; the activity has no field for it, so unbind clears
    // just its listener.
    view = Utils.findRequiredView(source, R.id.add_view, "method 'onViewClicked'");
    view2131492909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIdentityAuthActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding. The view fields
    // below are cleared in the same order their listeners were set.
    target.titleBar = null;
    target.commitTv = null;
    target.videoLl = null;
    target.topIv = null;
    target.update_iv = null;
    target.baseTvGoEdit = null;
    target.baseTv = null;
    target.likeTvGoEdit = null;
    target.likeTv = null;
    target.phoneTvGoEdit = null;
    target.phoneTv = null;
    target.tagTvGoEdit = null;
    target.tagTv = null;
    target.experienceTvGoEdit = null;
    target.experienceTv = null;

    // Removing each listener stops later clicks from calling onViewClicked on an unbound activity.
    view2131492976.setOnClickListener(null);
    view2131492976 = null;
    view2131493583.setOnClickListener(null);
    view2131493583 = null;
    view2131492931.setOnClickListener(null);
    view2131492931 = null;
    view2131493118.setOnClickListener(null);
    view2131493118 = null;
    view2131493200.setOnClickListener(null);
    view2131493200 = null;
    view2131493553.setOnClickListener(null);
    view2131493553 = null;
    view2131493018.setOnClickListener(null);
    view2131493018 = null;
    view2131492909.setOnClickListener(null);
    view2131492909 = null;
  }
}
