/*
 * Lists the users matched by a search, paged with refresh and load-more. content comes from
 * setArguments, onCreateView sets up the list and the refresh gestures, and onViewCreated loads
 * page 1. getData maps each search response to its hlist and shares the page counter across
 * refresh and load-more. A refresh restarts at 1, and each successful page moves the counter
 * forward by one.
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

import com.app.taoren.common.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.R;
import com.zenrefen.work.adapter.SearchResultUserAdapter;
import com.zenrefen.work.entity.SerachResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class SerachResultUserFragment extends BaseFragment {

    private SmartRefreshLayout layout_refresh;
    SearchResultUserAdapter adapter;
    int page = 1;
    /**
     * Stays null when no arguments were set; it is sent with the request as it is.
     */
    String content;
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // With a null Bundle, content keeps its null default.
        if (args!=null){
            content = args.getString("content","");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.fragment_serach_result_user, container, false);
        RecyclerView recyclerView = convertView.findViewById(R.id.recyclerView);
        // 创建布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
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
        // The adapter must exist before onViewCreated starts the first load, since the success
        // callback writes to it.
        adapter = new SearchResultUserAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load runs after the views exist, because both callbacks use layout_refresh and
        // adapter.
        getData(false);
    }

    /**
     * isLoadMore true appends the next page, and false restarts at page 1. Here the filter runs
     * before observeOn, so it runs off the main thread.
     */
    public void getData(boolean isLoadMore){

        if(!isLoadMore) page = 1;
        // A response whose data or hlist is null throws inside map, and the error callback still
        // finishes the indicator.
        NetUtil.serachResult(content,page).map(i-> i.getData().getHlist().getList())
                .filter(i->i!=null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (isLoadMore){
                        layout_refresh.finishLoadMore();
                        adapter.addData(list);
                    }else {
                        layout_refresh.finishRefresh();
                        adapter.setNewData(list);
                    }
                    // Example: a refresh leaves page at 2; a failed load-more then keeps it at 2,
                    // so the next pull asks for page 2 again.
                    page++;
                }, e -> {
                    e.printStackTrace();
                    // On error the indicator is finished too.
                    if (isLoadMore){
                        layout_refresh.finishLoadMore();
                    }else {
                        layout_refresh.finishRefresh();
                    }
                });
    }

    public void setData(List<SerachResult.SerachUser> list) {
        
    }
}
