/*
 * Adapts DailyInfo items to rows of the item_vo_user_sub layout. convert sets nothing from the
 * item, so every row shows the layout as inflated.
 */
package com.app.taoren.user.adapter;

import com.app.taoren.common.model.DailyInfo;
import com.app.taoren.user.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserSubAdapter extends BaseQuickAdapter<DailyInfo, BaseViewHolder> {
    public UserSubAdapter() {
        super(R.layout.item_vo_user_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyInfo item) {

    }
}
