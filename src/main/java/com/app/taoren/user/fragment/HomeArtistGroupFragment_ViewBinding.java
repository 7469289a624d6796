/*
 * Connects HomeArtistGroupFragment to its inflated layout: the constructor looks up each view by
 * id and assigns it to the fragment's field. It also attaches a click listener, forwarding to
 * onViewClicked, to thirteen of those views. Lookups are required, so a missing id or a view of
 * another type fails the bind with an exception naming the field. The clickable views are also
 * kept in view2 through view14 so unbind can detach their listeners. unbind then clears the
 * fragment's fields and these references, and works only once per binding.
 */
package com.app.taoren.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeArtistGroupFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; null marks the binding as already cleared.
   */
  private HomeArtistGroupFragment target;

  /**
   * view2 to view14 hold the clickable views only so unbind can remove their listeners; edit_tv is
   * view2 and top_rl is view3, following bind order.
   */
  private View view3;

  private View view2;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  /**
   * Must run on the main thread after the layout is inflated; the fragment creates it through
   * ButterKnife.bind in onCreateView.
   */
  @UiThread
  public HomeArtistGroupFragment_ViewBinding(final HomeArtistGroupFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: first looked up untyped so the listener can be attached,
    // then cast for the field.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RoundedImageView.class);
    // The description names both the field and the handler, so a failure message points to the
    // binding that lacks its view.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    view2 = view;
    // A DebouncingOnClickListener drops a repeat click that arrives before its reset runs on the
    // main thread. It forwards the clicked view so onViewClicked can dispatch on its id. The
    // anonymous class holds target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_rl, "field 'topRl' and method 'onViewClicked'");
    target.topRl = Utils.castView(view, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and cast in one step and get no listener.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.localTv = Utils.findRequiredViewAsType(source, R.id.local_tv, "field 'localTv'", TextView.class);
    target.nameRl = Utils.findRequiredViewAsType(source, R.id.name_rl, "field 'nameRl'", RelativeLayout.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_ll, "field 'ageLl' and method 'onViewClicked'");
    target.ageLl = Utils.castView(view, R.id.age_ll, "field 'ageLl'", LinearLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_ll, "field 'signLl' and method 'onViewClicked'");
    target.signLl = Utils.castView(view, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_content_ll, "field 'likeContentLl' and method 'onViewClicked'");
    target.likeContentLl = Utils.castView(view, R.id.like_content_ll, "field 'likeContentLl'", LinearLayout.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_content_ll, "field 'subscribeContentLl' and method 'onViewClicked'");
    target.subscribeContentLl = Utils.castView(view, R.id.subscribe_content_ll, "field 'subscribeContentLl'", LinearLayout.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_like_and_subscribe_ll, "field 'mineLikeAndSubscribeLl' and method 'onViewClicked'");
    target.mineLikeAndSubscribeLl = Utils.castView(view, R.id.mine_like_and_subscribe_ll, "field 'mineLikeAndSubscribeLl'", LinearLayout.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myYingyuanTv = Utils.findRequiredViewAsType(source, R.id.my_yingyuan_tv, "field 'myYingyuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_yingyuan_rl, "field 'myYingyuanRl' and method 'onViewClicked'");
    target.myYingyuanRl = Utils.castView(view, R.id.my_yingyuan_rl, "field 'myYingyuanRl'", RelativeLayout.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRichangTv = Utils.findRequiredViewAsType(source, R.id.my_richang_tv, "field 'myRichangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_richang_rl, "field 'myRichangRl' and method 'onViewClicked'");
    target.myRichangRl = Utils.castView(view, R.id.my_richang_rl, "field 'myRichangRl'", RelativeLayout.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast types follow the field declarations, so the layout must use RelativeLayout for
    // my_aid_ll and my_aid_rl2 or castView throws.
    view = Utils.findRequiredView(source, R.id.my_aid_ll, "field 'myAidLl' and method 'onViewClicked'");
    target.myAidLl = Utils.castView(view, R.id.my_aid_ll, "field 'myAidLl'", RelativeLayout.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFindTeamTv = Utils.findRequiredViewAsType(source, R.id.my_find_team_tv, "field 'myFindTeamTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_find_team_rl, "field 'myFindTeamRl' and method 'onViewClicked'");
    target.myFindTeamRl = Utils.castView(view, R.id.my_find_team_rl, "field 'myFindTeamRl'", RelativeLayout.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTeamTv = Utils.findRequiredViewAsType(source, R.id.my_team_tv, "field 'myTeamTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_team_rl, "field 'myTeamRl' and method 'onViewClicked'");
    target.myTeamRl = Utils.castView(view, R.id.my_team_rl, "field 'myTeamRl'", RelativeLayout.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_aid_rl2, "field 'myAidRl2' and method 'onViewClicked'");
    target.myAidRl2 = Utils.castView(view, R.id.my_aid_rl2, "field 'myAidRl2'", RelativeLayout.class);
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These counter views are filled by refreshUI once the profile loads.
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.popularityTv = Utils.findRequiredViewAsType(source, R.id.popularity_tv, "field 'popularityTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeArtistGroupFragment target = this.target;
    // A second unbind fails here because target was cleared by the first, even if that first call
    // threw partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields are null, so code that touches them, such as refreshUI,
    // must not run after onDestroyView.
    target.titleBar = null;
    target.pic = null;
    target.editTv = null;
    target.topRl = null;
    target.nameTv = null;
    target.localTv = null;
    target.nameRl = null;
    target.ageTv = null;
    target.schoolTv = null;
    target.constellationTv = null;
    target.ageLl = null;
    target.descTv = null;
    target.signLl = null;
    target.likeTv = null;
    target.likeContentLl = null;
    target.subscribeTv = null;
    target.subscribeContentLl = null;
    target.mineLikeAndSubscribeLl = null;
    target.myYingyuanTv = null;
    target.myYingyuanRl = null;
    target.myRichangTv = null;
    target.myRichangRl = null;
    target.myAidLl = null;
    target.myFindTeamTv = null;
    target.myFindTeamRl = null;
    target.myTeamTv = null;
    target.myTeamRl = null;
    target.myAidRl2 = null;
    target.commentTv = null;
    target.popularityTv = null;

    // Removing each listener drops the anonymous class that holds the fragment, so a view still
    // referenced elsewhere no longer keeps the fragment reachable.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    // Releases the last of the thirteen views stored in the constructor.
    view14.setOnClickListener(null);
    view14 = null;
  }
}
