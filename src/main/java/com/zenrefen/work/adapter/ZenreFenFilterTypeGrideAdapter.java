/*
 * Shows each FilterType title in a grid cell and styles it from isSelected. A selected cell gets
 * white text on the checked drawable; any other cell gets text_fe495c on the normal drawable. To
 * restyle a cell, the holder of the list must change isSelected and refresh it.
 */
package com.zenrefen.work.adapter;

import android.support.annotation.Nullable;

import com.app.taoren.common.model.FilterType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrefen.work.R;

import java.util.List;

public class ZenreFenFilterTypeGrideAdapter extends BaseQuickAdapter<FilterType, BaseViewHolder> {

    public ZenreFenFilterTypeGrideAdapter( @Nullable List<FilterType> data) {
        super(R.layout.zenrefen_filtertype_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterType item) {
        helper.setText(R.id.text,item.getTitle());
        // Both branches set the text color and the background, so a recycled cell never keeps the
        // previous item's style.
        if (item.isSelected()){
            helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.text,R.drawable.zenrefen_filter_type_item_checked);
        }else {
            helper.setTextColor(R.id.text,mContext.getResources().getColor(R.color.text_fe495c));
            helper.setBackgroundRes(R.id.text,R.drawable.zenrefen_filter_type_item_normal);
        }
    }
}
