/*
 * Looks up the title bar and eight required edit fields under the given root and stores them in
 * UserEditArtBaseActivity's fields. unbind sets them back to null and throws if called a second
 * time.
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

public class UserEditArtBaseActivity_ViewBinding implements Unbinder {
  private UserEditArtBaseActivity target;

  @UiThread
  public UserEditArtBaseActivity_ViewBinding(UserEditArtBaseActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditArtBaseActivity_ViewBinding(UserEditArtBaseActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or has the
    // wrong view type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.shengao = Utils.findRequiredViewAsType(source, R.id.shengao, "field 'shengao'", EditText.class);
    target.tizhong = Utils.findRequiredViewAsType(source, R.id.tizhong, "field 'tizhong'", EditText.class);
    target.xiongwei = Utils.findRequiredViewAsType(source, R.id.xiongwei, "field 'xiongwei'", EditText.class);
    target.yaowe = Utils.findRequiredViewAsType(source, R.id.yaowe, "field 'yaowe'", EditText.class);
    target.tunwei = Utils.findRequiredViewAsType(source, R.id.tunwei, "field 'tunwei'", EditText.class);
    target.jiguan = Utils.findRequiredViewAsType(source, R.id.jiguan, "field 'jiguan'", EditText.class);
    target.xuexiao = Utils.findRequiredViewAsType(source, R.id.xuexiao, "field 'xuexiao'", EditText.class);
    target.zhuanye = Utils.findRequiredViewAsType(source, R.id.zhuanye, "field 'zhuanye'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserEditArtBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding released, so a repeated unbind fails at the check
    // above.
    this.target = null;

    // Nulling the fields drops the activity's references to views it should no longer touch.
    target.titleBar = null;
    target.shengao = null;
    target.tizhong = null;
    target.xiongwei = null;
    target.yaowe = null;
    target.tunwei = null;
    target.jiguan = null;
    target.xuexiao = null;
    target.zhuanye = null;
  }
}
