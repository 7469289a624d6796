/*
 * Shows each FilterType title in a grid cell and styles the cell from isSelected: white text on
 * the checked drawable when selected, text_fe495c on the normal drawable otherwise. The adapter
 * never changes isSelected, so a cell's look changes only when the list is updated and the cell is
 * bound again.
 */
package com.zenrefen.work.adapter;

import android.support.annotation.Nullable;

import com.app.taoren.common.model.FilterType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrefen.work.R;

import java.util.List;

public class ZenreFenFilterConditionGrideAdapter extends BaseQuickAdapter<FilterType, BaseViewHolder> {

    public ZenreFenFilterConditionGrideAdapter( @Nullable List<FilterType> data) {
        super(R.layout.zenrefen_filtercondition_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterType item) {
        helper.setText(R.id.text,item.getTitle());
        if (item.isSelected()){
            helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.text,R.drawable.zenrefen_filter_type_item_checked);
        }else {
            helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.text_fe495c));
            helper.setBackgroundRes(R.id.text,R.drawable.zenrefen_filter_type_item_normal);
        }
    }

}
