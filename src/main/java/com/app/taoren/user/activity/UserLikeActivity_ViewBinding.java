/*
 * Binds and clears titleBar, the only view UserLikeActivity binds. The one-argument constructor
 * searches the window's decor view.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

public class UserLikeActivity_ViewBinding implements Unbinder {
  private UserLikeActivity target;

  @UiThread
  public UserLikeActivity_ViewBinding(UserLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserLikeActivity_ViewBinding(UserLikeActivity target, View source) {
    this.target = target;

    // Throws if source holds no TitleBar with id titlebar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLikeActivity target = this.target;
    // A second unbind throws here, because target is nulled before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
