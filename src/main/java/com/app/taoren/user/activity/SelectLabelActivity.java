/*
 * Shows labels fetched from the server, lets the user toggle each one, and returns the whole list
 * as JSON on leaving. initData reads the "type" and "selectedLabel" extras and starts the first
 * load. getData picks the endpoint, marks labels whose title matches a passed name, then replaces
 * or appends the adapter's data. Selection lives on the FilterType items themselves, and both
 * title-bar buttons end in onBackPressed, which serializes those items under "selected" with
 * RESULT_OK.
 */
package com.app.taoren.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.taoren.common.base.ListActivity;
import com.app.taoren.common.model.FilterType;
import com.app.taoren.common.model.ListBaseBean;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.user.R;
import com.app.taoren.user.adapter.SelectLabelAdapter;
import com.app.taoren.utils.GsonUtil;
import com.app.taoren.utils.SharedPreferenceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SelectLabelActivity extends ListActivity {
    int type = 0;  //为0：选淘人标签，其他：选作品标签
    SelectLabelAdapter adapter ;
    String selectedLabel ;
    /**
     * Starts empty so the matching loop in getData does nothing when no "selectedLabel" extra is
     * given.
     */
    String[] labels = new String[0];

    @Override
    protected void initData(Intent intent, Bundle bundle) {
        type = intent.getIntExtra("type",0);
        selectedLabel = intent.getStringExtra("selectedLabel");
        if(!TextUtils.isEmpty(selectedLabel)){
            // Names are split on a single space, so "sing dance" gives two entries, sing and
            // dance, each compared exactly with label titles.
            labels = selectedLabel.split(" ");
        }
        // getData reads adapter before any result arrives, so it relies on initView having created
        // it first.
        getData(false);
    }

    @Override
    public void initView() {
        adapter = new SelectLabelAdapter(new ArrayList<>());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FilterType label =(FilterType) adapter.getData().get(position);
                    // Toggling changes the item itself, and that flag is what onBackPressed later
                    // serializes; nothing else records the choice.
                    label.setSelected(!label.isSelected());
                    adapter.notifyDataSetChanged();
                }
        }) ;
        initTitle() ;
    }

    private void initTitle() {
        findViewById(R.id.iv_bar_left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView)findViewById(com.app.taoren.utils.R.id.tv_bar_title)).setText("爱好特长");
        TextView save = findViewById(R.id.tv_bar_right_text);
        save.setText("保存");
        save.setVisibility(View.VISIBLE);
        save.setTextColor(Color.parseColor("#fe495c"));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Save and back share one path: both return every loaded label, selected or not, with
             // RESULT_OK.
             onBackPressed();
            }
        });
    }

    @Override
    public RecyclerView.Adapter adapter() {
        return adapter;
    }

    @Override
    public String titleBarTitle() {
        return "选择特长";
    }

    @Override
    public void loadMore() {
        getData(true);
    }

    @Override
    public void refresh() {
        getData(false);

    }

    private  void getData(boolean loadMore) {
        // A refresh restarts paging at 1, while a load-more keeps the current page.
        if (!loadMore)
            page = 1;
        // Type 0 fetches the ZenreFen labels and any other value fetches the work labels. A null
        // list is dropped by the filter, so neither callback runs for it.
        getFilterLabelType(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(ModelBase::getData).map(ListBaseBean::getList).filter(list ->{return list != null;})
                .map(list -> {
                 // mark the labels passed in via "selectedLabel" as selected
                 for(int i= 0 ;i< list.size() ;i++){
                      // A title equal to any passed name is selected; labels already selected are
                      // never cleared here, and a name with no matching title is ignored.
                      for(int j =0 ;j<labels.length;j++){
                        if(list.get(i).getTitle().equals(labels[j])){
                            list.get(i).setSelected(true);
                        }
                      }
                 }
                 return  list;
                })
                .subscribe(list -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        isFirst = false;
                    }
                    if (loadMore) {
                        layout_refresh.finishLoadMore();
                        adapter.addData(list);
                    } else {
                        layout_refresh.finishRefresh();
                        adapter.setNewData(list);
                    }
                    // The page only advances after a successful load; the error path leaves it
                    // unchanged.
                    page++;

                }, e -> {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    if (loadMore) {
                        layout_refresh.finishLoadMore();
                    } else {
                        layout_refresh.finishRefresh();
                    }
                });
        // This check runs right after subscribing, before the result reaches the main thread, so
        // it sees the data as it was before this load.
        if (adapter.getData().size() == 0) {
            setEmptyView();
        }
    }
    private Observable<ModelBase<ListBaseBean<FilterType>>> getFilterLabelType(int type){
        if(type==0){
            return RetroAdapter.createService(RetroApiService.class).getZenreFenFilterLabel(SharedPreferenceUtils.getServiceToken());
        }else {
            return RetroAdapter.createService(RetroApiService.class).getWorkFilterLabel(SharedPreferenceUtils.getServiceToken());
        }
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The full adapter list is sent, so the caller must read each item's selected flag to
        // learn the choice.
        intent.putExtra("selected", GsonUtil.parseToJson(adapter.getData()));
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
