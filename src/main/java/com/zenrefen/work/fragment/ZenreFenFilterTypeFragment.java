/*
 * Shows a three-column grid of filter types fetched from the server and lets the user pick one.
 * Tapping a cell first clears every selection, so at most one type is selected at a time. The ok
 * button passes that type to the FilterInterFace callback, and cancel clears the selection and
 * reports clearFilterType.
 */
package com.zenrefen.work.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoren.common.model.FilterType;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrefen.work.FilterInterFace;
import com.zenrefen.work.R;
import com.zenrefen.work.adapter.ZenreFenFilterTypeGrideAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ZenreFenFilterTypeFragment extends Fragment {

    /**
     * Set by the host before the panel is shown; while it is null, ok and cancel do nothing.
     */
    FilterInterFace filterInterFace;
    ZenreFenFilterTypeGrideAdapter adapter;

    public void setFilterInterFace(FilterInterFace filterInterFace) {
        this.filterInterFace = filterInterFace;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tao_ren_filter_type, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        adapter = new ZenreFenFilterTypeGrideAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared before the tapped one is toggled, so the toggle always
                // turns it on: tapping a selected cell keeps it selected rather than unselecting
                // it.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    FilterType type = (FilterType) adapter.getData().get(i);
                    type.setSelected(false);
                }

                adapter.notifyDataSetChanged();
                FilterType filterType = (FilterType) adapter.getData().get(position);
                filterType.setSelected(!filterType.isSelected());
                adapter.notifyItemChanged(position);
            }
        });

        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks no selection. The loop keeps the last selected index, which under the
                // single-selection tap rule is the only one. With nothing selected, the callback
                // is not called.
                int selectPosition = -1;

                if (filterInterFace != null) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        FilterType filterType = adapter.getData().get(i);
                        if (filterType.isSelected()){
                            selectPosition = i;
                        }
                    }

                    if (selectPosition != -1){
                        filterInterFace.selectFilterType(adapter.getData().get(selectPosition));
                    }

                }

            }
        });


        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterInterFace != null){
                    // Cancel clears every flag and redraws the grid, then reports clearFilterType;
                    // with no callback set, nothing is cleared.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        FilterType filterType = adapter.getData().get(i);
                        filterType.setSelected(false);
                    }

                    adapter.notifyDataSetChanged();
                    filterInterFace.clearFilterType();
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts after onCreateView, so adapter exists when results arrive. Each new view
        // fetches the list again, because onCreateView builds a fresh adapter.
        getData();
    }

    private void getData(){
        // Sends the stored service token, runs on the io scheduler and sets the list on the main
        // thread. A null list is dropped by the filter, and errors are only printed.
        RetroAdapter.createService(RetroApiService.class).getFilterType(SharedPreferenceUtils.getServiceToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(list -> list != null)
                .subscribe(filterTypes -> {
                    adapter.setNewData(filterTypes);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
