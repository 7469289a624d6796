/*
 * Binds a DailyInfo to an item_vo_video row, showing either a video player or the same nine-image
 * grid as DailyAdapter, followed by a two-part date and the content text. A non-empty video URL
 * takes the player branch and the grid stays hidden. Otherwise the player is removed from the
 * layout and images fill the grid. Every bind resets the grid first, since rows are recycled.
 */
package com.app.taoren.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.app.taoren.common.model.DailyInfo;
import com.app.taoren.utils.R;
import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoAdapter extends BaseQuickAdapter<DailyInfo, BaseViewHolder> {


    public VideoAdapter() {
        super(R.layout.item_vo_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyInfo item) {
        if (item == null) {
            return;
        }

        // Rows go GONE and images INVISIBLE, so a shown row keeps slots for images the item lacks.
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

        // Each image forwards taps to the adapter's item-child click listener; the listeners are
        // set even when the video branch keeps the grid hidden.
        helper.addOnClickListener(R.id.img_1);
        helper.addOnClickListener(R.id.img_2);
        helper.addOnClickListener(R.id.img_3);
        helper.addOnClickListener(R.id.img_4);
        helper.addOnClickListener(R.id.img_5);
        helper.addOnClickListener(R.id.img_6);
        helper.addOnClickListener(R.id.img_7);
        helper.addOnClickListener(R.id.img_8);
        helper.addOnClickListener(R.id.img_9);
        // Each branch below sets this view's visibility, so a recycled row shows or hides the
        // player for the current item.
        final JZVideoPlayerStandard jzVideoPlayerStandard = helper.getView(R.id.videoplayer);
        if (!TextUtils.isEmpty(item.getVideo())) {
            jzVideoPlayerStandard.setVisibility(View.VISIBLE);
            // Set up in normal, not fullscreen, window mode with an empty title.
            jzVideoPlayerStandard.setUp(item.getVideo(),JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
            if (item.getImg() != null && item.getImg().size() > 0) {
                // The first image, if any, becomes the player's center-cropped thumbnail; the grid
                // images are not loaded in this branch.
                GlideApp.with(helper.itemView.getContext()).load(item.getImg().get(0)).centerCrop().into(jzVideoPlayerStandard.thumbImageView);
            }
        } else {
            // GONE so the hidden player takes no space in the row.
            jzVideoPlayerStandard.setVisibility(View.GONE);

            // Same rule as the DailyAdapter grid: image i shows when the list has more than i
            // entries. Example: seven URLs fill rows 1 and 2, show row 3 with only image 7, and
            // leave images 8 and 9 invisible.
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
        }

        // An empty or null time skips date parsing and keeps the labels' previous text.
        if(!TextUtils.isEmpty(item.getTime())) {
            String time = item.getTime();
            try {
                // Fixed character offsets. Example: "2018-05-12" gives year_tv "18" and mouth_tv
                // "5月", and "2018-12-01" gives "12月". A string shorter than 7 characters throws at
                // the month step, after year_tv is already set, and the catch leaves mouth_tv
                // unchanged.
                String year = time.substring(2, 4);
                helper.setText(R.id.year_tv, year);
                String month = String.valueOf(Integer.parseInt(time.substring(5, 7)));
                helper.setText(R.id.mouth_tv, month + "月");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null content shows as empty text.
        helper.setText(R.id.desc_tv, item.getContent());
    }
}
