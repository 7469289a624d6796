/*
 * Publishes a text post with up to nine images. The user picks each image from the gallery and it
 * is uploaded at once; its local URI goes into picPath for the thumbnail grid and its returned URL
 * into picStrPath. The publish button needs non-empty text. It joins the URLs with commas, derives
 * a release type from the session role and publishType, and sends them through
 * HomeUtil.getHomePublish. On a successful code it posts a list-refresh event and closes.
 * PictureAdapter reads the two lists directly and always ends with one add tile while fewer than
 * nine images exist.
 */
package com.app.taoren.user.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.UserUpdateInfo;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.netUtils.HomeUtil;
import com.app.taoren.common.netUtils.ImageUpdateUtils;
import com.app.taoren.common.session.TRSession;
import com.app.taoren.event.Events;
import com.app.taoren.router.Constants;
import com.app.taoren.user.R;
import com.app.taoren.utils.DisplayUtils;
import com.app.taoren.utils.img.TConstant;
import com.app.taoren.utils.img.TUriParse;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;
import com.bigkoo.svprogresshud.SVProgressHUD;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/activity_user_daily_my_list_edit")
public class UserEditDailyActivity extends BaseActivity {
    private static final String TAG = UserEditDailyActivity.class.getName();
    /**
     * Request code for the gallery chooser; onActivityResult does not compare it, so any result
     * carrying data is treated as a picked image.
     */
    public static final int GALLERY_CHANNEL_IC = 2;
    /**
     * 最大的图片数
     */
    private static final int MAX_PICTURE_COUNT = 9;
    private PictureAdapter adapter;
    private SVProgressHUD progressDialog;

    @Autowired(name = "title")
    String title;
    @Autowired(name = "data")
    UserUpdateInfo userUpdateInfo;
    @Autowired(name = "role_type")
    int roleType;
    @Autowired(name = "publish_type")
    int publishType;

    @BindView(R.id.titlebar)
    TitleBar titleBar;
    @BindView(R.id.rv_add_picture)
    RecyclerView rvAddPicture;
    @BindView(R.id.content_et)
    EditText contentEt;
    /**
     * Entries at the same index in picPath and picStrPath describe the same image, and removeData
     * deletes from both at that index.
     */
    private List<Uri> picPath = new ArrayList<>();
    private List<String> picStrPath = new ArrayList<>();
    private String contentStr;
    /**
     * Reassigned on every publish tap before the request is sent, and reused in the refresh event.
     */
    int releaseType = 0;

    /**
     * The views are bound before initUI and initAddPicture, because both use the bound views.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_edit_art_publish);
        ButterKnife.bind(this);

        initUI();
        initAddPicture();
    }

    private void initUI() {
        progressDialog = new SVProgressHUD(this);

        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        titleBar.setLeftBtnClick(v -> finish());
        titleBar.setRightBtn1Icon(null);
        titleBar.setRightBtn1Text("发布");
        titleBar.setRightBtn1TextColor(ContextCompat.getColor(this, R.color.text_fe495c));
        // Empty or all-space text blocks publishing; images are optional.
        titleBar.setRightBtn1Click(v -> {
            contentStr = contentEt.getText().toString().trim();

            if (TextUtils.isEmpty(contentStr)) {
                Toast.makeText(UserEditDailyActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
                return;
            }
            // Joins the uploaded URLs with commas, e.g. ["a","b","c"] gives "a,b,c"; with no
            // images the string is empty.
            StringBuilder stringBuilder = new StringBuilder();
            for (int j = 0; j < picStrPath.size(); j++) {
                stringBuilder.append(picStrPath.get(j));
                if (j < picStrPath.size() - 1) {
                    stringBuilder.append(",");
                }
            }

            // The type follows the session role, not the role_type extra. Artist and group
            // accounts get a daily or perform type depending on whether publishType equals
            // TYPE_TYPE_PUBLISH_IS_DAILY. Every other role gets TYPE_TYPE_PUBLISH_TOURIST_DAILY
            // whatever publishType is.
            switch (TRSession.getRole()){
                case TRSession.ACCOUNT_ARTIST:
                    if (publishType == Constants.TYPE_TYPE_PUBLISH_IS_DAILY){
                        releaseType = Constants.TYPE_TYPE_PUBLISH_ARTIST_DAILY;
                    }else{
                        releaseType = Constants.TYPE_TYPE_PUBLISH_ARTIST_PERFORM;
                    }
                    break;
                case TRSession.ACCOUNT_GROUP:
                    if (publishType == Constants.TYPE_TYPE_PUBLISH_IS_DAILY){
                        releaseType = Constants.TYPE_TYPE_PUBLISH_GROUP_DAILY;
                    }else{
                        releaseType = Constants.TYPE_TYPE_PUBLISH_GROUP_PERFORM;
                    }
                    break;
                default:
                    releaseType = Constants.TYPE_TYPE_PUBLISH_TOURIST_DAILY;
                    break;
            }
            // The showing check keeps repeated taps from re-showing the dialog while a request is
            // in flight.
            if (progressDialog != null && !progressDialog.isShowing()){
                progressDialog.show();
            }

            // The request runs on the io scheduler, and both callbacks are moved to the main
            // thread because they touch the dialog, toasts and the activity.
            HomeUtil.getHomePublish(this.contentStr, stringBuilder.toString(), releaseType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        if (progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // A response whose code is not REQUEST_SUCCESS only hides the dialog; the
                        // screen stays open with no message.
                        if (it != null && it.getCode() == RetroAdapter.REQUEST_SUCCESS) {
                            // The refresh event carries the same releaseType that was sent with
                            // the publish request.
                            EventBus.getDefault().post(new Events.UserDialyListRefresh(releaseType));
                            finish();
                        }
                    }, e -> {
                        // Network or parsing errors hide the dialog and leave the text and images
                        // in place, so the user can tap publish again.
                        e.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        Toast.makeText(UserEditDailyActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    });
        });
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitleText(title);
        }
    }

    private void initAddPicture() {
        rvAddPicture.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each side gets half of 8dp in pixels, so two neighbouring tiles sit about 8dp
                // apart. Integer division drops a half pixel when the converted value is odd.
                int margin = DisplayUtils.dip2px(8.0f) / 2;
                outRect.set(margin, margin, margin, margin);
            }
        });

        adapter = new PictureAdapter();
        rvAddPicture.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Only the trailing add tile opens the picker. For example, with 3 photos, positions 0 to 2
     * return at once and position 3 launches the chooser.
     */
    private void onItemClick(int position) {

        if (position < picPath.size()) {
            return;
        }
        // Picks from the external images collection, wrapped in a chooser. An
        // ActivityNotFoundException is caught and reported with a toast.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            startActivityForResult(Intent.createChooser(intent, "选择图片"), GALLERY_CHANNEL_IC);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以使用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result carrying data starts an upload. The tile appears only once the upload
        // callback returns a URL, and only below MAX_PICTURE_COUNT, keeping both lists the same
        // length.
        if (data != null) {
            Uri uri = data.getData();
            ImageUpdateUtils.upImage(uri, url -> {
                if (picPath.size() < MAX_PICTURE_COUNT) {
                    adapter.addData(uri);
                    picStrPath.add(url);
                }
            });
        }

        // The superclass call runs after the upload has started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 通过Uri获取文件绝对路径
     *
     * @param uri
     * @return File path
     */
    private String getRealPathFromURI(Uri uri) {
        // Null when getFileWithUri finds no usable path.
        File file = getFileWithUri(uri, this);
        if (file == null) {
            return null;
        } else {
            return file.getPath();
        }
    }

    /**
     * Resolves a content URI by reading the MediaStore DATA column. If that column is missing and
     * the authority is this app's file provider, it uses TUriParse.parseOwnUri instead. A file URI
     * yields its path directly. Any other scheme, or an empty path, returns null.
     */
    public File getFileWithUri(Uri uri, Activity activity) {
        String path = null;
        String scheme = uri.getScheme();
        if ("content".equals(scheme)) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            // The projection asks only for DATA, so getColumnIndex gives 0 when the provider
            // supplies it and -1 when it does not.
            Cursor cursor = activity.getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            if (columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            } else if (TextUtils.equals(uri.getAuthority(), TConstant.getFileProviderName(activity))) {
                path = TUriParse.parseOwnUri(activity, uri);
            }
            // The cursor is closed on both branches before the path becomes a File.
            cursor.close();
        } else if ("file".equals(scheme)) {
            path = uri.getPath();
        }
        return !TextUtils.isEmpty(path) ? new File(path) : null;
    }

