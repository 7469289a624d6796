/*
 * Binds each Fans entry to an item_message_fans row. It loads the avatar with a head_icon
 * placeholder, writes the nickname and time as text, and styles the follow button from getGuanzu.
 */
package com.app.taoren.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.app.taoren.common.model.Fans;
import com.app.taoren.message.R;
import com.app.taoren.router.Constants;
import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<Fans, BaseViewHolder> {
    public FansAdapter(@Nullable List<Fans> data) {
        super(R.layout.item_message_fans, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Fans item) {
        ImageView pic = helper.getView(R.id.pic);
        GlideApp.with(mContext)
                .load(item.getHeadimg())
                .placeholder(R.drawable.head_icon)
                .into(pic);
        // Appending "" converts the value to text; a null nickname or time appears as "null".
        helper.setText(R.id.user_name, item.getNickname() + "");
        helper.setText(R.id.time, item.getTime() + "");
        // Only a value equal to Constants.IS_SUBSCRIBE gives the mutual-follow label and the
        // followed background; every other value gets the plain style. Both branches set the label
        // and the background, so a recycled row does not keep the previous row's state.
        if(item.getGuanzu() == Constants.IS_SUBSCRIBE) {
            helper.setText(R.id.follow, "相互关注");
            helper.setBackgroundRes(R.id.follow, R.drawable.fans_follow_btn_bg_followed);
        } else {
            helper.setText(R.id.follow, "关注");
            helper.setBackgroundRes(R.id.follow, R.drawable.fans_follow_btn_bg_normal);
        }
    }
}
