/*
 * Shows a title bar over three text inputs (phone, wexin, mail) that start empty. Its save button
 * trims all three and refuses to save, with a toast, while any is empty. Otherwise it writes them
 * into the UserUpdateInfo taken from the launching Intent, or into a new one, posts it on the
 * default EventBus and closes the screen. The title and that object come from the "title" and
 * "data" extras.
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

@Route(path = "/user/activity_art_edit_phone")
public class UserEditArtPhoneActivity extends BaseActivity {
    private static final String TAG = UserEditArtPhoneActivity.class.getName();

    @Autowired(name = "title")
    String title;
    @Autowired(name = "data")
    UserUpdateInfo userUpdateInfo;
    private String phoneStr;
    private String wexinStr;
    private String mailStr;

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.wexin)
    EditText wexin;
    @BindView(R.id.mail)
    EditText mail;

    /**
     * ButterKnife.bind must come after the layout is set so the views exist, and initUI must come
     * after bind because it dereferences titleBar.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_edit_art_phone);
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(v -> finish());
        titleBar.setRightBtn1Icon(null);
        titleBar.setRightBtn1Text("保存");
        titleBar.setRightBtn1TextColor(ContextCompat.getColor(this, R.color.text_fe495c));
        titleBar.setRightBtn1Click(v -> {
            // The values are trimmed, so input made only of spaces counts as empty in the check
            // below.
            phoneStr = phone.getText().toString().trim();
            wexinStr = wexin.getText().toString().trim();
            mailStr = mail.getText().toString().trim();

            if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(wexinStr) || TextUtils.isEmpty(mailStr)) {
                Toast.makeText(UserEditArtPhoneActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
                return;
            }

            // With no incoming data, the posted object holds only these three fields.
            if (userUpdateInfo == null) {
                userUpdateInfo = new UserUpdateInfo();
            }
            userUpdateInfo.setTel(phoneStr);
            userUpdateInfo.setWx(wexinStr);
            userUpdateInfo.setMail(mailStr);
            // The edited object goes back only through this EventBus post; no activity result is
            // set before finish.
            EventBus.getDefault().post(new Events.UserUpDateArtInfo(userUpdateInfo));
            finish();
        });
        // The default title is set first and replaced only when a non-empty "title" extra was
        // given.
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
