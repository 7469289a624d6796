/*
 * Lets the user fill one video slot and five image slots, then publish the six addresses together.
 * Tapping a slot passes a permission check and opens a gallery chooser under that slot's request
 * code. onActivityResult uploads the picked item through ImageUpdateUtils and stores the returned
 * address in the matching field of homeArtYXModel, then shows it in the slot. The model is the one
 * passed under "data", or an empty one created in initData. The title bar's publish button sends
 * the request only when all six addresses are non-empty; on success it posts a refresh event and
 * closes the screen.
 */
package com.app.taoren.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.taoren.common.base.BaseActivity;
import com.app.taoren.common.model.HomeArtYXModel;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.common.netUtils.ImageUpdateUtils;
import com.app.taoren.event.Events;
import com.app.taoren.router.Constants;
import com.app.taoren.user.R;
import com.app.taoren.user.R2;
import com.app.taoren.utils.PermissionConstant;
import com.app.taoren.utils.PermissionUtils;
import com.app.taoren.utils.img.TConstant;
import com.app.taoren.utils.img.TUriParse;
import com.app.taoren.widget.TitleBar;
import com.app.taoren.widget.glide.GlideApp;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/user/activity_user_movie_my_list_edit")
public class UserEditMovieActivity extends BaseActivity {
    private static final String TAG = UserEditMovieActivity.class.getName();

    @BindView(R2.id.titlebar)
    TitleBar titleBar;
    @BindView(R2.id.videoplayer)
    ImageView videoplayer;
    @BindView(R2.id.img_1)
    ImageView img1;
    @BindView(R2.id.img_2)
    ImageView img2;
    @BindView(R2.id.img_3)
    ImageView img3;
    @BindView(R2.id.img_4)
    ImageView img4;
    @BindView(R2.id.img_5)
    ImageView img5;

    public static final int GALLERY_CHANNEL_IC = 2;
    /**
     * These codes tell onActivityResult which slot a picked file belongs to, so they must stay
     * distinct; a duplicate would route both slots' results to the first matching branch.
     */
    public static final int REQUEST_CODE_VIDEO = 501;
    public static final int REQUEST_CODE_IMG_1 = 301;
    public static final int REQUEST_CODE_IMG_2 = 302;
    public static final int REQUEST_CODE_IMG_3 = 303;
    public static final int REQUEST_CODE_IMG_4 = 304;
    public static final int REQUEST_CODE_IMG_5 = 305;

    /**
     * initUI applies this to the title bar only when it is non-empty.
     */
    @Autowired(name = "title")
    String title;
    @Autowired(name = "role_type")
    int roleType;
    @Autowired(name = "publish_type")
    int publishType;

    /**
     * Shared by initData, the publish handler and the upload callbacks, which read and write its
     * six addresses.
     */
    @Autowired(name = "data")
    HomeArtYXModel homeArtYXModel;

