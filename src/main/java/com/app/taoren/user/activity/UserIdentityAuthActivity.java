/*
 * Collects a user's identity details and a chosen video, then submits them through
 * RetroApiService.getYrrz. One UserUpdateInfo instance is the shared state. Edit screens are
 * opened with it, a UserUpDateArtInfo event on the main thread replaces it and redraws the summary
 * text, and a video picked through the system chooser is uploaded with its returned file path
 * stored in it. Submission first checks eight required fields and closes the screen after a
 * successful response. The activity registers with EventBus while building its content and
 * unregisters in onDestroy.
 */
package com.app.taoren.user.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserUpdateInfo;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.event.Events;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.utils.PermissionConstant;
import com.app.taoren.utils.PermissionUtils;
import com.app.taoren.utils.img.TConstant;
import com.app.taoren.utils.img.TUriParse;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/activity_identity_auth")
public class UserIdentityAuthActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.commit_tv)
    TextView commitTv;
    @BindView(R2.id.video_ll)
    LinearLayout videoLl;
    @BindView(R2.id.top_iv)
    ImageView topIv;
    @BindView(R2.id.update_iv)
    ImageView update_iv;
    @BindView(R2.id.baseTvGoEdit)
    TextView baseTvGoEdit;
    @BindView(R2.id.baseTv)
    TextView baseTv;
    @BindView(R2.id.likeTvGoEdit)
    TextView likeTvGoEdit;
    @BindView(R2.id.like_tv)
    TextView likeTv;
    @BindView(R2.id.phoneTvGoEdit)
    TextView phoneTvGoEdit;
    @BindView(R2.id.phoneTv)
    TextView phoneTv;
    @BindView(R2.id.tagTvGoEdit)
    TextView tagTvGoEdit;
    @BindView(R2.id.tagTv)
    TextView tagTv;
    @BindView(R2.id.experienceTvGoEdit)
    TextView experienceTvGoEdit;
    @BindView(R2.id.experienceTv)
    TextView experienceTv;
    /**
     * Navigation, upload results and the submit all read or write through this field, so whatever
     * object the latest event supplied is what gets sent.
     */
    private UserUpdateInfo userUpdateInfo;

    private static final String TAG = "UserIdentityAuth";

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_identity_auth);
        // Views must be bound before initUI, which dereferences titleBar.
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy, so events posted while the
        // screen exists reach UserUpDateArtInfoEvent.
        EventBus.getDefault().register(this);
        initUI();
        // Until an event arrives, the edit screens and the submit check receive this fresh object.
        userUpdateInfo = new UserUpdateInfo();
    }

    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(view -> finish());
        titleBar.setRightBtn1Icon(null);
        titleBar.setTitleText("身份认证");
    }

    @OnClick({R2.id.add_view, R2.id.top_iv, R2.id.baseTvGoEdit, R2.id.likeTvGoEdit,
            R2.id.phoneTvGoEdit, R2.id.tagTvGoEdit, R2.id.experienceTvGoEdit, R2.id.commit_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.add_view) {
            // selectFile runs only when applyPermission returns true; otherwise this tap does
            // nothing further here.
            if (PermissionUtils.applyPermission(this, PermissionConstant.CAMERA_PERMISSIONS)) {
                selectFile();
            }
        } else if (id == R.id.baseTvGoEdit) {
            // The current info travels as the parcelable "data" extra and nothing is read back
            // here. This screen's info changes only when a UserUpDateArtInfo event arrives or a
            // video upload succeeds.
            ARouter.getInstance().build("/user/activity_art_edit_base").withParcelable("data", userUpdateInfo).navigation();
        } else if (id == R.id.phoneTvGoEdit) {
            ARouter.getInstance().build("/user/activity_art_edit_phone").withParcelable("data", userUpdateInfo).navigation();
        } else if (id == R.id.commit_tv) {
            // TextUtils.isEmpty treats null and "" alike, so a school of "", for example, stops
            // the submit with a toast and no request. Video, hobby, contact and the remaining
            // fields are not checked and are sent as they are.
            if (TextUtils.isEmpty(userUpdateInfo.getShengao())
                    || TextUtils.isEmpty(userUpdateInfo.getTizhong())
                    || TextUtils.isEmpty(userUpdateInfo.getXiongwei())
                    || TextUtils.isEmpty(userUpdateInfo.getYaowei())
                    || TextUtils.isEmpty(userUpdateInfo.getTunwei())
                    || TextUtils.isEmpty(userUpdateInfo.getGuanji())
                    || TextUtils.isEmpty(userUpdateInfo.getSchool())
                    || TextUtils.isEmpty(userUpdateInfo.getZhuanye())) {
                Toast.makeText(this, "信息不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // The call runs on the IO scheduler and its result is handled on the main thread, as
            // the Toast and finish require; map keeps only the response's data.
            RetroAdapter.createService(RetroApiService.class)
                    .getYrrz(userUpdateInfo.getVideo(),
                            userUpdateInfo.getShengao(),
                            userUpdateInfo.getTizhong(),
                            userUpdateInfo.getXiongwei(),
                            userUpdateInfo.getYaowei(),
                            userUpdateInfo.getTunwei(),
                            userUpdateInfo.getGuanji(),
                            userUpdateInfo.getSchool(),
                            userUpdateInfo.getZhuanye(),
                            userUpdateInfo.getAihao(),
                            userUpdateInfo.getTel(),
                            userUpdateInfo.getWx(),
                            userUpdateInfo.getMail(),
                            userUpdateInfo.getTixing(),
                            userUpdateInfo.getLianxing(),
                            userUpdateInfo.getWuguan(),
                            userUpdateInfo.getFaxing(),
                            userUpdateInfo.getJingyan(), userUpdateInfo.getType())
                    .map(ModelBase::getData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        // Any emitted data counts as success. Failures are only printed, leaving
                        // the screen open for another try.
                        Toast.makeText(this,"已提交",Toast.LENGTH_SHORT).show();
                        finish();
                    }, Throwable::printStackTrace);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UserUpDateArtInfoEvent(Events.UserUpDateArtInfo userUpDateArtInfo) {
        // A null event, or one without info, is ignored, so the current info and text stay as they
        // were.
        if (userUpDateArtInfo == null || userUpDateArtInfo.userUpdateInfo == null)
            return;
        // The object is replaced rather than merged, so later navigation, uploads and the submit
        // all use the event's instance.
        userUpdateInfo = userUpDateArtInfo.userUpdateInfo;
        refreshUI(userUpDateArtInfo.userUpdateInfo);
    }

    private void refreshUI(UserUpdateInfo userUpdateInfo) {
        if (userUpdateInfo == null) {
            return;
        }

        // String concatenation writes a null getter value as the text null. The blank-line breaks
        // split the body data into three rows and the contact data into three lines.
        baseTv.setText("身高: " + userUpdateInfo.getShengao() + "         体重: " + userUpdateInfo.getTizhong() + "         胸围: " + userUpdateInfo.getXiongwei()
                + "         \n\n" + "腰围: " + userUpdateInfo.getYaowei() + "         臀围: " + userUpdateInfo.getTunwei()
                + "         籍贯: " + userUpdateInfo.getGuanji() + "         \n\n" + "毕业院校: " + userUpdateInfo.getSchool() + "         专业: " + userUpdateInfo.getZhuanye() + "         ");
        phoneTv.setText("电话: " + userUpdateInfo.getTel() + "         \n\n" + "微信: " + userUpdateInfo.getWx()
                + "         \n\n" + "邮箱: " + userUpdateInfo.getMail() + "         \n\n");
    }
    public void selectFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The request code 345 must match the check in onActivityResult, or the picked video
            // is never uploaded.
            startActivityForResult(Intent.createChooser(intent, "选择文件上传"), 345);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "请安装一个文件管理器.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 345) {
            // A cancelled pick, a missing Intent, a null Uri or a Uri that resolves to no path
            // each end the handling with no upload and no message.
            if (data == null || resultCode != Activity.RESULT_OK) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            String filePath = getRealPathFromURI(uri);
            if (filePath == null) {
                return;
            }
            File file = new File(filePath);
            if (file.exists()) {
                Log.d(TAG, file.getAbsolutePath());
            }
            List<MultipartBody.Part> files = new ArrayList<>();
            // The file goes under the form name "file", alongside the "apiversion" value 1.0 and
            // RetroAdapter's safe code. All three parts go to uploadImg in one list.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            MultipartBody.Part apiVersion = MultipartBody.Part.createFormData("apiversion", "1.0");
            MultipartBody.Part safeCode = MultipartBody.Part.createFormData("safecode", RetroAdapter.SAFE_CODE);
            files.add(body);
            files.add(apiVersion);
            files.add(safeCode);
            RetroAdapter.createService(RetroApiService.class)
                    .uploadImg(files)
                    .map(ModelBase::getData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(updateFile -> {
                        // Only a non-empty returned file path is kept. It becomes the video sent
                        // on submit and is shown in update_iv, which is made visible only here.
                        if (updateFile != null && !TextUtils.isEmpty(updateFile.getFile())) {
                            userUpdateInfo.setVideo(updateFile.getFile());
                            GlideApp.with(UserIdentityAuthActivity.this)
                                    .load(updateFile.getFile())
                                    .placeholder(R.drawable.head_icon)
                                    .into(update_iv);
                            update_iv.setVisibility(View.VISIBLE);
                        }
                    }, Throwable::printStackTrace);
        }
    }

    private String getRealPathFromURI(Uri contentUri) {
        File file = getFileWithUri(contentUri, this);
        // Null means the Uri could not be turned into a path, which onActivityResult treats as
        // nothing to upload.
        return file == null ? null : file.getPath();
    }


    /**
     * Content Uris are resolved by asking their provider for the MediaStore DATA column, falling
     * back to the app's own file-provider parser only when that column is unavailable. File Uris
     * resolve to their path. Any other scheme, or an empty result, gives null.
     */
    public File getFileWithUri(Uri uri, Activity activity) {
        String path = null;
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            cursor = activity.getContentResolver().query(uri, filePathColumn,
                    null, null, null);
            // -1 when the provider gives no cursor, no row or no such column.
            int columnIndex = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
            if (columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            } else if (TextUtils.equals(uri.getAuthority(), TConstant.getFileProviderName(activity))) {
                path = TUriParse.parseOwnUri(activity, uri);
            }
            // The cursor is closed on both content branches, after the path string has been read.
            if (cursor != null) cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        }
        // For example, a DATA value of null or "" yields null rather than a File for an empty
        // path.
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching this activity while it is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
