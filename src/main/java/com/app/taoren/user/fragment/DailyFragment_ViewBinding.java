/*
 * Binds DailyFragment's refresh layout, list and edit button to their views by id, and routes
 * clicks on the button to onViewClicked. The constructor does every lookup at once; unbind clears
 * the fields and listener and may run only once per binding.
 */
package com.app.taoren.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class DailyFragment_ViewBinding implements Unbinder {
  private DailyFragment target;

  private View view2131493594;

  @UiThread
  public DailyFragment_ViewBinding(final DailyFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvGoEdit, "field 'tvGoEdit' and method 'onViewClicked'");
    target.tvGoEdit = Utils.castView(view, R.id.tvGoEdit, "field 'tvGoEdit'", TextView.class);
    // The button view is kept so unbind can remove its click listener.
    view2131493594 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.tvGoEdit = null;

    view2131493594.setOnClickListener(null);
    view2131493594 = null;
  }
}
