/*
 * Lists system notices page by page inside the list screen that ListActivity provides. initView
 * creates the adapter and loads page one right away, and refresh() and loadMore() both go through
 * getData. getData asks the server for 10 notices per page on an io thread and handles the result
 * on the main thread. It then either replaces or appends the adapter's data and moves the shared
 * page counter forward. The dialog and the pull indicators are shared with the base class and
 * closed on success or error.
 */
package com.app.taoren.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.ListActivity;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.Notice;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.message.adapter.NoticeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@Route(path = "/message/activity_notice")
public class NoticeActivity extends ListActivity {

    NoticeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ArrayList<Notice> list = new ArrayList<>();
        // This assignment must happen before getData, which reads adapter.getData() before
        // returning.
        adapter = new NoticeAdapter(list);
        getData(false);
    }

    private void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            // The dialog appears only while isFirst is true and is not already showing, which
            // avoids a second show call when a refresh overlaps the first load.
            if (isFirst && !progressDialog.isShowing())
                progressDialog.show();
            // A refresh goes back to page 1, and the success handler below then replaces the list
            // instead of appending to it.
            page = 1;
        }

        RetroApiService service = RetroAdapter.createService(RetroApiService.class);
        service.getNotice(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(list -> list != null)
                .subscribe(list -> {

                    // Dismissing here and setting isFirst to false keeps the dialog from returning
                    // on later refreshes.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        isFirst = false;
                    }

                    if (isLoadMore) {
                        layout_refresh.finishLoadMore();
                        adapter.addData(list);
                    } else {
                        layout_refresh.finishRefresh();
                        adapter.setNewData(list);
                    }
                    // Moves to the next page only when a list came back: after a refresh that
                    // loads page 1, page becomes 2.
                    page++;

                }, e -> {
                    e.printStackTrace();
                    // On failure page is left as is, so a later loadMore asks for the same page
                    // again.
                    progressDialog.dismiss();
                    if (isLoadMore) layout_refresh.finishLoadMore();
                    else layout_refresh.finishRefresh();
                });

        // Evaluated immediately after subscribing, before any response, so it depends on the
        // adapter's state from before this request.
        if (adapter.getData().size() == 0) setEmptyView();
    }

    @Override
    public RecyclerView.Adapter adapter() {
        return adapter;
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
        return "系统通知";
    }
}
