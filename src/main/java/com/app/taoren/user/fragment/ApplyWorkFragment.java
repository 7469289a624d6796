/*
 * Shows a paged list of ApplyWorkItem rows, five per page, and lets the user accept or decline a
 * row or open a private chat with its uid. An integer type read in setArguments picks the list
 * endpoint in getListData and is also handed to the adapter. onViewCreated starts the first load
 * as a refresh. Pull-to-refresh restarts at page 1, load-more asks for the current page, and page
 * advances after each successful load. List requests are held in disposables and cancelled when
 * the view is destroyed.
 */
package com.app.taoren.user.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.ApplyWorkItem;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.user.R;
import com.app.taoren.user.adapter.ApplyWorkAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;

import java.util.ArrayList;

public class ApplyWorkFragment extends BaseFragment {
    RecyclerView recyclerView;
    ApplyWorkAdapter adapter;
    /**
     * Next page to request. A refresh sets it to 1 and each successful load raises it by one, so a
     * refresh followed by one load-more asks for pages 1 and 2 and leaves it at 3.
     */
    int page = 1;
    /**
     * Selects the endpoint in getListData: 2, 3 and 0 each map to their own call, and any other
     * value maps to jsqlist. It stays 0 when no argument is given.
     */
    int type = 0;
    SmartRefreshLayout layout_refresh;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Because type is read here, the arguments must be set before onCreateView, where the adapter
     * and the first request both use it.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            type = args.getInt("type", 0);
        }

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_applywork, container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);

        layout_refresh = view.findViewById(R.id.layout_refresh);


        // The adapter is built once with the current type, so a later change to the type field
        // does not reach it.
        adapter = new ApplyWorkAdapter(type, new ArrayList<>());
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // This second lookup replaces the assignment above and uses the id from the utils R class.
        layout_refresh = view.findViewById(com.app.taoren.utils.R.id.layout_refresh);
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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The cast holds because the adapter is only filled from getListData results,
                // which are ApplyWorkItem lists.
                ApplyWorkItem item = (ApplyWorkItem) adapter.getData().get(position);
                int id = view.getId();
                // Accept sends answer type "2" and decline sends "3"; clicks on any other child
                // view do nothing.
                if (id == R.id.accept) {
                    sendAnswer(item, "2");
                } else if (id == R.id.no_accept) {
                    sendAnswer(item, "3");
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ApplyWorkItem item = (ApplyWorkItem) adapter.getData().get(position);
                // The chat opens only when a RongIM instance exists. Appending "" makes the title
                // a String, which is "null" when the nickname is null.
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().startPrivateChat(getContext(), item.getUid(), item.getNickname() + "");
                }

            }
        });
        return view;
    }

    /**
     * Posts answerType for the item's id. Only a response with code 200 changes the local item and
     * redraws the list. Errors are only logged, so the row keeps its old type.
     */
    private void sendAnswer(ApplyWorkItem item, String answerType) {
        RetroAdapter.<RetroApiService>createService(RetroApiService.class)
                .accept(item.getId(), answerType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(o -> o != null)
                .subscribe(o -> {
                    // Both branches store the answer just sent as the item's type, then redraw
                    // every row so the adapter reads the new value.
                    if (o.getCode() == 200) {
                        if (answerType.equals("2")) {
                            item.setType("2");
                            adapter.notifyDataSetChanged();
                        } else {
                            item.setType("3");
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData(false);
    }

    private void getData(boolean showLoadMore) {
        // A load-more keeps the current page; anything else restarts from page 1.
        if (!showLoadMore) page = 1;
        // getListData subscribes on the io scheduler, and results are observed on the main thread,
        // so the adapter and refresh layout are only touched there.
        disposables.add(getListData(type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(o -> o != null)
                .subscribe(o -> {
                    // Load-more appends to the list and refresh replaces it; each branch stops its
                    // own spinner.
                    if (showLoadMore) {
                        layout_refresh.finishLoadMore();
                        adapter.addData(o);
                    } else {
                        layout_refresh.finishRefresh();
                        adapter.setNewData(o);
                    }
                    // Advanced only on success, so a failed load-more asks for the same page next
                    // time.
                    page++;
                }, e -> {
                    e.printStackTrace();
                    // The matching spinner is still stopped on failure so the layout leaves its
                    // loading state; page is left unchanged.
                    if (showLoadMore) layout_refresh.finishLoadMore();
                    else layout_refresh.finishRefresh();
                }));
    }

    /**
     * Every branch requests page size 5 and subscribes on the io scheduler; only the endpoint
     * differs.
     */
    private Observable<ModelBase<ListBaseBean<ApplyWorkItem>>> getListData(int type, int page) {
        if (type == 2) {
            return RetroAdapter.<RetroApiService>createService(RetroApiService.class)
                    .yaoqinglist(page, 5)
                    .subscribeOn(Schedulers.io());
        } else if (type == 3) {
            return RetroAdapter.<RetroApiService>createService(RetroApiService.class)
                    .applylist(page, 5)
                    .subscribeOn(Schedulers.io());
        } else if (type == 0) {
            return RetroAdapter.<RetroApiService>createService(RetroApiService.class)
                    .ysqlist(page, 5)
                    .subscribeOn(Schedulers.io());
        } else {
            return RetroAdapter.<RetroApiService>createService(RetroApiService.class)
                    .jsqlist(page, 5)
                    .subscribeOn(Schedulers.io());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cancels pending list requests so their callbacks do not touch a destroyed view.
        // clear, unlike dispose, keeps the container usable when the view is created again.
        disposables.clear();
    }
}
