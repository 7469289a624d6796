/*
 * Binds one comment per RecyclerView row: the avatar is loaded through Glide, and nickname,
 * content and time text come from each CommentItemModel.
 */
package com.app.taoren.widget.sheetDialog;

import android.widget.ImageView;

import com.app.taoren.common.model.CommentItemModel;
import com.app.taoren.utils.R;
import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentAdapter extends BaseQuickAdapter<CommentItemModel, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.item_vo_user_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItemModel item) {
        // A null item binds nothing, so the recycled row keeps whatever it showed before.
        if (item != null) {
            GlideApp.with(mContext)
                    .load(item.getHeadimg()).placeholder(R.drawable.head_icon)
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.iv_photo));
            // Concatenating with an empty string turns each field into text before setText.
            helper.setText(R.id.title_txt, "" + item.getNickname());
            helper.setText(R.id.source_tv, "" + item.getContent());
            helper.setText(R.id.sub_tv, "" + item.getTime());
        }
    }
}
