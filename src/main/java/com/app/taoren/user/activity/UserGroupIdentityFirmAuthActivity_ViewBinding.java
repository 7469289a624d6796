/*
 * Binds the firm identity-auth activity's layout. Each required view is found by id under a root
 * view and stored on the activity, and only the commit button gets a click listener, routed to
 * onViewClicked. unbind clears every stored view and that listener, and a second call throws. The
 * two RecyclerViews are bound as plain fields; the activity sets up their adapters and click
 * handling itself.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

public class UserGroupIdentityFirmAuthActivity_ViewBinding implements Unbinder {
  private UserGroupIdentityFirmAuthActivity target;

  /**
   * Kept so unbind can remove the listener once target's fields have been nulled.
   */
  private View commitTvView;

  @UiThread
  public UserGroupIdentityFirmAuthActivity_ViewBinding(UserGroupIdentityFirmAuthActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGroupIdentityFirmAuthActivity_ViewBinding(final UserGroupIdentityFirmAuthActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // Debounced so that a rapid double tap triggers only one submit attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupNameEt = Utils.findRequiredViewAsType(source, R.id.group_name_et, "field 'groupNameEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.wechatEt = Utils.findRequiredViewAsType(source, R.id.wechat_et, "field 'wechatEt'", EditText.class);
    target.mailEt = Utils.findRequiredViewAsType(source, R.id.mail_et, "field 'mailEt'", EditText.class);
    // Both must exist in the layout as RecyclerViews; otherwise binding throws
    // IllegalStateException before the activity's initUI runs.
    target.rvAddPicture = Utils.findRequiredViewAsType(source, R.id.rv_add_picture, "field 'rvAddPicture'", RecyclerView.class);
    target.rvAddPicture1 = Utils.findRequiredViewAsType(source, R.id.rv_add_picture1, "field 'rvAddPicture1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGroupIdentityFirmAuthActivity target = this.target;
    // Guards against a double unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.commitTv = null;
    target.groupNameEt = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.wechatEt = null;
    target.mailEt = null;
    target.rvAddPicture = null;
    target.rvAddPicture1 = null;

    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
