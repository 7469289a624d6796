/*
 * Connects UserRoleGroupFragment's view fields and clicks to an inflated layout and later undoes
 * that connection. The constructor looks up every view by ID and assigns it to the matching
 * fragment field. For the fourteen clickable views it also installs a listener that forwards the
 * clicked view to onViewClicked, and keeps each of those views in its own field here. unbind
 * reverses this: it clears the fragment reference, nulls all the fragment's view fields and
 * removes every installed listener. The fragment keeps this object as its Unbinder and must not
 * call unbind more than once.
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

public class UserRoleGroupFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the marker that bindings are
   * already cleared.
   */
  private UserRoleGroupFragment target;

  /**
   * This field and the thirteen below each keep one click-bound view so unbind can remove its
   * listener; each is set once in the constructor and nulled in unbind.
   */
  private View view2131493584;

  private View view2131492910;

  private View view2131493519;

  private View view2131493119;

  private View view2131493546;

  private View view2131493151;

  private View view2131493170;

  private View view2131493165;

  private View view2131493161;

  private View view2131493163;

  private View view2131493168;

  private View view2131493162;

  private View view2131493167;

  private View view2131493666;

  /**
   * Must run on the UI thread, with source as the root of the inflated layout. Every lookup is
   * required: a missing ID, or a view of the wrong class, throws an exception whose message
   * includes the quoted text naming the field or method. The layout must therefore contain all
   * thirty-one looked-up IDs.
   */
  @UiThread
  public UserRoleGroupFragment_ViewBinding(final UserRoleGroupFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call and is used for views that only display
    // data.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RoundedImageView.class);
    // Clickable views are found and cast in two steps so the same instance goes to the fragment
    // field and to the holding field here, and also gets the listener.
    view = Utils.findRequiredView(source, R.id.top_rl, "field 'topRl' and method 'onViewClicked'");
    target.topRl = Utils.castView(view, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    view2131493584 = view;
    // DebouncingOnClickListener drops clicks that arrive after a click and before the main thread
    // has run its next posted task, across all such listeners, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view through unchanged; onViewClicked tells the views
        // apart by their IDs.
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.localTv = Utils.findRequiredViewAsType(source, R.id.local_tv, "field 'localTv'", TextView.class);
    // nameRl is looked up like a display view: its ID is not among the click targets, so it gets
    // no listener and no holding field.
    target.nameRl = Utils.findRequiredViewAsType(source, R.id.name_rl, "field 'nameRl'", RelativeLayout.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_ll, "field 'ageLl' and method 'onViewClicked'");
    target.ageLl = Utils.castView(view, R.id.age_ll, "field 'ageLl'", LinearLayout.class);
    view2131492910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_ll, "field 'signLl' and method 'onViewClicked'");
    target.signLl = Utils.castView(view, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
    view2131493519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.like_content_ll, "field 'likeContentLl' and method 'onViewClicked'");
    target.likeContentLl = Utils.castView(view, R.id.like_content_ll, "field 'likeContentLl'", LinearLayout.class);
    view2131493119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_content_ll, "field 'subscribeContentLl' and method 'onViewClicked'");
    target.subscribeContentLl = Utils.castView(view, R.id.subscribe_content_ll, "field 'subscribeContentLl'", LinearLayout.class);
    view2131493546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mineLikeAndSubscribeLl and the clickable containers after it follow the same steps: find,
    // cast, hold, listen.
    view = Utils.findRequiredView(source, R.id.mine_like_and_subscribe_ll, "field 'mineLikeAndSubscribeLl' and method 'onViewClicked'");
    target.mineLikeAndSubscribeLl = Utils.castView(view, R.id.mine_like_and_subscribe_ll, "field 'mineLikeAndSubscribeLl'", LinearLayout.class);
    view2131493151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myYingyuanTv = Utils.findRequiredViewAsType(source, R.id.my_yingyuan_tv, "field 'myYingyuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_yingyuan_rl, "field 'myYingyuanRl' and method 'onViewClicked'");
    target.myYingyuanRl = Utils.castView(view, R.id.my_yingyuan_rl, "field 'myYingyuanRl'", RelativeLayout.class);
    view2131493170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRichangTv = Utils.findRequiredViewAsType(source, R.id.my_richang_tv, "field 'myRichangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_richang_rl, "field 'myRichangRl' and method 'onViewClicked'");
    target.myRichangRl = Utils.castView(view, R.id.my_richang_rl, "field 'myRichangRl'", RelativeLayout.class);
    view2131493165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast type follows the fragment field's declared type, RelativeLayout here, so the view
    // under my_aid_ll must be that class or construction throws.
    view = Utils.findRequiredView(source, R.id.my_aid_ll, "field 'myAidLl' and method 'onViewClicked'");
    target.myAidLl = Utils.castView(view, R.id.my_aid_ll, "field 'myAidLl'", RelativeLayout.class);
    view2131493161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFindTeamTv = Utils.findRequiredViewAsType(source, R.id.my_find_team_tv, "field 'myFindTeamTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_find_team_rl, "field 'myFindTeamRl' and method 'onViewClicked'");
    target.myFindTeamRl = Utils.castView(view, R.id.my_find_team_rl, "field 'myFindTeamRl'", RelativeLayout.class);
    view2131493163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTeamTv = Utils.findRequiredViewAsType(source, R.id.my_team_tv, "field 'myTeamTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_team_rl, "field 'myTeamRl' and method 'onViewClicked'");
    target.myTeamRl = Utils.castView(view, R.id.my_team_rl, "field 'myTeamRl'", RelativeLayout.class);
    view2131493168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_aid_rl2, "field 'myAidRl2' and method 'onViewClicked'");
    target.myAidRl2 = Utils.castView(view, R.id.my_aid_rl2, "field 'myAidRl2'", RelativeLayout.class);
    view2131493162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.popularityTv = Utils.findRequiredViewAsType(source, R.id.popularity_tv, "field 'popularityTv'", TextView.class);
    // my_sub_tv and work_manager_tv have no fragment field, so they are looked up only to attach a
    // listener, and the description names just the method.
    view = Utils.findRequiredView(source, R.id.my_sub_tv, "method 'onViewClicked'");
    view2131493167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_manager_tv, "method 'onViewClicked'");
    view2131493666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is already null. Each anonymous listener captures the
   * fragment, so detaching them, together with nulling the fields, removes the paths from these
   * views back to the fragment through their listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserRoleGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail at once instead of
    // repeating the work.
    this.target = null;

    // From here on, fragment code that reads a view field gets null, so view access after
    // onDestroyView must allow for it.
    target.titleBar = null;
    target.pic = null;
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

    // Each held view loses its listener and then the reference to it; unlike the fragment fields,
    // these views are reached only through this object.
    view2131493584.setOnClickListener(null);
    view2131493584 = null;
    view2131492910.setOnClickListener(null);
    view2131492910 = null;
    view2131493519.setOnClickListener(null);
    view2131493519 = null;
    view2131493119.setOnClickListener(null);
    view2131493119 = null;
    view2131493546.setOnClickListener(null);
    view2131493546 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;
    view2131493170.setOnClickListener(null);
    view2131493170 = null;
    view2131493165.setOnClickListener(null);
    view2131493165 = null;
    view2131493161.setOnClickListener(null);
    view2131493161 = null;
    view2131493163.setOnClickListener(null);
    view2131493163 = null;
    view2131493168.setOnClickListener(null);
    view2131493168 = null;
    view2131493162.setOnClickListener(null);
    view2131493162 = null;
    view2131493167.setOnClickListener(null);
    view2131493167 = null;
    view2131493666.setOnClickListener(null);
    view2131493666 = null;
  }
}
