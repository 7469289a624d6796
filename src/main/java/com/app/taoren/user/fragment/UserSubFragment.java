/*
 * Shows nine default-constructed DailyInfo items in a vertical RecyclerView inside a refresh
 * layout. onCreateView inflates the shared recycler layout, binds the two views, then builds the
 * adapter and hands it the items; nothing is loaded from elsewhere.
 */
package com.app.taoren.user.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.DailyInfo;
import com.app.taoren.user.R;
import com.app.taoren.user.adapter.UserSubAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class UserSubFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private UserSubAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_recyclerview, container, false);
        // Binding must happen before initAdapter, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        initUI();

        initAdapter();
        return view;
    }

    /**
     * Uses a LinearLayoutManager for a vertical list, then passes nine DailyInfo objects made with
     * the no-argument constructor to setNewData; refreshLayout is bound but not configured here.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new UserSubAdapter();
        mRecyclerView.setAdapter(mAdapter);

        ArrayList<DailyInfo> list = new ArrayList<>();
        list.add(new DailyInfo());
        list.add(new DailyInfo());
        list.add(new DailyInfo());
        list.add(new DailyInfo());
        list.add(new DailyInfo());
        list.add(new DailyInfo());
        list.add(new DailyInfo());
        list.add(new DailyInfo());
        list.add(new DailyInfo());
        mAdapter.setNewData(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    private void initUI() {

    }
}
