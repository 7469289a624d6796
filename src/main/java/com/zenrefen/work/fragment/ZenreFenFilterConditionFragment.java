/*
 * Builds the filter-condition panel: radio groups for publish time, age and sex, plus a
 * four-column grid of label tags fetched from the server. Each radio listener turns the checked
 * button into a value stored in publish, age or sex, and tag taps toggle each FilterType's
 * selected flag in place. The ok button gathers the selected tags and hands them, with those three
 * values, to the FilterInterFace callback. Cancel clears every choice and reports the clear
 * instead. The type argument picks one of two label endpoints and changes which section and
 * heading are shown, so it must be set before the view is created.
 */
package com.zenrefen.work.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.FilterType;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrefen.work.FilterInterFace;
import com.zenrefen.work.R;
import com.zenrefen.work.adapter.ZenreFenFilterConditionGrideAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZenreFenFilterConditionFragment extends BaseFragment {

    /**
     * Receives the ok and cancel results; while it is null, both buttons skip the callback.
     */
    FilterInterFace filterInterFace;
    ZenreFenFilterConditionGrideAdapter adapter;
    /**
     * Read in onCreateView and onViewCreated, so a value set after the view exists only takes
     * effect the next time the view is built.
     */
    int type = 0; // 0演员 1 工作

    public void setFilterInterFace(FilterInterFace filterInterFace) {
        this.filterInterFace = filterInterFace;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);

        if (args != null){
            type = args.getInt("type", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tao_ren_filter, container, false);

        RadioGroup publish_group = view.findViewById(R.id.publish_group);

        // The publish-time section is shown only for type 0.
        if (type == 0){
            view.findViewById(R.id.publish_area).setVisibility(View.VISIBLE);
        }else {
            view.findViewById(R.id.publish_area).setVisibility(View.GONE);
        }


        publish_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // With no checked button this id is -1 and findViewById returns null, so the null
                // check below leaves publish unchanged.
                RadioButton radioButton = view.findViewById(group.getCheckedRadioButtonId());
                if (radioButton != null){
                    String text = radioButton.getText().toString();
                    // Matching is by the button's displayed text: the four texts map in order to
                    // the codes "1" to "4", and any other text leaves publish unchanged.
                    if (text.equals("不限")) {
                        publish = "1";
                    } else if (text.equals("一个月内")) {
                        publish = "2";
                    } else if (text.equals("三个月内")) {
                        publish = "3";
                    } else if (text.equals("一年内")) {
                        publish = "4";
                    }
                }

            }
        });
        RadioGroup age_group = view.findViewById(R.id.age_group);
        age_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = view.findViewById(group.getCheckedRadioButtonId());
                if (radioButton != null){
                    String text = radioButton.getText().toString();
                    // Age uses the same text-to-code scheme, giving "1" to "4" for the four age
                    // buttons.
                    if (text.equals("少年")) {
                        age = "1";
                    } else if (text.equals("青年")) {
                        age = "2";
                    } else if (text.equals("中年")) {
                        age = "3";
                    }else if (text.equals("老年")){
                        age = "4";
                    }
                }

            }
        });


        RadioGroup sex_group = view.findViewById(R.id.sex_group);
        sex_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = view.findViewById(group.getCheckedRadioButtonId());
                if (radioButton != null){
                    // Sex is stored as the button's own text, not as a code.
                    sex = radioButton.getText().toString();
                }

            }
        });


        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        adapter = new ZenreFenFilterConditionGrideAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tags toggle independently, so any number can be selected. The flag lives on the
                // FilterType objects, which the ok button reads back.
                FilterType filterType = (FilterType) adapter.getData().get(position);
                filterType.setSelected(!filterType.isSelected());
                adapter.notifyItemChanged(position);
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerView.setAdapter(adapter);

        TextView ok = view.findViewById(R.id.ok);

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are cleared after the groups: clearCheck first fires the listeners
                // above with the old button still checked, which would put the old values back.
                age_group.clearCheck();
                sex_group.clearCheck();
                publish_group.clearCheck();
                age = "";
                sex = "";
                publish = "";

                // Unselecting only clears the flags on the current list objects;
                // notifyDataSetChanged then redraws every cell.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    FilterType filterType = adapter.getData().get(i);
                    filterType.setSelected(false);
                }
                adapter.notifyDataSetChanged();
                if (filterInterFace != null){
                    filterInterFace.clearFilterCondition();
                }
            }
        });


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Collects the selected tags in grid order, and passes an empty list too. publish,
                // age and sex are null if their group was never checked since this fragment was
                // created, or empty strings after cancel.
                List<FilterType> list = new ArrayList<>();

                for (int i = 0; i < adapter.getData().size(); i++) {
                    FilterType filterType = adapter.getData().get(i);
                    if (filterType.isSelected()){
                        list.add(filterType);
                    }
                }

                if (filterInterFace != null){
                    filterInterFace.selectedFilterConditionLabel(list, publish, age, sex);
                }
            }
        });

        TextView label_text = view.findViewById(R.id.label_text);
        if (type == 0){
            label_text.setText("演员标签");
        }else {
            label_text.setText("工作标签");
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fetches the labels after the view exists, so adapter is already built when the result is
        // set.
        getData(type);
    }

    private void getData(int type){
        getFilterLabelType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData)
                .map(ListBaseBean::getList)
                .filter(list -> list != null)
                .subscribe(filterTypes -> {
                    // setNewData replaces the whole tag list, so any earlier selections are
                    // dropped on reload.
                    adapter.setNewData(filterTypes);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * The three values start null; the radio listeners set them and cancel resets them to empty
     * strings.
     */
    String publish;
    String age;
    String sex;

    /**
     * Type 0 calls the filter-label endpoint and any other value calls the work-label endpoint;
     * both send the stored service token.
     */
    private Observable<ModelBase<ListBaseBean<FilterType>>> getFilterLabelType(int type){
        if (type == 0){
            return RetroAdapter.createService(RetroApiService.class).getZenreFenFilterLabel(SharedPreferenceUtils.getServiceToken());
        }else{
            return RetroAdapter.createService(RetroApiService.class).getWorkFilterLabel(SharedPreferenceUtils.getServiceToken());
        }
    }
}