    /**
     * Shown while the publish request runs and dismissed in both the success and the error
     * callbacks.
     */
    private SVProgressHUD progressDialog;
    int releaseType = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_edit_art_movie_publish);
        // Binding must come before initUI and initData, because both use the bound views, which
        // would still be null otherwise.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initData() {
        // With no model in the intent an empty one is created, so the upload callbacks can call
        // its setters without a null check; publishing then stays blocked until every slot has
        // been uploaded.
        if (homeArtYXModel == null) {
            homeArtYXModel = new HomeArtYXModel();
        } else {
            //加载
            GlideApp.with(this).load(homeArtYXModel.getVideo())
                    .into(videoplayer);
            // The addresses already in the model are loaded into the slots; the video address goes
            // into an ImageView the same way as the five image addresses.
            GlideApp.with(this).load(homeArtYXModel.getImg1())
                    .into(img1);
            GlideApp.with(this).load(homeArtYXModel.getImg2())
                    .into(img2);
            GlideApp.with(this).load(homeArtYXModel.getImg3())
                    .into(img3);
            GlideApp.with(this).load(homeArtYXModel.getImg4())
                    .into(img4);
            GlideApp.with(this).load(homeArtYXModel.getImg5())
                    .into(img5);
        }
    }

    @SuppressLint("CheckResult")
    private void initUI() {
        progressDialog = new SVProgressHUD(this);
        titleBar.setLeftBtnIcon(ContextCompat.getDrawable(this, R.drawable.wd_fanhui_anniu));
        // The back button only closes the screen; nothing entered so far is sent.
        titleBar.setLeftBtnClick(v -> finish());
        titleBar.setRightBtn1Icon(null);
        titleBar.setRightBtn1Text("发布");
        titleBar.setRightBtn1TextColor(ContextCompat.getColor(this, R.color.text_fe495c));
        titleBar.setRightBtn1Click(v -> {
            // All six addresses are required; for example, with img1 to img5 uploaded but no
            // video, the toast asks the user to complete the info and no request is made.
            if (homeArtYXModel == null || TextUtils.isEmpty(homeArtYXModel.getImg1())
                    || TextUtils.isEmpty(homeArtYXModel.getImg2())
                    || TextUtils.isEmpty(homeArtYXModel.getImg3())
                    || TextUtils.isEmpty(homeArtYXModel.getImg4())
                    || TextUtils.isEmpty(homeArtYXModel.getImg5())
                    || TextUtils.isEmpty(homeArtYXModel.getVideo())) {
                Toast.makeText(UserEditMovieActivity.this, "请完善信息", Toast.LENGTH_SHORT).show();
                return;
            }

            // The HUD is shown only if it is not already visible, so a second show call on a
            // visible HUD is avoided.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }

            // The request runs on the io scheduler and its result is handled on the main thread,
            // so the HUD, the toast and finish can touch the UI. It is dropped when the screen is
            // destroyed.
            RetroAdapter.createService(RetroApiService.class).sendImage(homeArtYXModel.getVideo(), homeArtYXModel.getImg1(),
                    homeArtYXModel.getImg2(), homeArtYXModel.getImg3(), homeArtYXModel.getImg4(),
                    homeArtYXModel.getImg5()
            ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(base -> {
                        // The HUD is hidden before the result is checked, so it closes whether the
                        // server accepted the data or not.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Success needs a non-null response whose code equals REQUEST_SUCCESS; any
                        // other code leaves the screen open with no message and the model
                        // unchanged, so the user can publish again.
                        if (base != null && base.getCode() == RetroAdapter.REQUEST_SUCCESS) {
                            //上传成功刷新
                            EventBus.getDefault().post(new Events.UserDialyListRefresh(Constants.TYPE_TYPE_PUBLISH_ARTIST_MOVIE));
                            // The refresh event, tagged with the artist-movie publish type, is
                            // posted before finish so that EventBus subscribers learn of the new
                            // entry.
                            finish();
                        }
                    }, error -> {
                        // A failed request only logs and hides the HUD; the screen stays open with
                        // all addresses kept.
                        error.printStackTrace();
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    });

        });

        // An empty or missing title leaves the title bar's text as it was.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitleText(title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 选择图片
     */
    private void selectImgFile(int requestCode) {
        // Opens the system picker over external images; the requestCode comes back in
        // onActivityResult and decides which slot gets the upload.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            // A chooser is wrapped around the pick intent; when no app can handle it, the catch
            // shows a toast instead of crashing.
            startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "没有可以使用的相册", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 选择视频
     */
    public void selectVideoFile() {
        //开启相册选择功能
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // 设置选择类型为视频类型
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
        //打开图库，并且重写OnActivityResult()
        try {
            // Uses the fixed REQUEST_CODE_VIDEO, so the result always goes to the video slot.
            startActivityForResult(Intent.createChooser(intent, "选择文件上传"),
                    REQUEST_CODE_VIDEO);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "请安装一个文件管理器.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries an intent starts an upload of its data URI; a cancelled pick
        // usually returns null data, so nothing happens then. A request code outside the six
        // leaves the model and views unchanged.
        if (data != null) {
            ImageUpdateUtils.upImage(data.getData(), img -> {
                //上传成功得到地址
                if (requestCode == REQUEST_CODE_VIDEO) {
                    // The address from the upload replaces any earlier one in the slot, so picking
                    // again overwrites the previous choice.
                    homeArtYXModel.setVideo(img);
                    GlideApp.with(UserEditMovieActivity.this).load(img)
                            .into(videoplayer);
                } else if (requestCode == REQUEST_CODE_IMG_1) {
                    homeArtYXModel.setImg1(img);
                    GlideApp.with(UserEditMovieActivity.this).load(img)
                            .into(img1);
                } else if (requestCode == REQUEST_CODE_IMG_2) {
                    homeArtYXModel.setImg2(img);
                    GlideApp.with(UserEditMovieActivity.this).load(img)
                            .into(img2);
                } else if (requestCode == REQUEST_CODE_IMG_3) {
                    homeArtYXModel.setImg3(img);
                    GlideApp.with(UserEditMovieActivity.this).load(img)
                            .into(img3);
                } else if (requestCode == REQUEST_CODE_IMG_4) {
                    homeArtYXModel.setImg4(img);
                    GlideApp.with(UserEditMovieActivity.this).load(img)
                            .into(img4);
                } else if (requestCode == REQUEST_CODE_IMG_5) {
                    homeArtYXModel.setImg5(img);
                    GlideApp.with(UserEditMovieActivity.this).load(img)
                            .into(img5);
                }
            });
        }
        // The base class is called for every result, after the upload has been started.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Returns the file path for a URI, or null when getFileWithUri cannot resolve a file.
     */
    private String getRealPathFromURI(Uri contentUri) {
        File originalImgFile = getFileWithUri(contentUri, UserEditMovieActivity.this);
        return originalImgFile == null ? null : originalImgFile.getPath();
    }

    /**
     * 用于获取图片文件的真实路径
     *
     * @param uri 图片文件的uri
     * @return 传入的i图片文件的真实信息
     */
    public File getFileWithUri(Uri uri, Activity context) {
        // Resolves a content or file URI to a local File. For content URIs it reads the media DATA
        // column of the first row; if that column is missing and the authority matches the app's
        // own file provider, TUriParse works out the path. File URIs use the URI path directly.
        // Any other scheme, or an empty path, yields null.
        String path = null;
        String scheme = uri.getScheme();
        //判断文件来源
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            //如果是本app分享出去的FileProvider类型
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // getColumnIndex returns -1 when the provider has no DATA column, which sends control
            // to the file-provider branch.
            if (columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            } else {
                if (TextUtils.equals(uri.getAuthority(), TConstant.getFileProviderName(context))) {
                    path = TUriParse.parseOwnUri(context, uri);
                }
            }
            // The cursor is closed on both branches before the path is checked.
            cursor.close();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            //如果是文件类型
            path = uri.getPath();
        }
        // Both null and empty paths give null rather than a File.
        if (!TextUtils.isEmpty(path)) {
            return new File(path);
        }

        return null;
    }

    @OnClick({R2.id.videoplayer, R2.id.img_1, R2.id.img_2, R2.id.img_3, R2.id.img_4, R2.id.img_5})
    public void onViewClicked(View view) {
        int id = view.getId();

        // Every slot first goes through applyPermission with the camera permission set; when it
        // returns false, this click opens no picker.
        if (PermissionUtils.applyPermission(this, PermissionConstant.CAMERA_PERMISSIONS)) {
            if (id == R.id.videoplayer) {
                selectVideoFile();
            } else if (id == R.id.img_1) {
                selectImgFile(REQUEST_CODE_IMG_1);
            } else if (id == R.id.img_2) {
                selectImgFile(REQUEST_CODE_IMG_2);
            } else if (id == R.id.img_3) {
                selectImgFile(REQUEST_CODE_IMG_3);
            } else if (id == R.id.img_4) {
                selectImgFile(REQUEST_CODE_IMG_4);
            } else if (id == R.id.img_5) {
                selectImgFile(REQUEST_CODE_IMG_5);
            }
        }
    }
}
