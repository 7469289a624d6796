package com.zenrefen.work.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrefen.work.R;
import com.zenrefen.work.entity.ZenreFenItem;

import java.util.List;

/**
 * Search result grid in which each cell shows only the item's image. No other ZenreFenItem field is
 * bound here.
 */
public class SearchGrideListAdapter extends BaseQuickAdapter<ZenreFenItem, BaseViewHolder> {

    public SearchGrideListAdapter( @Nullable List<ZenreFenItem> data) {
        super(R.layout.item_serach_gride_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZenreFenItem item) {
        ImageView img=helper.getView(R.id.image);
        GlideApp.with(mContext).load(item.getImg()).into(img);
    }
}
