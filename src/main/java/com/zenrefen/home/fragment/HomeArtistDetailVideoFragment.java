/*
 * Shows one paged list of daily posts in a RecyclerView, with pull-to-refresh, load-more and a
 * photo viewer opened by tapping a picture. onCreateView binds views, lets ARouter fill userInfo
 * and roleType from the arguments, builds the adapter, picks the request kind and owner id from
 * roleType, then loads the first page. getList is the single loader: a refresh replaces the list
 * and a load-more appends to it, and both share the page counter, which only a successful reply
 * advances. An EventBus event or a tap on the empty view restarts from page 1, and onDestroyView
 * unregisters and drops pending requests.
 */
package com.zenrefen.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.adapter.VideoAdapter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.DailyInfo;
import com.app.taoren.common.model.DailyInfoList;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.event.Events;
import com.app.taoren.router.Constants;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenrefen.home.R;
import com.zenrefen.home.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/fragment_home_artist_video")
public class HomeArtistDetailVideoFragment extends BaseFragment {

    @BindView(R2.id.layout_refresh)
    RefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.createTvGo)
    TextView createTvGo;
    /**
     * Filled from the "data" argument; when it is null the home roles keep requestUid empty.
     */
    @Autowired(name = "data")
    UserInfo userInfo;
    /**
     * Filled from the "role_type" argument and chooses the branch of the switch in onCreateView.
     */
    @Autowired(name = "role_type")
    int roleType;
    /**
     * Next page to request; reset to 1 on refresh and raised by one after each successful reply.
     */
    private int page = 1;
    private VideoAdapter mAdapter;
    private SVProgressHUD progressDialog;
    /**
     * Request kind passed to HomeUtil; stays 1 when roleType matches no case of the switch.
     */
    private int requestType = 1;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Owner id sent with the request; left empty for the two USER roles.
     */
    private String requestUid = "";
    private View notDataView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.zenrefen.home.R.layout.fragment_tao_ren_list, container, false);
        ButterKnife.bind(this, view);
        // Injection has to come before the switch below, because roleType and userInfo are only
        // set here.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // Runs before getList because it creates progressDialog and mAdapter, which getList uses
        // at once.
        initAdapter();

        // The two USER roles request without an owner id and show the create button; the two HOME
        // roles request the given user's posts and hide it.
        switch (roleType) {
            case Constants.TYPE_ROLE_USER_ART:
                requestType = HomeUtil.YR_SHOW;
                requestUid = "";
                createTvGo.setVisibility(View.VISIBLE);
                break;
            case Constants.TYPE_ROLE_USER_GROUP:
                requestType = HomeUtil.JZ_RESULT;
                requestUid = "";
                createTvGo.setVisibility(View.VISIBLE);
                break;
            case Constants.TYPE_ROLE_HOME_ART:
                requestType = HomeUtil.YR_SHOW;
                if (userInfo != null)
                    requestUid = userInfo.getId();
                createTvGo.setVisibility(View.GONE);
                break;
            case Constants.TYPE_ROLE_HOME_GROUP:
                requestType = HomeUtil.JZ_RESULT;
                if(userInfo != null)
                    requestUid = userInfo.getId();
                createTvGo.setVisibility(View.GONE);
                break;
        }
        getList(page, true);
        return view;
    }

    private void getList(int page, boolean isRefresh) {
        // Guarded so a request started while another is still loading does not show the HUD again.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The request reads the field this.page; the two map steps unwrap the reply down to its
        // list of posts.
        disposables.add(HomeUtil.getHomeSList(requestUid, requestType, this.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(DailyInfoList::getList)
                .subscribe(res -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        mAdapter.setNewData(res);
                        mAdapter.setEnableLoadMore(true);
                        // An empty first page shows notDataView, which reloads from page 1 when
                        // tapped.
                        if (res.size() <= 0) {
                            mAdapter.setEmptyView(notDataView);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        if (res != null && !res.isEmpty()) {
                            mAdapter.addData(res);
                            mAdapter.loadMoreComplete();
                        } else {
                            // An empty later page tells the adapter that the list is fully loaded.
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                    // Example: a refresh sets page to 1, asks for page 1 and leaves page at 2; the
                    // next load-more asks for page 2 and leaves 3.
                    this.page++;
                }, throwable -> {
                    throwable.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // With nothing loaded the empty view is shown, so a tap on it can retry.
                    if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                        mAdapter.setEmptyView(notDataView);
                    }
                    if (mAdapter != null) {
                        mAdapter.loadMoreFail();
                    }
                }));
    }

    /**
     * Restarts paging from page 1 and replaces the whole list with the reply.
     */
    public void refresh() {
        page = 1;
        getList(page, true);
    }

    private void initAdapter() {

        progressDialog = new SVProgressHUD(getContext());

        // Inflated against the RecyclerView's parent for its layout params but not attached; the
        // adapter shows it as the empty view.
        notDataView = getActivity().getLayoutInflater()
                .inflate(R.layout.item_loading_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(view -> refresh());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new VideoAdapter();
        mRecyclerView.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList(page, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh resets paging, while load-more carries on from the current page.
                page = 1;
                getList(page, true);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores a click whose position lies past the end of the adapter's data.
            if (adapter == null || adapter.getData() == null || adapter.getData().size() <= position) {
                return;
            }
            DailyInfo info = (DailyInfo) adapter.getData().get(position);
            // Maps img_1 to img_9 onto picture indices 0 to 8, and any other child view opens at
            // 0; a tap on img_3, for example, opens the viewer at index 2.
            int index = 0;
            // Library R.id values are not constants, so no switch here
            int id = view.getId();
            if (id == R.id.img_1) {
                index = 0;
            } else if (id == R.id.img_2) {
                index = 1;
            } else if (id == R.id.img_3) {
                index = 2;
            } else if (id == R.id.img_4) {
                index = 3;
            } else if (id == R.id.img_5) {
                index = 4;
            } else if (id == R.id.img_6) {
                index = 5;
            } else if (id == R.id.img_7) {
                index = 6;
            } else if (id == R.id.img_8) {
                index = 7;
            } else if (id == R.id.img_9) {
                index = 8;
            }

            if (info != null) {
                ArrayList<String> img = (ArrayList<String>) info.getImg();
                // Hands the post's whole image list and the tapped index to the photo viewer.
                ARouter.getInstance()
                        .build("/user/activity_photo_image")
                        .withStringArrayList("data", img)
                        .withInt("position", index)
                        .navigation();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.UserDialyListRefresh event) {
        if (event != null) {
            refresh();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so each new view registers once and
        // unregisters once.
        EventBus.getDefault().unregister(this);
        // A reply that comes after the view is gone is dropped.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * The button is visible only for the USER roles; it opens the editor for show posts, passing
     * on the current role.
     */
    @OnClick(R2.id.createTvGo)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.createTvGo) {
            ARouter.getInstance()
                    .build("/user/activity_user_daily_my_list_edit")
                    .withInt("role_type", roleType)
                    .withInt("publish_type", Constants.TYPE_TYPE_PUBLISH_IS_SHOW)
                    .navigation();
        }
    }
}
