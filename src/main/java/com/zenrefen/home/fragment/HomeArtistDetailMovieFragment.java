/*
 * Shows one user's video, its thumbnail and five images, fetched by that user's id, along with a
 * button that opens the editor. onCreateView binds views, registers for refresh events, injects
 * the arguments and calls initData. A reply with an entry fills the player and images, keeps the
 * model and image list for the click handlers, and sets isEdit to 1; a reply without one sets
 * isEdit to 0. updateEditStatus then shows or hides the button by role, and a refresh event for
 * the movie publish type reloads the data.
 */
package com.zenrefen.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.HomeArtYXModel;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.event.Events;
import com.app.taoren.router.Constants;
import com.app.taoren.widget.glide.GlideApp;
import com.zenrefen.home.R;
import com.zenrefen.home.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/fragment_home_artist_movie")
public class HomeArtistDetailMovieFragment extends BaseFragment {
    @BindView(R2.id.videoplayer)
    JZVideoPlayerStandard jzVideoPlayerStandard;
    @BindView(R2.id.img_1)
    ImageView img1;
    @BindView(R2.id.img_2)
    ImageView img2;
    @BindView(R2.id.img_3)
    ImageView img3;
    @BindView(R2.id.img_4)
    ImageView img4;
    @BindView(R2.id.img_5)
    ImageView img5;
    @BindView(R2.id.createTvGo)
    TextView createTvGo;
    @Autowired(name = "role_type")
    int roleType;
    @Autowired(name = "data")
    UserInfo userInfo;
    /**
     * The last loaded entry, passed to the editor; null until a reply carries one.
     */
    private HomeArtYXModel model;
    /**
     * Once set, always holds five URLs in img1 to img5 order, matching the indices used in
     * onViewClicked.
     */
    private ArrayList<String> images;
    /**
     * 1 when an entry was loaded, 0 otherwise; sent to the editor as isEdit.
     */
    int isEdit = 0;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_artist_detail_movie, container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // Injection must happen before initData, which reads userInfo.
        ARouter.getInstance().inject(this);
            initData();
        return rootView;
    }

    private void initData() {
        // Without userInfo nothing is requested, so the button keeps its layout visibility and
        // text.
        if (userInfo != null){
            disposables.add(HomeUtil.getHomeYX(userInfo.getId()).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(res -> {
                        // A reply with no entry has null data, which the stream can't carry, so it
                        // is read here.
                        HomeArtYXModel data = res.getData();
                        if (data != null){

                            // Only this branch assigns model and images, so after a later reply
                            // without data both still hold the earlier entry.
                            model = data;
                            jzVideoPlayerStandard.setUp(data.getVideo(), JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
                            GlideApp.with(getContext())
                                    .load(data.getVideoimg())
                                    .centerCrop()
                                    .into(jzVideoPlayerStandard.thumbImageView);
                            GlideApp.with(getContext()).
                                    load(data.getImg1()).
                                    into(img1);
                            GlideApp.with(getContext()).
                                    load(data.getImg2()).
                                    into(img2);
                            GlideApp.with(getContext()).
                                    load(data.getImg3()).
                                    into(img3);
                            GlideApp.with(getContext()).
                                    load(data.getImg4()).
                                    into(img4);
                            GlideApp.with(getContext()).
                                    load(data.getImg5()).
                                    into(img5);
                            images = new ArrayList<>();
                            images.add(data.getImg1());
                            images.add(data.getImg2());
                            images.add(data.getImg3());
                            images.add(data.getImg4());
                            images.add(data.getImg5());
                            // The label switches to edit when an entry exists and to new
                            // otherwise.
                            createTvGo.setText("编辑");
                            isEdit = 1;
                        }else {
                            createTvGo.setText("新建");
                            isEdit = 0;
                        }
                        updateEditStatus();
                    }, e -> e.printStackTrace()));
        }
    }

    /**
     * Shows the button for the two user roles and hides it for the two home roles; any other
     * roleType leaves its visibility unchanged.
     */
    private void updateEditStatus() {
        switch (roleType){
            case Constants.TYPE_ROLE_USER_ART:
                createTvGo.setVisibility(View.VISIBLE);
                break;
            case Constants.TYPE_ROLE_USER_GROUP:
                createTvGo.setVisibility(View.VISIBLE);
                break;
            case Constants.TYPE_ROLE_HOME_ART:
                createTvGo.setVisibility(View.GONE);
                break;
            case Constants.TYPE_ROLE_HOME_GROUP:
                createTvGo.setVisibility(View.GONE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.UserDialyListRefresh event) {
        // Unlike the daily list, only a refresh whose releaseType is the artist movie publish type
        // reloads this view.
        if (event != null && event.releaseType == Constants.TYPE_TYPE_PUBLISH_ARTIST_MOVIE) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        // A reply that comes after the view is gone is dropped.
        disposables.clear();
        super.onDestroyView();
    }
    @OnClick({R2.id.img_1, R2.id.img_2, R2.id.img_3, R2.id.img_4, R2.id.img_5,R2.id.createTvGo})
    public void onViewClicked(View view) {
        // The button hands the editor the current model, which is null until an entry has loaded,
        // along with isEdit as 0 or 1.
        if (view.getId() == R.id.createTvGo){
            ARouter.getInstance().build("/user/activity_user_movie_my_list_edit")
                    .withParcelable("data",model)
                    .withInt("role_type",roleType)
                    .withInt("isEdit",isEdit)
                    .withInt("publish_type",1)
                    .navigation();
            // Returning here keeps a button tap from also opening the photo viewer.
            return;
        }
        // Maps the tapped image to its position in images, so a tap on img_4 opens the viewer at
        // position 3.
        int index = 0;
        int id = view.getId();
        if (id == R.id.img_1) {
            index = 0;
        } else if (id == R.id.img_2){
            index = 1;
        } else if (id == R.id.img_3){
            index = 2;
        } else if (id == R.id.img_4){
            index = 3;
        } else if (id == R.id.img_5){
            index = 4;
        } else if (id == R.id.img_6){
            index = 5;
        }
        // Before the first load, images is null and taps on images do nothing.
        if (images != null){
            ARouter.getInstance().build("/user/activity_photo_image")
                    .withStringArrayList("data",images)
                    .withInt("position",index)
                    .navigation();
        }
    }
}
