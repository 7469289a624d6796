/*
 * Lets the user edit a profile in one of two modes, chosen by the Intent's "type" extra: 0 shows
 * sex, birthday and school, while any other value hides them and shows a label row. initView reads
 * the extras, finds the views, fills them from the passed UserInfo and attaches click handlers
 * that change text through dialogs, pickers or SelectLabelActivity. Edits stay in the TextViews
 * until the title bar's save button sends their current text to editUserInfo or editJuzuInfo along
 * with the session token. A gallery pick is rotated, compressed and uploaded through updateImg,
 * and the returned file address is stored as userInfo's head image, which the save requests then
 * send. progressDialog is shared by the save and upload requests.
 */
package com.app.taoren.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.Base2Activity;
import com.app.taoren.common.model.FilterType;
import com.app.taoren.common.model.UserInfo;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.core.logger.Logger;
import com.app.taoren.router.Constants;
import com.app.taoren.user.R;
import com.app.taoren.utils.DateUtil;
import com.app.taoren.utils.PermissionConstant;
import com.app.taoren.utils.PermissionUtils;
import com.app.taoren.utils.PhotoBitmapUtils;
import com.app.taoren.utils.UserInfoUtil;
import com.app.taoren.widget.glide.GlideApp;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/user/activity_edit_user_info")
public class EditUserInfoActivity extends Base2Activity {
    /**
     * Request code for the gallery pick; onActivityResult checks it and passes it on to updateImg.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    /**
     * Request code for SelectLabelActivity, matched in onActivityResult.
     */
    private static int SELECT_LABEL_REQUESTCODE = 100;
    /**
     * Progress HUD shown while a save or upload runs and dismissed on its response or error.
     */
    private SVProgressHUD progressDialog;
    ImageView head_pic;
    TextView name_text;
    TextView sex_text;
    TextView birthday_text;
    TextView slogan;
    TextView school_text;
    TextView area_text;
    TextView label_text;
    View sex_area;
    View birthday_area;
    View school_area;
    View slogan_area;
    View area_view;
    View label_area;
    View name_area;
    /**
     * Profile passed in by the caller; may be null, in which case the views keep their layout text
     * and saves send an empty head image.
     */
    UserInfo userInfo;
    /**
     * 0 selects personal editing; any other value selects label editing and is also passed to
     * SelectLabelActivity.
     */
    int type = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initData(Intent intent, Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", 0);
            userInfo = getIntent().getParcelableExtra("userInfo");
        }
        // Created before initTitleBar, whose save button uses it.
        progressDialog = new SVProgressHUD(EditUserInfoActivity.this);
        initTitleBar();
        sex_area = findViewById(R.id.sex_area);
        birthday_area = findViewById(R.id.birthday_area);
        school_area = findViewById(R.id.school_area);
        slogan_area = findViewById(R.id.slogan_area);
        area_view = findViewById(R.id.area_view);
        label_area = findViewById(R.id.label_area);
        name_area = findViewById(R.id.name_area);
        head_pic = findViewById(R.id.head_pic);
        name_text = findViewById(R.id.name_text);
        sex_text = findViewById(R.id.sex_text);
        birthday_text = findViewById(R.id.birthday_text);
        slogan = findViewById(R.id.slogan);
        label_text = findViewById(R.id.label_text);
        school_text = findViewById(R.id.school_text);
        area_text = findViewById(R.id.area_text);
        // Only one of the two field sets is visible, matching the request that the save button
        // will send.
        if (type != 0) {
            sex_area.setVisibility(View.GONE);
            birthday_area.setVisibility(View.GONE);
            school_area.setVisibility(View.GONE);
            label_area.setVisibility(View.VISIBLE);
        } else {
            sex_area.setVisibility(View.VISIBLE);
            birthday_area.setVisibility(View.VISIBLE);
            school_area.setVisibility(View.VISIBLE);
            label_area.setVisibility(View.GONE);
        }

