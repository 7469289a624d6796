/*
 * Fills a search-result user row from a SerachUser. It loads the avatar with Glide, using
 * head_icon as the placeholder, and sets the signature and the nickname. The follow button's text
 * and background depend on getGuanzu.
 */
package com.zenrefen.work.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrefen.work.R;
import com.zenrefen.work.entity.SerachResult;

import java.util.List;

public class SearchResultUserAdapter extends BaseQuickAdapter<SerachResult.SerachUser, BaseViewHolder> {

    public SearchResultUserAdapter( @Nullable List<SerachResult.SerachUser> data) {
        super(R.layout.item_serach_result_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SerachResult.SerachUser item) {
        ImageView imageView=helper.getView(R.id.pic);
        GlideApp.with(mContext)
                .load(item.getHeadimg())
                .placeholder(R.drawable.head_icon)
                .into(imageView);

        // Prefixing with "" turns any value into a String, so a null value shows as the text
        // "null".
        helper.setText(R.id.des,""+item.getQianming());
        helper.setText(R.id.user_name,""+item.getNickname());

        // Only the value 1 gets the mutual-follow text and the followed background; every other
        // value gets the plain follow text and the normal background.
        if (item.getGuanzu()==1){
            helper.setText(R.id.follow,"相互关注");
            helper.setBackgroundRes(R.id.follow,R.drawable.fans_follow_btn_bg_followed);
        }else {
            helper.setText(R.id.follow,"关注");
            helper.setBackgroundRes(R.id.follow,R.drawable.fans_follow_btn_bg_normal);
        }
    }
}
