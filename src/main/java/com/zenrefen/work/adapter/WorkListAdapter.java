/*
 * Binds each WorkItem to a recruitment card: text fields, one label view per tag inside a
 * FlowLayout, and the publisher avatar. The type given to the constructor sets both the work_des
 * caption and where a tap on juzu_area leads. Both targets are opened through ARouter.
 */
package com.zenrefen.work.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.model.HomeArtistItemModel;
import com.app.taoren.widget.glide.GlideApp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrefen.work.R;
import com.zenrefen.work.entity.WorkItem;

import java.util.List;

public class WorkListAdapter extends BaseQuickAdapter<WorkItem, BaseViewHolder> {

    /**
     * 0 makes the group area open the publisher's page. Any other value opens this
     * item's work detail.
     */
    int type;
    /**
     * The type stays fixed for the adapter's life and is read on every bind and every click.
     */
    public WorkListAdapter(int type,@Nullable List<WorkItem> data) {
        super(R.layout.item_work_list_item, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkItem item) {
        helper.setText(R.id.title,""+item.getTitle());
        helper.setText(R.id.time,item.getStarttime()+"--"+item.getEndtime());
        helper.setText(R.id.publish_time,""+item.getTime());
        helper.setText(R.id.location,""+item.getPlace());
        // Appends the 人 suffix to the count, so 5 shows as "5人".
        helper.setText(R.id.peple_num,item.getNumber()+"人");
        helper.setText(R.id.sex,""+item.getSex());
        helper.setText(R.id.work_group,""+item.getJuzu());
        ImageView imageView=helper.getView(R.id.head_pic);
        FlowLayout flowLayout=helper.getView(R.id.flowlayout);
        // Rows are recycled, so the previous item's labels are cleared before this item's are
        // added.
        flowLayout.removeAllViews();
        if (type==0){
            helper.setText(R.id.work_des,"查看发布人主页");
        }else {
            helper.setText(R.id.work_des,"查看招募详情");
        }
        // The listener is set again on every bind so that it uses this row's current item.
        helper.setOnClickListener(R.id.juzu_area, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==0){
                    // The publishing group is handed on as "data", as the group feed does.
                    HomeArtistItemModel group = new HomeArtistItemModel();
                    // The group page receives the item's uid as the model id, not the post id.
                    group.setId(item.getUid());
                    ARouter.getInstance().build("/user/activity_aritst_group_detail")
                            .withParcelable("data", group)
                            .navigation();
                }else {
                    // Opens WorkInfoActivity, which reads this "id" extra to load the post.
                    ARouter.getInstance().build("/zenrefen/activity_workinfo")
                            .withString("id", item.getId())
                            .navigation();
                }
            }
        });
        // A null or empty label list hides the FlowLayout; otherwise it adds one inflated label
        // per entry and shows the layout.
        if (item.getLabel()!=null&&item.getLabel().size()>0){
            for (int m=0;m<item.getLabel().size();m++){
                View v = View.inflate(mContext, R.layout.item_work_item_label, null);
                TextView textView = v.findViewById(R.id.label_tv);
                textView.setText(item.getLabel().get(m));
                flowLayout.addView(v);
            }
            flowLayout.setVisibility(View.VISIBLE);
        }else {
            flowLayout.setVisibility(View.GONE);
        }
        GlideApp.with(mContext).load(item.getHeadimg()).into(imageView);
    }
}
