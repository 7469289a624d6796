/*
 * Shows a title bar over a container layout and fills its main_container with a fresh
 * UserSubFragment. UserSubActivity uses the same layout and fragment class; the two activities
 * differ only in route path and title text.
 */
package com.app.taoren.user.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.user.fragment.UserSubFragment;
import com.app.taoren.widget.TitleBar;

@Route(path = "/user/activity_user_like")
public class UserLikeActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUI();
    }

    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(v -> {
            finish();
        });
        titleBar.setRightBtn1Icon(null);
        titleBar.setTitleText("我的喜欢");
        // A new fragment is created and committed on every onResume, so each return to the screen
        // replaces the previous fragment instead of keeping its state.
        UserSubFragment subFragment = new UserSubFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, subFragment)
                .commit();
    }

}
