/*
 * Binds HomeFragment's pager and its two tab labels from the inflated layout, and routes taps on
 * the labels and on the search icon to onViewClicked through debouncing listeners. Each clickable
 * view is kept in a field so unbind can clear its listener later. unbind also nulls the fragment's
 * bound fields and may run only once.
 */
package com.zenrefen.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrefen.home.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0c0034;

  private View view7f0c00ad;

  private View view7f0c024d;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The artist label is both a bound field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.artist_tv, "field 'artistTv' and method 'onViewClicked'");
    target.artistTv = Utils.castView(view, R.id.artist_tv, "field 'artistTv'", TextView.class);
    view7f0c0034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_tv, "field 'groupTv' and method 'onViewClicked'");
    target.groupTv = Utils.castView(view, R.id.group_tv, "field 'groupTv'", TextView.class);
    view7f0c00ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The search icon has no field on the fragment; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.search_iv, "method 'onViewClicked'");
    view7f0c024d = view;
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
    HomeFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.artistTv = null;
    target.groupTv = null;

    // Clearing each listener drops the anonymous listener that holds the fragment.
    view7f0c0034.setOnClickListener(null);
    view7f0c0034 = null;
    view7f0c00ad.setOnClickListener(null);
    view7f0c00ad = null;
    view7f0c024d.setOnClickListener(null);
    view7f0c024d = null;
  }
}
