/*
 * Shows a paged list of recruit entries for the user passed in as data, with pull-to-refresh and
 * load-more. onCreateView first injects the routed arguments, then builds the list, the refresh
 * layout and the create button, which appears only for the user-group role. onViewCreated then
 * loads page 1. getData shares one page counter and one adapter between refresh and load-more, so
 * a refresh restarts at page 1 and each successful response moves the counter forward by one.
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
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.router.Constants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.R;
import com.zenrefen.work.RetroApiService;
import com.zenrefen.work.adapter.WorkListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Registered with ARouter under this path; callers build it with the role_type and data arguments
 * that the injector reads.
 */
@Route(path = "/works/fragment_work_recruit_list")
public class RecruitListFragment extends BaseFragment {

    /**
     * Filled by the injector from role_type and compared with Constants.TYPE_ROLE_USER_GROUP to
     * decide whether the create button shows.
     */
    @Autowired(name = "role_type")
    int roleType;
    /**
     * Its id is the key of every request, so it must be set before getData runs.
     */
    @Autowired(name = "data")
    UserInfo data;

    private WorkListAdapter adapter;

    SmartRefreshLayout layout_refresh;

    /**
     * Next page to request: reset to 1 by a refresh and incremented only after a successful
     * response.
     */
    private int page = 1;
    private TextView createTvGo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // 需要将fragment注入
        ARouter.getInstance().inject(this);

        View convertView = inflater.inflate(R.layout.fragment_tao_ren_list, container, false);
        RecyclerView recyclerView = convertView.findViewById(R.id.recyclerView);
        createTvGo = convertView.findViewById(R.id.createTvGo);

        // 创建布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new WorkListAdapter(1, new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item opens the same detail route; neither the position nor the item is
                // passed on.
                ARouter.getInstance().build("/home/activity_artDetail").navigation();
            }
        });
        recyclerView.setAdapter(adapter);

        layout_refresh = convertView.findViewById(R.id.layout_refresh);
        // Pull-down reloads from page 1 and pull-up appends the next page, both through getData.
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

        if (roleType == Constants.TYPE_ROLE_USER_GROUP) {
            createTvGo.setVisibility(View.VISIBLE);
        } else {
            createTvGo.setVisibility(View.GONE);
        }

        // The button is wired even when hidden, but a GONE view cannot be tapped.
        createTvGo.setOnClickListener(v -> ARouter.getInstance().build("/zenrefen/activity_create").navigation());
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load waits until the view exists, because its callbacks use layout_refresh and
        // adapter.
        getData(false);
    }

    /**
     * isLoadMore true appends the next page. false resets page to 1 and
     * replaces the list. The page size is fixed at 10.
     */
    private void getData(boolean isLoadMore) {

        if (!isLoadMore) page = 1;

        // The request runs on the io scheduler and results arrive on the main thread, so the
        // adapter and refresh layout are only touched there.
        RetroAdapter.createService(RetroApiService.class).getRecruitResult(data.getId(), NetUtil.PAGE_NUM, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(i -> i != null)
                .subscribe(list -> {
                    // An empty page still finishes the indicator, so the last page ends a
                    // load-more and an empty refresh clears the list.
                    if (isLoadMore){
                        layout_refresh.finishLoadMore();
                        adapter.addData(list);
                    }else {
                        layout_refresh.finishRefresh();
                        adapter.setNewData(list);
                    }
                    // Example: a refresh loads page 1 and leaves page at 2; the next load-more
                    // asks for page 2 and leaves 3.
                    page++;
                }, e -> {
                    // On error the indicator is finished, and page stays unchanged.
                    e.printStackTrace();
                    if (isLoadMore){
                        layout_refresh.finishLoadMore();
                    }else {
                        layout_refresh.finishRefresh();
                    }
                });
    }
}
