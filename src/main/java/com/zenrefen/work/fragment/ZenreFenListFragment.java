/*
 * Shows a two-column grid of items from NetUtil.getZenreFenList and reloads it when a filter
 * changes. Each FilterInterFace method updates the filter fields and resets page to 1 before
 * calling initData. Unlike the work list, this request also carries the type field. Tapping a cell
 * opens the artist detail screen with a model that carries only that item's id.
 */
package com.zenrefen.work.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.FilterType;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.router.Constants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrefen.work.FilterInterFace;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.R;
import com.zenrefen.work.adapter.ZenreFenListGrideAdapter;
import com.zenrefen.work.entity.ZenreFenItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ZenreFenListFragment extends BaseFragment implements FilterInterFace {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tao_ren_list, container, false);
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		// setHasFixedSize tells the RecyclerView that its own size does not change with the
		// adapter's contents.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
		recyclerView.setHasFixedSize(true);
		adapter = new ZenreFenListGrideAdapter(new ArrayList<>());
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The adapter holds only ZenreFenItem rows, so this cast holds. Only the id is
				// copied into the model passed to the detail screen.
				ZenreFenItem item = (ZenreFenItem) adapter.getData().get(position);

				HomeArtistItemModel data  = new HomeArtistItemModel();
				data.setId(item.getId());

				// role_type tells the detail screen it was opened with
				// Constants.TYPE_ROLE_HOME_ART.
				ARouter.getInstance().build("/user/activity_aritst_detail")
						.withParcelable("data", data)
						.withInt("role_type", Constants.TYPE_ROLE_HOME_ART)
						.navigation();

			}
		});
		recyclerView.setAdapter(adapter);
		return view;
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initData();
	}

	private int page = 1;

	private void initData() {

		// Fields that have not been set yet are sent as null. type holds the id chosen in the type
		// filter, or an empty string after clearing.
		NetUtil.getZenreFenList(page,  age , sex , label  ,"" , type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.map(ModelBase::getData)
				.map(ListBaseBean::getList)
				.filter(it -> it != null && (page == 1 || !it.isEmpty()))
				.subscribe(it -> {
					// Only a non-null list that is page 1 or non-empty arrives here. It replaces
					// the grid's data before page goes up by one.
					adapter.setNewData(it);
					adapter.notifyDataSetChanged();
					page++;
				}, Throwable::printStackTrace);
	}


	ZenreFenListGrideAdapter adapter;

	@Override
	public void selectFilterType(FilterType filterType) {
		// Only the id of the chosen type is kept, and it is sent with every later request.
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
		// Joins the titles with single spaces: titles A and B give "A B", one title gives just
		// that title, and an empty list gives an empty string.
		StringBuilder sb = new StringBuilder();
		for (int i = 0 ; i < label.size(); i++){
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

		// Clearing the condition leaves type unchanged, so a chosen type filter stays in effect.
		age = "";
		sex ="";
		publish = "";
		label = "";
		page = 1;
		initData();

	}
}
