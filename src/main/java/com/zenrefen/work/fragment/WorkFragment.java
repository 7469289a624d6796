/*
 * Hosts the work list under a bar of two filter tabs. Each tab opens its own filter fragment in
 * one shared panel. The two boolean flags record which tab is open, and updateFilterTab repaints
 * both tabs from them. openFilterType, openFilterCondition and closeFilterFragment change the
 * flags and the panel's visibility together. Filter fragments report back through this fragment's
 * FilterInterFace callbacks, which close the panel and pass the same call on to the
 * WorkListFragment in list_content.
 */
package com.zenrefen.work.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.FilterType;
import com.zenrefen.work.FilterInterFace;
import com.zenrefen.work.R;

import java.util.List;

public class WorkFragment extends Fragment implements FilterInterFace {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_work, container, false);
		// Both filter fragments are created once per view and then reused; each open call swaps
		// one of them into the shared panel with replace.
		filterTypeFragment = new ZenreFenFilterTypeFragment();
		filterConditionFragment = new ZenreFenFilterConditionFragment();

		filter_type = view.findViewById(R.id.filter_type);
		filter_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the type tab while it is open hides the panel and clears both flags.
				// Tapping it while the condition tab is open takes the else branch, which switches
				// the panel to the type fragment.
				if (filterTypeOpend) {
					filterTypeOpend = false;
					filterConditionOpend = false;
					filterFragment.setVisibility(View.GONE);
				} else { //Filter Type fragment
					openFilterType();
				}
			}
		});
		filter_condition = view.findViewById(R.id.filter_condition);
		filter_condition.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (filterConditionOpend) {
					filterTypeOpend = false;
					filterConditionOpend = false;
					filterFragment.setVisibility(View.GONE);
				} else { //Filter Condition  fragment
					openFilterCondition();
				}
			}
		});
		filterFragment = view.findViewById(R.id.filter_fragment);
		workListFragment = new WorkListFragment();
		// updateFilterTab reads both tab views, so the two findViewById calls above must run
		// before it.
		getChildFragmentManager().beginTransaction().replace(R.id.list_content, workListFragment).commit();
		updateFilterTab();

		// The title bar opens the search screen and passes type 2.
		view.findViewById(R.id.title_bar).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ARouter.getInstance().build("/zenrefen/activity_serach")
						.withInt("type", 2)
						.navigation();

			}
		});

		return view;
	}


	/**
	 * Repaints each tab from its flag: a closed tab gets grey text and the zenrefen_up_jiantou
	 * arrow, and an open tab gets white text and zenrefen_down_jiantou. Bounds are set by hand
	 * because setCompoundDrawables does not size the drawable itself.
	 */
	public void updateFilterTab() {
		if (!filterTypeOpend) {
			filter_type.setTextColor(Color.parseColor("#A8A6A7"));
			Drawable dr = getResources().getDrawable(R.drawable.zenrefen_up_jiantou);
			dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
			filter_type.setCompoundDrawables(null, null, dr, null);
		} else {
			filter_type.setTextColor(Color.parseColor("#FFFFFF"));
			Drawable dr = getResources().getDrawable(R.drawable.zenrefen_down_jiantou);
			dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
			filter_type.setCompoundDrawables(null, null, dr, null);
		}
		if (!filterConditionOpend) {
			filter_condition.setTextColor(Color.parseColor("#A8A6A7"));
			Drawable dr = getResources().getDrawable(R.drawable.zenrefen_up_jiantou);
			dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
			filter_condition.setCompoundDrawables(null, null, dr, null);

		} else {
			filter_condition.setTextColor(Color.parseColor("#FFFFFF"));
			Drawable dr = getResources().getDrawable(R.drawable.zenrefen_down_jiantou);
			dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
			filter_condition.setCompoundDrawables(null, null, dr, null);

		}

	}


	TextView filter_type;
	TextView filter_condition;
	/**
	 * Shared container for whichever filter fragment is open; it is hidden with GONE when the
	 * panel closes.
	 */
	View filterFragment;
	ZenreFenFilterTypeFragment filterTypeFragment;
	ZenreFenFilterConditionFragment filterConditionFragment;

	/**
	 * Clears both flags first, then marks only the type tab open and repaints. It registers this
	 * fragment as the callback target before the filter fragment is shown, so any choice made
	 * there comes back here.
	 */
	public void openFilterType() {
		closeFilterFragment();
		filterTypeOpend = true;
		filterConditionOpend = false;
		updateFilterTab();
		filterTypeFragment.setFilterInterFace(this);
		getChildFragmentManager().beginTransaction().replace(R.id.filter_fragment, filterTypeFragment).commit();
		filterFragment.setVisibility(View.VISIBLE);
	}

	public void openFilterCondition() {
		closeFilterFragment();
		filterTypeOpend = false;
		filterConditionOpend = true;
		updateFilterTab();
		filterConditionFragment.setFilterInterFace(this);
		// The condition fragment gets type 1 in a fresh Bundle each time it is opened.
		Bundle b = new Bundle();
		b.putInt("type", 1);
		filterConditionFragment.setArguments(b);
		getChildFragmentManager().beginTransaction().replace(R.id.filter_fragment, filterConditionFragment).commit();
		filterFragment.setVisibility(View.VISIBLE);
	}


	/**
	 * After any open or close call, at most one of these is true; both false means the panel is
	 * hidden.
	 */
	boolean filterTypeOpend = false;
	boolean filterConditionOpend = false;

	public void closeFilterFragment() {
		filterFragment.setVisibility(View.GONE);
		filterTypeOpend = false;
		filterConditionOpend = false;
		updateFilterTab();
	}

	private WorkListFragment workListFragment;

	/**
	 * Each callback closes the panel before forwarding, so both tabs return to their closed look
	 * whatever the user chose.
	 */
	@Override
	public void selectFilterType(FilterType filterType) {
		closeFilterFragment();
		workListFragment.selectFilterType(filterType);//筛选类型
	}

	@Override
	public void clearFilterType() {
		closeFilterFragment();
		workListFragment.clearFilterType();
	}

	@Override
	public void selectedFilterConditionLabel(List<FilterType> label, String publishTime, String age, String gender) {
		closeFilterFragment();
		workListFragment.selectedFilterConditionLabel(label, publishTime, age, gender);
	}

	@Override
	public void clearFilterCondition() {
		closeFilterFragment();
		workListFragment.clearFilterCondition();
	}
}
