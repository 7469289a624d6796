/*
 * Shows a vertical, page-by-page feed of group videos in a RecyclerView driven by
 * ViewPagerLayoutManager. Each page has a looping video, a thumbnail, an avatar, and like, comment
 * and share buttons. onCreateView binds the views, registers on EventBus, builds the layout
 * manager and adapter, attaches the paging listener and loads a page, in that order. The paging
 * callbacks start the video in the first attached child and stop the one being left. Like changes
 * and log-outs arrive as EventBus events; these edit the adapter's item list in place and refresh
 * it, and the subscription is removed in onDestroyView.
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

@Route(path = "/home/fragment_group_list")
public class GroupFragment extends BaseFragment {
    private static final String TAG = "ViewPagerActivity";

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    private MyAdapter mAdapter;

    /**
     * Page number sent to getHomeGroupList. It starts at 1 and goes up only after a load that
     * returned items, so a later initData asks for the next page.
     */
    private int page = 1;
    /**
     * Replaced by a new instance on every share click.
     */
    private ShareManager mShareManager;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_artist_list_view_pager_layout_manager, container, false);
        ButterKnife.bind(this, rootView);
        // EventBus throws if the same subscriber registers twice, so this call and the unregister
        // in onDestroyView must stay in paired lifecycle callbacks.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        // initListener needs mLayoutManager from initView, and the subscriber in initData needs
        // mAdapter, so these three calls must stay in this order.
        initView();
        initListener();
        initData();
        return rootView;
    }

    private void initData() {
        // A null or empty page is dropped by the filter, so neither setList nor page++ runs for
        // it; errors are only printed. setList replaces the adapter's list rather than appending
        // to it.
        HomeUtil.getHomeGroupList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(HomeArtistListModel::getList)
                .filter(list -> list != null && !list.isEmpty())
                .doOnNext(list -> {
                    // This runs on the main thread, after observeOn. For a logged-out user every
                    // pick flag is forced to 0, so no page shows as liked.
                    if (!TRSession.isLogin()) {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setPick(0);
                        }
                    }
                })
                .subscribe(it -> {
                    Log.d(TAG, "it:" + it);
                    mAdapter.setList(it);
                    page++;
                }, e -> e.printStackTrace());
    }

    private void initView() {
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
        // Both onInitComplete and onPageSelected play getChildAt(0), the first attached child, not
        // the adapter position they are given.
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete");
                playVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);
                int index = 0;
                // With isNext true child 0 is released; with isNext false child 1 is released.
                if (!isNext) {
                    index = 1;
                }
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                playVideo(0);
            }
        });
    }

    /**
     * Starts the VideoView in the first attached child and wires its controls, so the RecyclerView
     * needs at least one attached child. Each call sets new listeners on those views, and these
     * replace any that an earlier call set.
     */
    private void playVideo(int position) {
        View itemView = mRecyclerView.getChildAt(0);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        RelativeLayout rootView = itemView.findViewById(R.id.root_view);
        // A one-element array lets the anonymous listener store the player, because locals
        // captured by an inner class must be effectively final.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];
        videoView.start();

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
            public void onPrepared(MediaPlayer mp) {
            }
        });
        // The toggle follows videoView.isPlaying(), not the isPlaying field. If the video is
        // playing, it pauses and shows the button at alpha 1; otherwise it resumes and hides the
        // button at alpha 0.
        imgPlay.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    imgPlay.animate().alpha(1).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    imgPlay.animate().alpha(0).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });
    }

    private void releaseVideo(int index) {
        // Returns without doing anything when the view is gone or no child sits at that index, for
        // example index 1 when only one page is attached.
        if (mRecyclerView == null) return;
        if(mRecyclerView.getChildAt(index) == null) return;
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);
        ImageView imgPlay = itemView.findViewById(R.id.img_play);
        // Stops the clip (its source is set again at the next bind), brings the thumbnail back and
        // hides the play button, so the page is ready to be shown again.
        videoView.stopPlayback();
        // A null tag never equals a parsed Uri, so the equals check in onBindViewHolder fails and
        // setVideoURI runs again.
        videoView.setTag(null);
        imgThumb.animate().alpha(1).start();
        imgPlay.animate().alpha(0).start();
    }

    /**
     * Items are matched by id, ignoring case, and every match takes isLike as its pick value. The
     * adapter redraws even when nothing matched. The like handler in onBindViewHolder posts this
     * same event, so a like made on this screen also comes back through here and redraws its icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.ArtLikeInfo event){
        if(mAdapter == null) return;
        if(event == null) return;
        if(TextUtils.isEmpty(event.id)) return;

        List<HomeArtistItemModel> list = mAdapter.getList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                HomeArtistItemModel model = list.get(i);
                if(model.getId().equalsIgnoreCase(event.id)){
                    model.setPick(event.isLike);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Pick flags are cleared only if the session is really logged out when the event is delivered;
     * the adapter redraws either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.OnLoginOut event){
        if(mAdapter == null) return;
        if(event == null) return;
        if (!TRSession.isLogin() && mAdapter.getList() != null) {
            for (int i = 0; i < mAdapter.getList().size(); i++) {
                mAdapter.getList().get(i).setPick(0);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Presents the list as an endless loop. With two or more items, getItemCount reports
     * Integer.MAX_VALUE and position p shows item p % size; with one item there is a single page,
     * and with none there are no pages.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * The list is held by reference and handed out by getList, so the event handlers change
         * its items in place.
         */
        private List<HomeArtistItemModel> list;

        public MyAdapter(){
            // Ids by position keep each page on its own view when the whole list is refreshed.
            setHasStableIds(true);
        }

        @Override
        public long getItemId(int position) {
            // Every position gets its own id, so with 3 items the same item gets id 1 at position
            // 1 and id 4 at position 4.
            return position;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_pager, viewGroup, false));
        }


        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            if(list == null || list.isEmpty())return;
            // Example: with 3 items, position 7 gives 7 % 3 = 1, which is the second item.
            HomeArtistItemModel model = list.get(position % list.size());
            GlideApp.with(getContext()).load(model.getHeadimg()).into(viewHolder.mIvPhoto);
            GlideApp.with(getContext()).load(model.getImg()).into(viewHolder.img_thumb);
            // A rebind of the item the view already holds (a like, a log out) keeps its source, so
            // its playback goes on.
            Uri uri = Uri.parse(model.getVideo());
            if (!uri.equals(viewHolder.videoView.getTag())) {
                viewHolder.videoView.setVideoURI(uri);
                viewHolder.videoView.setTag(uri);
            }
            // Concatenating with an empty string hands setText a string, whatever type the count
            // has.
            viewHolder.mCommentTv.setText("" + model.getPinglun());

            viewHolder.mLikeTv.setText("" + model.getPicks());
            viewHolder.mNameTv.setVisibility(View.GONE);
            // A pick value of 0 shows the not-liked icon; any other value shows the liked one.
            if (model.getPick() == 0) {
                viewHolder.mLikeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sy_jihuo_anniu, 0, 0);
            }else {
                viewHolder.mLikeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sy_dianzan_jh_anniu, 0, 0);
            }

            // Opens the group detail screen and passes the item under "data" and
            // TYPE_ROLE_HOME_GROUP under "role_type".
            viewHolder.mRlPhoto.setOnClickListener(view -> {
                if (model == null) return;
                ARouter.getInstance().build("/user/activity_aritst_group_detail")
                        .withParcelable("data", model)
                        .withInt("role_type", Constants.TYPE_ROLE_HOME_GROUP)
                        .navigation();
            });

            viewHolder.mCommentTv.setOnClickListener(view -> {
                CommentSheetDialog commentSheetDialog = new CommentSheetDialog();
                // The dialog is opened for this item's id, and its result callback closes it.
                commentSheetDialog.initBottomSheetDialog(getActivity(), model.getId(), "", 0, result -> commentSheetDialog.dissBtvDialog());
                commentSheetDialog.showBtvDialog();
            });

            viewHolder.mLikeTv.setOnClickListener(view -> {
                // A logged-out user is sent to the SMS login screen, and no request reaches the
                // server.
                if(!TRSession.isLogin()){
                    ARouter.getInstance().build("/user/activity_login_sms")
                            .navigation();
                    return;
                }
                // On success the local flag flips (0 becomes 1, any other value becomes 0). The
                // ArtLikeInfo event then carries the new value to every registered subscriber,
                // including this fragment, whose handler redraws the list.
                HomeUtil.getHomeArtistPick(0, model.getId()).subscribeOn(Schedulers.io())
                        .map(ModelBase::getData)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(data -> {
                            model.setPick(model.getPick() == 0 ? 1 : 0);
                            EventBus.getDefault().post(new Events.ArtLikeInfo(model.getId(), model.getPick(), 4));
                        } , e-> e.printStackTrace());

            });

            viewHolder.mShareTv.setOnClickListener(view -> {
                mShareManager = new ShareManager.Builder(getActivity(), null).build();
                mShareManager.show();
            });
        }

        @Override
        public int getItemCount() {
            // Example: a null list gives 0 pages, one item gives 1, and two or more give
            // Integer.MAX_VALUE for the looping feed.
            if(list == null) return 0;
            if(list.size() > 1){
                return Integer.MAX_VALUE;
            }else {
                return list.size();
            }
        }

        /**
         * Looks up each child view once when the holder is created, so binds reuse these
         * references instead of searching the item tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView img_thumb;
            VideoView videoView;
            RelativeLayout rootView;

            private RelativeLayout mRootView, mRlPhoto;
            private FullScreenVideoView mVideoView;
            private ImageView mImgThumb;
            private CircleImageView mIvPhoto;
            private ImageView mImgPlay;
            private TextView mLikeTv;
            private TextView mCommentTv;
            private TextView mShareTv, mNameTv;

            public ViewHolder(View itemView) {
                super(itemView);
                this.img_thumb = itemView.findViewById(R.id.img_thumb);
                this.videoView = itemView.findViewById(R.id.video_view);
                this.rootView = itemView.findViewById(R.id.root_view);
                mRlPhoto = itemView.findViewById(R.id.rl_photo);
                mIvPhoto = itemView.findViewById(R.id.iv_photo);
                mLikeTv = itemView.findViewById(R.id.like_tv);
                mCommentTv = itemView.findViewById(R.id.comment_tv);
                mShareTv = itemView.findViewById(R.id.share_tv);
                mImgPlay = itemView.findViewById(R.id.img_play);
                mNameTv = itemView.findViewById(R.id.name_tv);
            }
        }

        public List<HomeArtistItemModel> getList() {
            return list;
        }

        /**
         * Replaces the list and redraws every page; a null list makes getItemCount return 0.
         */
        public void setList(List<HomeArtistItemModel> list) {
            this.list = list;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This removes the registration made in onCreateView, so events stop reaching this
        // fragment once its view is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
