/*
 * Binds each Zan to an item_message_zan row. It loads two images with Glide and writes the
 * nickname, a like-count sentence and the time.
 */
package com.app.taoren.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.app.taoren.common.model.Zan;
import com.app.taoren.message.R;
import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZanAdapter extends BaseQuickAdapter<Zan, BaseViewHolder> {
    public ZanAdapter(@Nullable List<Zan> data) {
        super(R.layout.item_message_zan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Zan item) {
        ImageView image = helper.getView(R.id.image);
        // Here the head_icon placeholder is on the getImg image, while the getHeadimg avatar below
        // loads without one.
        GlideApp.with(mContext)
                .load(item.getImg())
                .placeholder(R.drawable.head_icon)
                .into(image);
        ImageView pic = helper.getView(R.id.pic);
        GlideApp.with(mContext)
                .load(item.getHeadimg())
                .into(pic);
        helper.setText(R.id.user_name, item.getNickname() + "");
        // The sentence puts getRole between 等 and 人赞了你, so a value of 3 yields "等3人赞了你".
        helper.setText(R.id.des, "等" + item.getRole() + "人赞了你");
        // Appending "" means a null time shows as "null" instead of throwing.
        helper.setText(R.id.time, item.getTime() + "");
    }
}
