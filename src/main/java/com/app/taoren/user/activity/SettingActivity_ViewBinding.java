/*
 * Connects the six setting rows to SettingActivity.onViewClicked and undoes that on unbind. The
 * constructor finds each required view under the given root, keeps a reference to it and sets a
 * debouncing listener that passes the clicked view on. unbind clears each listener and reference,
 * and a second unbind throws.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.taoren.user.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View settingEdit;

  private View settingClean;

  private View settingSwitch;

  private View settingVer;

  private View settingAbout;

  private View settingLogout;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the search starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException whose message names the method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.setting_edit, "method 'onViewClicked'");
    settingEdit = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the next frame, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clean, "method 'onViewClicked'");
    settingClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_switch, "method 'onViewClicked'");
    settingSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ver, "method 'onViewClicked'");
    settingVer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "method 'onViewClicked'");
    settingAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "method 'onViewClicked'");
    settingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // The target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so the binding counts as released even if a step below
    // fails.
    this.target = null;

    // Listeners are removed so the views stop holding a reference back to the activity.
    settingEdit.setOnClickListener(null);
    settingEdit = null;
    settingClean.setOnClickListener(null);
    settingClean = null;
    settingSwitch.setOnClickListener(null);
    settingSwitch = null;
    settingVer.setOnClickListener(null);
    settingVer = null;
    settingAbout.setOnClickListener(null);
    settingAbout = null;
    settingLogout.setOnClickListener(null);
    settingLogout = null;
  }
}
