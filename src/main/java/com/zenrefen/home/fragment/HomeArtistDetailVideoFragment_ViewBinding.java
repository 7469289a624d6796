/*
 * Binds the fragment's refresh layout, list and create button from the inflated layout, and routes
 * create-button clicks to onViewClicked through a debouncing listener. unbind clears those fields
 * and the listener, and may run only once.
 */
package com.zenrefen.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zenrefen.home.R;

public class HomeArtistDetailVideoFragment_ViewBinding implements Unbinder {
  private HomeArtistDetailVideoFragment target;

  private View view7f0c0073;

  @UiThread
  public HomeArtistDetailVideoFragment_ViewBinding(final HomeArtistDetailVideoFragment target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.createTvGo, "field 'createTvGo' and method 'onViewClicked'");
    target.createTvGo = Utils.castView(view, R.id.createTvGo, "field 'createTvGo'", TextView.class);
    // Kept so unbind can detach the listener from the same view it was set on.
    view7f0c0073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArtistDetailVideoFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to it.
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.createTvGo = null;

    view7f0c0073.setOnClickListener(null);
    view7f0c0073 = null;
  }
}
