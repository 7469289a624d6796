/*
 * Binds each search-history string into the label_text view of its own
 * item_serach_history_label_item row; this adapter sets no click handling or other state.
 */
package com.zenrefen.work.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrefen.work.R;

import java.util.List;

public class SearchHistoryLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryLabelAdapter( @Nullable List<String> data) {
        super(R.layout.item_serach_history_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.label_text,item);
    }
}
