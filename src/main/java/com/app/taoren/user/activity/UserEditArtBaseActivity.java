/*
 * Edit form for eight text fields. On save it trims each field and, only if none is empty, copies
 * them into the passed-in UserUpdateInfo, or a new one if none was given. It then posts that
 * object as an EventBus event and closes; otherwise a toast asks for the missing input. The result
 * travels by EventBus rather than an activity result, so whoever wants it must be subscribed when
 * save is tapped.
 */
package com.app.taoren.user.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.UserUpdateInfo;
import com.app.taoren.event.Events;
import com.app.taoren.user.R;
import com.app.taoren.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/activity_art_edit_base")
public class UserEditArtBaseActivity extends BaseActivity {
    private static final String TAG = "com.app.taoren.user.activity.UserEditArtBaseActivity";

    @Autowired(name = "title")
    String title;
    @Autowired(name = "data")
    UserUpdateInfo userUpdateInfo;

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.shengao)
    EditText shengao;
    @BindView(R.id.tizhong)
    EditText tizhong;
    @BindView(R.id.xiongwei)
    EditText xiongwei;
    @BindView(R.id.yaowe)
    EditText yaowe;
    @BindView(R.id.tunwei)
    EditText tunwei;
    @BindView(R.id.jiguan)
    EditText jiguan;
    @BindView(R.id.xuexiao)
    EditText xuexiao;
    @BindView(R.id.zhuanye)
    EditText zhuanye;

    /**
     * Snapshots of the fields, refreshed from the views on every save tap.
     */
    String shengaoStr;
    String tizhongStr;
    String xiongweiStr;
    String yaoweStr;
    String tunweiStr;
    String jiguanStr;
    String xuexiaoStr;
    String zhuanyeStr;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_edit_art_base);
        ButterKnife.bind(this);
        // initUI needs the bound titleBar, so it must come after ButterKnife.bind.
        initUI();
    }

    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        // The back arrow closes without posting anything; only a valid save sends the update.
        titleBar.setLeftBtnClick(v -> {
            finish();
        });
        titleBar.setRightBtn1Icon(null);
        titleBar.setRightBtn1Text("保存");
        titleBar.setRightBtn1TextColor(ContextCompat.getColor(this, R.color.text_fe495c));
        titleBar.setRightBtn1Click(v -> {
            // Trimming makes input of only spaces count as empty in the check below.
            shengaoStr = shengao.getText().toString().trim();
            tizhongStr = tizhong.getText().toString().trim();
            xiongweiStr = xiongwei.getText().toString().trim();
            yaoweStr = yaowe.getText().toString().trim();
            tunweiStr = tunwei.getText().toString().trim();
            jiguanStr = jiguan.getText().toString().trim();
            xuexiaoStr = xuexiao.getText().toString().trim();
            zhuanyeStr = zhuanye.getText().toString().trim();

            // all fields are required before the info is posted back
            if (!TextUtils.isEmpty(shengaoStr) && !TextUtils.isEmpty(tizhongStr) && !TextUtils.isEmpty(xiongweiStr)
                    && !TextUtils.isEmpty(yaoweStr) && !TextUtils.isEmpty(tunweiStr) && !TextUtils.isEmpty(jiguanStr)
                    && !TextUtils.isEmpty(xuexiaoStr) && !TextUtils.isEmpty(zhuanyeStr)
            ) {
                // Null when the screen was opened without a "data" extra.
                if (userUpdateInfo == null) {
                    userUpdateInfo = new UserUpdateInfo();
                }
                userUpdateInfo.setShengao(shengaoStr);
                userUpdateInfo.setTizhong(tizhongStr);
                userUpdateInfo.setXiongwei(xiongweiStr);
                userUpdateInfo.setYaowei(yaoweStr);
                userUpdateInfo.setTunwei(tunweiStr);
                // Setter names differ from the views here: jiguan goes to setGuanji and xuexiao to
                // setSchool.
                userUpdateInfo.setGuanji(jiguanStr);
                userUpdateInfo.setSchool(xuexiaoStr);
                userUpdateInfo.setZhuanye(zhuanyeStr);
                // Subscribers receive the same object that was just filled in.
                EventBus.getDefault().post(new Events.UserUpDateArtInfo(userUpdateInfo));
                finish();
            } else {
                Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();

            }
        });
        // The fixed title stays unless the "title" extra is non-empty.
        titleBar.setTitleText("编辑");
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitleText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
