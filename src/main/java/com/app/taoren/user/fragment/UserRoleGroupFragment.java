/*
 * Shows user info fetched through HomeUtil.getMyUserInfo in a group profile layout and routes taps
 * to edit and detail screens. onCreateView inflates the layout, registers with EventBus, binds
 * views through ButterKnife, lets ARouter fill data from the arguments and sets up the title bar.
 * onResume then fetches user info each time, and refreshUI writes it into the views and caches it
 * in userInfo. onViewClicked passes that cached userInfo along as a route extra. onDestroyView
 * undoes the setup: it cancels pending requests, unbinds the views and unregisters from EventBus.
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
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.event.Events;
import com.app.taoren.router.Constants;
import com.app.taoren.user.R;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/fragment_user_group_detail")
public class UserRoleGroupFragment extends BaseFragment {
    /**
     * Filled by ARouter.inject in onCreateView from the Parcelable stored under the arguments key
     * data.
     */
    @Autowired(name = "data")
    HomeArtistItemModel data;
    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.pic)
    RoundedImageView pic;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.local_tv)
    TextView localTv;
    @BindView(R.id.name_rl)
    RelativeLayout nameRl;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.school_tv)
    TextView schoolTv;
    @BindView(R.id.constellation_tv)
    TextView constellationTv;
    @BindView(R.id.age_ll)
    LinearLayout ageLl;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.sign_ll)
    LinearLayout signLl;
    @BindView(R.id.like_tv)
    TextView likeTv;
    @BindView(R.id.like_content_ll)
    LinearLayout likeContentLl;
    @BindView(R.id.subscribe_tv)
    TextView subscribeTv;
    @BindView(R.id.subscribe_content_ll)
    LinearLayout subscribeContentLl;
    @BindView(R.id.mine_like_and_subscribe_ll)
    LinearLayout mineLikeAndSubscribeLl;
    @BindView(R.id.my_yingyuan_tv)
    TextView myYingyuanTv;
    @BindView(R.id.my_yingyuan_rl)
    RelativeLayout myYingyuanRl;
    @BindView(R.id.my_richang_tv)
    TextView myRichangTv;
    @BindView(R.id.my_richang_rl)
    RelativeLayout myRichangRl;
    @BindView(R.id.my_aid_ll)
    RelativeLayout myAidLl;
    @BindView(R.id.my_find_team_tv)
    TextView myFindTeamTv;
    @BindView(R.id.my_find_team_rl)
    RelativeLayout myFindTeamRl;
    @BindView(R.id.my_team_tv)
    TextView myTeamTv;
    @BindView(R.id.my_team_rl)
    RelativeLayout myTeamRl;
    @BindView(R.id.my_aid_rl2)
    RelativeLayout myAidRl2;
    @BindView(R.id.comment_tv)
    TextView commentTv;
    @BindView(R.id.popularity_tv)
    TextView popularityTv;

    /**
     * Holds the last info delivered to refreshUI; it stays null until the first fetch succeeds, so
     * taps before then send a null userInfo or data extra to the next screen.
     */
    UserInfo userInfo;
    /**
     * Holds each fetch started in initData; onDestroyView calls clear rather than dispose, which
     * cancels pending fetches but leaves the container usable when the view is created again and
     * onResume adds new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; its unbind
     * throws if called a second time.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_role_artiest_group, container, false);
        // Registration works because OnLoginSuccessUpdated carries @Subscribe, and EventBus
        // rejects a registered class with no subscriber method; the matching unregister is in
        // onDestroyView, so each view creation registers once.
        EventBus.getDefault().register(this);
        // Views must be bound before initUI runs, because initUI uses titleBar.
        unbinder = ButterKnife.bind(this,view);
        // inject reads getArguments().getParcelable("data"), so the fragment must be given an
        // arguments Bundle before it is shown; without one this call fails on a null Bundle.
        ARouter.getInstance().inject(this);
        initUI();
        return view;
    }

    /**
     * Sets the right-hand icon on the title bar, and a tap on the bar opens the settings route
     * with no extras.
     */
    private void initUI() {
        titleBar.setRightBtn1Icon(ContextCompat.getDrawable(this.getContext(),R.drawable.wd_shezhi_aniu));
        titleBar.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/user/activity_setting")
                    .navigation();
        });
    }

    /**
     * Runs on the main thread when an OnLoginSuccessUpdated event is posted; the body is empty, so
     * the event leaves the screen as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccessUpdated(Events.OnLoginSuccessUpdated msgEvent) {
    }
    /**
     * Requests user info with an empty string argument, makes the call on an io thread and
     * delivers on the main thread, where map unwraps ModelBase to its data before refreshUI. If
     * getData yields null, RxJava 2's map raises a NullPointerException instead, which, like any
     * other error, is only printed.
     */
    private void initData() {

        disposables.add(HomeUtil.getMyUserInfo("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .subscribe(this::refreshUI, Throwable::printStackTrace));
    }

    /**
     * Null info leaves every view and userInfo unchanged. Otherwise the avatar is loaded
     * center-cropped with head_icon shown until it arrives, and the text views are filled; the
     * count lines prefix a label, so a getRenqi value of 12 shows as 人气值: 12, and a null reference
     * would show as the text null.
     */
    private void refreshUI(UserInfo info) {
        if ( info != null) {

            userInfo = info;
            GlideApp.with(getContext())
                    .load(info.getHeadimg())
                    .centerCrop()
                    .placeholder(R.drawable.head_icon)
                    .into(pic);

            nameTv.setText(info.getNickname());
            localTv.setText(info.getPlace());
            ageTv.setText(info.getLabel1());
            schoolTv.setText(info.getLabel2());
            constellationTv.setText(info.getLabel3());
            descTv.setText("个人签名: " + info.getQianming());

            likeTv.setText("Pick: " + info.getPick());
            subscribeTv.setText("关注: " + info.getGuanzhu());
            commentTv.setText("评论: " + info.getPinglun());
            popularityTv.setText("人气值: " + info.getRenqi());
        }
    }

    /**
     * Treats the user as logged in when the stored user ID is neither null nor empty, since
     * TextUtils.isEmpty checks both; otherwise it shows a short toast and returns false.
     */
    private boolean checkLogin() {

        boolean login = !TextUtils.isEmpty(SharedPreferenceUtils.getUserId(getContext()));

        if (!login) {
            Toast.makeText(getContext(), "登录之后才能操作!", Toast.LENGTH_SHORT).show();
        }

        return login;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Fetching here, rather than once at creation, reloads the profile each time the fragment
     * comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Clearing disposables before unbind stops a pending fetch from reaching refreshUI after the
     * bound views have been set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.top_rl, R.id.age_ll, R.id.my_sub_tv, R.id.work_manager_tv, R.id.sign_ll, R.id.like_content_ll, R.id.subscribe_content_ll, R.id.mine_like_and_subscribe_ll, R.id.my_yingyuan_rl, R.id.my_richang_rl, R.id.my_aid_ll, R.id.my_find_team_rl, R.id.my_team_rl, R.id.my_aid_rl2})
    public void onViewClicked(View view) {
        int id = view.getId();
        // top_rl, age_ll and sign_ll all open the same edit screen with type 1 (group mode). like_content_ll,
        // subscribe_content_ll, mine_like_and_subscribe_ll, my_aid_ll and my_aid_rl2 reach this
        // method but match no branch.
        if (id == R.id.top_rl) {
            ARouter.getInstance().build("/user/activity_edit_user_info")
                    .withInt("type", 1)
                    .withParcelable("userInfo", userInfo)
                    .navigation();
        } else if (id == R.id.my_sub_tv) {
            // my_sub_tv and work_manager_tv have no field of their own in this class; they open
            // their routes with no extras.
            ARouter.getInstance().build("/user/activity_user_sub")
                    .navigation();
        } else if (id == R.id.work_manager_tv) {
            ARouter.getInstance().build("/user/activity_apply_work")
                    .navigation();
        } else if (id == R.id.age_ll) {
            ARouter.getInstance().build("/user/activity_edit_user_info")
                    .withInt("type", 1)
                    .withParcelable("userInfo", userInfo)
                    .navigation();
        } else if (id == R.id.sign_ll) {
            ARouter.getInstance().build("/user/activity_edit_user_info")
                    .withInt("type", 1)
                    .withParcelable("userInfo", userInfo)
                    .navigation();
        } else if (id == R.id.my_yingyuan_rl) {
            // The four my_* rows share one group-detail route and differ only in title and
            // position: yingyuan 0, team 1, find_team 2, richang 3. Each sends userInfo as data
            // and TYPE_ROLE_USER_GROUP as role_type.
            ARouter.getInstance().build("/home/activity_main_group_detail")
                    .withString("title","我的资料")
                    .withInt("position", 0)
                    .withInt("role_type", Constants.TYPE_ROLE_USER_GROUP)
                    .withParcelable("data", userInfo)
                    .navigation();
        } else if (id == R.id.my_richang_rl) {
            ARouter.getInstance().build("/home/activity_main_group_detail")
                    .withString("title","我的日常")
                    .withParcelable("data", userInfo)
                    .withInt("role_type", Constants.TYPE_ROLE_USER_GROUP)
                    .withInt("position", 3)
                    .navigation();
        } else if (id == R.id.my_find_team_rl) {
            ARouter.getInstance().build("/home/activity_main_group_detail")
                    .withString("title","我的演出")
                    .withParcelable("data", userInfo)
                    .withInt("role_type", Constants.TYPE_ROLE_USER_GROUP)
                    .withInt("position", 2)
                    .navigation();
        } else if (id == R.id.my_team_rl) {
            ARouter.getInstance().build("/home/activity_main_group_detail")
                    .withString("title","我的影像")
                    .withParcelable("data", userInfo)
                    .withInt("role_type", Constants.TYPE_ROLE_USER_GROUP)
                    .withInt("position", 1)
                    .navigation();
        }
    }


}
