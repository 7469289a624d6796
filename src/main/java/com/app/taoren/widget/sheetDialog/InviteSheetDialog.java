/*
 * Shows a paged list of candidates in a bottom sheet and sends an invitation for the one the user
 * selects. initBottomSheetDialog builds the sheet once, wires load-more, single selection and the
 * bottom button, and loads the first page. showBtvDialog relies on the behavior it creates.
 * getList shares the page counter with the listeners and refresh, replacing rows on a first page
 * and appending later pages. The bottom button runs commit, which posts for checked rows and
 * closes the sheet on success.
 */
package com.app.taoren.widget.sheetDialog;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoren.common.model.HomeWorkItem;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.core.ApplicationContextHolder;
import com.app.taoren.utils.DisplayUtils;
import com.app.taoren.utils.R;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InviteSheetDialog {
    private BottomSheetBehavior btvBehavior;
    private FragmentActivity activity;
    private BottomSheetDialog btvDialog;
    private TextView title;
    private TextView buttom_tv;
    private InviteAdapter mAdapter;
    private SVProgressHUD progressDialog;
    RefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Next page to request. It advances after each successful response, resets to 1 in refresh,
     * and stays unchanged on failure so that load-more retries it.
     */
    private int page = 1;
    private String uid;

    public void initBottomSheetDialog(final FragmentActivity activity, final String uid, String classId, final int type, Consumer pub) {
        // Repeat calls return here, keeping the first call's uid and views.
        if (btvDialog != null) {
            return;
        }
        this.activity = activity;
        this.uid = uid;
        btvDialog = new BottomSheetDialog(activity);
        View view = View.inflate(activity, R.layout.sheet_dialog_bottom_invite, null);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        buttom_tv = view.findViewById(R.id.buttom_tv);

        refreshLayout = view.findViewById(R.id.layout_refresh);
        // Pull-down is off, so a reload from page 1 goes through refresh().
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                getList(page, false, uid);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                page = 1;
                getList(page, true, uid);
            }
        });
        buttom_tv.setOnClickListener(v -> commit());
        progressDialog = new SVProgressHUD(activity);
        btvDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Same height as the comment sheet: half the screen plus the status bar plus
        // dip2px(activity, 50), for example 960 + 72 + 150 = 1182.
        layoutParams.height = DisplayUtils.getScreenHeight(activity) / 2 + DisplayUtils.getStatusBarHeight(activity) + DisplayUtils.dip2px(activity, 50);
        view.setLayoutParams(layoutParams);
        btvBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek equals the full height, so the collapsed state shows the whole sheet. The parent
        // exists only after setContentView.
        btvBehavior.setPeekHeight(layoutParams.height);
        btvBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Dismisses the dialog once a swipe hides the sheet, so it does not stay open
                // while invisible.
                if (btvBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    btvDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        title = view.findViewById(R.id.title_txt);
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dissBtvDialog());
//        recycleView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        mAdapter = new InviteAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            // Ignores positions outside the current data.
            if (adapter == null || adapter.getData() == null || adapter.getData().size() <= position) {
                return;
            }
            // Toggles the clicked row and clears every other row, so at most one row stays
            // checked. Clicking the checked row again leaves none checked.
            for (int i = 0; i < adapter.getData().size(); i++) {
                HomeWorkItem item = (HomeWorkItem) adapter.getData().get(i);
                if (i == position) {
                    item.setCheck(!item.isCheck());
                } else {
                    item.setCheck(false);
                }
            }
            // A full redraw is needed because any row may have changed state, not only the clicked
            // one.
            mAdapter.notifyDataSetChanged();
        });
        //解决NestedScrollView里面嵌套Recycler view显示不全的问题
        mRecyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        //禁止RecyclerView的滑动，以便于使用NestedScrollView滑动
        mRecyclerView.setNestedScrollingEnabled(false);

        //首次请求第一页数据
        getList(page, true, uid);
    }

    public void showBtvDialog() {
        // Call only after initBottomSheetDialog, because these fields are null before it.
        // Collapsing first reopens a hidden sheet at its peek height.
        btvBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        btvDialog.show();
    }

    public void dissBtvDialog() {
        if (btvDialog != null) {
            btvDialog.dismiss();
        }
    }

    private void getList(int pageNum, boolean isFirstPage, String uid) {

        // The request reads the page field rather than pageNum. The HUD is shown only if it is not
        // already visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Unwraps the response data and then its list, delivering it on the main thread.
        HomeUtil.getUserlist(page, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .subscribe(list -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A first page replaces all rows, dropping earlier rows and their checks, and
                    // re-enables load-more. Later pages stop the loading indicator and either
                    // append rows or, when empty, mark the end.
                    if (isFirstPage) {
                        mAdapter.setNewData(list);
                        mAdapter.setEnableLoadMore(true);
                        int itemCount = list.size();
                    } else {
                        refreshLayout.finishLoadMore();
                        if (list == null || list.isEmpty()) {
                            mAdapter.loadMoreEnd(false);
                        } else {
                            mAdapter.addData(list);
                            mAdapter.loadMoreComplete();
                        }
                    }
                    // Counts up for every delivered page, empty ones included, so after page 1 it
                    // is 2.
                    page++;
                }, throwable -> {
                    throwable.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Stops whichever indicator matches the request and sets the adapter's
                    // load-more footer to its failed state.
                    if (isFirstPage) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    List<HomeWorkItem> datas = mAdapter.getData();
                    int size = 0;
                    if (datas != null) {
                        size = datas.size();
                    }
                    //重新加载
                    if (mAdapter != null) {
                        mAdapter.loadMoreFail();
                    }
                });
    }

    public void refresh() {
        page = 1;
        getList(page, true, uid);
    }

    private void commit() {
        if (mAdapter == null) {
            return;
        }
        // Each checked row with a non-empty id gets its own request; checked rows without an id
        // are skipped with no feedback.
        List<HomeWorkItem> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            HomeWorkItem item = data.get(i);
            if (item.isCheck()) {
                if (!TextUtils.isEmpty(item.getId())) {
                    RetroApiService service = RetroAdapter.createService(RetroApiService.class);
                    service.sentYaoQing(uid, item.getId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // On a success code it shows a toast and closes the sheet. Other
                                // codes and errors leave the sheet open with the selection intact.
                                if (result.getCode() == RetroAdapter.REQUEST_SUCCESS) {
                                    Toast.makeText(ApplicationContextHolder.getContext(), "邀请成功", Toast.LENGTH_SHORT).show();
                                    dissBtvDialog();
                                }
                            }, e -> {
                                e.printStackTrace();
                            });
                }
            }
        }
    }
}
