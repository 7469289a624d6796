/*
 * Binds each Notice to an item_message_notice row by copying its title, content and time into
 * three text views, with no images.
 */
package com.app.taoren.message.adapter;

import android.support.annotation.Nullable;

import com.app.taoren.common.model.Notice;
import com.app.taoren.message.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<Notice, BaseViewHolder> {
    public NoticeAdapter(@Nullable List<Notice> data) {
        super(R.layout.item_message_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notice item) {
        // The getters go to setText as returned, with no null handling and no "" appended.
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.des, item.getContent());
        helper.setText(R.id.time, item.getTime());
    }
}
