/*
 * Shows one artist's profile. The route argument names the artist, initData fetches that user's
 * profile on an IO thread, and refreshUI fills the views on the main thread and keeps the result
 * in userInfo. Clicks then read userInfo to open other routes or the invite dialog, so those
 * actions use the fetched profile rather than the route argument. onCreateView must bind views and
 * inject arguments before loading. onDestroyView cancels the fetch and ends the event bus
 * registration.
 */
package com.app.taoren.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.event.Events;
import com.app.taoren.router.Constants;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;
import com.app.taoren.widget.sheetDialog.InviteSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Other screens open this fragment through the router by this path, passing "data" and "role_type"
 * in its arguments.
 */
@Route(path = "/user/fragment_aritst_detail")
public class HomeArtistDetailFragment extends BaseFragment {

    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.pic)
    RoundedImageView pic;
    @BindView(R2.id.edit_tv)
    TextView editTv;
    @BindView(R2.id.top_rl)
    RelativeLayout topRl;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.local_tv)
    TextView localTv;
    @BindView(R2.id.name_rl)
    RelativeLayout nameRl;
    @BindView(R2.id.age_tv)
    TextView ageTv;
    @BindView(R2.id.school_tv)
    TextView schoolTv;
    @BindView(R2.id.constellation_tv)
    TextView constellationTv;
    @BindView(R2.id.age_ll)
    LinearLayout ageLl;
    @BindView(R2.id.desc_tv)
    TextView descTv;
    @BindView(R2.id.sign_ll)
    LinearLayout signLl;
    @BindView(R2.id.like_tv)
    TextView likeTv;
    @BindView(R2.id.like_content_ll)
    LinearLayout likeContentLl;
    @BindView(R2.id.subscribe_tv)
    TextView subscribeTv;
    @BindView(R2.id.subscribe_content_ll)
    LinearLayout subscribeContentLl;
    @BindView(R2.id.mine_like_and_subscribe_ll)
    LinearLayout mineLikeAndSubscribeLl;
    @BindView(R2.id.my_yingyuan_tv)
    TextView myYingyuanTv;
    @BindView(R2.id.my_yingyuan_rl)
    RelativeLayout myYingyuanRl;
    @BindView(R2.id.my_richang_tv)
    TextView myRichangTv;
    @BindView(R2.id.my_richang_rl)
    RelativeLayout myRichangRl;
    @BindView(R2.id.my_aid_ll)
    RelativeLayout myAidLl;
    @BindView(R2.id.my_find_team_tv)
    TextView myFindTeamTv;
    @BindView(R2.id.my_find_team_rl)
    RelativeLayout myFindTeamRl;
    @BindView(R2.id.my_team_tv)
    TextView myTeamTv;
    @BindView(R2.id.my_team_rl)
    RelativeLayout myTeamRl;
    @BindView(R2.id.my_aid_rl2)
    RelativeLayout myAidRl2;
    @BindView(R2.id.comment_tv)
    TextView commentTv;
    @BindView(R2.id.popularity_tv)
    TextView popularityTv;
    /**
     * Filled by inject. Only its id is read, and it is used to request the profile. If it is null,
     * no request is made.
     */
    @Autowired(name = "data")
    HomeArtistItemModel data;
    /**
     * Holds the fetched profile. It stays null until refreshUI gets a non-null result, so a click
     * before then passes null on to the next screen.
     */
    UserInfo userInfo;
    /**
     * Filled by inject. It is 0 when the caller passed no role_type.
     */
    @Autowired(name = "role_type")
    int roleType;
    @BindView(R2.id.buttom_tv)
    TextView buttom_tv;
    /**
     * Holds the profile request so onDestroyView can cancel it. clear, unlike dispose, leaves the
     * container usable when the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_user_artiest, container, false);
        // Registration happens each time a view is created and is undone in onDestroyView.
        // Registering twice without that would make EventBus throw.
        EventBus.getDefault().register(this);
        // Views must be bound first because initUI touches titleBar and buttom_tv.
        ButterKnife.bind(this, view);
        // Arguments must be injected before initData reads data.
        ARouter.getInstance().inject(this);
        initUI();
        initData();
        return view;
    }


    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(getContext(), R.drawable.wd_fanhui_anniu));
        // The back button finishes the whole host activity, not just this fragment.
        titleBar.setLeftBtnClick(v -> getActivity().finish());
        // The invite button shows only when the session role is ACCOUNT_GROUP. For any other role,
        // GONE hides it so it takes no space.
        if (TRSession.getRole() == TRSession.ACCOUNT_GROUP) {
            buttom_tv.setVisibility(View.VISIBLE);
        } else {
            buttom_tv.setVisibility(View.GONE);
        }
    }

    private void initData() {
        // With no route argument there is no id to ask for, so the views keep their layout
        // defaults and userInfo stays null.
        if (data == null) {
            return;
        }
        // The request runs on the IO scheduler and results arrive on the main thread, so refreshUI
        // can touch views. map unwraps the envelope; if getData returns null, RxJava's map fails
        // and the error callback runs.
        disposables.add(HomeUtil.getHomeUserInfo(data.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .subscribe(data -> {
                    // The lambda parameter shadows the field, so this.data here is the route
                    // argument. The fetched profile is stamped with the requested id, and later
                    // navigation and the invite dialog use that id. On error the screen keeps its
                    // defaults and the network error toast shows.
                    data.setId(this.data.getId());
                    refreshUI(data);
                }, e -> {
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.error_networt, Toast.LENGTH_SHORT).show();
                }));

    }


    /**
     * Fills each profile view from one fetched user and stores that user in userInfo for the click
     * handlers. A null argument leaves both unchanged.
     */
    private void refreshUI(UserInfo data) {
        if (data != null) {
            this.userInfo = data;
            // Glide shows head_icon until the avatar loads, and centerCrop fills the rounded
            // frame.
            GlideApp.with(getContext())
                    .load(data.getHeadimg())
                    .centerCrop()
                    .placeholder(R.drawable.head_icon)
                    .into(pic);
            nameTv.setText(data.getNickname());
            localTv.setText(data.getPlace());
            ageTv.setText(data.getLabel1());
            schoolTv.setText(data.getLabel2());
            constellationTv.setText(data.getLabel3());
            descTv.setText("个人签名: " + data.getQianming());
            // Each label is prefixed to the raw value; for example, a pick value of 12 shows as
            // "Pick: 12".
            likeTv.setText("Pick: " + data.getPick());
            subscribeTv.setText("关注: " + data.getGuanzhu());
            commentTv.setText("评论: " + data.getPinglun());
            popularityTv.setText("人气值: " + data.getRenqi());

            // A nonzero getGuanzhu while logged in shows the followed text. A value of 0, or any
            // value while logged out, shows the add-follow text.
            if (this.userInfo.getGuanzhu() != 0 && TRSession.isLogin()) {
                editTv.setText("已关注");
            } else {
                editTv.setText("+ 关注");
            }
        }
    }

    /**
     * Counts a non-empty stored user id as logged in; otherwise it shows a toast and returns
     * false. It checks SharedPreferenceUtils, not TRSession.isLogin as the other checks here do.
     */
    private boolean checkLogin() {
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getUserId(getContext()))) {
            return true;
        } else {
            Toast.makeText(getContext(), "登录之后才能操作!", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Receives login events on the main thread. The body does nothing, so the follow label only
     * changes on the next refreshUI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccessUpdated(Events.OnLoginSuccessUpdated event) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending request so its callback cannot touch views that are no longer bound.
        disposables.clear();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);

    }

    /**
     * A single handler for every listed view, dispatched by id. Ids with no matching branch do
     * nothing.
     */
    @OnClick({R2.id.buttom_tv, R2.id.top_rl, R2.id.age_ll, R2.id.edit_tv, R2.id.sign_ll, R2.id.like_content_ll
            , R2.id.subscribe_content_ll, R2.id.mine_like_and_subscribe_ll, R2.id.my_yingyuan_rl, R2.id.my_richang_rl
            , R2.id.my_aid_ll, R2.id.my_find_team_rl, R2.id.my_team_rl, R2.id.my_aid_rl2})
    public void onViewClicked(View view) {

        if (view.getId() == R.id.top_rl) { // 用户信息头部
            ARouter.getInstance().build("/user/activity_user_info")
                    .withParcelable("data", userInfo)
                    .navigation();

        } else if (view.getId() == R.id.edit_tv) { //关注
            // When logged out, the follow button opens SMS login. When logged in, it only shows
            // the sub_error toast.
            if (!TRSession.isLogin()) {
                ARouter.getInstance().build("/user/activity_login_sms").navigation();
            } else {
                Toast.makeText(getContext(), R.string.sub_error, Toast.LENGTH_SHORT).show();
            }

        } else if (view.getId() == R.id.age_ll) {
            ARouter.getInstance().build("/user/activity_user_info")
                    .withParcelable("data", userInfo)
                    .navigation();

        } else if (view.getId() == R.id.sign_ll) { // 签名
            ARouter.getInstance().build("/user/activity_user_info")
                    .withParcelable("data", userInfo)
                    .navigation();

        } else if (view.getId() == R.id.like_content_ll) { // pick(点赞)

            // This route and the one below get no arguments from this screen.
            ARouter.getInstance().build("/user/activity_user_like")
                    .navigation();

        } else if (view.getId() == R.id.subscribe_content_ll) { // 关注

            ARouter.getInstance().build("/user/activity_user_sub")
                    .navigation();

        } else if (view.getId() == R.id.my_yingyuan_rl) { //个人资料

            // The four detail branches share this route with role TYPE_ROLE_HOME_ART and differ
            // only in title and position: 0 here, then 3, 2 and 1 in the branches below.
            ARouter.getInstance().build("/home/activity_main_art_detail")
                    .withString("title", "我的资料")
                    .withParcelable("data", userInfo)
                    .withInt("role_type", Constants.TYPE_ROLE_HOME_ART)
                    .withInt("position", 0)
                    .navigation();

        } else if (view.getId() == R.id.my_richang_rl) { //日常

            ARouter.getInstance().build("/home/activity_main_art_detail")
                    .withString("title", "我的日常")
                    .withParcelable("data", userInfo)
                    .withInt("role_type", Constants.TYPE_ROLE_HOME_ART)
                    .withInt("position", 3)
                    .navigation();

        } else if (view.getId() == R.id.my_find_team_rl) { //演出

            ARouter.getInstance().build("/home/activity_main_art_detail")
                    .withString("title", "我的演出")
                    .withParcelable("data", userInfo)
                    .withInt("role_type", Constants.TYPE_ROLE_HOME_ART)
                    .withInt("position", 2)
                    .navigation();

        } else if (view.getId() == R.id.my_team_rl) { //影像

            ARouter.getInstance().build("/home/activity_main_art_detail")
                    .withString("title", "我的影像")
                    .withParcelable("data", userInfo)
                    .withInt("role_type", Constants.TYPE_ROLE_HOME_ART)
                    .withInt("position", 1)
                    .navigation();

        } else if (view.getId() == R.id.my_aid_rl2) {
            // no action
        } else if (view.getId() == R.id.buttom_tv) { //邀请演出
            // The dialog needs the fetched user's id, which initData set from the route argument,
            // so nothing happens until the profile has loaded.
            if (userInfo == null) {
                return;
            }
            InviteSheetDialog dialog = new InviteSheetDialog();
            // Passes the profile id, an empty string and 0. The callback only dismisses the
            // dialog.
            dialog.initBottomSheetDialog(getActivity(), userInfo.getId(), "", 0, (o) -> {
                dialog.dissBtvDialog();
            });
            dialog.showBtvDialog();
        }
    }
}
