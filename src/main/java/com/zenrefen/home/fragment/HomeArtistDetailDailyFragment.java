/*
 * Shows a paged, pull-to-refresh list of daily entries, fetched for a role and possibly for a user
 * passed in the arguments. onCreateView binds views, injects arguments, registers for refresh
 * events, builds the adapter, fixes requestType and uid from roleType, and loads page 1. getList
 * fetches off the main thread, then replaces the list on a refresh or appends to it on a load
 * more, and advances the shared page counter. Pull-to-refresh, a tap on the empty view and a
 * refresh event all restart from page 1.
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
import com.app.taoren.adapter.DailyAdapter;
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

@Route(path = "/home/fragment_home_artist_daily")
public class HomeArtistDetailDailyFragment extends BaseFragment {
    @BindView(R2.id.layout_refresh)
    RefreshLayout refreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.createTvGo)
    TextView createTvGo;
    private DailyAdapter mAdapter;
    private View notDataView;
    /**
     * Next page to request; getList advances it after each successful reply, and every refresh
     * path resets it to 1.
     */
    private int page = 1;
    @Autowired(name = "role_type")
    int roleType;
    @Autowired(name = "data")
    UserInfo userInfo;
    /**
     * Stays empty for the user roles, and for the home roles when no userInfo was passed.
     */
    private String uid = "";
    private SVProgressHUD progressDialog;
    /**
     * Stays at 1 only when roleType matches none of the four cases.
     */
    private int requestType = 1;
    /**
     * Holds in-flight requests. clear() rather than dispose() keeps it usable when the view is
     * recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tao_ren_list, container, false);
        ButterKnife.bind(this, rootView);
        // Injection must come before the switch below, which reads roleType and userInfo.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        // initAdapter creates progressDialog and mAdapter, which getList uses, so it has to run
        // before the first load.
        initAdapter();
        // For example, TYPE_ROLE_HOME_ART with a userInfo requests YR_DAILY entries for that
        // user's id and hides the create button. The user roles send an empty uid and show the
        // button. A roleType that matches no case leaves the button as the layout set it.
        switch (roleType){
            case Constants.TYPE_ROLE_USER_ART:
                requestType = HomeUtil.YR_DAILY;
                uid = "";
                createTvGo.setVisibility(View.VISIBLE);
                break;
            case Constants.TYPE_ROLE_USER_GROUP:
                requestType = HomeUtil.JZ_DAILY;
                uid = "";
                createTvGo.setVisibility(View.VISIBLE);
                break;
            case Constants.TYPE_ROLE_HOME_ART:
                requestType = HomeUtil.YR_DAILY;
                if (userInfo != null){
                    uid = userInfo.getId();
                }
                createTvGo.setVisibility(View.GONE);
                break;
            case Constants.TYPE_ROLE_HOME_GROUP:
                requestType = HomeUtil.JZ_DAILY;
                if (userInfo != null){
                    uid = userInfo.getId();
                }
                createTvGo.setVisibility(View.GONE);
                break;
        }
        getList(page,true);
        return rootView;
    }

    /**
     * The request reads the field page, not the parameter; every caller passes the field, so the
     * two agree.
     */
    private void getList(int page, boolean isRefresh){
        if (!progressDialog.isShowing()){
            progressDialog.show();
        }
        disposables.add(HomeUtil.getHomeSList(uid, requestType,this.page).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                map(ModelBase::getData).
                map(DailyInfoList::getList).
                subscribe(dailyInfoList -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A refresh replaces the adapter's data and turns load more back on; an empty
                    // first page shows the empty view.
                    if (isRefresh){
                        refreshLayout.finishRefresh();
                        mAdapter.setNewData(dailyInfoList);
                        mAdapter.setEnableLoadMore(true);
                        if (dailyInfoList.size() <= 0)
                            mAdapter.setEmptyView(notDataView);
                    }else {
                        refreshLayout.finishLoadMore();
                        // An empty follow-up page marks the end of the list instead of appending
                        // anything.
                        if (dailyInfoList == null || dailyInfoList.isEmpty()){
                            mAdapter.loadMoreEnd(false);
                        }else {
                            mAdapter.addData(dailyInfoList);
                            mAdapter.loadMoreComplete();
                        }
                    }

                    // Runs after every success, empty pages included. A refresh of page 1 leaves
                    // page at 2, and the next load more asks for 2 and leaves 3. Failures leave
                    // page unchanged, so a retry asks for the same page.
                    this.page++;
                }, e -> {
                    e.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Stops whichever indicator this request started, so the refresh layout does
                    // not stay spinning.
                    if (isRefresh){
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                    // When nothing is shown yet, the empty view appears, and tapping it calls
                    // refresh().
                    if (mAdapter.getData() == null || mAdapter.getData().size() <= 0)
                        mAdapter.setEmptyView(notDataView);
                    if (mAdapter != null)
                        mAdapter.loadMoreFail();
                }));
    }

    /**
     * Public entry that restarts the list from page 1; the empty view and refresh events also call
     * it.
     */
    public void refresh() {
        page = 1;
        getList(page, true);
    }

    private void initAdapter() {
        progressDialog = new SVProgressHUD(getContext());
        // The parent is passed only for layout parameters; with false the view is not attached
        // until the adapter shows it as its empty view.
        notDataView = getActivity().getLayoutInflater()
                .inflate(R.layout.item_loading_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(view -> refresh());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DailyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList(page, false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList(page,true);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Drops a click whose position no longer exists in the adapter's data.
            if (adapter == null || adapter.getData() == null || adapter.getData().size() <= position)
                return;
            DailyInfo info = (DailyInfo) adapter.getData().get(position);
            int index;
            // Maps img_1 to img_9 onto positions 0 to 8, so a tap on img_3 opens the viewer at
            // position 2; any other child id opens position 0.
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
            } else if (id == R.id.img_7){
                index = 6;
            } else if (id == R.id.img_8){
                index = 7;
            }else if (id == R.id.img_9){
                index = 8;
            }else {
                index = 0;
            }
            if (info != null){
                ArrayList<String> images = (ArrayList<String>) info.getImg();
                ARouter.getInstance().build("/user/activity_photo_image")
                        .withStringArrayList("data",images)
                        .withInt("position",index)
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
        // Pairs with the register in onCreateView, so a recreated view can register again without
        // EventBus rejecting a duplicate registration.
        EventBus.getDefault().unregister(this);
        // A reply that comes after the view is gone is dropped.
        disposables.clear();
        super.onDestroyView();
    }

    @OnClick(R2.id.createTvGo)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.createTvGo){
            ARouter.getInstance().build("/user/activity_user_daily_my_list_edit")
                    .withInt("role_type",roleType)
                    .withInt("publish_type",Constants.TYPE_TYPE_PUBLISH_IS_DAILY)
                    .navigation();
        }
    }
}
