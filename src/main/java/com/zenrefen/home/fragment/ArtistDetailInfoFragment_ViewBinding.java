/*
 * Writes each view of the inflated fragment layout into the matching ArtistDetailInfoFragment
 * field, and nulls those fields again on unbind. The constructor resolves each view by id with
 * findRequiredViewAsType, which throws when a view is missing or has another type; the quoted
 * field name goes into that message. The target field marks whether the bindings are live, so
 * unbind works once.
 */
package com.zenrefen.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrefen.home.R;

public class ArtistDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private ArtistDetailInfoFragment target;

  @UiThread
  public ArtistDetailInfoFragment_ViewBinding(ArtistDetailInfoFragment target, View source) {
    this.target = target;

    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
    target.update_iv = Utils.findRequiredViewAsType(source, R.id.update_iv, "field 'update_iv'", ImageView.class);
    target.baseTvGoEdit = Utils.findRequiredViewAsType(source, R.id.baseTvGoEdit, "field 'baseTvGoEdit'", TextView.class);
    target.baseTv = Utils.findRequiredViewAsType(source, R.id.baseTv, "field 'baseTv'", TextView.class);
    target.likeTvGoEdit = Utils.findRequiredViewAsType(source, R.id.likeTvGoEdit, "field 'likeTvGoEdit'", TextView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    target.phoneTvGoEdit = Utils.findRequiredViewAsType(source, R.id.phoneTvGoEdit, "field 'phoneTvGoEdit'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.tagTvGoEdit = Utils.findRequiredViewAsType(source, R.id.tagTvGoEdit, "field 'tagTvGoEdit'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tagTv, "field 'tagTv'", TextView.class);
    target.experienceTvGoEdit = Utils.findRequiredViewAsType(source, R.id.experienceTvGoEdit, "field 'experienceTvGoEdit'", TextView.class);
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.experienceTv, "field 'experienceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistDetailInfoFragment target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be collected while the fragment instance lives
    // on.
    target.videoLl = null;
    target.update_iv = null;
    target.baseTvGoEdit = null;
    target.baseTv = null;
    target.likeTvGoEdit = null;
    target.likeTv = null;
    target.phoneTvGoEdit = null;
    target.phoneTv = null;
    target.tagTvGoEdit = null;
    target.tagTv = null;
    target.experienceTvGoEdit = null;
    target.experienceTv = null;
  }
}