        head_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery opens only when PermissionUtils.applyPermission returns true;
                // otherwise a toast asks the user to enable storage permission.
                if (PermissionUtils.applyPermission(EditUserInfoActivity.this, PermissionConstant.CAMERA_PERMISSIONS)) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, null);
                    // The picked image comes back to onActivityResult under PHOTO_REQUEST_GALLERY.
                    photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(photoPickerIntent, PHOTO_REQUEST_GALLERY);
                } else {
                    Toast.makeText(EditUserInfoActivity.this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                }

            }
        });
        name_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts with the current name; confirming copies its text back,
                // cancelling leaves the name as it was, and nothing reaches the server until save.
                final EditText editText = new EditText(EditUserInfoActivity.this);
                editText.setText(name_text.getText());
                AlertDialog.Builder inputDialog =
                        new AlertDialog.Builder(EditUserInfoActivity.this);
                inputDialog.setTitle("昵称").setView(editText);
                inputDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                name_text.setText(editText.getText());
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        slogan_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same dialog pattern as the name, applied to the signature text.
                final EditText editText = new EditText(EditUserInfoActivity.this);
                editText.setText(slogan.getText());
                AlertDialog.Builder inputDialog =
                        new AlertDialog.Builder(EditUserInfoActivity.this);
                inputDialog.setTitle("签名").setView(editText);
                inputDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                slogan.setText(editText.getText());
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        label_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the mode and the current label text so the picker can start from them;
                // the chosen labels return through onActivityResult.
                Intent intent = new Intent(EditUserInfoActivity.this, SelectLabelActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("selectedLabel", label_text.getText().toString());
                startActivityForResult(intent, SELECT_LABEL_REQUESTCODE);
            }
        });
        sex_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any callback value other than Constants.TAG_USER_MAN shows 女.
                new UserInfoUtil.Builder(EditUserInfoActivity.this).setCallBack(integer -> {
                    if(integer == Constants.TAG_USER_MAN){
                        sex_text.setText("男");
                    }else {
                        sex_text.setText("女");
                    }
                }).build().show();
            }
        });
        birthday_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateUtil dateUtil = new DateUtil(EditUserInfoActivity.this);
                dateUtil.showDateDialog((picker, year, monthOfYear, dayOfMonth) -> {
                    Calendar calendar = Calendar.getInstance();
                    // monthOfYear is 0-based, as Calendar.set expects. The start of the next day
                    // is not yet past for today or any later day, which are rejected with the toast.
                    calendar.set(year,monthOfYear,dayOfMonth + 1, 0, 0, 0);
                    if (calendar.getTimeInMillis() >= System.currentTimeMillis()) {
                        Toast.makeText(EditUserInfoActivity.this, "生日不能大于等于今天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The formatter receives the same 0-based month the picker gave, not the day
                    // shifted for the check above.
                    String birthday_str = dateUtil.getFormatDate2(year, monthOfYear, dayOfMonth);
                    birthday_text.setText("" + birthday_str);
                }).show();
            }
        });

        // Runs after every view is found, since it writes into them.
        initUserInfo(userInfo);
    }

    /**
     * Sends the token, the head image and the current text of name, sex, birthday, school,
     * signature and area; the request runs on the io scheduler and its result arrives on the main
     * thread. A reply only closes the HUD, and the screen stays open with its fields as they are.
     */
    public void saveUser() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        RetroAdapter.createService(RetroApiService.class)
                .editUserInfo(TRSession.getRytoken(),
                        (userInfo == null ?"":userInfo.getHeadimg()), name_text.getText().toString(),
                        sex_text.getText().toString(), birthday_text.getText().toString(),
                        school_text.getText().toString(), slogan.getText().toString(),area_text.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (base.getCode() == RetroAdapter.REQUEST_SUCCESS && base.getData() != null) {
                        long time = System.currentTimeMillis();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    }
                }, (Throwable e) -> {
                    progressDialog.dismiss();
                });
    }

    /**
     * Label-mode counterpart of saveUser: it sends the label text in place of sex, birthday and
     * school, and handles the reply in the same way.
     */
    public void saveJuzu() {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        RetroAdapter.createService(RetroApiService.class)
                .editJuzuInfo(TRSession.getRytoken(),
                        (userInfo == null ?"":userInfo.getHeadimg()), name_text.getText().toString(),
                        label_text.getText().toString(), slogan.getText().toString(),area_text.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (base.getCode() == RetroAdapter.REQUEST_SUCCESS && base.getData() != null) {
                        long time = System.currentTimeMillis();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }, (Throwable e) -> {
                    progressDialog.dismiss();
                });
    }

    /**
     * With a null profile nothing is set, so the views keep their layout text.
     */
    private void initUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            name_text.setText(userInfo.getNickname());
            label_text.setText(userInfo.getLabel());
            sex_text.setText(userInfo.getSex());
            school_text.setText(userInfo.getSchool());
            birthday_text.setText(userInfo.getBirthday());
            slogan.setText(userInfo.getQianming());
            area_text.setText(userInfo.getPlace());
            // Glide loads the head image from the stored address into head_pic.
            GlideApp.with(EditUserInfoActivity.this).load(userInfo.getHeadimg()).into(head_pic);
        }
    }

    private void initTitleBar() {

        ImageView back = findViewById(com.app.taoren.utils.R.id.iv_bar_left_icon);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TextView tv_bar_title = findViewById(com.app.taoren.utils.R.id.tv_bar_title);
        tv_bar_title.setText("个人资料");


        // This button's id comes from this module's R, unlike the back button and title.
        TextView tv_bar_right_text = findViewById(R.id.tv_bar_right_text);
        tv_bar_right_text.setText("保存");
        tv_bar_right_text.setVisibility(View.VISIBLE);
        tv_bar_right_text.setTextColor(Color.parseColor("#fe495c"));

        tv_bar_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 0 edits the personal fields (sex, birthday, school), other types edit the label
                if(type != 0){
                    saveJuzu();
                }else {
                    saveUser();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers fall through untouched.
        if (resultCode == RESULT_OK) {
            // The image's file path is read from the MediaStore DATA column of the returned Uri.
            if (requestCode == PHOTO_REQUEST_GALLERY && data != null) {
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                // An empty cursor skips all processing, so the head image stays as it was.
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String filePath = cursor.getString(columnIndex);
                    String imagePath = new File(filePath).getAbsolutePath();
                    // The rotation read from the file is applied so the preview and upload come
                    // out upright; qualityCompressAndSave writes the compressed bitmap and returns
                    // its path.
                    int degree = PhotoBitmapUtils.readPictureDegree(imagePath);
                    Logger.e("sub", "showImageForChoose: degree=" + degree);
                    Bitmap rotatedBitmap = PhotoBitmapUtils.rotaingImageView(degree, imagePath);
                    // Sizes are logged in KB by integer division, so 2,097,152 bytes logs 2048.
                    Log.e("sub", "压缩前" + rotatedBitmap.getByteCount() / 1024);
                    String newPath = PhotoBitmapUtils.qualityCompressAndSave(this, rotatedBitmap, 300);
                    File file = new File(newPath);
                    Log.e("sub", "压缩后" + file.length() / 1024);
                    if (requestCode == PHOTO_REQUEST_GALLERY) {
                        // The preview shows the compressed local file at once, before the upload
                        // finishes.
                        head_pic.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    }
                    // Builds a form body with a single "file" part and sends only that part,
                    // part(0), in the list.
                    MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    requestBodyBuilder.addFormDataPart("file", file.getName(), requestBody);
                    MultipartBody multipartBody = requestBodyBuilder.build();
                    List<MultipartBody.Part> partList = new ArrayList<>();
                    partList.add(multipartBody.part(0));
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    Log.e("sub", "开始:-------");
                    final long time = System.currentTimeMillis();
                    // The upload's reply later replaces the preview with the server copy.
                    updateImg(requestCode, partList);
                }
                // Closed after both the empty and the non-empty cursor paths.
                cursor.close();
            }

            if (requestCode == SELECT_LABEL_REQUESTCODE) {
                // An empty or missing "selected" extra returns early and leaves the label text as
                // it was.
                String dataStr = data.getStringExtra("selected");
                if (TextUtils.isEmpty(dataStr)) {
                    return;
                }
                // The extra holds a JSON list of FilterType, parsed with Gson.
                List<FilterType> selectedLabelList = new Gson().fromJson(dataStr, new TypeToken<List<FilterType>>() {
                }.getType());
                StringBuilder sb = new StringBuilder();
                // Only selected titles are kept, separated by single spaces. For example,
                // A (selected), B (not), C (selected) gives "A C".
                for (int i = 0; i < selectedLabelList.size(); i++) {
                    if (selectedLabelList.get(i).isSelected()) {
                        if (sb.length() > 0) {
                            sb.append(" ");
                        }
                        sb.append(selectedLabelList.get(i).getTitle());
                    }
                }
                label_text.setText(sb.toString());
            }
        }

    }

    /**
     * Uploads the image parts on the io scheduler and handles the reply on the main thread. A
     * successful reply with a non-empty file address becomes userInfo's head image and is reloaded
     * into head_pic; an empty address returns early and keeps the previous head image, and an
     * error only closes the HUD.
     */
    public void updateImg(final int requestCode, List<MultipartBody.Part> photos) {
        RetroAdapter.createService(RetroApiService.class)
                .uploadImg(photos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(base -> {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (base.getCode() == RetroAdapter.REQUEST_SUCCESS && base.getData() != null) {
                        if(TextUtils.isEmpty(base.getData().getFile())){
                            return;
                        }
                        long time = System.currentTimeMillis();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // With no profile the uploaded address is not kept, so later saves still
                        // send an empty head image.
                        if (userInfo != null) {
                            userInfo.setHeadimg(base.getData().getFile());
                        }
                        if (requestCode == PHOTO_REQUEST_GALLERY) {
                            GlideApp.with(EditUserInfoActivity.this).load(base.getData().getFile()).into(head_pic);
                        }
                    }
                }, (Throwable e) -> {
                    progressDialog.dismiss();
                });
    }
}
