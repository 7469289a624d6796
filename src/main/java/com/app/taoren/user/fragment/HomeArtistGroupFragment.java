/*
 * Shows one user's profile page: the fragment receives a HomeArtistItemModel in its arguments,
 * requests that user's info by id on an IO thread, and fills the header, labels and counters on
 * the main thread. onCreateView fixes the order: register with EventBus, bind views, inject
 * arguments, set up the title bar, then start the request. That order lets initData read data and
 * lets refreshUI write to bound views. The loaded UserInfo is kept in a field and passed as the
 * "data" extra to the profile and group-detail screens that onViewClicked opens, and onDestroyView
 * undoes the setup.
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
import com.app.taoren.common.session.TRSession;
import com.app.taoren.event.Events;
import com.app.taoren.router.Constants;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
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

/**
 * Callers building this route must use this exact path string.
 */
@Route(path = "/user/fragment_aritst_group_detail")
public class HomeArtistGroupFragment extends BaseFragment {


    /**
     * Filled by ARouter.inject from the "data" argument; when it is null, initData makes no
     * request and the views keep their layout defaults.
     */
    @Autowired(name = "data")
    HomeArtistItemModel data;

    @Autowired(name = "role_type")
    int roleType;
    /**
     * The view fields below are assigned when onCreateView binds the layout and set back to null
     * by unbind, so they are usable only between onCreateView and onDestroyView.
     */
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


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_artiest_group, container, false);
        // EventBus registration needs at least one @Subscribe method on the class, which
        // OnLoginSuccessUpdated supplies; it is paired with unregister in onDestroyView so a
        // recreated view does not register twice.
        EventBus.getDefault().register(this);
        // Binding must come before initUI and refreshUI, which use the bound views; the Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Must run before initData, which reads data.
        ARouter.getInstance().inject(this);
        initUI();
        initData();
        return view;
    }


    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(getContext(), R.drawable.wd_fanhui_anniu));
        // The back button finishes the hosting Activity rather than popping the fragment.
        titleBar.setLeftBtnClick(v -> getActivity().finish());

    }

    /**
     * Null until the first successful load; a click before then passes a null "data" extra to the
     * next screen.
     */
    UserInfo userInfo;
    /**
     * clear() in onDestroyView disposes pending requests but leaves the container usable, so a
     * view created again can add a new request.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;

    /**
     * map unwraps ModelBase, and RxJava 2 does not allow null items, so a null getData result goes
     * to the error callback. That callback only logs, leaving the views as they are.
     */
    private void initData() {
        if (data == null) {
            return;
        }
        disposables.add(HomeUtil.getHomeUserInfo(data.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .subscribe(userInfo -> {
                    // The returned UserInfo is given the id that was requested, so screens opened
                    // with it carry that id.
                    userInfo.setId(data.getId());
                    refreshUI(userInfo);
                }, e -> {
                    e.printStackTrace();
                }));
    }

    /**
     * Glide shows head_icon until the avatar loads. Counters get a fixed label prefix; for
     * example, a getPick() of 12 reads "Pick: 12".
     */
    private void refreshUI(UserInfo userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            GlideApp.with(getContext()).load(userInfo.getHeadimg())
                    .centerCrop()
                    .placeholder(R.drawable.head_icon)
                    .into(pic);
            nameTv.setText(userInfo.getNickname());
            localTv.setText(userInfo.getPlace());
            ageTv.setText(userInfo.getLabel1());
            schoolTv.setText(userInfo.getLabel2());
            constellationTv.setText(userInfo.getLabel3());
            descTv.setText("个人签名: " + userInfo.getQianming());
            likeTv.setText("Pick: " + userInfo.getPick());
            subscribeTv.setText("关注: " + userInfo.getGuanzhu());
            commentTv.setText("评论: " + userInfo.getPinglun());
            popularityTv.setText("人气值: " + userInfo.getRenqi());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccessUpdated(Events.OnLoginSuccessUpdated event) {

    }

    /**
     * True when SharedPreferences holds a non-empty user id; otherwise shows a login-required
     * toast and returns false. The edit_tv branch checks login through TRSession.isLogin()
     * instead.
     */
    private boolean checkLogin() {
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getUserId(getContext()))) {
            return true;
        } else {
            Toast.makeText(getContext(), "登录之后才能操作!", Toast.LENGTH_SHORT).show();
        }
        return false;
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
        // Disposing first keeps a late response from reaching refreshUI after the views are
        // unbound.
        disposables.clear();
        // Nulls every bound view field and removes the click listeners; a second call on the same
        // Unbinder throws.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each id listed here gets a listener in the binding class; a click reaches this method only
     * for these thirteen views.
     */
    @OnClick({R2.id.top_rl, R2.id.age_ll, R2.id.edit_tv, R2.id.sign_ll,
            R2.id.like_content_ll, R2.id.subscribe_content_ll, R2.id.mine_like_and_subscribe_ll,
            R2.id.my_yingyuan_rl, R2.id.my_richang_rl, R2.id.my_aid_ll, R2.id.my_find_team_rl,
            R2.id.my_team_rl, R2.id.my_aid_rl2})
    public void onViewClicked(View view) {
        // Dispatch is by the clicked view's id. edit_tv opens SMS login when TRSession reports no
        // login and otherwise shows the sub_error toast. The four group-detail rows open one route
        // with a title and a position: my_yingyuan_rl 0, my_team_rl 1, my_find_team_rl 2,
        // my_richang_rl 3, each with Constants.TYPE_ROLE_HOME_GROUP. mine_like_and_subscribe_ll,
        // my_aid_ll and my_aid_rl2 match no branch, so clicking them does nothing.
        int id = view.getId();
        // top_rl, age_ll and sign_ll all open the same profile screen with the userInfo field.
        if (id == R.id.top_rl) {
            ARouter.getInstance()
                    .build("/user/activity_user_info")
                    .withParcelable("data", userInfo)
                    .navigation();
        } else if (id == R.id.edit_tv) {
            if (!TRSession.isLogin()) {
                ARouter.getInstance()
                        .build("/user/activity_login_sms")
                        .navigation();
            } else {
                Toast.makeText(getContext(), R.string.sub_error, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.age_ll) {
            ARouter.getInstance()
                    .build("/user/activity_user_info")
                    .withParcelable("data", userInfo)
                    .navigation();
            //编辑个人资料
        } else if (id == R.id.sign_ll) {
            //编辑个人资料
            ARouter.getInstance()
                    .build("/user/activity_user_info")
                    .withParcelable("data", userInfo)
                    .navigation();
        } else if (id == R.id.like_content_ll) {
            //pick列表
            ARouter.getInstance().build("/user/activity_user_like").navigation();
        } else if (id == R.id.subscribe_content_ll) {
            //关注列表
            ARouter.getInstance().build("/user/activity_user_sub").navigation();
        } else if (id == R.id.my_yingyuan_rl) {
            //我的资料
            ARouter.getInstance().build("/home/activity_main_group_detail")
                    .withString("title", "我的资料")
                    .withInt("position", 0)
                    .withInt("role_type", Constants.TYPE_ROLE_HOME_GROUP)
                    .withParcelable("data", userInfo)
                    .navigation();
        } else if (id == R.id.my_richang_rl) {
            //我的日常
            ARouter.getInstance().build("/home/activity_main_group_detail")
                    .withString("title", "我的日常")
                    .withInt("position", 3)
                    .withInt("role_type", Constants.TYPE_ROLE_HOME_GROUP)
                    .withParcelable("data", userInfo)
                    .navigation();
        } else if (id == R.id.my_find_team_rl) {
            //我的演出
            ARouter.getInstance().build("/home/activity_main_group_detail")
                    .withString("title", "我的演出")
                    .withInt("position", 2)
                    .withInt("role_type", Constants.TYPE_ROLE_HOME_GROUP)
                    .withParcelable("data", userInfo)
                    .navigation();
        } else if (id == R.id.my_team_rl) {
            //我的影像
            ARouter.getInstance().build("/home/activity_main_group_detail")
                    .withString("title", "我的影像")
                    .withInt("position", 1)
                    .withInt("role_type", Constants.TYPE_ROLE_HOME_GROUP)
                    .withParcelable("data", userInfo)
                    .navigation();
        }
    }
}
