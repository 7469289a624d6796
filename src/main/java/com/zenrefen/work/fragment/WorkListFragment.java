/*
 * Shows the work list in a vertical RecyclerView and reloads it from NetUtil.getWorkList when a
 * filter changes. Filter state lives in the string fields. Each FilterInterFace method updates
 * those fields, resets page to 1 and calls initData. initData fetches on the io scheduler and
 * hands the list to the adapter on the main thread. Tapping a row opens the work detail screen
 * with that item's id.
 */
package com.zenrefen.work.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.FilterType;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrefen.work.FilterInterFace;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.R;
import com.zenrefen.work.adapter.WorkListAdapter;
import com.zenrefen.work.entity.WorkItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkListFragment extends BaseFragment implements FilterInterFace {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_work_list, container, false);
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		workListAdapter = new WorkListAdapter(0, new ArrayList<>());
		workListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Rows hold WorkItem objects, so the cast matches the adapter's data.
				WorkItem workItem = (WorkItem) adapter.getData().get(position);
				ARouter.getInstance().build("/zenrefen/activity_workinfo")
						.withString("id", workItem.getId()).navigation();
			}
		});
		recyclerView.setAdapter(workListAdapter);
		return view;
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initData();
	}

	/**
	 * Page sent with the next request; it goes up by one after each list that passes the filter
	 * below.
	 */
	private int page = 1;

	private void initData() {

		// age, sex and label come from the filter fields, which stay null until a condition is
		// chosen or cleared.
		NetUtil.getWorkList(page, age, sex, label, "")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(ModelBase::getData)
				.map(ListBaseBean::getList)
				.filter(it -> it != null && (page == 1 || !it.isEmpty()))
				.subscribe(it -> {
					// Only a non-null list that is either page 1 or non-empty reaches here. So
					// page 1 may show an empty list, while an empty later page leaves both the
					// adapter and page unchanged. setNewData replaces the shown rows.
					workListAdapter.setNewData(it);
					page++;
				}, Throwable::printStackTrace);
	}

	WorkListAdapter workListAdapter;

	@Override
	public void selectFilterType(FilterType filterType) {
		type = filterType.getId();
		page = 1;
		initData();
	}


	@Override
	public void clearFilterType() {
		type = "";
		page = 1;
		initData();
	}

	String type;

	String publish;
	String age;
	String sex;
	String label;

	@Override
	public void selectedFilterConditionLabel(List<FilterType> label, String publishTime, String ageStr, String gender) {
		// Joins the titles with single spaces and no trailing space: titles A, B, C give "A B C",
		// and an empty list gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < label.size(); i++) {
			if (i != label.size() - 1) {
				sb.append(label.get(i).getTitle() + " ");
			} else {
				sb.append(label.get(i).getTitle());
			}
		}
		this.label = sb.toString();
		age = ageStr;
		publish = publishTime;
		sex = gender;
		page = 1;
		initData();

	}

	@Override
	public void clearFilterCondition() {

		// Empty strings rather than null are stored, so the next request sends empty values for
		// every condition.
		age = "";
		sex = "";
		publish = "";
		label = "";
		page = 1;
		initData();

	}
}
