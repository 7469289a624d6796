/*
 * Connects UserEditMovieActivity's fields to the views in its layout and sends clicks on the video
 * slot and the five image slots to onViewClicked. The constructor looks up each view by id, casts
 * it into the matching field and keeps a reference to each clickable view. unbind clears the
 * fields and listeners again and may be called only once per binding.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

public class UserEditMovieActivity_ViewBinding implements Unbinder {
  private UserEditMovieActivity target;

  /**
   * The six view fields hold the views that got click listeners, so unbind can remove those
   * listeners later.
   */
  private View view2131493649;

  private View view2131493058;

  private View view2131493059;

  private View view2131493060;

  private View view2131493061;

  private View view2131493062;

  @UiThread
  public UserEditMovieActivity_ViewBinding(UserEditMovieActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserEditMovieActivity_ViewBinding(final UserEditMovieActivity target, View source) {
    this.target = target;

    View view;
    // titleBar only gets its field set; it gets no click listener here.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    // findRequiredView throws if the id is not in the layout, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.videoplayer, "field 'videoplayer' and method 'onViewClicked'");
    target.videoplayer = Utils.castView(view, R.id.videoplayer, "field 'videoplayer'", ImageView.class);
    view2131493649 = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    view2131493058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    view2131493059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_3, "field 'img3' and method 'onViewClicked'");
    target.img3 = Utils.castView(view, R.id.img_3, "field 'img3'", ImageView.class);
    view2131493060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_4, "field 'img4' and method 'onViewClicked'");
    target.img4 = Utils.castView(view, R.id.img_4, "field 'img4'", ImageView.class);
    view2131493061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_5, "field 'img5' and method 'onViewClicked'");
    target.img5 = Utils.castView(view, R.id.img_5, "field 'img5'", ImageView.class);
    view2131493062 = view;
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
    UserEditMovieActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call is caught by the check above.
    this.target = null;

    target.titleBar = null;
    target.videoplayer = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which refers
    // to the activity.
    view2131493649.setOnClickListener(null);
    view2131493649 = null;
    view2131493058.setOnClickListener(null);
    view2131493058 = null;
    view2131493059.setOnClickListener(null);
    view2131493059 = null;
    view2131493060.setOnClickListener(null);
    view2131493060 = null;
    view2131493061.setOnClickListener(null);
    view2131493061 = null;
    view2131493062.setOnClickListener(null);
    view2131493062 = null;
  }
}
