/*
 * Hosts the list screen with two filter tabs, each opening a panel in the filter_fragment
 * container. Two flags record which panel is open. openFilterType and openFilterCondition first
 * close any panel, then set their own flag, swap in the child fragment and show the container,
 * while closeFilterFragment hides it and clears both flags. updateFilterTab redraws both tabs from
 * the flags, so it runs after each flag change. The panels report back through the FilterInterFace
 * methods, which close the panel and forward the choice to the ZenreFenListFragment child.
 */
package com.zenrefen.work.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.FilterType;
import com.zenrefen.work.FilterInterFace;
import com.zenrefen.work.R;

import java.util.List;

public class ZenreFenFragment extends BaseFragment implements FilterInterFace {
    ZenreFenFilterTypeFragment filterTypeFragment;
    ZenreFenFilterConditionFragment filterConditionFragment;
    /**
     * At most one of the two flags is true at a time; both false means the container is hidden.
     */
    boolean filterTypeOpend = false;
    boolean filterConditionOpend = false;

    ZenreFenListFragment zenreFenListFragment;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tao_ren, null);

        // The two panels are built once per view and reused for every open.
        filterTypeFragment = new ZenreFenFilterTypeFragment();
        filterConditionFragment  = new ZenreFenFilterConditionFragment();

        filter_type = view.findViewById(R.id.filter_type);
        filter_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the open tab closes the panel; a tap on a closed tab opens its panel
                // and closes the other one.
                if (filterTypeOpend){
                    filterTypeOpend = false;
                    filterConditionOpend = false;
                    filterFragment.setVisibility(View.GONE);
                    closeFilterFragment();
                }else{
                    openFilterType();
                }
            }
        });

        filter_condition = view.findViewById(R.id.filter_condition);
        filter_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterConditionOpend){
                    filterTypeOpend = false;
                    filterConditionOpend = false;
                    filterFragment.setVisibility(View.GONE);
                    closeFilterFragment();
                }else{
                    openFilterCondition();
                }
            }
        });

        filterFragment = view.findViewById(R.id.filter_fragment);


        view.findViewById(R.id.title_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/zenrefen/activity_serach")
                        .withInt("type", 1)
                        .navigation();
            }
        });

        // The list child is placed before the tabs are first drawn, and the filter callbacks below
        // call it directly.
        zenreFenListFragment = new ZenreFenListFragment();
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.list_content, zenreFenListFragment)
                .commit();

        // Both flags start false, so the tabs first show in their closed style.
        updateFilterTab();
        return view;
    }

    TextView filter_type;
    TextView filter_condition;

    /**
     * A closed tab gets the #A8A6A7 text color and the up-arrow drawable; an open one gets white
     * text and the down arrow.
     */
    public void updateFilterTab(){

        if (!filterTypeOpend){
            filter_type.setTextColor(Color.parseColor("#A8A6A7"));
            Drawable drawableRight = getResources().getDrawable(R.drawable.zenrefen_up_jiantou);//长度是必须设置的
            // setCompoundDrawables draws with the drawable's own bounds, so these are set from its
            // minimum size first.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            filter_type.setCompoundDrawables(null, null, drawableRight, null);
        }else{
            filter_type.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable drawableRight = getResources().getDrawable(R.drawable.zenrefen_down_jiantou);//长度是必须设置的
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            filter_type.setCompoundDrawables(null, null, drawableRight, null);
        }

        if (!filterConditionOpend){
            filter_condition.setTextColor(Color.parseColor("#A8A6A7"));
            Drawable drawableRight = getResources().getDrawable(R.drawable.zenrefen_up_jiantou);//长度是必须设置的
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            filter_condition.setCompoundDrawables(null, null, drawableRight, null);
        }else{
            filter_condition.setTextColor(Color.parseColor("#FFFFFF"));
            Drawable drawableRight = getResources().getDrawable(R.drawable.zenrefen_down_jiantou);//长度是必须设置的
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            filter_condition.setCompoundDrawables(null, null, drawableRight, null);
        }
    }

    View filterFragment;
    public void openFilterType(){
        // Closing first resets both flags and the tabs, so switching straight from the condition
        // panel leaves only this tab highlighted.
        closeFilterFragment();
        filterTypeOpend = true;
        filterConditionOpend = false;


        filterTypeFragment.setFilterInterFace(this);
        updateFilterTab();

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.filter_fragment, filterTypeFragment)
                .commit();
        filterFragment.setVisibility(View.VISIBLE);
    }

    public void openFilterCondition(){
        closeFilterFragment();
        filterTypeOpend = false;
        filterConditionOpend = true;

        updateFilterTab();

        filterConditionFragment.setFilterInterFace(this);
        // type 0 is passed on each open before the commit, so the condition panel shows its
        // publish section and loads the first label set when its view is created.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        filterConditionFragment.setArguments(bundle);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.filter_fragment, filterConditionFragment)
                .commit();

        filterFragment.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the container without removing the child fragment; the next open replaces it.
     */
    public void closeFilterFragment(){
        filterFragment.setVisibility(View.GONE);
        filterTypeOpend = false;
        filterConditionOpend = false;
        updateFilterTab();
    }

    /**
     * Each callback closes the panel before forwarding, so the panel is hidden whatever the list
     * fragment does with the choice.
     */
    @Override
    public void selectFilterType(FilterType filterType) {
        closeFilterFragment();
        zenreFenListFragment.selectFilterType(filterType);
        updateFilterTab();
    }

    @Override
    public void clearFilterType() {
        closeFilterFragment();
        zenreFenListFragment.clearFilterType();
    }

    @Override
    public void selectedFilterConditionLabel(List<FilterType> filterTypes, String publish, String age, String sex) {
        closeFilterFragment();
        // publish, age and sex are forwarded as received, including null for any group that was
        // never checked.
        zenreFenListFragment.selectedFilterConditionLabel(filterTypes, publish, age, sex);
    }

    @Override
    public void clearFilterCondition() {
        closeFilterFragment();
        zenreFenListFragment.clearFilterCondition();
    }
}
