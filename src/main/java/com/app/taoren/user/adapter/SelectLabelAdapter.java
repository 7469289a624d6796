/*
 * Shows FilterType items as rows with a title and a check image. Selected items get a tinted title
 * and a visible image.
 */
package com.app.taoren.user.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.app.taoren.common.model.FilterType;
import com.app.taoren.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SelectLabelAdapter extends BaseQuickAdapter<FilterType, BaseViewHolder> {
    public SelectLabelAdapter(@Nullable List<FilterType> data) {
        super(R.layout.layout_item_select_label, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, FilterType item) {
        helper.setText(R.id.title, item.getTitle());
        ImageView imgView = helper.getView(R.id.selected_img);
        // Both branches set the color and the visibility, so a recycled row never keeps the look
        // of the item it showed before.
        if (item.isSelected()) {
            helper.setTextColor(R.id.title, Color.parseColor("#fe495c"));
            imgView.setVisibility(View.VISIBLE);
        } else {
            imgView.setVisibility(View.GONE);
            helper.setTextColor(R.id.title, Color.parseColor("#eeeeee"));
        }

    }
}
