/*
 * Binds LoginSmsActivity's views from its view tree and wires five of them to onViewClicked
 * through debouncing listeners. Each clicked view is kept in a field so that unbind can remove its
 * listener. The phone field, code field and countdown button get no listener here; the activity
 * sets the countdown's click handler itself. unbind sets every bound field to null and detaches
 * the five listeners, and it may run only once.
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

public class LoginSmsActivity_ViewBinding implements Unbinder {
  private LoginSmsActivity target;

  /**
   * These five fields hold the clicked views in this order: close, submit, then the three
   * third-party login icons.
   */
  private View view2131493087;

  private View view2131493605;

  private View view2131493660;

  private View view2131493659;

  private View view2131493223;

  @UiThread
  public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
    // Looks up views under the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, and castView does
    // the same if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131493087 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners pass the clicked view, and onViewClicked chooses its action by that
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.editLoginSmsPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_sms_phone, "field 'editLoginSmsPhone'", EditText.class);
    target.countDownTextView = Utils.findRequiredViewAsType(source, R.id.btn_login_sms_coutdown, "field 'countDownTextView'", CountDownTextView.class);
    target.editLoginSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_login_sms_code, "field 'editLoginSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_sms_submit, "field 'tvLoginSmsSubmit' and method 'onViewClicked'");
    target.tvLoginSmsSubmit = Utils.castView(view, R.id.tv_login_sms_submit, "field 'tvLoginSmsSubmit'", TextView.class);
    view2131493605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weibo_tv, "field 'weiboTv' and method 'onViewClicked'");
    target.weiboTv = Utils.castView(view, R.id.weibo_tv, "field 'weiboTv'", ImageView.class);
    view2131493660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_tv, "field 'wechatTv' and method 'onViewClicked'");
    target.wechatTv = Utils.castView(view, R.id.wechat_tv, "field 'wechatTv'", ImageView.class);
    view2131493659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_tv, "field 'qqTv' and method 'onViewClicked'");
    target.qqTv = Utils.castView(view, R.id.qq_tv, "field 'qqTv'", ImageView.class);
    view2131493223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSmsActivity target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.editLoginSmsPhone = null;
    target.countDownTextView = null;
    target.editLoginSmsCode = null;
    target.tvLoginSmsSubmit = null;
    target.weiboTv = null;
    target.wechatTv = null;
    target.qqTv = null;

    // The listeners are detached so that these views no longer refer back to the activity after
    // unbind.
    view2131493087.setOnClickListener(null);
    view2131493087 = null;
    view2131493605.setOnClickListener(null);
    view2131493605 = null;
    view2131493660.setOnClickListener(null);
    view2131493660 = null;
    view2131493659.setOnClickListener(null);
    view2131493659 = null;
    view2131493223.setOnClickListener(null);
    view2131493223 = null;
  }
}
