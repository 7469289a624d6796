/*
 * Plays a vertical feed of artist videos, with like, comment, share and profile actions on each
 * item. onCreateView binds the list and registers with EventBus. initView then attaches the layout
 * manager and adapter, initListener hooks playback to page events, and initData loads the first
 * page of artists into the adapter. Once the adapter holds more than one artist it reports
 * Integer.MAX_VALUE items and binds position modulo the list size, so the feed repeats without
 * end. Like state lives on the item models: it is cleared while logged out, flipped by the like
 * button and synced through ArtLikeInfo events, and each change is followed by a full adapter
 * refresh.
 */
package com.zenrefen.home.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.common.model.HomeArtistListModel;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.event.Events;
import com.app.taoren.router.Constants;
import com.app.taoren.share.ShareManager;
import com.app.taoren.widget.glide.GlideApp;
import com.app.taoren.widget.sheetDialog.CommentSheetDialog;
import com.app.taoren.widget.viewpagerVertical.FullScreenVideoView;
import com.app.taoren.widget.viewpagerVertical.OnViewPagerListener;
import com.app.taoren.widget.viewpagerVertical.ViewPagerLayoutManager;
import com.zenrefen.home.R;
import com.zenrefen.home.R2;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Route path by which the router finds this fragment.
 */
