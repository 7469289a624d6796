/*
 * Finds the activity's title bar, picture RecyclerView and content EditText by ID inside a source
 * view and assigns them to its fields, then nulls them again on unbind. The binding can be
 * released only once.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

public class UserEditDailyActivity_ViewBinding implements Unbinder {
  private UserEditDailyActivity target;

  @UiThread
  public UserEditDailyActivity_ViewBinding(UserEditDailyActivity target) {
    // This form searches the activity's whole decor view for the three IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditDailyActivity_ViewBinding(UserEditDailyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is absent or its view has another type, so the layout
    // must contain all three IDs with these types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.rvAddPicture = Utils.findRequiredViewAsType(source, R.id.rv_add_picture, "field 'rvAddPicture'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditDailyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind throws IllegalStateException instead of
    // touching the activity again.
    this.target = null;

    target.titleBar = null;
    target.rvAddPicture = null;
    target.contentEt = null;
  }
}
