/*
 * Hosts the user's daily list: it sets up the title bar and places the fragment from the
 * "/user/fragment_user_daily_my_list" route into main_container, handing it the "data" extra.
 * initUI runs on every onResume, so each return to this screen builds a new fragment and swaps it
 * in.
 */
package com.app.taoren.user.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.user.R;
import com.app.taoren.user.fragment.DailyFragment;
import com.app.taoren.widget.TitleBar;

@Route(path = "/user/activity_user_daily")
public class UserDailyActivity extends BaseActivity {
    private static final String TAG = "UserInfoActivity";

    @Autowired(name = "title")
    String title;
    @Autowired(name = "data")
    UserInfo data;

    @BindView(R.id.titlebar)
    TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_container);
        // Binding right after the layout is set gives titleBar a value before onResume uses it.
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
        titleBar.setTitleText("我的日常");
        // The fixed title stays unless the "title" extra is non-empty.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitleText(title);
        }
        // The route must resolve to a DailyFragment, or this cast throws.
        DailyFragment fragment = (DailyFragment) ARouter.getInstance().build("/user/fragment_user_daily_my_list").withParcelable("data", data).navigation();
        // replace rather than add, so repeated resumes keep a single fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