@Route(path = "/home/fragment_artist_list")
public class ArtistFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;


    private static final String TAG = "ViewPagerActivity";
    private ViewPagerLayoutManager mLayoutManager;
    private MyAdapter mAdapter;
    /**
     * Next page to ask for; advanced only after a non-empty page has been shown.
     */
    private int page = 1;
    /**
     * Replaced with a new instance on each share tap.
     */
    private ShareManager mShareManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_artist_list_view_pager_layout_manager, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        // initView must run first, because initListener sets a listener on the layout manager and
        // initData fills the adapter, and both are created there.
        initView();
        initListener();
        initData();
        return rootView;
    }

    private void initData() {
        // A null or empty list is filtered out, so nothing is shown and page stays put; a null
        // payload from getData is an error in RxJava 2 and lands in the error handler.
        HomeUtil.getHomeArtistList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(HomeArtistListModel::getList)
                .filter(data -> data != null && !data.isEmpty())
                .doOnNext(list -> {
                    // While logged out, every item is shown as not liked, whatever the server
                    // sent.
                    if (!TRSession.isLogin()) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setPick(0);
                        }
                    }
                })
                .subscribe(it -> {
                    Log.d(TAG, "it:" + String.valueOf(it));
                    // The new page replaces the whole list instead of being appended.
                    mAdapter.setList(it);
                    page++;
                }, error -> {
                    error.printStackTrace();
                });
    }

    private void initView() {
        // Vertical orientation; the listener set in initListener drives playback from its page
        // events.
        mLayoutManager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL);
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                //自动播放第一条
                Log.e(TAG, "onInitComplete");
                // Starts the first attached child once the manager reports its first layout done.
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);
                // The direction picks a child index: going to the next page releases child 0, and
                // going back releases child 1, so isNext=false gives releaseVideo(1); position is
                // only logged.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // The selected page is taken to be child 0; position is only logged.
                playVideo(0);
            }

        });
    }

    /**
     * 播放当前视频
     */

    private void playVideo(int position) {

        // The position argument is not read, so child 0 is always the one started; with no
        // attached children, getChildAt returns null and the lookup below throws.
        final View itemView = mRecyclerView.getChildAt(0);
        final VideoView videoView = itemView.findViewById(R.id.video_view);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        final RelativeLayout rootView = itemView.findViewById(R.id.root_view);
        // A one-slot array lets the anonymous listener store the player in a final local.
        final MediaPlayer mediaPlayer[] = new MediaPlayer[1];
        videoView.start();
        // On each info event the player is set to loop and the thumbnail fades out over 200 ms;
        // returning false reports the event as not handled.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayer[0] = mp;
                mp.setLooping(true);
                imgThumb.animate().alpha(0).setDuration(200).start();
                return false;
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });
        // A tap toggles play and pause: pausing fades the play icon in, and resuming fades it out.
        // The choice reads videoView.isPlaying(), not the isPlaying field.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1f).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });
    }

    /**
     * 释放正在播放的视频资源
     */
    private void releaseVideo(int position) {
        // position is a child index, 0 or 1 from onPageRelease, not an adapter position.
        View itemView = mRecyclerView.getChildAt(position);
        final VideoView videoView = itemView.findViewById(R.id.video_view);
        final ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        final ImageView imgPlay = itemView.findViewById(R.id.img_play);
        // Stops playback (its source is set again at the next bind) and restores the thumbnail and
        // the hidden play icon, so the item looks idle when it comes back.
        videoView.stopPlayback();
        videoView.setTag(null);
        imgThumb.animate().alpha(1).start();
        imgPlay.animate().alpha(0f).start();
    }


    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private List<HomeArtistItemModel> list;

        public MyAdapter() {
            // Ids by position keep each page on its own view when the whole list is refreshed.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            // Ids follow adapter position, so the same artist reached at two positions gets two
            // ids.
            return position;
        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (list != null && !list.isEmpty()) {
                // Positions wrap over the list: with 3 artists, position 7 gives 7 % 3 = 1, the
                // second artist.
                final HomeArtistItemModel model = list.get(position % list.size());
                GlideApp.with(getContext()).load(model.getHeadimg()).into(holder.mIvPhoto);

                // Uri.parse throws if the video URL is null. A rebind of the item the view already
                // holds (a like, a log out) keeps its source, so its playback goes on.
                Uri uri = Uri.parse(model.getVideo());
                if (!uri.equals(holder.videoView.getTag())) {
                    holder.videoView.setVideoURI(uri);
                    holder.videoView.setTag(uri);
                }

                // Appending "" turns the value into text, so a null shows as "null".
                holder.mCommentTv.setText(model.getPinglun() + "");
                holder.mLikeTv.setText(model.getPicks() + "");
                holder.mNameTv.setText(model.getNickname() + "");
                holder.mLabel1.setText(model.getLabel1());
                 holder.mLabel2.setText(model.getLabel2());
                 holder.mLabel3.setText(model.getLabel3());
                holder.mDescTv.setText(model.getQianming() + "");

                // pick 0 shows the not-liked icon; any other value shows the liked one.
                if (model.getPick() == 0 ) {
                    holder.mLikeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sy_jihuo_anniu, 0, 0);
                } else {
                    holder.mLikeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sy_dianzan_jh_anniu, 0, 0);
                }

                holder.mRlPhoto.setOnClickListener(view -> {
                    // Opens the artist detail with the model under "data" and the home role under
                    // "role_type", the same keys that ArtistDetailInfoFragment's injection reads.
                    ARouter.getInstance().build("/user/activity_aritst_detail")
                            .withParcelable("data", model)
                            .withInt("role_type", Constants.TYPE_ROLE_HOME_ART)
                            .navigation();
                });

                holder.mCommentTv.setOnClickListener(view -> {
                    // Each tap builds a new dialog, which closes when its callback delivers a
                    // result.
                    CommentSheetDialog dialog = new CommentSheetDialog();
                    dialog.initBottomSheetDialog(MyAdapter.this.getFragment().getActivity(),
                            model.getId(),"", 0, result -> {
                        dialog.dissBtvDialog();
                    });
                    dialog.showBtvDialog();
                });

                holder.mLikeTv.setOnClickListener(view -> {
                    // Logged-out users go to the SMS login screen and no request is sent.
                    if (!TRSession.isLogin()) {
                        ARouter.getInstance().build("/user/activity_login_sms").navigation();
                        return;
                    }
                    HomeUtil.getHomeArtistPick(0, model.getId())
                            .subscribeOn(Schedulers.io())
                            .map(ModelBase::getData)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // pick flips only after the server call succeeds: 0 becomes 1, and
                                // any other value becomes 0. The posted event also reaches
                                // onMessageEvent here, which refreshes the adapter and so redraws
                                // the icon.
                                model.setPick(model.getPick() == 0 ? 1 : 0);
                                EventBus.getDefault().post(new Events.ArtLikeInfo(model.getId(), model.getPick(),3));
                            }, error -> {
                                error.printStackTrace();
                            });
                });

                holder.mShareTv.setOnClickListener(view -> {
                    MyAdapter.this.getFragment().mShareManager = new ShareManager.Builder(MyAdapter.this.getFragment().getActivity(), null)
                            .build();
                    MyAdapter.this.getFragment().mShareManager.show();
                });

            }
        }

        @Override
        public int getItemCount() {
            // A null list gives 0, and zero or one item gives the list size. Two or more items
            // give Integer.MAX_VALUE, so paging never runs out and onBindViewHolder wraps
            // positions.
            return null == list ? 0 : list.size() > 1 ? Integer.MAX_VALUE : list.size();
        }

        public List<HomeArtistItemModel> getList() {
            return list;
        }

        public void setList(List<HomeArtistItemModel> list) {
            // Keeps the caller's list reference, so later setPick calls on its items show on the
            // next refresh; notifyDataSetChanged rebinds every visible item.
            this.list = list;
            notifyDataSetChanged();
        }

        /**
         * Lets the listeners reach the fragment's activity and share manager.
         */
        private ArtistFragment getFragment() {
            return ArtistFragment.this;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_thumb;
            VideoView videoView;
            RelativeLayout rootView;
            private FullScreenVideoView mVideoView;
            private RelativeLayout mRlPhoto;
            private CircleImageView mIvPhoto;
            private TextView mLikeTv, mCommentTv, mShareTv;
            private ImageView mImgThumb;
            private ImageView mImgPlay;
            private TextView mNameTv, mLabel1,mLabel2,mLabel3, mDescTv;

            private RelativeLayout mRootView;

            /**
             * Views are looked up once per holder and reused across binds.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                videoView = itemView.findViewById(R.id.video_view);
                rootView = itemView.findViewById(R.id.root_view);

                mRlPhoto = itemView.findViewById(R.id.rl_photo);
                mIvPhoto = itemView.findViewById(R.id.iv_photo);
                mLikeTv = itemView.findViewById(R.id.like_tv);
                mCommentTv = itemView.findViewById(R.id.comment_tv);
                mShareTv = itemView.findViewById(R.id.share_tv);
                mImgPlay = itemView.findViewById(R.id.img_play);
                mNameTv = itemView.findViewById(R.id.name_tv);
                mLabel1 = itemView.findViewById(R.id.label_1);
                mLabel2 = itemView.findViewById(R.id.label_2);
                mLabel3 = itemView.findViewById(R.id.label_3);
                mDescTv = itemView.findViewById(R.id.desc_tv);

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.ArtLikeInfo info) {
        // Every item whose id matches, ignoring case, takes isLike as its pick; the adapter is
        // refreshed even when the list is null.
        if (mAdapter != null && info != null && !TextUtils.isEmpty(info.id)) {
            List<HomeArtistItemModel> list = mAdapter.getList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    HomeArtistItemModel itemModel = list.get(i);
                    if (itemModel.getId().equalsIgnoreCase(info.id)) {
                        itemModel.setPick(info.isLike);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.OnLoginOut event) {
        if (mAdapter != null && event != null) {
            // Picks are cleared only when the session is logged out; the refresh runs either way.
            if (!TRSession.isLogin() && mAdapter.getList() != null) {
                for (int i = 0; i < mAdapter.getList().size(); i++) {
                    mAdapter.getList().get(i).setPick(0);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
