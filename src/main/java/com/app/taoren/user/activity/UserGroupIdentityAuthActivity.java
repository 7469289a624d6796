/*
 * Collects an organization's identity details and two uploaded images and submits them in one
 * request. Tapping either image row passes a permission check and opens a gallery chooser;
 * onActivityResult uploads the pick and stores the returned address in userGroupUpdateInfo through
 * setZhizhao or setXuke, then shows it. submit reads the six text fields, which must all be
 * non-empty after trimming, copies them into the same object and sends them together with the two
 * addresses. On success it shows a toast, posts a user-data refresh event and closes the screen.
 */
package com.app.taoren.user.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.UserGroupUpdateInfo;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.netUtils.ImageUpdateUtils;
import com.app.taoren.event.Events;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.utils.PermissionConstant;
import com.app.taoren.utils.PermissionUtils;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/activity_group_identity_auth")
public class UserGroupIdentityAuthActivity extends BaseActivity {

    private static final String TAG = "UserInfoActivity";
    @BindView(R2.id.titlebar)
    TitleBar titleBar;

    @BindView(R2.id.firm_name_et)
    EditText firmNameEt;//公司名
    @BindView(R2.id.group_name_et)
    EditText groupNameEt;//工作机构名
    @BindView(R2.id.zhizhao_iv)
    ImageView zhizhaoIv;
    @BindView(R2.id.photo_iv)
    ImageView photoIv;
    @BindView(R2.id.name_et)
    EditText nameEt;//联系人姓名
    @BindView(R2.id.phone_et)
    EditText phoneEt;//联系人电话
    @BindView(R2.id.wechat_et)
    EditText wechatEt;//联系人微信
    @BindView(R2.id.mail_et)
    EditText mailEt;//邮箱
    @BindView(R2.id.commit_tv)
    TextView commitTv;

    public static final int GALLERY_CHANNEL_IC = 2;
    /**
     * Request code 301 goes to the zhizhao image and 302 to the xuke image in onActivityResult;
     * the two must stay distinct.
     */
    public static final int REQUEST_CODE_IMG_1 = 301;
    public static final int REQUEST_CODE_IMG_2 = 302;

    private static final int MAX_PICTURE_COUNT = 2;

    String firmNameStr, groupNameStr, nameStr, phoneStr, wechatStr, mailStr;
    /**
     * Gathers the two image addresses as uploads finish and the six text values at submit time; it
     * is sent as the request body's source.
     */
    private UserGroupUpdateInfo userGroupUpdateInfo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_gourp_identity_auth);
        ButterKnife.bind(this);
        initUI();
        // Created after initUI; onActivityResult and submit both write to it, so they rely on this
        // step having already run.
        userGroupUpdateInfo = new UserGroupUpdateInfo();
    }

    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(v -> finish());
        titleBar.setRightBtn1Icon(null);
        titleBar.setTitleText("身份认证");
    }

    @OnClick({R2.id.zhizhao_ll, R2.id.photo_ll, R2.id.commit_tv})
    public void onViewClicked(View view) {
        int id = view.getId();

        if (id == R.id.zhizhao_ll) {
            // The picker opens only when applyPermission returns true; otherwise this click does
            // nothing more.
            if (PermissionUtils.applyPermission(this, PermissionConstant.CAMERA_PERMISSIONS)) {
                selectImgFile(REQUEST_CODE_IMG_1);
            }
        } else if (id == R.id.photo_ll) {
            if (PermissionUtils.applyPermission(this, PermissionConstant.CAMERA_PERMISSIONS)) {
                selectImgFile(REQUEST_CODE_IMG_2);
            }
        } else if (id == R.id.commit_tv) {
            // The commit button needs no permission and goes straight to validation and sending.
            submit();
        }
    }

    /**
     * 选择图片
     */
    private void selectImgFile(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            // The chooser wraps the pick intent; the catch below shows a toast when no app can
            // handle it.
            startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "没有可以使用的相册", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with an intent starts an upload of its data URI; a null intent, as a cancelled
        // pick usually gives, skips it.
        if (data != null) {
            ImageUpdateUtils.upImage(data.getData(), img -> {
                //上传成功得到地址
                if (requestCode == REQUEST_CODE_IMG_1) {
                    userGroupUpdateInfo.setZhizhao(img);
                    // Each image view is made visible once its address arrives, then loaded from
                    // that address.
                    zhizhaoIv.setVisibility(View.VISIBLE);
                    GlideApp.with(UserGroupIdentityAuthActivity.this).load(img)
                            .into(zhizhaoIv);
                } else if (requestCode == REQUEST_CODE_IMG_2) {
                    // A second pick for the same row replaces the stored address.
                    userGroupUpdateInfo.setXuke(img);
                    photoIv.setVisibility(View.VISIBLE);
                    GlideApp.with(UserGroupIdentityAuthActivity.this).load(img)
                            .into(photoIv);
                }
            });
        }
        // The base class is called for every result, after any upload has been started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("CheckResult")
    private void submit() {
        // Trimming means a field holding only spaces counts as empty in the check below.
        firmNameStr = firmNameEt.getText().toString().trim();
        groupNameStr = groupNameEt.getText().toString().trim();
        nameStr = nameEt.getText().toString().trim();
        phoneStr = phoneEt.getText().toString().trim();
        wechatStr = wechatEt.getText().toString().trim();
        mailStr = mailEt.getText().toString().trim();
        // All six text values must be present; for example, an empty mail field shows the toast
        // and no request is made.
        if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(nameStr) ||
                TextUtils.isEmpty(firmNameStr) || TextUtils.isEmpty(groupNameStr)
                || TextUtils.isEmpty(wechatStr) || TextUtils.isEmpty(mailStr)) {
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }

        // Firm name goes to name, organization name to jname, contact name to contacts, and phone,
        // WeChat and mail to tel, wx and mail.
        userGroupUpdateInfo.setName(firmNameStr);
        userGroupUpdateInfo.setJname(groupNameStr);
        userGroupUpdateInfo.setContacts(nameStr);
        userGroupUpdateInfo.setTel(phoneStr);
        userGroupUpdateInfo.setWx(wechatStr);
        userGroupUpdateInfo.setMail(mailStr);

        // The arguments are passed in a fixed order: the six text values first, then the zhizhao
        // and xuke addresses.
        RetroAdapter.createService(RetroApiService.class).sentJzrz(userGroupUpdateInfo.getName(), userGroupUpdateInfo.getJname(),
                userGroupUpdateInfo.getContacts(), userGroupUpdateInfo.getTel(), userGroupUpdateInfo.getWx(),
                userGroupUpdateInfo.getMail(), userGroupUpdateInfo.getZhizhao(),
                userGroupUpdateInfo.getXuke()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    // Only REQUEST_SUCCESS leads to the toast, the refresh event and finish; any
                    // other code leaves the form open with no message.
                    if (base.getCode() == RetroAdapter.REQUEST_SUCCESS) {
                        Toast.makeText(UserGroupIdentityAuthActivity.this, "已提交", Toast.LENGTH_SHORT).show();
                        //刷新会员信息
                        EventBus.getDefault().post(new Events.OnRefreshUserData());
                        // finish runs after the event is posted, so subscribers learn of the
                        // change before the screen closes.
                        finish();
                    }
                }, error -> {
                    // Errors are logged and shown, and the form stays open so the user can submit
                    // again.
                    error.printStackTrace();
                    Toast.makeText(UserGroupIdentityAuthActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                });
    }
}
