/*
 * Shows the user's daily posts in a paged list with pull-to-refresh and load-more, and opens an
 * image viewer or the editing screen from it. onCreateView binds views, injects arguments,
 * registers with EventBus and starts the first load; onDestroyView undoes the registration and
 * cancels requests. A refresh, a click on the empty placeholder and a UserDialyListRefresh event
 * each reset page to 1 and reload, while load-more reuses the current page. getList is the only
 * request path, and it advances page after each success.
 */
package com.app.taoren.user.fragment;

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
import com.app.taoren.user.R;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人日常
 */
@Route(path = "/user/fragment_user_daily_my_list")
public class DailyFragment extends BaseFragment {
    private DailyAdapter mAdapter;
    private SVProgressHUD progressDialog;
    /**
     * Page the next request asks for. It starts at 1, and every success raises it, including a
     * load-more that returned no rows.
     */
    private int page = 1;
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.layout_refresh)
    RefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvGoEdit)
    TextView tvGoEdit;

    /**
     * Placeholder used as the adapter's empty view; tapping it reloads from page 1.
     */
    private View notDataView;
    @Autowired(name = "data")
    UserInfo userInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_edit_daily_recyclerview, container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        EventBus.getDefault().register(this);
        // Must run before getList, which uses progressDialog, mAdapter and notDataView.
        initAdapter();
        getList(page, true);
        return view;
    }

    private void initAdapter() {
        progressDialog = new SVProgressHUD(getContext());
        // Inflated against the RecyclerView's parent only for its layout params and not attached;
        // the adapter attaches it when it is set as the empty view.
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.item_loading_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(v -> {
            refresh();
        });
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
                getList(page, true);
            }
        });
        // The size check makes an out-of-range position do nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (adapter != null && adapter.getData() != null && adapter.getData().size() > i) {
                DailyInfo item = (DailyInfo) adapter.getData().get(i);
                // img_1 through img_9 map to indexes 0 to 8, so tapping img_3 opens the viewer at
                // index 2; any other child keeps index 0.
                int position = 0;
                int id = view.getId();
                if (id == R.id.img_1) {
                    position = 0;
                } else if (id == R.id.img_2) {
                    position = 1;
                } else if (id == R.id.img_3) {
                    position = 2;
                } else if (id == R.id.img_4) {
                    position = 3;
                } else if (id == R.id.img_5) {
                    position = 4;
                } else if (id == R.id.img_6) {
                    position = 5;
                } else if (id == R.id.img_7) {
                    position = 6;
                } else if (id == R.id.img_8) {
                    position = 7;
                } else if (id == R.id.img_9) {
                    position = 8;
                }
                if (item != null) {
                    // The cast requires getImg to return an ArrayList. The viewer receives the
                    // whole image list plus the tapped index.
                    ARouter.getInstance().build("/user/activity_photo_image")
                            .withStringArrayList("data", (ArrayList<String>) item.getImg())
                            .withInt("position", position)
                            .navigation();
                }
            }
        });
    }

    /**
     * The request page comes from the page field, not from the parameter, so callers reset the
     * field to restart at 1.
     */
    private void getList(int page, boolean isRefresh) {
        // The HUD is shown only if it is not already up, so overlapping calls do not stack it;
        // both the success and error paths dismiss it.
        if (!progressDialog.isShowing()) progressDialog.show();
        disposables.add(HomeUtil.getHomeMySList("", HomeUtil.YK_DAILY, this.page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(DailyInfoList::getList)
                .subscribe(list -> {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    // A refresh replaces the data and re-enables load-more, and shows the
                    // placeholder when the first page is empty.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        mAdapter.setNewData(list);
                        mAdapter.setEnableLoadMore(true);
                        if (list.size() <= 0) {
                            mAdapter.setEmptyView(notDataView);
                        }
                    } else {
                        refreshLayout.finishLoadMore();
                        // An empty load-more page ends paging through loadMoreEnd(false);
                        // otherwise the rows are appended and paging stays open.
                        if (list == null || list.isEmpty()) {
                            mAdapter.loadMoreEnd(false);
                        } else {
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                        }
                    }
                    // Runs on every success, so after a refresh the next load-more asks for page
                    // 2.
                    this.page++;
                }, e -> {
                    e.printStackTrace();
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // On failure the placeholder appears only if no rows are shown, so existing
                    // rows stay visible.
                    if (mAdapter.getData() == null || mAdapter.getData().size() <= 0) {
                        mAdapter.setEmptyView(notDataView);
                    }
                    if (mAdapter != null) {
                        mAdapter.loadMoreFail();
                    }
                }));
    }


    public void refresh() {
        page = 1;
        getList(page, true);
    }

    /**
     * Delivered on the main thread; any non-null UserDialyListRefresh reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Events.UserDialyListRefresh model) {
        if (model != null)
            refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregistering and cancelling before super keeps late events and responses from reaching
        // views that are being torn down.
        EventBus.getDefault().unregister(this);
        disposables.clear();
        super.onDestroyView();
    }

    @OnClick(R.id.tvGoEdit)
    public void onViewClicked() {
        // Opens the editing screen with the tourist role and the daily publish type.
        ARouter.getInstance().build("/user/activity_user_daily_my_list_edit")
                .withInt("role_type", Constants.TYPE_ROLE_TOURIST)
                .withInt("publish_type", Constants.TYPE_TYPE_PUBLISH_IS_DAILY)
                .navigation();
    }
}
