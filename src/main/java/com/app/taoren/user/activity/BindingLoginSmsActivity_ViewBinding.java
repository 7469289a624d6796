/*
 * Wires a BindingLoginSmsActivity's views to its fields and sends clicks on five of them to the
 * activity's onViewClicked method, then undoes that wiring. The constructor looks up each view by
 * id under a root view and casts it into the target's field. For each clickable view it also keeps
 * its own reference, so unbind can remove the listener after the target's fields are cleared.
 * unbind is meant to run once after construction; a second call throws because target has already
 * been set to null.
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
import com.app.taoren.widget.CountDownTextView;

public class BindingLoginSmsActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; null means the bindings were already cleared.
   */
  private BindingLoginSmsActivity target;

  /**
   * Held apart from the activity's field so unbind can still reach the view to remove its listener
   * after that field is nulled.
   */
  private View ivCloseView;

  private View tvLoginSmsSubmitView;

  private View weiboTvView;

  private View wechatTvView;

  private View qqTvView;

  @UiThread
  public BindingLoginSmsActivity_ViewBinding(BindingLoginSmsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingLoginSmsActivity_ViewBinding(final BindingLoginSmsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the string names the field and
    // method so the error message points at them.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // All five clickable views share onViewClicked, so that method must tell them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and this class keeps no
    // reference to them.
    target.editLoginSmsPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_sms_phone, "field 'editLoginSmsPhone'", EditText.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.btn_login_sms_coutdown, "field 'countDownTextView'", CountDownTextView.class);
    target.editLoginSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_login_sms_code, "field 'editLoginSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_sms_submit, "field 'tvLoginSmsSubmit' and method 'onViewClicked'");
    target.tvLoginSmsSubmit = Utils.castView(view, R.id.tv_login_sms_submit, "field 'tvLoginSmsSubmit'", TextView.class);
    tvLoginSmsSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_tv, "field 'weiboTv' and method 'onViewClicked'");
    target.weiboTv = Utils.castView(view, R.id.weibo_tv, "field 'weiboTv'", ImageView.class);
    weiboTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_tv, "field 'wechatTv' and method 'onViewClicked'");
    target.wechatTv = Utils.castView(view, R.id.wechat_tv, "field 'wechatTv'", ImageView.class);
    wechatTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_tv, "field 'qqTv' and method 'onViewClicked'");
    target.qqTv = Utils.castView(view, R.id.qq_tv, "field 'qqTv'", ImageView.class);
    qqTvView = view;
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
    BindingLoginSmsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to the views.
    target.ivClose = null;
    target.editLoginSmsPhone = null;
    target.countDownTextView = null;
    target.editLoginSmsCode = null;
    target.tvLoginSmsSubmit = null;
    target.weiboTv = null;
    target.wechatTv = null;
    target.qqTv = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvLoginSmsSubmitView.setOnClickListener(null);
    tvLoginSmsSubmitView = null;
    weiboTvView.setOnClickListener(null);
    weiboTvView = null;
    wechatTvView.setOnClickListener(null);
    wechatTvView = null;
    qqTvView.setOnClickListener(null);
    qqTvView = null;
  }
}
