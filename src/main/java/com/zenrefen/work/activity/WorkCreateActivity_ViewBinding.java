/*
 * Connects WorkCreateActivity's annotated fields to views in its layout and routes seven views'
 * clicks to onViewClicked through DebouncingOnClickListener. The constructor looks up each view by
 * id and fails at once if a required one is missing or of the wrong type. It keeps the clickable
 * views so unbind can detach their listeners. unbind clears every bound field and listener and may
 * be called only once.
 */
package com.zenrefen.work.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lankton.flowlayout.FlowLayout;

import com.zenrefen.work.R;

public class WorkCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private WorkCreateActivity target;

  /**
   * Clickable views are kept apart from the target's fields so their listeners can still be
   * removed after those fields are nulled.
   */
  private View typeTvView;
  private View startTvView;
  private View endTvView;
  private View selectTagTvView;
  private View imgView;
  private View addllView;
  private View commitTvView;

  @UiThread
  public WorkCreateActivity_ViewBinding(WorkCreateActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkCreateActivity_ViewBinding(final WorkCreateActivity target, View source) {
    this.target = target;

    View view;
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.titleEt, "field 'titleEt'", EditText.class);
    // findRequiredView then castView: the description names both the field and the method so a
    // failed lookup or cast reports which binding broke.
    view = Utils.findRequiredView(source, R.id.typeTv, "field 'typeTv' and method 'onViewClicked'");
    target.typeTv = Utils.castView(view, R.id.typeTv, "field 'typeTv'", TextView.class);
    typeTvView = view;
    // Debouncing ignores a quick second tap, so a double tap on typeTv opens one type dialog
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTv, "field 'startTv' and method 'onViewClicked'");
    target.startTv = Utils.castView(view, R.id.startTv, "field 'startTv'", TextView.class);
    startTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTv, "field 'endTv' and method 'onViewClicked'");
    target.endTv = Utils.castView(view, R.id.endTv, "field 'endTv'", TextView.class);
    endTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step.
    target.localEt = Utils.findRequiredViewAsType(source, R.id.localEt, "field 'localEt'", EditText.class);
    target.peopleNumEt = Utils.findRequiredViewAsType(source, R.id.peopleNumEt, "field 'peopleNumEt'", EditText.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.woman = Utils.findRequiredViewAsType(source, R.id.woman, "field 'woman'", RadioButton.class);
    target.or = Utils.findRequiredViewAsType(source, R.id.or, "field 'or'", RadioButton.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.selectTagTv, "field 'selectTagTv' and method 'onViewClicked'");
    target.selectTagTv = Utils.castView(view, R.id.selectTagTv, "field 'selectTagTv'", TextView.class);
    selectTagTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", FlowLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    // img and addll each get their own listener, but both reach the same gallery case in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
    target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addll, "field 'addll' and method 'onViewClicked'");
    target.addll = Utils.castView(view, R.id.addll, "field 'addll'", LinearLayout.class);
    addllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // The commit_tv id binds to the field commitTv; the id and the field name differ.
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
    // A local copy lets this.target be cleared while the activity's fields can still be reached.
    WorkCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call throws instead of nulling twice.
    this.target = null;

    // Nulls every bound field; the activity must not use them after unbind.
    target.titleEt = null;
    target.typeTv = null;
    target.startTv = null;
    target.endTv = null;
    target.localEt = null;
    target.peopleNumEt = null;
    target.man = null;
    target.woman = null;
    target.or = null;
    target.sex = null;
    target.selectTagTv = null;
    target.flowlayout = null;
    target.contentEt = null;
    target.img = null;
    target.addll = null;
    target.commitTv = null;

    // Removing each listener drops the anonymous listener's hold on the target activity.
    typeTvView.setOnClickListener(null);
    typeTvView = null;
    startTvView.setOnClickListener(null);
    startTvView = null;
    endTvView.setOnClickListener(null);
    endTvView = null;
    selectTagTvView.setOnClickListener(null);
    selectTagTvView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    addllView.setOnClickListener(null);
    addllView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
