/*
 * Binds ImagePhotoViewActivity's title bar, pager and dot indicator from the activity's view tree,
 * and clears them again on unbind.
 */
package com.app.taoren.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.viewpager.CustomViewPager;
import com.app.taoren.widget.viewpager.PagerDotIndex;

public class ImagePhotoViewActivity_ViewBinding implements Unbinder {
  private ImagePhotoViewActivity target;

  @UiThread
  public ImagePhotoViewActivity_ViewBinding(ImagePhotoViewActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePhotoViewActivity_ViewBinding(ImagePhotoViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.dotIndex = Utils.findRequiredViewAsType(source, R.id.dot_index, "field 'dotIndex'", PagerDotIndex.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePhotoViewActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.dotIndex = null;
  }
}
