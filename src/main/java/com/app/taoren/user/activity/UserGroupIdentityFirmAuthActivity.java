/*
 * Collects a group's contact details and one chosen picture, uploads the picture, then submits the
 * details together with the value the upload returns. The user picks a picture through the system
 * gallery chooser, and its URI is appended to picPath. Both PictureAdapter instances render that
 * list as either a placeholder add slot or the chosen image. On submit, the five text fields are
 * checked and copied into userGroupUpdateInfo and a permission check runs. updataPic then resolves
 * each URI to a file, posts it as multipart, chains the details request on the upload result and
 * finishes the screen when the server reports success.
 */
package com.app.taoren.user.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.model.UserGroupUpdateInfo;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.utils.AppUtils;
import com.app.taoren.utils.DisplayUtils;
import com.app.taoren.utils.PermissionConstant;
import com.app.taoren.utils.PermissionListener;
import com.app.taoren.utils.PermissionUtils;
import com.app.taoren.utils.img.TConstant;
import com.app.taoren.utils.img.TUriParse;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/user/activity_group_firm_identity_auth")
public class UserGroupIdentityFirmAuthActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult for the gallery pick; onActivityResult does
     * not compare against it.
     */
    public static final int GALLERY_CHANNEL_IC = 2;
    /**
     * Caps the rows each adapter shows. getItemCount returns min(1, picPath.size() + 1), so the
     * single row is the add slot while the list is empty and the chosen picture once it holds one.
     */
    private static final int MAX_PICTURE_COUNT = 1;
    private static final String TAG = "UserInfoActivity";
    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.commit_tv)
    TextView commitTv;
    @BindView(R2.id.rv_add_picture)
    RecyclerView rvAddPicture;
    @BindView(R2.id.rv_add_picture1)
    RecyclerView rvAddPicture1;
    @BindView(R2.id.mail_et)
    EditText mailEt;
    @BindView(R2.id.wechat_et)
    EditText wechatEt;
    @BindView(R2.id.phone_et)
    EditText phoneEt;
    @BindView(R2.id.name_et)
    EditText nameEt;
    @BindView(R2.id.group_name_et)
    EditText groupNameEt;
    /**
     * Trimmed copies of the text fields, read again on every submit.
     */
    String mailStr;
    String wechatStr;
    String phoneStr;
    String nameStr;
    String groupNameStr;
    private PictureAdapter adapter;
    private PictureAdapter adapter1;
    /**
     * Shared by both adapters: they read this one list, but addData and removeData notify only the
     * adapter they are called on.
     */
    private List<Uri> picPath = new ArrayList<>();
    private List<String> picList = new ArrayList<>();
    /**
     * Created in setContentView and filled by submit; the upload chain reads it on a background
     * thread to build the details request.
     */
    private UserGroupUpdateInfo userGroupUpdateInfo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_gourp_identity_auth_firm);
        // Binding must come before initUI, which uses titleBar and both RecyclerViews.
        ButterKnife.bind(this);
        initUI();
        userGroupUpdateInfo = new UserGroupUpdateInfo();
    }

    private void initUI() {
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(view -> finish());
        titleBar.setRightBtn1Icon(null);
        titleBar.setTitleText("身份认证");

        initAddPictureArea();
    }

    private void initAddPictureArea() {
        rvAddPicture.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets half of 8dp on every side, so two neighbours end up 8dp apart and
                // the outer edges get 4dp.
                int pictureSpace = DisplayUtils.dip2px(8) / 2;
                outRect.set(pictureSpace, pictureSpace, pictureSpace, pictureSpace);
            }
        });
        adapter = new PictureAdapter();
        rvAddPicture.setAdapter(adapter);
        rvAddPicture1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pictureSpace = DisplayUtils.dip2px(8) / 2;
                outRect.set(pictureSpace, pictureSpace, pictureSpace, pictureSpace);
            }
        });
        adapter1 = new PictureAdapter();
        rvAddPicture1.setAdapter(adapter1);
    }

    /**
     * Only the add slot opens the picker. A row whose position falls inside picPath already shows
     * a picture, so tapping it does nothing.
     */
    private void onItemClick(int position) {
        if (position < picPath.size()) {
            return;
        }

        Intent intent;
        intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            // If no app can handle the pick, a toast is shown instead of the exception
            // propagating.
            startActivityForResult(Intent.createChooser(intent, "选择图片"), GALLERY_CHANNEL_IC);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "没有可以使用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any returned Intent, whatever the request or result code, has its data URI appended
        // through adapter; a result with no Intent adds nothing.
        if (data != null) {
            Uri uri = data.getData();
            adapter.addData(uri);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R2.id.commit_tv)
    public void onViewClicked(View view) {
        int id = view.getId();
        // The id is checked because this handler is the target of the commit button's binding;
        // other ids are ignored.
        if (id == R.id.commit_tv) {
            submit();
        }
    }

    private void submit() {
        groupNameStr = groupNameEt.getText().toString().trim();
        nameStr = nameEt.getText().toString().trim();
        phoneStr = phoneEt.getText().toString().trim();
        wechatStr = wechatEt.getText().toString().trim();
        mailStr = mailEt.getText().toString().trim();
        // All five fields must be non-empty after trimming. A single blank field shows a toast and
        // leaves the model untouched.
        if (TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(nameStr) || TextUtils.isEmpty(groupNameStr)
                || TextUtils.isEmpty(wechatStr) || TextUtils.isEmpty(mailStr)) {
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show();
            return;
        }

        userGroupUpdateInfo.setJname(groupNameStr);
        userGroupUpdateInfo.setContacts(nameStr);
        userGroupUpdateInfo.setTel(phoneStr);
        userGroupUpdateInfo.setWx(wechatStr);
        userGroupUpdateInfo.setMail(mailStr);

        // The upload runs only when a picture has been chosen and PermissionUtils.applyPermission
        // returns true; updataPic is then started from the onGranted callback of the runtime
        // request.
        if (!picPath.isEmpty()) {
            if (PermissionUtils.applyPermission(this, PermissionConstant.CAMERA_PERMISSIONS)) {
                AppUtils.requestRuntimePermission(this, PermissionConstant.CAMERA_PERMISSIONS, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        updataPic();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {

                    }
                });
            }
        }
    }

    private void updataPic() {
        // The dialog is not cancelable, so it stays up until the chain dismisses it in its
        // success, error or unreadable-file branch.
        ProgressDialog dialog = new ProgressDialog(this);
        WeakReference<ProgressDialog> progressDialog = new WeakReference<>(dialog);
        if (progressDialog.get() != null) {
            progressDialog.get().setIndeterminate(true);
            progressDialog.get().setMessage("正在提交...");
            progressDialog.get().setCancelable(false);
            progressDialog.get().show();
        }


        // parts is created once, before the loop. Each pass appends the file part plus the
        // apiversion and safecode fields, then issues its own upload with the list as it stands.
        List<MultipartBody.Part> parts = new ArrayList<MultipartBody.Part>();
        for (int i = 0; i < picPath.size(); i++) {
            String filePath = getRealPathFromURI(picPath.get(i));
            // A URI that resolves to no file path stops the whole submission here, before any
            // request is made for it.
            if (filePath == null) {
                dialog.dismiss();
                Toast.makeText(this, "图片无法读取，请重新选择", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(filePath);
            if (file.exists()) {
                Log.d(TAG, file.getAbsolutePath());
            }
            // OkHttp reads the file contents when the request body is written, so the file must
            // still exist when the upload runs on the io thread.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Part formData = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            MultipartBody.Part version = MultipartBody.Part.createFormData("apiversion", "1.0");
            MultipartBody.Part safecode = MultipartBody.Part.createFormData("safecode", RetroAdapter.SAFE_CODE);
            parts.add(formData);
            parts.add(version);
            parts.add(safecode);
            // The details request starts only after the upload succeeds. map unwraps the response
            // data, and flatMap stores its file value as xuke and returns the sentJzrz call. Both
            // requests therefore run on the io scheduler, and only the final response is delivered
            // on the main thread.
            RetroAdapter.createService(RetroApiService.class).uploadImg(parts)
                    .map(ModelBase::getData)
                    .subscribeOn(Schedulers.io())
                    .flatMap(updateFile -> {
                        userGroupUpdateInfo.setXuke(updateFile.getFile());
                        return RetroAdapter.createService(RetroApiService.class)
                                .sentJzrz(userGroupUpdateInfo.getName(),userGroupUpdateInfo.getJname(),userGroupUpdateInfo.getContacts(),userGroupUpdateInfo.getTel(),userGroupUpdateInfo.getWx(),userGroupUpdateInfo.getMail(),userGroupUpdateInfo.getZhizhao(),userGroupUpdateInfo.getXuke());
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseBody -> {
                        dialog.dismiss();
                        // Only code 200 closes the screen. Other codes and errors leave it open with
                        // the server's message or a failure notice.
                        if (responseBody.getCode() == RetroAdapter.REQUEST_SUCCESS) {
                            Toast.makeText(this, "已提交", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(this, responseBody.getErrorMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }, throwable -> {
                        // Reached when either the upload or the details request fails; the dialog
                        // is dismissed and a failure toast is shown.
                        throwable.printStackTrace();
                        dialog.dismiss();
                        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Returns null whenever getFileWithUri cannot produce a path, which updataPic treats as an
     * unreadable picture.
     */
    private String getRealPathFromURI(Uri contentUri) {
        File file = getFileWithUri(contentUri, this);
        if (file == null) {
            return null;
        }
        return file.getPath();
    }

    /**
     * Content URIs are looked up in the media DATA column and file URIs use their own path. Any
     * other scheme, or an empty path, gives null. The File is only constructed, never checked for
     * existence.
     */
    public File getFileWithUri(Uri uri, Activity activity) {
        File file = null;
        String path = null;
        String scheme = uri.getScheme();

        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.Media.DATA};

            Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
            // columnIndex is -1 when there is no cursor, no first row or no DATA column, which
            // sends control to the provider fallback.
            int columnIndex = cursor != null && cursor.moveToFirst() ? cursor.getColumnIndex(projection[0]) : -1;
            // If there is no cursor, no row or no DATA column, URIs from this app's own file
            // provider are resolved by TUriParse instead.
            if (columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            } else if (TextUtils.equals(uri.getAuthority(), TConstant.getFileProviderName(activity))) {
                path = TUriParse.parseOwnUri(activity, uri);
            }
            // The cursor is closed in both branches once the path has been read.
            if (cursor != null) cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        }
        if (!TextUtils.isEmpty(path)) {
            file = new File(path);
        }
        return file;
    }

    class PictureAdapter extends RecyclerView.Adapter {
        /**
         * Image of the placeholder layout. It is rendered again on every onCreateViewHolder and
         * shared by all add slots of this adapter.
         */
        private Bitmap bitmap;

        /**
         * Both mutators change the activity's shared picPath rather than state of this adapter,
         * then rebind every row.
         */
        private void addData(Uri path) {
            picPath.add(path);
            notifyDataSetChanged();
        }

        private void removeData(int position) {
            picPath.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(UserGroupIdentityFirmAuthActivity.this).inflate(R.layout.layout_item_add_picture, null);
                bitmap = DisplayUtils.convertViewToBitmap(LayoutInflater.from(UserGroupIdentityFirmAuthActivity.this)
                        .inflate(R.layout.layout_item_add_picture_default, null));

            return new PictureViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
                PictureViewHolder viewHolder = (PictureViewHolder) holder;
                // Rows past the end of picPath are the add slot: delete icon hidden, placeholder
                // bitmap centred, dashed background. Rows inside it show the chosen image cropped
                // to fill, with a stroke background.
                if (pos >= picPath.size()) {
                    viewHolder.ivDeletePicture.setVisibility(View.GONE);
                    viewHolder.ivAddPicture.setImageBitmap(bitmap);
                    viewHolder.ivAddPicture.setScaleType(ImageView.ScaleType.CENTER);
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_feedback_picture_dash);
                } else {
                    viewHolder.ivDeletePicture.setVisibility(View.VISIBLE);
                    GlideApp.with(UserGroupIdentityFirmAuthActivity.this)
                            .load(picPath.get(pos))
                            .into(viewHolder.ivAddPicture);
                    viewHolder.ivAddPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewHolder.itemView.setBackgroundResource(R.drawable.bg_feedback_picture_stroke);
                }

                // The listeners capture pos at bind time. This stays correct because every change
                // to picPath goes through notifyDataSetChanged, which rebinds all rows.
                viewHolder.ivDeletePicture.setOnClickListener(v -> removeData(pos));
                viewHolder.itemView.setOnClickListener(v -> onItemClick(pos));
        }

        @Override
        public int getItemCount() {
            // Worked example: an empty list gives min(1, 1) = 1 add slot; after one pick, min(1,
            // 2) = 1 row showing the picture. With a cap of 3, the pictures plus a trailing add
            // slot would show until three are chosen.
            return Math.min(MAX_PICTURE_COUNT, picPath.size() + 1);
        }

        class PictureViewHolder extends RecyclerView.ViewHolder {

            ImageView ivAddPicture;
            ImageView ivDeletePicture;

            PictureViewHolder(View itemView) {
                super(itemView);
                // Both ids come from layout_item_add_picture, which onCreateViewHolder inflates
                // for every row.
                ivAddPicture = itemView.findViewById(R.id.iv_add_picture);
                ivDeletePicture = itemView.findViewById(R.id.iv_delete_picture);
            }
        }
    }
}
