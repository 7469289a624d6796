/*
 * Shows a paged comment list in a bottom sheet, with an input box for posting a new comment.
 * initBottomSheetDialog builds the sheet once, wires the load-more listener and the send action,
 * and fetches the first page. showBtvDialog must come after it, because it uses the behavior
 * created there. getList is the single loader: it shares the page counter with the listeners and
 * refresh, replacing the adapter's rows on a first page and appending otherwise.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoren.common.model.CommentItemModel;
import com.app.taoren.common.model.HomeArtistListCommentModel;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.utils.DisplayUtils;
import com.app.taoren.utils.R;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommentSheetDialog {
    private BottomSheetBehavior btvBehavior;
    private FragmentActivity activity;
    private BottomSheetDialog btvDialog;
    private TextView title;
    private CommentAdapter mAdapter;
    private SVProgressHUD progressDialog;
    RefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Next page to request. getList increments it after each successful response and refresh
     * resets it to 1, so a failed load retries the same page.
     */
    private int page = 1;
    private String uid;
    EditText comment_publish_tv;

    public void initBottomSheetDialog(final FragmentActivity activity, final String uid, String classId, final int type, Consumer pub) {
        // Later calls return here, so the sheet, listeners and uid from the first call stay in
        // place.
        if (btvDialog != null) {
            return;
        }
        this.activity = activity;
        this.uid = uid;
        btvDialog = new BottomSheetDialog(activity);
        View view = View.inflate(activity, R.layout.sheet_dialog_bottom_comment, null);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.layout_refresh);
        comment_publish_tv = view.findViewById(R.id.comment_publish_tv);
        // Only the IME send action posts, and text that is blank after trimming is ignored.
        comment_publish_tv.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String comment = v.getText().toString().trim();
                if (!TextUtils.isEmpty(comment)) {
                    RetroApiService service = RetroAdapter.createService(RetroApiService.class);
                    service.sentComment(uid, type, comment)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result -> {
                                // Only a success code clears the box and reloads from page 1 so
                                // the new comment appears; other codes leave the text for another
                                // try.
                                if (result.getCode() == RetroAdapter.REQUEST_SUCCESS) {
                                    comment_publish_tv.setText("");
                                    refresh();
                                }

                            }, e -> {
                                e.printStackTrace();
                            });

                }
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
        // With pull-down disabled, a reload from page 1 goes through refresh(), which runs after a
        // successful post.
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
        progressDialog = new SVProgressHUD(activity);
        btvDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Sheet height is half the screen plus the status bar height plus
        // DisplayUtils.dip2px(activity, 50). For example, helpers returning 1920, 72 and 150 give
        // 960 + 72 + 150 = 1182.
        layoutParams.height = DisplayUtils.getScreenHeight(activity) / 2 + DisplayUtils.getStatusBarHeight(activity) + DisplayUtils.dip2px(activity, 50);
        view.setLayoutParams(layoutParams);
        // The parent exists only after setContentView above. Setting the peek height to the full
        // height makes the collapsed state show the whole sheet.
        btvBehavior = BottomSheetBehavior.from((View) view.getParent());
        btvBehavior.setPeekHeight(layoutParams.height);
        btvBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Once a swipe hides the sheet, dismissing here keeps an invisible dialog from
                // staying open.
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
        mAdapter = new CommentAdapter();
        mRecyclerView.setAdapter(mAdapter);
        //解决NestedScrollView里面嵌套Recycler view显示不全的问题
        mRecyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        //禁止RecyclerView的滑动，以便于使用NestedScrollView滑动
        mRecyclerView.setNestedScrollingEnabled(false);

        //首次请求第一页数据
        getList(page, true, uid);
    }

    public void showBtvDialog() {
        // Call only after initBottomSheetDialog, because both fields are null until then.
        // Resetting to collapsed reopens a previously hidden sheet at its peek height.
        btvBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        btvDialog.show();
    }

    public void dissBtvDialog() {
        if (btvDialog != null) {
            btvDialog.dismiss();
        }
    }

    /**
     * isFirstPage true replaces the list, and false appends to it.
     */
    private void getList(int pageNum, boolean isFirstPage, String uid) {

        // The request reads the page field rather than pageNum. The HUD is shown only if it is not
        // already visible.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The data is unwrapped, its total updates the title, and then its list is unwrapped. A
        // null list is filtered out and reaches neither handler.
        HomeUtil.getHomeArtistCommentList(page, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .doOnNext(model -> {
                    // This runs on the main thread, after observeOn, so the title can be set here.
                    // An empty total keeps the previous title.
                    if (!TextUtils.isEmpty(model.getTotal())) {
                        title.setText(model.getTotal() + "条评论");
                    }
                })
                .map(HomeArtistListCommentModel::getList)
                .filter(list -> list != null)
                .subscribe(list -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A first page replaces all rows and re-enables load-more. A later page stops
                    // the loading indicator, then either appends rows or, when empty, marks that
                    // no more data exists.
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
                    // Advanced for every delivered list, empty ones included. For example, after
                    // the first page it is 2, which the next onLoadMore requests.
                    page++;
                }, throwable -> {
                    throwable.printStackTrace();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Failure stops the matching indicator and puts the load-more footer into its
                    // failed state; page is not advanced.
                    if (isFirstPage) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    List<CommentItemModel> datas = mAdapter.getData();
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
}
