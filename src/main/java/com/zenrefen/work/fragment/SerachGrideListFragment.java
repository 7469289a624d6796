/*
 * Shows ZenreFenItem search results in a grid with refresh and load-more, fetching pages through
 * NetUtil.serachResult for the query in content. Arguments are read in the setArguments override,
 * so they must be set before onCreateView, which decides whether the gestures are enabled, and
 * before onViewCreated, which decides whether to start the first load. getData and getListData
 * share the page counter: a refresh restarts at 1 and each successful page increments it. setData
 * replaces the grid from outside without touching page.
 */
package com.zenrefen.work.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.R;
import com.zenrefen.work.adapter.SearchGrideListAdapter;
import com.zenrefen.work.entity.ZenreFenItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-column grid of ZenreFenItem search results. type 0 reads ylist and any other type reads
 * jlist. With type 2 the grid is filled only through setData.
 */
public class SerachGrideListFragment extends BaseFragment {

    private SmartRefreshLayout layout_refresh;
    SearchGrideListAdapter adapter;
    /**
     * 0 selects ylist, 2 turns off network loading, and any other value selects jlist.
     */
    int type=0;
    int page = 1;
    /**
     * Search text sent with every request; stays null if setArguments is never given a Bundle.
     */
    String content;
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // A null Bundle keeps the defaults, type 0 and content null.
        if (args!=null){
            type = args.getInt("type",0);
            content = args.getString("content","");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.fragment_serach_gride_list, container, false);
        RecyclerView recyclerView = convertView.findViewById(R.id.recyclerView);
        // 创建布局管理器
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setHasFixedSize(true);

        layout_refresh = convertView.findViewById(R.id.layout_refresh);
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

        adapter = new SearchGrideListAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/home/activity_artDetail").navigation();
            }
        });
        // With both gestures off, the user can never trigger getData, so the grid only changes
        // through setData.
        if (type==2){
            layout_refresh.setEnableLoadMore(false);
            layout_refresh.setEnableRefresh(false);
        }
        recyclerView.setAdapter(adapter);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // type 2 skips the first load as well, leaving the grid empty until setData is called.
        if (type!=2){
            getData(false);
        }
    }

    /**
     * isLoadMore true appends the next page. false resets to page 1 and replaces the grid.
     */
    public void getData(boolean isLoadMore){

        if(!isLoadMore) page = 1;
        // observeOn moves results to the main thread before the adapter and refresh layout are
        // touched.
        getListData(type,content,page).observeOn(AndroidSchedulers.mainThread())
                .filter(list -> list!=null)
                .subscribe(list -> {
                    if (isLoadMore){
                        layout_refresh.finishLoadMore();
                        adapter.addData(list);
                    }else {
                        layout_refresh.finishRefresh();
                        adapter.setNewData(list);
                    }
                    // Only a successful page advances the counter; an error leaves it, so the next
                    // load-more asks for the same page again.
                    page++;
                }, e -> {
                    e.printStackTrace();
                    if (isLoadMore){
                        layout_refresh.finishLoadMore();
                    }else {
                        layout_refresh.finishRefresh();
                    }
                });
    }

    /**
     * Maps one response page to ylist for type 0 and to jlist otherwise; a null data or a null
     * chosen list throws inside map, and Rx routes that to getData's error callback, which still
     * finishes the indicator.
     */
    private Observable<List<ZenreFenItem>> getListData(int type, String content, int page) {

        if (type==0){
            return NetUtil.serachResult(content,page).map(i-> i.getData().getYlist().getList());
        }else {
            return NetUtil.serachResult(content,page).map(i-> i.getData().getJlist().getList());
        }
    }

    /**
     * The adapter is created in onCreateView, so this may only be called after the view exists;
     * page is left unchanged.
     */
    public void setData(List<ZenreFenItem> list){
        adapter.setNewData(list);
    }
}
