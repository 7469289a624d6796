/*
 * Looks up the fragment's refresh layout, list and create button in the inflated layout and stores
 * them in its fields, and sends clicks on the create button to onViewClicked; unbind undoes both.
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

public class HomeArtistDetailDailyFragment_ViewBinding implements Unbinder {
  private HomeArtistDetailDailyFragment target;

  private View createTvGoView;

  @UiThread
  public HomeArtistDetailDailyFragment_ViewBinding(HomeArtistDetailDailyFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must contain all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.createTvGo, "field 'createTvGo' and method 'onViewClicked'");
    target.createTvGo = Utils.castView(view, R.id.createTvGo, "field 'createTvGo'", TextView.class);
    createTvGoView = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a quick
    // double tap opens the editor once.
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
    HomeArtistDetailDailyFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.createTvGo = null;

    createTvGoView.setOnClickListener(null);
    createTvGoView = null;
  }
}
