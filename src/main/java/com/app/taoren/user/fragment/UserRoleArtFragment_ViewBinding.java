/*
 * Connects UserRoleArtFragment to the views of its inflated layout. The constructor looks up each
 * id in source, writes the typed view into the fragment's field, and gives every clickable id a
 * debounced listener that forwards to onViewClicked. Views that carry a listener are also kept in
 * this object's own fields so unbind can detach them. unbind clears the fragment's view fields and
 * those listeners, and may run only once per binding.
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

public class UserRoleArtFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null and uses that null to reject a second call.
   */
  private UserRoleArtFragment target;

  /**
   * This and the following View fields exist only so unbind can remove the listeners set in the
   * constructor.
   */
  private View topRlView;

  private View ageLlView;

  private View signLlView;

  private View likeContentLlView;

  private View subscribeContentLlView;

  private View mineLikeAndSubscribeLlView;

  private View myYingyuanRlView;

  private View myRichangRlView;

  private View myAidLlView;

  private View myFindTeamRlView;

  private View myTeamRlView;

  private View myAidRl2View;

  /**
   * my_sub_tv and work_manager_tv have no field in the fragment, so these are the only references
   * kept to them.
   */
  private View mySubTvView;

  private View workManagerTvView;

  @UiThread
  public UserRoleArtFragment_ViewBinding(final UserRoleArtFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same instance is stored in the fragment, kept for
    // unbind and given a listener.
    View view;
    // The quoted description only labels the error raised when the id is absent or the view cannot
    // be cast to TitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", RoundedImageView.class);
    // Clickable ids are looked up once as a plain View and then cast, because the uncast view is
    // also needed for the listener and for topRlView.
    view = Utils.findRequiredView(source, R.id.top_rl, "field 'topRl' and method 'onViewClicked'");
    target.topRl = Utils.castView(view, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    topRlView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // on the next main-loop post, so a second tap arriving before then, on this or any other bound
    // view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.localTv = Utils.findRequiredViewAsType(source, R.id.local_tv, "field 'localTv'", TextView.class);
    target.nameRl = Utils.findRequiredViewAsType(source, R.id.name_rl, "field 'nameRl'", RelativeLayout.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    target.constellationTv = Utils.findRequiredViewAsType(source, R.id.constellation_tv, "field 'constellationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_ll, "field 'ageLl' and method 'onViewClicked'");
    target.ageLl = Utils.castView(view, R.id.age_ll, "field 'ageLl'", LinearLayout.class);
    ageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_ll, "field 'signLl' and method 'onViewClicked'");
    target.signLl = Utils.castView(view, R.id.sign_ll, "field 'signLl'", LinearLayout.class);
    signLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
    // Listener attached even though onViewClicked takes no action for this id.
    view = Utils.findRequiredView(source, R.id.like_content_ll, "field 'likeContentLl' and method 'onViewClicked'");
    target.likeContentLl = Utils.castView(view, R.id.like_content_ll, "field 'likeContentLl'", LinearLayout.class);
    likeContentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subscribeTv = Utils.findRequiredViewAsType(source, R.id.subscribe_tv, "field 'subscribeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_content_ll, "field 'subscribeContentLl' and method 'onViewClicked'");
    target.subscribeContentLl = Utils.castView(view, R.id.subscribe_content_ll, "field 'subscribeContentLl'", LinearLayout.class);
    subscribeContentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // onViewClicked has no case for this id, so these clicks only use up the debounce window.
    view = Utils.findRequiredView(source, R.id.mine_like_and_subscribe_ll, "field 'mineLikeAndSubscribeLl' and method 'onViewClicked'");
    target.mineLikeAndSubscribeLl = Utils.castView(view, R.id.mine_like_and_subscribe_ll, "field 'mineLikeAndSubscribeLl'", LinearLayout.class);
    mineLikeAndSubscribeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myYingyuanTv = Utils.findRequiredViewAsType(source, R.id.my_yingyuan_tv, "field 'myYingyuanTv'", TextView.class);
    // The four detail rows (my_yingyuan_rl, my_richang_rl, my_find_team_rl, my_team_rl) each
    // forward here, and onViewClicked opens the detail route with a different position for each.
    view = Utils.findRequiredView(source, R.id.my_yingyuan_rl, "field 'myYingyuanRl' and method 'onViewClicked'");
    target.myYingyuanRl = Utils.castView(view, R.id.my_yingyuan_rl, "field 'myYingyuanRl'", RelativeLayout.class);
    myYingyuanRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myRichangTv = Utils.findRequiredViewAsType(source, R.id.my_richang_tv, "field 'myRichangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_richang_rl, "field 'myRichangRl' and method 'onViewClicked'");
    target.myRichangRl = Utils.castView(view, R.id.my_richang_rl, "field 'myRichangRl'", RelativeLayout.class);
    myRichangRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires a RelativeLayout here to match the field's declared type.
    view = Utils.findRequiredView(source, R.id.my_aid_ll, "field 'myAidLl' and method 'onViewClicked'");
    target.myAidLl = Utils.castView(view, R.id.my_aid_ll, "field 'myAidLl'", RelativeLayout.class);
    myAidLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myFindTeamTv = Utils.findRequiredViewAsType(source, R.id.my_find_team_tv, "field 'myFindTeamTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_find_team_rl, "field 'myFindTeamRl' and method 'onViewClicked'");
    target.myFindTeamRl = Utils.castView(view, R.id.my_find_team_rl, "field 'myFindTeamRl'", RelativeLayout.class);
    myFindTeamRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTeamTv = Utils.findRequiredViewAsType(source, R.id.my_team_tv, "field 'myTeamTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_team_rl, "field 'myTeamRl' and method 'onViewClicked'");
    target.myTeamRl = Utils.castView(view, R.id.my_team_rl, "field 'myTeamRl'", RelativeLayout.class);
    myTeamRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener set, though its case in onViewClicked only breaks.
    view = Utils.findRequiredView(source, R.id.my_aid_rl2, "field 'myAidRl2' and method 'onViewClicked'");
    target.myAidRl2 = Utils.castView(view, R.id.my_aid_rl2, "field 'myAidRl2'", RelativeLayout.class);
    myAidRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // commentTv and popularityTv are display-only and get no listener.
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.popularityTv = Utils.findRequiredViewAsType(source, R.id.popularity_tv, "field 'popularityTv'", TextView.class);
    // Only a method is named in the description because this id binds a listener and no field.
    view = Utils.findRequiredView(source, R.id.my_sub_tv, "method 'onViewClicked'");
    mySubTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // work_manager_tv, like my_sub_tv, exists here only as a click target.
    view = Utils.findRequiredView(source, R.id.work_manager_tv, "method 'onViewClicked'");
    workManagerTvView = view;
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
    UserRoleArtFragment target = this.target;
    // A second unbind on the same binding throws, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked spent even if a later step throws.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view without holding the old
    // hierarchy.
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

    // Each listener closes over target, so it is removed from the view before the reference to
    // that view is dropped.
    topRlView.setOnClickListener(null);
    topRlView = null;
    ageLlView.setOnClickListener(null);
    ageLlView = null;
    signLlView.setOnClickListener(null);
    signLlView = null;
    likeContentLlView.setOnClickListener(null);
    likeContentLlView = null;
    subscribeContentLlView.setOnClickListener(null);
    subscribeContentLlView = null;
    mineLikeAndSubscribeLlView.setOnClickListener(null);
    mineLikeAndSubscribeLlView = null;
    myYingyuanRlView.setOnClickListener(null);
    myYingyuanRlView = null;
    myRichangRlView.setOnClickListener(null);
    myRichangRlView = null;
    myAidLlView.setOnClickListener(null);
    myAidLlView = null;
    myFindTeamRlView.setOnClickListener(null);
    myFindTeamRlView = null;
    myTeamRlView.setOnClickListener(null);
    myTeamRlView = null;
    myAidRl2View.setOnClickListener(null);
    myAidRl2View = null;
    mySubTvView.setOnClickListener(null);
    mySubTvView = null;
    workManagerTvView.setOnClickListener(null);
    workManagerTvView = null;
  }
}
