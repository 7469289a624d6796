/*
 * Shows a paged list of likes inside ListActivity's list screen. Unlike the other message lists,
 * it fetches page one in onResume rather than initView, so each return to the screen reloads and
 * replaces the list. Like those lists, it uses 10 items per page, and refresh() and loadMore()
 * both route to getData. A refresh or resume resets the shared page counter to 1, a load-more
 * appends, and page moves forward only when a non-null list arrives.
 */
package com.app.taoren.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.ListActivity;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.Zan;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.message.adapter.ZanAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

@Route(path = "/message/activity_zan")
public class ZanActivity extends ListActivity {

    ZanAdapter zanAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        ArrayList<Zan> list = new ArrayList<>();
        // Only builds the adapter here; the first request waits for onResume, which dereferences
        // zanAdapter, so initView has to run before the first onResume.
        zanAdapter = new ZanAdapter(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing false resets page to 1 and replaces the data, so items added by load-more are
        // dropped each time the activity resumes.
        getData(false);
    }

    private void getData(boolean isLoadMore) {
        if (!isLoadMore) {
            // isFirst keeps the dialog to the first resume; later resumes reload without it.
            if (isFirst && !progressDialog.isShowing())
                progressDialog.show();
            page = 1;
        }

        RetroApiService service = RetroAdapter.createService(RetroApiService.class);
        service.getZans(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(list -> list != null)
                .subscribe(list -> {

                    // Clearing isFirst here is what stops later resumes and refreshes from showing
                    // the dialog again.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        isFirst = false;
                    }

                    if (isLoadMore) {
                        layout_refresh.finishLoadMore();
                        zanAdapter.addData(list);
                    } else {
                        layout_refresh.finishRefresh();
                        zanAdapter.setNewData(list);
                    }
                    // Moves forward after each non-null list, so three successful loads starting
                    // from 1 leave page at 4.
                    page++;

                }, e -> {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    // Errors leave page unchanged and close only the indicator that matches the
                    // kind of request.
                    if (isLoadMore) layout_refresh.finishLoadMore();
                    else layout_refresh.finishRefresh();
                });

        // Reads the adapter synchronously, before the response lands; on the first resume that is
        // still the empty list.
        if (zanAdapter.getData().size() == 0) setEmptyView();
    }

    @Override
    public RecyclerView.Adapter adapter() {
        return zanAdapter;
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
        return "赞";
    }

}
