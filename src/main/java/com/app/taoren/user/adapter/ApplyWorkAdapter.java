/*
 * Renders application and invitation records as list rows and lets the user accept or reject
 * pending ones. The int type fixed at construction selects the wording, 0 to 3 as the case
 * comments describe. Each item's type string holds its status: "1" pending, "2" accepted, "3"
 * rejected. convert fills a row from its item, and a tap on accept or no_accept calls sendStatus.
 * On success, sendStatus updates the item and redraws the list, so convert then hides the buttons.
 */
package com.app.taoren.user.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.lankton.flowlayout.FlowLayout;

import com.app.taoren.common.model.ApplyWorkItem;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.R;
import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApplyWorkAdapter extends BaseQuickAdapter<ApplyWorkItem, BaseViewHolder> {
    /**
     * Row mode for the whole adapter. Values outside 0 to 3 match no case, so rows keep the item's
     * own message.
     */
    int type;
    /**
     * Reassigned to the current row's FlowLayout at the start of each convert, so it only refers
     * to that row during the call.
     */
    private FlowLayout flowLayout;

    public ApplyWorkAdapter(int paramType, @Nullable List<ApplyWorkItem> data) {
        super(R.layout.layout_item_apply_work, data);
        this.type = paramType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyWorkItem item) {
        flowLayout = helper.getView(R.id.flowlayout);
        ImageView headImg = helper.getView(R.id.head_img);
        GlideApp.with(mContext).load(item.getHeadimg())
                .placeholder(R.drawable.head_icon).into(headImg);
        // Appending "" turns a null field into the text "null" rather than passing null to
        // setText.
        helper.setText(R.id.user_name, item.getNickname() + "");
        helper.setText(R.id.title, item.getR_title() + "");
        helper.setText(R.id.begin_end_time, item.getR_starttime() + "--" + item.getR_endtime());
        helper.setText(R.id.time, item.getTime() + "");
        helper.setText(R.id.location, item.getR_place() + "");
        helper.setText(R.id.peple_num, item.getR_number() + "人");
        helper.setText(R.id.sex, item.getR_sex() + "");
        // The listeners capture this row's item and are set again on each bind, so a recycled row
        // acts on the item it now shows.
        helper.setOnClickListener(R.id.accept, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendStatus(item, "2");
            }
        });
        helper.setOnClickListener(R.id.no_accept, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendStatus(item, "3");
            }
        });
        TRSession.getRole();
        // Buttons show only for pending items whose adapter type is neither 0 nor 2. For example,
        // type 1 with status "1" shows both buttons, while type 2 with status "1" hides them.
        if (item.getType().equals("1")) {//表示待通过
            helper.setVisible(R.id.accept, true);
            helper.setVisible(R.id.no_accept, true);
            if (type == 0 || type == 2) {//演员端已申请消息
                helper.setVisible(R.id.accept, false);
                helper.setVisible(R.id.no_accept, false);
            }
        } else {
            helper.setVisible(R.id.accept, false);
            helper.setVisible(R.id.no_accept, false);
        }
        // Remains the text for statuses other than "1", "2" and "3", and for modes that no case
        // below matches.
        String des = item.getMes() + "";

        if (item.getType().equals("1")) {//表示待通过
            helper.setTextColor(R.id.des, Color.parseColor("#40ffff"));
            switch (type) {
                case 0://演员端已申请消息
                    des = "已经发出申请 等待对方接受.";
                    break;
                case 1://演员端接受消息
                    des = "剧组向你发出邀请 等待你接受.";
                    break;
                case 2://剧组端已邀请消息
                    des = "已经发出邀请 等待对方接受.";
                    break;
                case 3://剧组端受到申请消息
                    des = "对方向你发出申请 等待你接受.";
                    break;

            }
        } else if (item.getType().equals("2")) {//接受
            helper.setTextColor(R.id.des, Color.parseColor("#face15"));
            switch (type) {
                case 0://演员端已申请消息
                    des = "对方已经接受， 去给他发消息吧.";
                    break;
                case 1://演员端接受消息
                    des = "你已经接受邀请 去给他发消息吧.";
                    break;
                case 2://剧组端已邀请消息
                    des = "对方已经接受邀请 去给他发消息吧.";
                    break;
                case 3://剧组端受到申请消息
                    des = "你已经接受申请 去给他发消息吧.";
                    break;

            }
        } else if (item.getType().equals("3")) {//拒绝
            helper.setTextColor(R.id.des, Color.parseColor("#ffffff"));
            switch (type) {
                case 0://演员端已申请消息
                    des = "很抱歉，对方拒绝了你的邀请";
                    break;
                case 1://演员端接受消息
                    des = "你已经拒绝了对方的邀请";
                    break;
                case 2://剧组端已邀请消息
                    des = "很抱歉，对方拒绝了你的邀请";
                    break;
                case 3://剧组端受到申请消息
                    des = "你已经拒绝了对方的申请";
                    break;

            }
        }
        helper.setText(R.id.des, des);
        // Clearing first is needed because a recycled row still holds the labels of the item it
        // showed before.
        flowLayout.removeAllViews();
        if (item.getR_label() != null && item.getR_label().size() > 0) {
            for (int i = 0; i < item.getR_label().size(); i++) {
                // Null or empty labels are skipped, so a list holding only empty labels leaves the
                // layout visible but with no children.
                if (!TextUtils.isEmpty(item.getR_label().get(i))) {
                    View labelItem = View.inflate(mContext, R.layout.item_applywork_item_label, null);
                    TextView tv = labelItem.findViewById(R.id.label_tv);
                    tv.setText(item.getR_label().get(i) + "");
                    flowLayout.addView(labelItem);
                }
            }
            flowLayout.setVisibility(View.VISIBLE);
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the item's new status, "2" or "3", to the server.
     */
    private void sendStatus(ApplyWorkItem item, String status) {
        // Null responses are dropped by the filter. Results arrive on the main thread, which the
        // Toast and notifyDataSetChanged need. A code other than REQUEST_SUCCESS changes nothing,
        // and errors are only printed.
        RetroAdapter.createService(RetroApiService.class).accept(item.getId(), status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter((Object data) -> {
                    return data != null;
                }).subscribe((Object object) -> {
            ModelBase modelBase = (ModelBase) object;

            if (modelBase.getCode() == RetroAdapter.REQUEST_SUCCESS) {
                // Changing the item's status and redrawing the whole list makes convert pick the
                // accepted or rejected text and hide both buttons for this row.
                if (status.equals("2")) {
                    item.setType("2");
                    notifyDataSetChanged();
                    Toast.makeText(mContext, "已经接受", Toast.LENGTH_SHORT).show();
                } else {
                    item.setType("3");
                    Toast.makeText(mContext, "已经拒绝", Toast.LENGTH_SHORT).show();
                    notifyDataSetChanged();
                }

            }

        }, (Throwable e) -> {
            e.printStackTrace();
        });
    }


}
