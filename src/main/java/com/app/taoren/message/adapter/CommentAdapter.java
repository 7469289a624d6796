/*
 * Binds each MessageComment to an item_message_comment row. convert loads the getImg image and the
 * avatar through Glide, then writes the nickname and comment text.
 */
package com.app.taoren.message.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.app.taoren.common.model.MessageComment;
import com.app.taoren.message.R;
import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<MessageComment, BaseViewHolder> {
    public CommentAdapter(@Nullable List<MessageComment> data) {
        super(R.layout.item_message_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageComment item) {
        ImageView image = helper.getView(R.id.image);
        // This load has no placeholder, so the view shows nothing until Glide delivers the image.
        GlideApp.with(mContext)
                .load(item.getImg())
                .into(image);
        ImageView pic = helper.getView(R.id.pic);
        // The avatar shows head_icon until getHeadimg finishes loading.
        GlideApp.with(mContext)
                .load(item.getHeadimg())
                .placeholder(R.drawable.head_icon)
                .into(pic);
        // The @ is joined by string concatenation, so a null nickname shows as "@null".
        helper.setText(R.id.user_name, "@" + item.getNickname());
        helper.setText(R.id.comment_des, item.getContent());
    }
}
