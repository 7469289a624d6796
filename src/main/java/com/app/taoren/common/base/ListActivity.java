/*
 * Base list screen built on a fixed layout: a title bar with a back icon, a RecyclerView and a
 * SmartRefreshLayout whose pull-to-refresh and load-more gestures call the subclass's refresh and
 * loadMore. initView sets the background, creates the progress HUD, fills the title bar and finds
 * the RecyclerView. It then calls the subclass's no-argument initView and finally attaches
 * layoutManager(), adapter() and the refresh listener. Paging state lives in public fields that
 * the subclass reads and updates.
 */
package com.app.taoren.common.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.taoren.utils.R;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class ListActivity extends Base2Activity
{

    public SmartRefreshLayout layout_refresh;
    public boolean isFirst = true;
    /**
     * Paging starts at page 1 with 10 items per page; subclasses advance and reset these
     * themselves.
     */
    public int page = 1, pageNum = 10;
    public SVProgressHUD progressDialog;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // Requires root_content in activity_list; without it findViewById returns null and this
        // line throws.
        findViewById(R.id.root_content).setBackgroundColor(Color.parseColor("#0F0F1A"));
        progressDialog = new SVProgressHUD(ListActivity.this);
        initTitleBar();
        recyclerView = findViewById(R.id.recyclerView);
        // Runs before adapter() is called, so the subclass can build its adapter here;
        // layout_refresh is still null at this point.
        initView();
        initRecyclerView();
    }

    public abstract void initView();

    /**
     * Defaults to a vertical linear list; subclasses override it for other layouts such as grids.
     */
    public RecyclerView.LayoutManager layoutManager()
    {
        return new LinearLayoutManager(ListActivity.this);
    }

    private void initRecyclerView()
    {
        recyclerView.setLayoutManager(layoutManager());
        recyclerView.setAdapter(adapter());
        // Assigned only here, after the subclass's initView has already run.
        layout_refresh = findViewById(R.id.layout_refresh);
        layout_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                refresh();
            }
        });
    }

    public abstract RecyclerView.Adapter adapter();

    private void initTitleBar()
    {
        // The left icon closes the screen.
        findViewById(R.id.iv_bar_left_icon).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_bar_title)).setText(titleBarTitle());
    }

    public abstract String titleBarTitle();

    public abstract void refresh();

    public abstract void loadMore();

    public void setEmptyView()
    {
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    public int setMainColor()
    {
        return R.color.main_color;
    }
}
