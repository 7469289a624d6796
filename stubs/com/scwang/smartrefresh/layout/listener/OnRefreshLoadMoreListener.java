// Stand-in for the SmartRefreshLayout library's OnRefreshLoadMoreListener: told when the user
// pulls down at the top (refresh) or up at the bottom (load more).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
