/*
 * Looks up the seven views of a GroupDetailInfoFragment's layout by id and stores them in the
 * fragment's fields, then clears those fields again on unbind. The constructor needs each id to be
 * present in source with the given type, and it fails with an error naming the field otherwise.
 * unbind may run only once: it drops its target reference first, so a second call throws
 * IllegalStateException.
 */
package com.zenrefen.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrefen.home.R;

public class GroupDetailInfoFragment_ViewBinding implements Unbinder {
  private GroupDetailInfoFragment target;

  @UiThread
  public GroupDetailInfoFragment_ViewBinding(GroupDetailInfoFragment target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vip_tv, "field 'vipTv'", TextView.class);
    target.peopleTv = Utils.findRequiredViewAsType(source, R.id.people_tv, "field 'peopleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the fragment holds no reference to views of the layout it was
    // bound to.
    target.nameTv = null;
    target.descTv = null;
    target.vipTv = null;
    target.peopleTv = null;
    target.timeTv = null;
    target.areaTv = null;
    target.contentIv = null;
  }
}
