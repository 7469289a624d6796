/*
 * Shows a paged list of fans from the server inside the list screen that ListActivity provides.
 * initView builds the adapter on an empty list and requests page one, and refresh() and loadMore()
 * both route into getData. getData shares page, isFirst, progressDialog and layout_refresh with
 * the base class. A refresh resets page to 1 and replaces the adapter's data, a load-more appends
 * to it, and each non-null response advances page by one.
 */
package com.app.taoren.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.ListActivity;
import com.app.taoren.common.model.Fans;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.message.adapter.FansAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@Route(path = "/message/activity_fans")
public class FansActivity extends ListActivity {

    FansAdapter fansAdapter;

    @Override
    protected void initData(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ArrayList<Fans> list = new ArrayList<>();
        // The adapter has to exist before getData runs, because getData reads its data size at the
        // end of the call.
        fansAdapter = new FansAdapter(list);
        getData(false);
    }

    private void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            if (isFirst && !progressDialog.isShowing())
                progressDialog.show();
            // Only a refresh restarts at page 1; a load-more reuses whatever value the last
            // successful response left.
            page = 1;
        }

        RetroApiService service = RetroAdapter.createService(RetroApiService.class);
        service.getFans(page, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(list -> list != null)
                .subscribe(list -> {

                    // The dialog is only shown while isFirst is true, so dismissing it here and
                    // clearing isFirst means later refreshes rely on the pull indicator alone.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        isFirst = false;
                    }

                    if (isLoadMore) {
                        layout_refresh.finishLoadMore();
                        fansAdapter.addData(list);
                    } else {
                        layout_refresh.finishRefresh();
                        fansAdapter.setNewData(list);
                    }
                    // After page 1 is refreshed this sets page to 2 for the next loadMore. A null
                    // list is dropped by the filter, so page stays unchanged and no finish call
                    // reaches layout_refresh.
                    page++;

                }, e -> {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    if (isLoadMore) layout_refresh.finishLoadMore();
                    else layout_refresh.finishRefresh();
                });

        // Runs synchronously right after subscribing, before the response arrives, so it sees the
        // data as it was before this call; on the first load that is the empty list from initView.
        if (fansAdapter.getData().size() == 0) setEmptyView();
    }

    @Override
    public RecyclerView.Adapter adapter() {
        return fansAdapter;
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
        return "粉丝";
    }
}
