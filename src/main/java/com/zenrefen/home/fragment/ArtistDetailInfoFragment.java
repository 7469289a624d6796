/*
 * Shows one artist's profile details. onCreateView inflates the layout, binds the views and
 * injects the "data" user and "role_type" arguments, then starts a single profile fetch by the
 * user's id. The reply is unwrapped and handed to refreshUI on the main thread. refreshUI fills
 * the measurement and contact text blocks and, when a cover image exists, shows it as a button
 * that opens the video in an outside player. The subscription and the view bindings are kept in
 * fields, so onDestroyView can drop a late reply and release the views.
 */
package com.zenrefen.home.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.model.UserUpdateInfo;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.widget.glide.GlideApp;
import com.zenrefen.home.R;
import com.zenrefen.home.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * description：艺人详情
 */
@Route(path = "/home/fragment_home_artist_info")
public class ArtistDetailInfoFragment extends BaseFragment {

    /**
     * refreshUI makes this visible only when the profile has a cover image; no code here hides it
     * again.
     */
    @BindView(R2.id.update_iv)
    ImageView update_iv;
    @BindView(R2.id.video_ll)
    LinearLayout videoLl;
    @BindView(R2.id.baseTvGoEdit)
    TextView baseTvGoEdit;
    @BindView(R2.id.baseTv)
    TextView baseTv;

    @BindView(R2.id.likeTvGoEdit)
    TextView likeTvGoEdit;
    @BindView(R2.id.like_tv)
    TextView likeTv;

    @BindView(R2.id.phoneTvGoEdit)
    TextView phoneTvGoEdit;
    @BindView(R2.id.phoneTv)
    TextView phoneTv;

    @BindView(R2.id.tagTvGoEdit)
    TextView tagTvGoEdit;
    @BindView(R2.id.tagTv)
    TextView tagTv;

    @BindView(R2.id.experienceTvGoEdit)
    TextView experienceTvGoEdit;
    @BindView(R2.id.experienceTv)
    TextView experienceTv;

    /**
     * Set by inject from the "data" argument; when null, no fetch is made and the text views keep
     * their layout content.
     */
    @Autowired(name = "data")
    UserInfo userInfo;
    @Autowired(name = "role_type")
    int roleType;
    private Unbinder unbinder;
    /**
     * Stays null when userInfo is null, which is why onDestroyView checks it.
     */
    private Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_artist_detail_info, container, false);
        // Binding must come before initData, since the reply is written into these views.
        unbinder = ButterKnife.bind(this, rootView);
        // Injection must come before initData, which reads userInfo.
        ARouter.getInstance().inject(this);
        initView();
        initData();
        return rootView;
    }

    private void initData() {
        if (userInfo != null) {
            // The request runs on an IO thread, while map and both handlers run on the main
            // thread. In RxJava 2 a null payload from getData is an error and goes to the error
            // handler, not to refreshUI.
            disposable = HomeUtil.getHomeMyUserInfo(userInfo.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ModelBase::getData)
                    .subscribe(this::refreshUI, error -> {
                        error.printStackTrace();
                    });
        }
    }

    private void refreshUI(UserUpdateInfo info) {
        if (info != null) {
            if (!TextUtils.isEmpty(info.getVideoimg())) {
                update_iv.setVisibility(View.VISIBLE);
                GlideApp.with(getContext()).load(info.getVideoimg()).into(update_iv);
                // The video URL is read at tap time; an empty one makes the tap do nothing.
                update_iv.setOnClickListener(view -> {
                    if (!TextUtils.isEmpty(info.getVideo())) {
                        String videoUrl = info.getVideo();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(videoUrl);
                        intent.setDataAndType(uri, "video/*");
                        // With no app that plays it on the device, the tap does nothing.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // String concatenation turns a null field into the text "null", so a missing height
            // shows as "身高: null"; runs of blanks pad the fields and "\n\n" starts a new row.
            baseTv.setText("身高: " + info.getShengao() + "         " +
                    "体重: " + info.getTizhong() + "         " +
                    "胸围: " + info.getXiongwei() + "         \n\n" +
                    "腰围: " + info.getYaowei() + "         " +
                    "臀围: " + info.getTunwei() + "         " +
                    "籍贯: " + info.getGuanji() + "         \n\n" +
                    "毕业院校: " + info.getSchool() + "         \n\n" +
                   "专业: " + info.getZhuanye() + "         " );
            phoneTv.setText("电话: " + info.getTel() + "         " +
                    "\n\n微信: " + info.getWx() + "         " +
                    "\n\n邮箱: " + info.getMail() + "         " +
                    "\n\n" );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the view is gone is dropped, and the views are let go.
        if (disposable != null) disposable.dispose();
        // unbinder is always set in onCreateView; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }
}
