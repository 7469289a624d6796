/*
 * Finds the activity's title bar and three EditTexts by ID inside a source view and assigns them
 * to its fields, then nulls them again on unbind. The binding can be released only once.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

public class UserEditArtPhoneActivity_ViewBinding implements Unbinder {
  private UserEditArtPhoneActivity target;

  @UiThread
  public UserEditArtPhoneActivity_ViewBinding(UserEditArtPhoneActivity target) {
    // This form searches the activity's whole decor view, so the IDs may sit anywhere in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditArtPhoneActivity_ViewBinding(UserEditArtPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, so the
    // layout must contain all four IDs with these types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.wexin = Utils.findRequiredViewAsType(source, R.id.wexin, "field 'wexin'", EditText.class);
    target.mail = Utils.findRequiredViewAsType(source, R.id.mail, "field 'mail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditArtPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second unbind call hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.titleBar = null;
    target.phone = null;
    target.wexin = null;
    target.mail = null;
  }
}