    /**
     * Inner adapter that reads the activity's picPath and picStrPath directly. Position i maps to
     * picPath index i, followed by at most one add tile.
     */
    class PictureAdapter extends RecyclerView.Adapter {

        private void addData(Uri uri) {
            picPath.add(uri);
            notifyDataSetChanged();
        }

        /**
         * Removes the same index from both lists so URLs and thumbnails stay paired. The full
         * refresh rebinds every tile with its new position.
         */
        private void removeData(int position) {
            picStrPath.remove(position);
            picPath.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(UserEditDailyActivity.this).inflate(R.layout.layout_item_add_picture_square, null);

            return new PictureViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            PictureViewHolder holder = (PictureViewHolder) viewHolder;
            // Any position at or past picPath.size(), in practice only the last one, renders the
            // dashed add tile with the delete icon hidden.
            if (i >= picPath.size()) {
                // 添加图标
                holder.ivDeletePicture.setVisibility(View.GONE);
                holder.ivAddPicture.setImageResource(R.drawable.scwdyc_tianjia_img);
                holder.ivAddPicture.setScaleType(ImageView.ScaleType.CENTER);
                holder.itemView.setBackgroundResource(R.drawable.bg_feedback_picture_dash);
            } else {
                // 显示图片
                holder.ivDeletePicture.setVisibility(View.VISIBLE);
                // The thumbnail loads the local URI, not the uploaded URL.
                GlideApp.with(UserEditDailyActivity.this).load(picPath.get(i)).into(holder.ivAddPicture);
                holder.ivAddPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.itemView.setBackgroundResource(R.drawable.bg_feedback_picture_stroke);
            }
            // The listeners capture i at bind time. Every list change calls notifyDataSetChanged,
            // so all tiles rebind and the captured positions stay current.
            holder.ivDeletePicture.setOnClickListener(v -> removeData(i));
            holder.itemView.setOnClickListener(v -> onItemClick(i));
        }

        @Override
        public int getItemCount() {
            // One extra slot for the add tile, capped at nine. For example, 0 photos give 1 item,
            // 8 give 9 (8 photos plus the add tile), and 9 give 9 with no add tile.
            return Math.min(MAX_PICTURE_COUNT, picPath.size() + 1);
        }

        class PictureViewHolder extends RecyclerView.ViewHolder {
            ImageView ivAddPicture;
            ImageView ivDeletePicture;

            PictureViewHolder(View itemView) {
                super(itemView);
                // The two image views are looked up once per holder and reused on each rebind.
                ivAddPicture = itemView.findViewById(R.id.iv_add_picture);
                ivDeletePicture = itemView.findViewById(R.id.iv_delete_picture);
            }
        }
    }
}
