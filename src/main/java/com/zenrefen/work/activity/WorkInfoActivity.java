/*
 * Shows one recruitment post picked by the "id" intent extra and lets the user apply to it.
 * initView reads the id, then initData fetches the detail on the io scheduler and setData fills
 * the views on the main thread. A tap on apply_work sends an apply request with the same id and
 * hides the button when the server reports success. Both requests are held in one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.zenrefen.work.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.Base2Activity;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.widget.glide.GlideApp;
import com.zenrefen.work.NetUtil;
import com.zenrefen.work.R;
import com.zenrefen.work.entity.WorkDetail;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

/**
 * WorkListAdapter navigates to this path and passes the post id as the "id" string extra.
 */
@Route(path = "/zenrefen/activity_workinfo")
public class WorkInfoActivity extends Base2Activity {

    /**
     * Read from the "id" extra, and null when the extra or the intent is absent; both the detail
     * request and the apply request send it unchanged.
     */
    String workId;

    /**
     * Assigned only in setData, so it stays null until a detail response arrives.
     */
    ImageView imageView;


    /**
     * Hidden once an apply request succeeds; it stays visible after any other result.
     */
    TextView apply_work;

    /** The detail and apply requests, disposed when the screen is destroyed. */
    final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_info;
    }

    /**
     * workId must be read before initData(), because that call starts the detail request with it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent()!=null){
            workId=getIntent().getStringExtra("id");
        }
        initTitleBar();
        initData();

        apply_work=findViewById(R.id.apply_work);
        apply_work.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyWork();
            }
        });


    }


    private void initTitleBar() {
        TextView barTitleTV = findViewById(R.id.tv_bar_title);
        ImageView back_btn = findViewById(R.id.iv_bar_left_icon);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The bar title is a fixed string; it never shows the post's own title.
        barTitleTV.setText("招募信息");
    }

    /**
     * Left empty: the intent is read in initView instead.
     */
    @Override
    protected void initData(Intent intent, Bundle savedInstanceState) {

    }


    /*申请招募*/
    private void applyWork(){
        // Each tap sends a new apply request for workId; the result is handled on the main thread.
        disposables.add(RetroAdapter.createService(RetroApiService.class)
                .apply(workId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ModelBase<String>>() {
                    @Override
                    public boolean test(ModelBase<String> stringModelBase) throws Exception {
                        // Dropping null responses lets the consumer below call getCode without a
                        // check.
                        return stringModelBase!=null;
                    }
                })
                .subscribe(new Consumer<ModelBase<String>>() {
                               @Override
                               public void accept(ModelBase<String> stringModelBase) throws Exception {

                                   // Only REQUEST_SUCCESS hides the button and shows the toast;
                                   // any other code changes nothing, so the user can tap again.
                                   if (stringModelBase.getCode()==RetroAdapter.REQUEST_SUCCESS){
                                       apply_work.setVisibility(View.GONE);
                                       Toast.makeText(WorkInfoActivity.this,"已经申请",Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                    // A failed request is only printed; the button and the screen
                                    // stay as they were.
                                    throwable.printStackTrace();
                               }
                           }

                ));
    }


    /**
     * Flow: fetch on io, switch to the main thread, unwrap the payload, drop null, then bind it
     * with setData.
     */
    private void initData() {
        disposables.add(NetUtil.getWorkDetail(workId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ModelBase<WorkDetail>, WorkDetail>() {
                    @Override
                    public WorkDetail apply(ModelBase<WorkDetail> workDetailModelBase) throws Exception {
                        // Only the payload goes on; the response's code is not checked here.
                        return workDetailModelBase.getData();
                    }
                })
                .filter(new Predicate<WorkDetail>() {
                    @Override
                    public boolean test(WorkDetail workDetail) throws Exception {
                        return workDetail!=null;
                    }
                })
                .subscribe(new Consumer<WorkDetail>() {
                    @Override
                    public void accept(WorkDetail workDetail) throws Exception {
                        setData(workDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the views keep their layout defaults.
                        throwable.printStackTrace();
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels any pending request, so its consumer will not touch this
        // screen's views afterwards.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Looks up every view again on each call and writes each field of the detail into its view.
     */
    private void setData(WorkDetail data) {
        imageView=findViewById(R.id.image);
        GlideApp.with(this).load(data.getImg()).into(imageView);
        TextView title=findViewById(R.id.title);
        title.setText(data.getTitle());

        TextView time=findViewById(R.id.time);//招募时间
        // Joins the two times with "--", e.g. start "a" and end "b" show as "a--b".
        time.setText(data.getStarttime()+"--"+data.getEndtime());

        TextView publish_time=findViewById(R.id.publish_time);//发布时间
        publish_time.setText(data.getTime());

        TextView location=findViewById(R.id.location);//招募地点
        location.setText(data.getPlace());

        TextView peple_num=findViewById(R.id.peple_num);//招募人数
        peple_num.setText(data.getNumber());

        TextView sex=findViewById(R.id.sex);
        sex.setText(data.getSex());

        TextView work_group=findViewById(R.id.work_group);//剧组名称
        work_group.setText(data.getJname());

        ImageView head_pic=findViewById(R.id.head_pic);//剧组头像
        GlideApp.with(this).load(data.getHeadimg()).into(head_pic);

        //标签的实现
        FlowLayout flowLayout=findViewById(R.id.flowlayout);
        // Clearing first keeps labels from piling up if setData runs more than once.
        flowLayout.removeAllViews();
        // A null or empty label list hides the whole FlowLayout; otherwise it adds one inflated
        // label view per entry and shows the layout.
        if (data.getLabel()!=null&&data.getLabel().size()>0){
            for (int m=0;m<data.getLabel().size();m++){
                View v = View.inflate(WorkInfoActivity.this, R.layout.item_work_item_label, null);
                TextView textView = v.findViewById(R.id.label_tv);
                textView.setText(data.getLabel().get(m));
                flowLayout.addView(v);
            }
            flowLayout.setVisibility(View.VISIBLE);
        }else {
            flowLayout.setVisibility(View.GONE);
        }
    }
}
