/*
 * Shows the user's search history as a two-column grid of labels above a recommended grid.
 * onCreateView builds the label adapter and places a SerachGrideListFragment of type 2, which does
 * no loading of its own, into recommend_frament; onViewCreated then calls getData. One request,
 * sent with the stored service token, fills all three parts: the history labels, the recommended
 * items pushed into the child through setData, and the label text. Tapping a label hands its text
 * to the hosting SerachActivity, and the pending request is disposed when the view is destroyed.
 */
package com.zenrefen.work.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrefen.work.R;
import com.zenrefen.work.RetroApiService;
import com.zenrefen.work.activity.SerachActivity;
import com.zenrefen.work.adapter.SearchHistoryLabelAdapter;
import com.app.taoren.common.model.ModelBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SerachHistoryFragment extends BaseFragment {
    View record_area;
    View recommend_area;
    TextView label;
    SerachGrideListFragment fragment;
    SearchHistoryLabelAdapter adapter;
    /**
     * Holds the getData subscription so that onDestroyView can cancel it.
     */
    Disposable disposable;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.fragment_serach_history, container, false);
        record_area = convertView.findViewById(R.id.record_area);
        recommend_area = convertView.findViewById(R.id.recommend_area);
        label = convertView.findViewById(R.id.label);
        RecyclerView labelRecyclerView = convertView.findViewById(R.id.label_recyclerView);
        labelRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        labelRecyclerView.setHasFixedSize(true);
        adapter = new SearchHistoryLabelAdapter(new ArrayList<>());
        labelRecyclerView.setAdapter(adapter);

        Bundle fragmentArgs = new Bundle();
        // type 2 turns off refresh, load-more and the first load in the child, so only this
        // fragment fills it.
        fragmentArgs.putInt("type",2);

        fragment = new  SerachGrideListFragment();
        fragment.setArguments(fragmentArgs);

        convertView.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the labels on screen; no request is sent.
                adapter.setNewData(new ArrayList<>());
                adapter.notifyDataSetChanged();
            }
        });
        // The host is cast to SerachActivity, so this fragment works only inside that activity;
        // the label's toString becomes the query.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SerachActivity)getActivity()).clickSerachHistoryItem(adapter.getData().get(position).toString());
            }
        });
        // Uses the child manager so the grid's lifecycle follows this fragment.
        getChildFragmentManager().beginTransaction().replace(R.id.recommend_frament,fragment).commit();
        return convertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
    }

    @Override
    public void onDestroyView() {
        // Disposing stops callbacks that would otherwise touch the views of a destroyed layout.
        if (disposable != null) disposable.dispose();
        super.onDestroyView();
    }

    public void getData(){
        disposable = RetroAdapter.createService(RetroApiService.class).getSerachRecord(SharedPreferenceUtils.getServiceToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .filter(record->record!=null)
                .subscribe(record->{
                    // A null or empty array hides the history area; otherwise each string is
                    // copied into a list, so three strings become three labels and the area is
                    // shown.
                    if (record.getRecord()!=null && record.getRecord().length>0){
                        List<String> data = new ArrayList<>();
                        for (int j = 0; j < record.getRecord().length; j++) {
                            data.add(record.getRecord()[j]);
                        }
                        record_area.setVisibility(View.VISIBLE);
                        adapter.setNewData(data);
                    }else{
                        record_area.setVisibility(View.GONE);
                    }
                    // A null list leaves the recommended grid as it was.
                    if (record.getList()!=null){
                        fragment.setData(record.getList());
                    }
                    // Set on every successful response.
                    label.setText(record.getLabel());
        },e->e.printStackTrace());
    }
}
