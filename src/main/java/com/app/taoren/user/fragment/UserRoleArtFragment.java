/*
 * Shows the signed-in user's artist profile page. onCreateView inflates the layout, registers with
 * EventBus, binds views, fills data from the route arguments and wires the title bar to settings.
 * Each onResume requests the user info on an IO thread, then on the main thread writes it into the
 * views and keeps it in userInfo. Several clicks open other ARouter routes, some passing that
 * stored userInfo as a Parcelable. onDestroyView cancels pending requests and unregisters from
 * EventBus.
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

/**
 * ARouter resolves this fragment by this exact path string.
 */
@Route(path = "/user/fragment_user_aritst_detail")
public class UserRoleArtFragment extends BaseFragment {

    /**
     * Filled by ARouter.inject in onCreateView from the argument key "data"; the name must match
     * the key callers put in the bundle.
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
     * Last profile accepted by refreshUI; stays null until the first request succeeds, so a click
     * before then passes null as the Parcelable extra.
     */
    UserInfo userInfo;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_role_artiest, container, false);
        // Registered here and unregistered in onDestroyView; EventBus throws if the same object
        // registers twice, so the two calls must stay paired when the view is recreated.
        EventBus.getDefault().register(this);
        // Binding must come before initUI, which reads titleBar.
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        initUI();
        return view;
    }

    private void initUI(){
        titleBar.setRightBtn1Icon(ContextCompat.getDrawable(getContext(), R.drawable.wd_shezhi_aniu));
        // The listener is set on the whole TitleBar view, so a tap anywhere on it, not only on the
        // right icon, opens settings.
        titleBar.setOnClickListener(view->{
            ARouter.getInstance().build("/user/activity_setting").navigation();
        });
    }

    private void initData(){
        // subscribeOn moves the request to the IO pool and observeOn returns to the main thread
        // before map, so unwrapping and refreshUI both run on the main thread. In RxJava 2 a null
        // from getData becomes a NullPointerException that reaches the error callback.
        disposables.add(HomeUtil.getMyUserInfo("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .subscribe(userInfo -> {
                    refreshUI(userInfo);
                },e->{
                    // On failure the views keep whatever the last successful load wrote; only a
                    // toast reports the error.
                    e.printStackTrace();
                    Toast.makeText(getContext(), R.string.error_networt, Toast.LENGTH_SHORT).show();
                }));
    }

    private void refreshUI(UserInfo userInfo){
        // A null profile leaves both the views and the stored userInfo unchanged.
        if(userInfo == null) {
            return;
        }
        this.userInfo = userInfo;
        GlideApp.with(getContext())
                .load(userInfo.getHeadimg())
                .centerCrop()
                .placeholder(R.drawable.head_icon)
                .into(pic);
        nameTv.setText(userInfo.getNickname());
        localTv.setText(userInfo.getPlace());
        ageTv.setText(userInfo.getLabel1());
        schoolTv.setText(userInfo.getLabel2());
        constellationTv.setText(userInfo.getLabel3());
        // These five rows prepend a fixed Chinese label (signature, Pick, follows, comments,
        // popularity) to the value by string concatenation.
        descTv.setText("个人签名: "+userInfo.getQianming());
        likeTv.setText("Pick: "+userInfo.getPick());
        subscribeTv.setText("关注: "+userInfo.getGuanzhu());
        commentTv.setText("评论: "+userInfo.getPinglun());
        popularityTv.setText("人气值: "+userInfo.getRenqi());
    }

    /**
     * Returns true only when a user id is stored in shared preferences; an empty or absent id
     * shows a login toast and returns false.
     */
    private boolean checkLogin(){
        if(TextUtils.isEmpty(SharedPreferenceUtils.getUserId(getContext()))){
            Toast.makeText(getContext(), "登录之后才能操作!",Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the profile after returning from the edit screen;
        // each call adds one more disposable to the same composite.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes in-flight requests so refreshUI cannot run against unbound views, and
        // unlike dispose it leaves the composite usable if the view is created again.
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * my_sub_tv and work_manager_tv have no fields here but are still listed, so the layout must
     * contain both ids.
     */
    @OnClick({R.id.top_rl, R.id.my_sub_tv, R.id.work_manager_tv, R.id.age_ll, R.id.sign_ll, R.id.like_content_ll, R.id.subscribe_content_ll, R.id.mine_like_and_subscribe_ll, R.id.my_yingyuan_rl, R.id.my_richang_rl, R.id.my_aid_ll, R.id.my_find_team_rl, R.id.my_team_rl, R.id.my_aid_rl2})
    public void onViewClicked(View view) {
        switch(view.getId()){
            // The header, label row and signature row all open the edit screen with type 0 and the
            // current userInfo.
            case R.id.top_rl:
            case R.id.age_ll:
            case R.id.sign_ll:
                ARouter.getInstance()
                        .build("/user/activity_edit_user_info")
                        .withInt("type",0)
                        .withParcelable("userInfo",userInfo)
                        .navigation();
                break;
            case R.id.work_manager_tv:
                ARouter.getInstance().build("/user/activity_apply_work").navigation();
                break;
            case R.id.my_sub_tv:
                ARouter.getInstance().build("/user/activity_user_sub").navigation();
                break;
            // like_content_ll, subscribe_content_ll and my_aid_ll take clicks but do nothing;
            // mine_like_and_subscribe_ll has no case at all, with the same result.
            case R.id.like_content_ll:
            case R.id.subscribe_content_ll:

                break;
            case R.id.my_aid_ll:
                break;
            case R.id.my_yingyuan_rl:
                // Four rows open the same detail route with the user-art role type and the stored
                // userInfo, differing only in title and position: 我的资料 0, 我的影像 1, 我的演出 2, 我的日常 3.
                ARouter.getInstance()
                        .build("/home/activity_main_art_detail")
                        .withString("title","我的资料")
                        .withInt("position",0)
                        .withInt("role_type",Constants.TYPE_ROLE_USER_ART)
                        .withParcelable("data",userInfo)
                        .navigation();
                break;
            case R.id.my_richang_rl:
                ARouter.getInstance()
                        .build("/home/activity_main_art_detail")
                        .withString("title","我的日常")
                        .withParcelable("data",userInfo)
                        .withInt("role_type",Constants.TYPE_ROLE_USER_ART)
                        .withInt("position",3)
                        .navigation();
                break;
            case R.id.my_find_team_rl:
                ARouter.getInstance()
                        .build("/home/activity_main_art_detail")
                        .withString("title","我的演出")
                        .withParcelable("data",userInfo)
                        .withInt("role_type",Constants.TYPE_ROLE_USER_ART)
                        .withInt("position",2)
                        .navigation();
                break;
            case R.id.my_team_rl:
                ARouter.getInstance()
                        .build("/home/activity_main_art_detail")
                        .withString("title","我的影像")
                        .withParcelable("data",userInfo)
                        .withInt("role_type",Constants.TYPE_ROLE_USER_ART)
                        .withInt("position",1)
                        .navigation();
            // my_team_rl has no break and falls into this case, which only breaks, so its
            // navigation is unaffected.
            case R.id.my_aid_rl2:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnLoginSuccessUpdated(Events.OnLoginSuccessUpdated event){

    }
}
