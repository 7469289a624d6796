/*
 * Shows the work list returned for a search keyword, with pull-to-refresh and load-more paging.
 * The keyword arrives through setArguments and is stored in content before the view exists, and
 * onViewCreated then runs the first refresh. getData shares the page counter between both paths: a
 * refresh resets it to 1 and replaces the adapter data, while a load-more keeps it and appends.
 * Tapping a row opens the work detail route with that item's id.
 */
package com.zenrefen.work.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.R;
import com.zenrefen.work.adapter.WorkListAdapter;
import com.zenrefen.work.entity.WorkItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SerachResultWorkListFragment extends BaseFragment {
    WorkListAdapter workListAdapter;
    String content;

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null){
            content = args.getString("content", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_serach_result_work_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty, and getData fills it once a response arrives.
        workListAdapter = new WorkListAdapter(1, new ArrayList<>());


        layout_refresh = view.findViewById(R.id.layout_refresh);
        // Pulling down resets to page 1 and replaces the rows; pulling up requests the current
        // page and appends it.
        layout_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getData(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData(false);
            }
        });

        workListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's own list, so the position matches the data
                // on screen after any refresh or append.
                WorkItem workItem = (WorkItem) adapter.getData().get(position);
                ARouter.getInstance().build("/zenrefen/activity_workinfo")
                        .withString("id", workItem.getId())
                        .navigation();
            }
        });
        recyclerView.setAdapter(workListAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load is a refresh, so it resets page to 1 and finishes the refresh indicator
        // rather than the load-more one.
        getData(false);
    }

    private SmartRefreshLayout layout_refresh;
    int page = 1;

    /**
     * Requests one page for content on the io scheduler and handles the result on the main thread,
     * with the three empty strings leaving the other filters unset. Only a non-null list reaches
     * the success handler.
     */
    public void getData(boolean isLoadMore) {

        if (!isLoadMore) {
            page = 1;
        }

        NetUtil.getWorkList(page, "", "", "", content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(list -> list != null)
                .subscribe(workItems -> {
                    // An empty page also comes here, so the indicator is finished at the end of
                    // the results too.
                    if (isLoadMore) {
                        layout_refresh.finishLoadMore();
                        workListAdapter.addData(workItems);
                    } else {
                        layout_refresh.finishRefresh();
                        workListAdapter.setNewData(workItems);
                    }

                    // The page advances after each result. For example, a refresh loads page 1
                    // and sets page to 2, so the next load-more asks for page 2.
                    page++;
                }, throwable -> {
                    // On failure page is not advanced, so a retry asks for the same page; the
                    // matching indicator is still finished.
                    throwable.printStackTrace();
                    if (isLoadMore) {
                        layout_refresh.finishLoadMore();
                    } else {
                        layout_refresh.finishRefresh();
                    }
                });
    }
}
