/*
 * Settings screen whose six rows are bound by ButterKnife to onViewClicked. Three rows act: clean
 * shows a toast, about opens a web view on a fixed address, and logout asks for confirmation,
 * clears the session through TRSession, routes to the main screen and closes this one.
 */
package com.app.taoren.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.Base2Activity;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

import io.rong.imkit.tools.RongWebviewActivity;

@Route(path = "/user/activity_setting")
public class SettingActivity extends Base2Activity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTitleBar() {
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(v -> finish());
        titleBar.setTitleText("设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding needs the six click targets to already exist in the layout; a missing one makes
        // the bind throw.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Intent intent, Bundle savedInstanceState) {

    }

    /**
     * Each listed id forwards its clicked view here, and the branch below is chosen by that view's
     * id.
     */
    @OnClick({R.id.setting_edit, R.id.setting_clean, R.id.setting_switch, R.id.setting_ver, R.id.setting_about, R.id.setting_logout})
    public void onViewClicked(View view) {
        int id = view.getId();
        // setting_edit, setting_switch and setting_ver have no action
        if (id == R.id.setting_clean) {
            Toast.makeText(SettingActivity.this, "已清除全部缓存", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.setting_about) {
            Intent intent = new Intent(SettingActivity.this, RongWebviewActivity.class);
            intent.putExtra("url", "http://www.company.example/");
            startActivity(intent);
        } else if (id == R.id.setting_logout) {
            // An empty title leaves only the message; the cancel button has no listener, so it
            // just closes the dialog.
            new AlertDialog.Builder(this).setTitle("")
                    .setMessage("确定退出登录吗？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The session is cleared before routing, so the main screen opens
                            // already logged out, and finish then removes this screen from the
                            // stack.
                            TRSession.logOut();
                            Toast.makeText(SettingActivity.this, "已经退出登录!", Toast.LENGTH_SHORT).show();
                            ARouter.getInstance().build("/main/activity_main").navigation();
                            finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
