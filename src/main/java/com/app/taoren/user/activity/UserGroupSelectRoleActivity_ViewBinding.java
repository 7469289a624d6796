/*
 * Wires UserGroupSelectRoleActivity's title bar and two text views from a view tree, and routes
 * clicks on both text views to the activity's onViewClicked. The constructor looks up each
 * required view and installs a debouncing listener. Later, unbind nulls the activity's fields and
 * detaches those listeners, and it may run only once per binding.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

public class UserGroupSelectRoleActivity_ViewBinding implements Unbinder {
  private UserGroupSelectRoleActivity target;

  private View view2131493618;

  private View view2131493452;

  @UiThread
  public UserGroupSelectRoleActivity_ViewBinding(UserGroupSelectRoleActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGroupSelectRoleActivity_ViewBinding(final UserGroupSelectRoleActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.firm_tv, "field 'firmTv' and method 'onViewClicked'");
    target.firmTv = Utils.castView(view, R.id.firm_tv, "field 'firmTv'", TextView.class);
    // The view is kept in its own field so unbind can still remove the listener after the
    // activity's field has been nulled.
    view2131493618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_tv, "field 'groupTv' and method 'onViewClicked'");
    target.groupTv = Utils.castView(view, R.id.group_tv, "field 'groupTv'", TextView.class);
    view2131493452 = view;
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
    UserGroupSelectRoleActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.firmTv = null;
    target.groupTv = null;

    view2131493618.setOnClickListener(null);
    view2131493618 = null;
    view2131493452.setOnClickListener(null);
    view2131493452 = null;
  }
}
