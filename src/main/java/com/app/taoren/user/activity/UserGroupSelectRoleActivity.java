/*
 * Shows two choices and sends the user on by ARouter path. firm_tv opens the route declared by the
 * firm identity-auth activity, and group_tv opens the group identity-auth route. The layout is set
 * and bound in the setContentView override. The title bar then gets a back icon that finishes the
 * screen, plus an empty title.
 */
package com.app.taoren.user.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.widget.TitleBar;

/**
 * Role picker screen: the firm or the group identity-auth form.
 */
@Route(path = "/user/activity_group_select_role")
public class UserGroupSelectRoleActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.firm_tv)
    TextView firmTv;
    @BindView(R2.id.group_tv)
    TextView groupTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_group_select_role);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(view -> finish());
        titleBar.setRightBtn1Icon(null);
        titleBar.setTitleText("");
    }


    @OnClick({R2.id.firm_tv, R2.id.group_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.firm_tv) {
            // This screen is not finished here, so backing out of either form returns to the
            // choice.
            ARouter.getInstance().build("/user/activity_group_firm_identity_auth").navigation();
        } else if (id == R.id.group_tv) {
            ARouter.getInstance().build("/user/activity_group_identity_auth").navigation();
        }
    }
}
