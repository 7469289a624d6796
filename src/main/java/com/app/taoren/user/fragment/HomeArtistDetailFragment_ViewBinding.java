/*
 * Connects the fragment to its inflated layout. The constructor looks up each view by id and
 * stores it into the matching fragment field. For fourteen clickable views it also adds a
 * debouncing listener that forwards to onViewClicked, and it keeps each of those views in a
 * private field. unbind nulls every fragment field and removes those listeners. It can run only
 * once after the constructor, and a second call throws.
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

public class HomeArtistDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value here means the bindings are already
   * cleared.
   */
  private HomeArtistDetailFragment target;

  /**
   * Each ...ClickView field keeps the exact view that got a listener, so unbind can still reach it
   * after the fragment's own field is nulled.
   */
  private View editTvClickView;

  private View topRlClickView;

  private View ageLlClickView;

  private View signLlClickView;

  private View likeContentLlClickView;

  private View subscribeContentLlClickView;

  private View mineLikeAndSubscribeLlClickView;

  private View myYingyuanRlClickView;

  private View myRichangRlClickView;

  private View myAidLlClickView;

  private View myFindTeamRlClickView;

  private View myTeamRlClickView;

  private View myAidRl2ClickView;

  private View buttomTvClickView;

  /**
   * Must run on the UI thread with source as the inflated root. A missing id or wrong view type
   * makes the lookup throw, and the quoted text names the field in the message.
   */
  @UiThread
  public HomeArtistDetailFragment_ViewBinding(final HomeArtistDetailFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: found, cast into the fragment field, saved
    // for unbind, then given a listener.
    View view;
    // Display-only views are found and cast in one call and get no listener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RoundedImageView.class);
    // The description names both the field and the method, so an error for a missing view says
    // both depend on it.
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'onViewClicked'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    editTvClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main looper re-enables
    // clicking after the previous one, so a double tap does not open two routes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and onViewClicked branches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_rl, "field 'topRl' and method 'onViewClicked'");
    target.topRl = Utils.castView(view, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    // Saved before the listener is set so unbind can detach the listener later.
    topRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.localTv = Utils.findRequiredViewAsType(source, R.id.local_tv, "field 'localTv'", TextView.class);
    // nameRl is only stored; unlike the nearby rows, it gets no listener.
    target.nameRl = Utils.findRequiredViewAsType(source, R.id.name_rl, "field 'nameRl'", RelativeLayout.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellationTv'", TextView.class);
    // The age row forwards clicks the same way as the rows above.
    view = Utils.findRequiredView(source, R.id.age_ll, "field 'ageLl' and method 'onViewClicked'");
    target.ageLl = Utils.castView(view, R.id.age_ll, "field 'ageLl'", LinearLayout.class);
    ageLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_ll, "field 'signLl' and method 'onViewClicked'");
    target.signLl = Utils.castView(view, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
    signLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    // The like and subscribe rows below each get their own listener instance, which all call the
    // same fragment method.
    view = Utils.findRequiredView(source, R.id.like_content_ll, "field 'likeContentLl' and method 'onViewClicked'");
    target.likeContentLl = Utils.castView(view, R.id.like_content_ll, "field 'likeContentLl'", LinearLayout.class);
    likeContentLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_content_ll, "field 'subscribeContentLl' and method 'onViewClicked'");
    target.subscribeContentLl = Utils.castView(view, R.id.subscribe_content_ll, "field 'subscribeContentLl'", LinearLayout.class);
    subscribeContentLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row forwards clicks like the others; which ids do something is decided only inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.mine_like_and_subscribe_ll, "field 'mineLikeAndSubscribeLl' and method 'onViewClicked'");
    target.mineLikeAndSubscribeLl = Utils.castView(view, R.id.mine_like_and_subscribe_ll, "field 'mineLikeAndSubscribeLl'", LinearLayout.class);
    mineLikeAndSubscribeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myYingyuanTv = Utils.findRequiredViewAsType(source, R.id.my_yingyuan_tv, "field 'myYingyuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_yingyuan_rl, "field 'myYingyuanRl' and method 'onViewClicked'");
    target.myYingyuanRl = Utils.castView(view, R.id.my_yingyuan_rl, "field 'myYingyuanRl'", RelativeLayout.class);
    myYingyuanRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRichangTv = Utils.findRequiredViewAsType(source, R.id.my_richang_tv, "field 'myRichangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_richang_rl, "field 'myRichangRl' and method 'onViewClicked'");
    target.myRichangRl = Utils.castView(view, R.id.my_richang_rl, "field 'myRichangRl'", RelativeLayout.class);
    myRichangRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // my_aid_ll is cast as a RelativeLayout. A different view type in the layout would make
    // castView throw.
    view = Utils.findRequiredView(source, R.id.my_aid_ll, "field 'myAidLl' and method 'onViewClicked'");
    target.myAidLl = Utils.castView(view, R.id.my_aid_ll, "field 'myAidLl'", RelativeLayout.class);
    myAidLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFindTeamTv = Utils.findRequiredViewAsType(source, R.id.my_find_team_tv, "field 'myFindTeamTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_find_team_rl, "field 'myFindTeamRl' and method 'onViewClicked'");
    target.myFindTeamRl = Utils.castView(view, R.id.my_find_team_rl, "field 'myFindTeamRl'", RelativeLayout.class);
    myFindTeamRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTeamTv = Utils.findRequiredViewAsType(source, R.id.my_team_tv, "field 'myTeamTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_team_rl, "field 'myTeamRl' and method 'onViewClicked'");
    target.myTeamRl = Utils.castView(view, R.id.my_team_rl, "field 'myTeamRl'", RelativeLayout.class);
    myTeamRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is still wired even though onViewClicked's branch for it performs no action.
    view = Utils.findRequiredView(source, R.id.my_aid_rl2, "field 'myAidRl2' and method 'onViewClicked'");
    target.myAidRl2 = Utils.castView(view, R.id.my_aid_rl2, "field 'myAidRl2'", RelativeLayout.class);
    myAidRl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.popularityTv = Utils.findRequiredViewAsType(source, R.id.popularity_tv, "field 'popularityTv'", TextView.class);
    // buttom_tv is bound last; the fragment sets its visibility in initUI, after binding.
    view = Utils.findRequiredView(source, R.id.buttom_tv, "field 'buttom_tv' and method 'onViewClicked'");
    target.buttom_tv = Utils.castView(view, R.id.buttom_tv, "field 'buttom_tv'", TextView.class);
    buttomTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor. It must be called at most once, because a second call finds target
   * null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled right away, so any later call fails at the check
    // instead of partly clearing again.
    HomeArtistDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object lives on.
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
    target.buttom_tv = null;

    // Listeners are removed through the saved views because the fragment's fields were just
    // nulled. Each listener refers to the fragment, so leaving it in place would keep the fragment
    // reachable from the old views.
    editTvClickView.setOnClickListener(null);
    // Dropping the saved view removes this object's last hold on it.
    editTvClickView = null;
    topRlClickView.setOnClickListener(null);
    topRlClickView = null;
    ageLlClickView.setOnClickListener(null);
    ageLlClickView = null;
    signLlClickView.setOnClickListener(null);
    signLlClickView = null;
    likeContentLlClickView.setOnClickListener(null);
    likeContentLlClickView = null;
    subscribeContentLlClickView.setOnClickListener(null);
    subscribeContentLlClickView = null;
    mineLikeAndSubscribeLlClickView.setOnClickListener(null);
    mineLikeAndSubscribeLlClickView = null;
    myYingyuanRlClickView.setOnClickListener(null);
    myYingyuanRlClickView = null;
    myRichangRlClickView.setOnClickListener(null);
    myRichangRlClickView = null;
    myAidLlClickView.setOnClickListener(null);
    myAidLlClickView = null;
    myFindTeamRlClickView.setOnClickListener(null);
    myFindTeamRlClickView = null;
    myTeamRlClickView.setOnClickListener(null);
    myTeamRlClickView = null;
    myAidRl2ClickView.setOnClickListener(null);
    myAidRl2ClickView = null;
    // The last of the fourteen listener views is detached the same way.
    buttomTvClickView.setOnClickListener(null);
    buttomTvClickView = null;
  }
}
