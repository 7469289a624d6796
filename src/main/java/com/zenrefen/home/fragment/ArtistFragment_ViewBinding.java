/*
 * Binds an ArtistFragment's recycler view from its inflated layout and clears the field again on
 * unbind. One instance serves one target.
 */
package com.zenrefen.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrefen.home.R;

public class ArtistFragment_ViewBinding implements Unbinder {
  private ArtistFragment target;

  @UiThread
  public ArtistFragment_ViewBinding(ArtistFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView, naming the
    // field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
