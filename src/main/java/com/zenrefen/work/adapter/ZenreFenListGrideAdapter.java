/*
 * Shows each ZenreFenItem as an image cell with one of two placeholder views, chosen by whether
 * its adapter position is even or odd. Only the image field of the item is bound; the placeholders
 * depend on position alone.
 */
package com.zenrefen.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrefen.work.R;
import com.zenrefen.work.entity.ZenreFenItem;

import java.util.List;

public class ZenreFenListGrideAdapter extends BaseQuickAdapter<ZenreFenItem, BaseViewHolder> {

    public ZenreFenListGrideAdapter(@Nullable List<ZenreFenItem> data) {
        super(R.layout.zenrefen_filter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZenreFenItem item) {
        ImageView img=helper.getView(R.id.img);
        TextView toplayout=helper.getView(R.id.top_placeholder);
        TextView bottomlayout=helper.getView(R.id.bottom_placeholder);
        // Position 0 shows the top placeholder and hides the bottom one; position 3 does the
        // reverse. NO_POSITION (-1) gives -1 % 2 = -1, so it takes the odd branch.
        if (helper.getAdapterPosition() % 2 == 0){
            toplayout.setVisibility(View.VISIBLE);
            bottomlayout.setVisibility(View.GONE);
        }
        else {
            toplayout.setVisibility(View.GONE);
            bottomlayout.setVisibility(View.VISIBLE);
        }
        GlideApp.with(mContext).load(item.getImg()).into(img);
    }
}
