/*
 * Connects an activity's layout to its fields and click handler. The constructor looks up each
 * required view by id under a root view, stores most of them on the activity, and wires three
 * views to the activity's onViewClicked. unbind reverses this. The constructor must run after the
 * layout is in place, because every lookup is required. unbind may be called only once per
 * instance.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

public class UserGroupIdentityAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UserGroupIdentityAuthActivity target;

  /**
   * Views that only carry a click listener are kept here rather than on the activity, so unbind
   * can still remove their listeners.
   */
  private View commitTvView;

  private View photoLlView;

  private View zhizhaoLlView;

  @UiThread
  public UserGroupIdentityAuthActivity_ViewBinding(UserGroupIdentityAuthActivity target) {
    // With no explicit root, the whole window's decor view is searched, so this form only works
    // once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGroupIdentityAuthActivity_ViewBinding(final UserGroupIdentityAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not of the given type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // The debouncing listener drops further taps until its posted re-enable runs, so a double tap
    // calls onViewClicked once. All three clickable views share this one handler, which tells them
    // apart by view id.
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
    target.firmNameEt = Utils.findRequiredViewAsType(source, R.id.firm_name_et, "field 'firmNameEt'", EditText.class);
    target.zhizhaoIv = Utils.findRequiredViewAsType(source, R.id.zhizhao_iv, "field 'zhizhaoIv'", ImageView.class);
    target.photoIv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photoIv'", ImageView.class);
    // zhizhao_ll and photo_ll get only a click listener; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.zhizhao_ll, "method 'onViewClicked'");
    zhizhaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_ll, "method 'onViewClicked'");
    photoLlView = view;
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
    UserGroupIdentityAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.commitTv = null;
    target.groupNameEt = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.wechatEt = null;
    target.mailEt = null;
    target.firmNameEt = null;
    target.zhizhaoIv = null;
    target.photoIv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    zhizhaoLlView.setOnClickListener(null);
    zhizhaoLlView = null;
    photoLlView.setOnClickListener(null);
    photoLlView = null;
  }
}
