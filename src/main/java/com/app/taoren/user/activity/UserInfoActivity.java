/*
 * Shows a read-only profile screen, reached by the route path below, whose avatar and text fields
 * come from the UserInfo object passed in the intent extra "data". setContentView inflates the
 * layout, binds the views and then injects the extra. onResume calls initUI, which sets up the
 * title bar and copies the profile into the views. The permission callbacks only log.
 */
package com.app.taoren.user.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/user/activity_user_info")
public class UserInfoActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "UserInfoActivity";
    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.name_tv)
    TextView nameTv;
    @BindView(R2.id.sex_tv)
    TextView sexTv;
    @BindView(R2.id.date_tv)
    TextView dateTv;
    @BindView(R2.id.school_tv)
    TextView schoolTv;
    @BindView(R2.id.desc_tv)
    TextView descTv;
    @BindView(R2.id.city_tv)
    TextView cityTv;
    @BindView(R2.id.iv_photo)
    RoundedImageView ivPhoto;
    @BindView(R2.id.img_rl)
    RelativeLayout imgRl;
    /**
     * Set by ARouter.inject in setContentView. It stays null when the intent carries no "data"
     * extra, and initUI then leaves the views as the layout defines them.
     */
    @Autowired(name = "data")
    UserInfo UserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_info);
        // Views must be bound before initUI touches them, since a null titleBar or text view would
        // throw there.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen sets up the title bar again and
        // re-reads UserInfo.
        initUI();
    }

    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(v -> {
            finish();
        });
        titleBar.setRightBtn1Icon(null);
        titleBar.setTitleText("个人资料");
        if (UserInfo != null) {
            // head_icon shows while the avatar loads, and centerCrop fills the rounded view.
            GlideApp.with(this)
                    .load(UserInfo.getHeadimg())
                    .centerCrop()
                    .placeholder(R.drawable.head_icon)
                    .into(ivPhoto);
            nameTv.setText(UserInfo.getNickname());
            sexTv.setText(UserInfo.getSex());
            dateTv.setText(UserInfo.getBirthday());
            schoolTv.setText(UserInfo.getSchool());
            descTv.setText(UserInfo.getQianming());
            cityTv.setText(UserInfo.getPlace());
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied");
    }

}
