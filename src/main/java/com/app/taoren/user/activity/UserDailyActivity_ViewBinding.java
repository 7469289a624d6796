/*
 * Finds the required titlebar view under the given root and stores it in the activity's titleBar;
 * unbind sets it back to null and throws if called twice.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

public class UserDailyActivity_ViewBinding implements Unbinder {
  private UserDailyActivity target;

  @UiThread
  public UserDailyActivity_ViewBinding(UserDailyActivity target) {
    // Searches from the window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDailyActivity_ViewBinding(UserDailyActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not a TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDailyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
