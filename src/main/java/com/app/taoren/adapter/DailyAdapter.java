/*
 * Binds a DailyInfo to an item_vo_daily row: up to nine images in a three-by-three grid, a date
 * split into two labels and the content text. Because rows are recycled, each bind first hides
 * every grid row and image, then turns on only those the current item needs.
 */
package com.app.taoren.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.app.taoren.common.model.DailyInfo;
import com.app.taoren.utils.R;
import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DailyAdapter extends BaseQuickAdapter<DailyInfo, BaseViewHolder> {


    public DailyAdapter() {
        super(R.layout.item_vo_daily);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyInfo item) {
        if (item == null) {
            return;
        }

        // setGone(false) makes the three rows GONE, taking no space, while setVisible(false) below
        // makes images INVISIBLE, keeping their slot in a shown row.
        helper.setGone(R.id.img_ll_1, false);
        helper.setGone(R.id.img_ll_2, false);
        helper.setGone(R.id.img_ll_3, false);

        helper.setVisible(R.id.img_1, false);
        helper.setVisible(R.id.img_2, false);
        helper.setVisible(R.id.img_3, false);
        helper.setVisible(R.id.img_4, false);
        helper.setVisible(R.id.img_5, false);
        helper.setVisible(R.id.img_6, false);
        helper.setVisible(R.id.img_7, false);
        helper.setVisible(R.id.img_8, false);
        helper.setVisible(R.id.img_9, false);

        // Registers each image as a child view, so taps on it reach the adapter's item-child click
        // listener along with the tapped view.
        helper.addOnClickListener(R.id.img_1);
        helper.addOnClickListener(R.id.img_2);
        helper.addOnClickListener(R.id.img_3);
        helper.addOnClickListener(R.id.img_4);
        helper.addOnClickListener(R.id.img_5);
        helper.addOnClickListener(R.id.img_6);
        helper.addOnClickListener(R.id.img_7);
        helper.addOnClickListener(R.id.img_8);
        helper.addOnClickListener(R.id.img_9);

        // Image i (from 0) is shown when the list has more than i entries, and a row is shown with
        // its first image. Example: five URLs show row 1 with all three images, row 2 with images
        // 4 and 5 and image 6 invisible in its slot, and row 3 gone. Entries past the ninth are
        // ignored.
        if (item.getImg() != null && item.getImg().size() > 0) {
            if (item.getImg().size() > 0) {
                helper.setVisible(R.id.img_ll_1, true);
                helper.setVisible(R.id.img_1, true);
                GlideApp.with(mContext).load(
                        item.getImg().get(0))
                        .into((ImageView) helper.getView(R.id.img_1));
            }
            if (item.getImg().size() > 1) {
                helper.setVisible(R.id.img_2, true);
                GlideApp.with(mContext).load(
                        item.getImg().get(1))
                        .into((ImageView) helper.getView(R.id.img_2));
            }
            if (item.getImg().size() > 2) {
                helper.setVisible(R.id.img_3, true);
                GlideApp.with(mContext).load(
                        item.getImg().get(2))
                        .into((ImageView) helper.getView(R.id.img_3));
            }
            if (item.getImg().size() > 3) {
                helper.setVisible(R.id.img_ll_2, true);
                helper.setVisible(R.id.img_4, true);
                GlideApp.with(mContext).load(
                        item.getImg().get(3))
                        .into((ImageView) helper.getView(R.id.img_4));
            }
            if (item.getImg().size() > 4) {
                helper.setVisible(R.id.img_5, true);
                GlideApp.with(mContext).load(
                        item.getImg().get(4))
                        .into((ImageView) helper.getView(R.id.img_5));
            }
            if (item.getImg().size() > 5) {
                helper.setVisible(R.id.img_6, true);
                GlideApp.with(mContext).load(
                        item.getImg().get(5))
                        .into((ImageView) helper.getView(R.id.img_6));
            }
            if (item.getImg().size() > 6) {
                helper.setVisible(R.id.img_ll_3, true);
                helper.setVisible(R.id.img_7, true);
                GlideApp.with(mContext).load(
                        item.getImg().get(6))
                        .into((ImageView) helper.getView(R.id.img_7));
            }
            if (item.getImg().size() > 7) {
                helper.setVisible(R.id.img_8, true);
                GlideApp.with(mContext).load(
                        item.getImg().get(7))
                        .into((ImageView) helper.getView(R.id.img_8));
            }
            if (item.getImg().size() > 8) {
                helper.setVisible(R.id.img_9, true);
                GlideApp.with(mContext).load(
                        item.getImg().get(8))
                        .into((ImageView) helper.getView(R.id.img_9));
            }
        }

        // An empty or null time leaves both date labels with whatever text they already had.
        if(!TextUtils.isEmpty(item.getTime())) {
            String time = item.getTime();
            try {
                // Split on "-": "2018-05-12" gives year_tv "12" from the third part and mouth_tv
                // "05月", while "2018-05" sets only mouth_tv.
                String[] split = time.split("-");
                int len = split.length;
                if (len > 2) {
                    helper.setText(R.id.year_tv, split[2]);
                }
                if (len > 1) {
                    helper.setText(R.id.mouth_tv, split[1] + "月");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null content shows as empty text.
        helper.setText(R.id.desc_tv, item.getContent());
    }
}
