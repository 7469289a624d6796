/*
 * Binds HomeArtDetailActivity's six view fields by id from a root view, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root, so the content
 * view must already be set. Each lookup throws, naming the field, when the id is absent or the
 * view has another type.
 */
package com.zenrefen.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.slidingtab.SlidingTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenrefen.home.R;

public class HomeArtDetailActivity_ViewBinding implements Unbinder {
  private HomeArtDetailActivity target;

  @UiThread
  public HomeArtDetailActivity_ViewBinding(HomeArtDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeArtDetailActivity_ViewBinding(HomeArtDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.user_page_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.user_viewpager, "field 'mPager'", ViewPager.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArtDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to the bound views.
    target.titleBar = null;
    target.mTabLayout = null;
    target.mPager = null;
    target.pic = null;
    target.nameTv = null;
    target.descTv = null;
  }
}
