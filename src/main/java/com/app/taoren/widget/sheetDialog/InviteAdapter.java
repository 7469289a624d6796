/*
 * Binds one invitation candidate per row: title, time, place, people count, sex, a checked or
 * unchecked icon, and a set of label chips rebuilt on each bind.
 */
package com.app.taoren.widget.sheetDialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.app.taoren.common.model.HomeWorkItem;
import com.app.taoren.utils.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class InviteAdapter extends BaseQuickAdapter<HomeWorkItem, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it refers only to the most recently bound row's layout.
     */
    private FlowLayout flowLayout;

    public InviteAdapter() {
        super(R.layout.item_invite_work_list_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeWorkItem item) {
        flowLayout = helper.getView(R.id.flowlayout);
        helper.setText(R.id.title, "" + item.getTitle());
        helper.setText(R.id.time, "" + item.getTime());
        helper.setText(R.id.location, "" + item.getPlace());
        helper.setText(R.id.peple_num, item.getNumber() + "人");
        helper.setText(R.id.sex, "" + item.getSex());
        // The icon mirrors the selection flag that InviteSheetDialog's item click listener
        // toggles.
        if (item.isCheck()) {
            helper.setImageResource(R.id.check_cb, R.drawable.juzu_xuanzhong_anniu);
        } else {
            helper.setImageResource(R.id.check_cb, R.drawable.juzu_weixuanzhong_anniu);
        }
        // Rows are recycled, so old chips are removed first; otherwise labels from earlier items
        // would pile up.
        flowLayout.removeAllViews();
        if (item.getLabel() != null && item.getLabel().size() > 0) {
            for (int i = 0; i < item.getLabel().size(); i++) {
                // Empty labels are skipped, so a list holding only empty labels still shows the
                // layout, with no chips.
                if (TextUtils.isEmpty(item.getLabel().get(i))) {
                    continue;
                }
                View label_item = View.inflate(mContext, R.layout.item_applywork_item_label, null);
                TextView labelTv = label_item.findViewById(R.id.label_tv);
                labelTv.setText("" + item.getLabel().get(i));
                flowLayout.addView(label_item);
            }
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            // A null or empty label list hides the layout entirely.
            flowLayout.setVisibility(View.GONE);
        }
    }
}
