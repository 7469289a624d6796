/*
 * Shows the user's received comments as a paged list inside ListActivity's screen. The adapter
 * starts empty in initView, which also asks for the first page, and refresh() and loadMore() both
 * call getData. Page numbering lives in the inherited page field, and the request asks for a fixed
 * 10 items per page. A refresh starts again at page 1 and swaps in the new list. A load-more
 * appends to the current list, and only a non-null result moves page forward.
 */
package com.app.taoren.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.ListActivity;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.MessageComment;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.message.adapter.CommentAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@Route(path = "/message/activity_comment")
public class MessageCommentActivity extends ListActivity {

    CommentAdapter commentAdapter;

    @Override
    protected void initData(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ArrayList<MessageComment> list = new ArrayList<>();
        // getData dereferences commentAdapter at its end, so it must be assigned first.
        commentAdapter = new CommentAdapter(list);
        getData(false);
    }

    private void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            if (isFirst && !progressDialog.isShowing())
                progressDialog.show();
            // Resetting here makes a pull-to-refresh discard pages already loaded and fetch page 1
            // again.
            page = 1;
        }

        RetroApiService service = RetroAdapter.createService(RetroApiService.class);
        // The page size is the literal 10 here, not the inherited pageNum that FansActivity
        // passes.
        service.getMessageComment(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(list -> list != null)
                .subscribe(list -> {

                    // Because this block also clears isFirst, the blocking dialog appears on the
                    // first load only.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        isFirst = false;
                    }

                    if (isLoadMore) {
                        layout_refresh.finishLoadMore();
                        commentAdapter.addData(list);
                    } else {
                        layout_refresh.finishRefresh();
                        commentAdapter.setNewData(list);
                    }
                    // Advances only after a non-null list: with pages 1 and 2 loaded, page is 3,
                    // and that is the page the next loadMore requests.
                    page++;

                }, e -> {
                    e.printStackTrace();
                    // Both the error path and the success path end whichever indicator is active,
                    // so the refresh layout does not keep spinning after a failed request.
                    progressDialog.dismiss();
                    if (isLoadMore) layout_refresh.finishLoadMore();
                    else layout_refresh.finishRefresh();
                });

        // Checked before the asynchronous result returns, so it reflects the adapter's earlier
        // contents, not this response.
        if (commentAdapter.getData().size() == 0) setEmptyView();
    }

    @Override
    public RecyclerView.Adapter adapter() {
        return commentAdapter;
    }

    @Override
    public void loadMore() {
        getData(true);
    }

    @Override
    public void refresh() {
        getData(false);
    }

    @Override
    public String titleBarTitle() {
        return "评论";
    }
}
