/*
 * Uploads a picked image and resolves content or file Uris to local files and MIME types. upImage
 * turns the Uri into a path through getFileWithUri, wraps the file in a multipart request together
 * with apiversion and safecode parts, sends it on the IO scheduler and hands the file string the
 * server returns to the callback on the main thread. Upload errors are only printed, and the
 * callback is then not called.
 */
package com.app.taoren.common.netUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.app.taoren.common.model.ModelBase;
import com.app.taoren.common.net.RetroAdapter;
import com.app.taoren.common.net.RetroApiService;
import com.app.taoren.core.ApplicationContextHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUpdateUtils {

    private static final String TAG = ImageUpdateUtils.class.getCanonicalName();


    /**
     * 如果是选取的作品，那么文件真实路径直接是这个作品的路径，而不是另外一份路径
     */
    public static void upImage(Uri imagePath, Consumer<String> filePathCallbacl) {
        // A null Uri returns at once without a request or a callback.
        if (imagePath == null) {
            return;
        }
        String filePath = getRealPathFromURI(imagePath);
        // As for a null Uri: with no path found the callback is never invoked.
        if (filePath == null) {
            return;
        }
        //把imagePath里的图片转成字节流
        File file = new File(filePath);
        // The existence check only gates the log line; the request is built either way.
        if (file.exists()) {
            Log.d(TAG, file.getAbsolutePath());
        }

        List<MultipartBody.Part> lstFiles = new ArrayList<>();
        // The file is sent as the form part named "file" under its own file name, alongside fixed
        // apiversion "1.0" and RetroAdapter.SAFE_CODE parts.
        RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), mRequestBody);
        MultipartBody.Part apiCode = MultipartBody.Part.createFormData("apiversion", "1.0");
        MultipartBody.Part scode = MultipartBody.Part.createFormData("safecode", RetroAdapter.SAFE_CODE);
        lstFiles.add(part);
        lstFiles.add(apiCode);
        lstFiles.add(scode);
        // The response is mapped to its data, and the callback fires on the main thread only when
        // that data is non-null with a non-empty file value and a callback was given.
        RetroAdapter.createService(RetroApiService.class).uploadImg(lstFiles).map(ModelBase::getData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(upFile -> {
            if (upFile != null && !TextUtils.isEmpty(upFile.getFile())) {
                if (filePathCallbacl != null) filePathCallbacl.accept(upFile.getFile());

            }
        }, Throwable::printStackTrace);
    }

    private static String getRealPathFromURI(Uri contentUri) {
        // Uses the application context from ApplicationContextHolder, so this works without an
        // Activity.
        File file = getFileWithUri(contentUri, ApplicationContextHolder.getContext());
        return file == null ? null : file.getPath();
    }

    /**
     * content Uris are resolved by querying the MediaStore DATA column, file Uris by their path,
     * and any other scheme yields null.
     */
    public static File getFileWithUri(Uri uri, Context context) {
        String scheme = uri.getScheme();
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                path = uri.toString();
                if (path.startsWith("file://")) {
                    path = path.substring(7);
                }
            } else {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A missing column gives index -1 and an empty cursor fails moveToFirst; both
                // leave path null, and the cursor is closed in every case.
                if (columnIndex >= 0 && cursor.moveToFirst()) path = cursor.getString(columnIndex);
                cursor.close();
            }
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            path = uri.getPath();
        }
        // A null or empty path gives null, which upImage treats as nothing to upload.
        return TextUtils.isEmpty(path) ? null : (new File(path));
    }

    public static String getMimeType(Context context, Uri uri) {
        String extension;

        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //If scheme is a content
            extension = context.getContentResolver().getType(uri);
        } else {
            //If scheme is a File
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        }

        return extension;
    }
}
