/*
 * Shows the signed-in user's profile and sends taps on its rows to other screens. After binding,
 * the views are filled twice: refreshUI() copies from the cached TRSession, and initData() fetches
 * from HomeUtil on an IO thread and hands the result to refreshUI(UserInfo) on the main thread.
 * That second path also keeps the result in userInfo for the edit and daily routes. Both paths run
 * again on each resume, and a login event repeats the session copy. onDestroyView cancels pending
 * fetches and unregisters from EventBus.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.event.Events;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserFragment extends BaseFragment {

    /**
     * Set only by a non-null network result, so until the first fetch returns it stays null and
     * the edit and daily routes pass null.
     */
    private UserInfo userInfo;
    /**
     * Holds every profile fetch. It is cleared, not disposed, in onDestroyView, so this same final
     * container can take new fetches after the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R2.id.edit_tv)
    TextView editTv;
    @BindView(R2.id.pic)
    RoundedImageView pic;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.local_tv)
    TextView localTv;
    @BindView(R2.id.school_tv)
    TextView schoolTv;
    @BindView(R2.id.age_tv)
    TextView ageTv;
    @BindView(R2.id.constellation_tv)
    TextView constellationTv;
    @BindView(R2.id.desc_tv)
    TextView descTv;
    @BindView(R2.id.name_rl)
    RelativeLayout nameRl;
    @BindView(R2.id.age_ll)
    LinearLayout ageLl;
    @BindView(R2.id.sign_ll)
    LinearLayout signLl;
    @BindView(R2.id.top_rl)
    RelativeLayout topRl;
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
    @BindView(R2.id.titlebar)
    TitleBar titleBar;

    public UserFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        // Registered per view and unregistered in onDestroyView, so the pair stays balanced when
        // the view is recreated.
        EventBus.getDefault().register(this);
        // Binding must come before initUI, which sets the title bar icon, and before initData,
        // whose result is written into the bound views.
        ButterKnife.bind(this, view);
        initUI();
        initData();
        return view;
    }

    private void initUI() {
        titleBar.setRightBtn1Icon(ContextCompat.getDrawable(getContext(), R.drawable.wd_shezhi_aniu));
        // The listener is set on the whole title bar, so a tap anywhere on it opens the settings
        // route.
        titleBar.setOnClickListener(view -> {
            ARouter.getInstance().build("/user/activity_setting").navigation();
        });
    }

    private void initData() {

        // Work runs on the IO scheduler and results arrive on the main thread, so refreshUI may
        // touch views. map unwraps the ModelBase envelope; under RxJava 2 a null data value
        // becomes an error and reaches the printStackTrace handler instead of refreshUI.
        disposables.add(HomeUtil.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        refreshUI(userInfo);
                    }
                }, e->{
                    // Errors are only logged, and the screen keeps whatever the session copy
                    // already showed.
                    e.printStackTrace();
                }));


    }

    /**
     * Network path: null is ignored and the views keep their text. Unlike the session path, it
     * does not set school or the like and subscribe counts, and it shows the default head image
     * while the picture loads.
     */
    private void refreshUI(UserInfo userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            GlideApp.with(getContext()).load(userInfo.getHeadimg())
                    .placeholder(R.drawable.head_icon).into(pic);
            nameTv.setText(userInfo.getNickname());
            localTv.setText(userInfo.getPlace());
            ageTv.setText(userInfo.getBirthday());
            descTv.setText("个人签名: " + userInfo.getQianming());
        }
    }

    /**
     * An empty or null stored user id counts as logged out, since TextUtils.isEmpty treats both as
     * empty; that case shows a toast and returns false.
     */
    private boolean checkLogin() {
        if (!TextUtils.isEmpty(SharedPreferenceUtils.getUserId(getContext()))) {
            return true;
        }
        Toast.makeText(getContext(), "登录之后才能操作!", Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes from the session and fetches the profile again on each resume, so edits made
        // in other screens show on return.
        refreshUI();
        // The session copy runs first so cached values appear at once. The fetch then overwrites
        // picture, name, place, birthday and signature when it returns.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccessUpdated(Events.OnLoginSuccessUpdated event) {
        // Only the session copy is redone here; a new network fetch waits for the next resume.
        refreshUI();
    }

    private void refreshUI() {
        // Views are filled only when the user is logged in and the session info is non-empty;
        // otherwise they keep their earlier text.
        boolean isLogin = TRSession.isLogin();
        boolean userInfoEmpty = TRSession.isUserInfoEmpty();
        if (isLogin == true && userInfoEmpty == false) {
            UserInfo userInfo = TRSession.getSession();
            // An empty head image URL skips loading, so any picture already shown stays; otherwise
            // the image is center-cropped.
            if (!TextUtils.isEmpty(userInfo.getHeadimg())) {
                GlideApp.with(getContext()).load(userInfo.getHeadimg())
                        .centerCrop().into(pic);
            }

            nameTv.setText(userInfo.getNickname());
            localTv.setText(userInfo.getPlace());
            ageTv.setText(userInfo.getBirthday());
            schoolTv.setText(userInfo.getSchool());
            descTv.setText("个人签名: " + userInfo.getQianming());
            // The counts are fixed zero texts, not read from userInfo.
            subscribeTv.setText("关注   0");
            likeTv.setText("喜欢   0");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here stops a fetch that finishes after the view is gone from calling refreshUI.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R2.id.top_rl, R2.id.age_ll, R2.id.sign_ll, R2.id.like_content_ll, R2.id.subscribe_content_ll, R2.id.mine_like_and_subscribe_ll, R2.id.my_yingyuan_rl, R2.id.my_richang_rl, R2.id.my_aid_ll, R2.id.my_find_team_rl, R2.id.my_team_rl, R2.id.my_aid_rl2})
    public void onViewClicked(View view) {
        // library module ids are not constant, so no switch here
        int id = view.getId();
        // top_rl, age_ll and sign_ll all open the same edit route with type 0 and the cached
        // userInfo. The daily route receives userInfo under the key "data". Bound ids with no
        // branch here do nothing.
        if (id == R.id.top_rl) {
            ARouter.getInstance().build("/user/activity_edit_user_info")
                    .withInt("type", 0)
                    .withParcelable("userInfo", userInfo)
                    .navigation();
        } else if (id == R.id.age_ll) {
            ARouter.getInstance().build("/user/activity_edit_user_info")
                    .withInt("type", 0)
                    .withParcelable("userInfo", userInfo)
                    .navigation();
        } else if (id == R.id.sign_ll) {
            ARouter.getInstance().build("/user/activity_edit_user_info")
                    .withInt("type", 0)
                    .withParcelable("userInfo", userInfo)
                    .navigation();
        } else if (id == R.id.subscribe_content_ll) {
            ARouter.getInstance().build("/user/activity_user_sub").navigation();
        } else if (id == R.id.my_richang_rl) {
            ARouter.getInstance().build("/user/activity_user_daily").withParcelable("data", userInfo).navigation();
        } else if (id == R.id.my_find_team_rl) {
            ARouter.getInstance().build("/user/activity_identity_auth").navigation();
        } else if (id == R.id.my_team_rl) {
            ARouter.getInstance().build("/user/activity_group_select_role").navigation();
        }
    }

}
