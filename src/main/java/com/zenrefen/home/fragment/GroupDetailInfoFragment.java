/*
 * Shows the details of one group: the fragment gets a user record and a role type through ARouter
 * injection, asks the server for that record's group info, and fills its text views and image from
 * the reply. onCreateView binds the views, then injects the arguments, then starts the request, so
 * both the views and userInfo exist before any reply can arrive. The request runs on the IO
 * scheduler and delivers on the main thread, and its handle is kept so that onDestroyView can
 * cancel it.
 */
package com.zenrefen.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseFragment;
import com.app.taoren.common.model.GroupUserInfo;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.widget.glide.GlideApp;
import com.zenrefen.home.R;
import com.zenrefen.home.R2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/home/fragment_home_group_info")
public class GroupDetailInfoFragment extends BaseFragment {
    @Autowired(name = "data")
    UserInfo userInfo;
    @Autowired(name = "role_type")
    int roleType;

    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.desc_tv)
    TextView descTv;
    @BindView(R2.id.vip_tv)
    TextView vipTv;
    @BindView(R2.id.people_tv)
    TextView peopleTv;
    @BindView(R2.id.time_tv)
    TextView timeTv;
    @BindView(R2.id.area_tv)
    TextView areaTv;
    @BindView(R2.id.content_iv)
    ImageView contentIv;
    /**
     * Handle of the pending group-info request; it stays null when userInfo was null, which is why
     * onDestroyView checks it before disposing.
     */
    private Disposable disposable;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_group_detail_info, container, false);
        ButterKnife.bind(this, rootView);
        // Injection has to come before initData, because initData reads userInfo to decide whether
        // to send a request at all.
        ARouter.getInstance().inject(this);
        initView();
        initData();
        return rootView;
    }

    private void initData() {
        if (userInfo != null) {
            // Without a userInfo no request is made and the views keep their layout defaults; on
            // failure the error is only printed and the views are left as they are.
            disposable = HomeUtil.getGroupUserInfo(userInfo.getId()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(ModelBase::getData)
                    .subscribe(this::refreshUI, e->e.printStackTrace());
        }
    }

    /**
     * Runs on the main thread with the unwrapped reply. Each view gets one field of the reply, and
     * Glide loads the image into contentIv asynchronously; a null argument leaves every view
     * untouched.
     */
    private void refreshUI(GroupUserInfo data) {
        if(data != null) {
            GlideApp.with(getContext()).load(data.getImg()).into(contentIv);
            nameTv.setText(data.getJname());
            descTv.setText(data.getGenggai());
            vipTv.setText(data.getRenwu());
            peopleTv.setText(data.getRenyuan());
            timeTv.setText(data.getStart_time());
            areaTv.setText(data.getPlace());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initView() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A reply that comes after the view is gone is dropped.
        if (disposable != null) disposable.dispose();
    }
}
