package com.app.taoren.utils.img;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class TUriParse {

    /**
     * Path of a file shared through this app's own FileProvider: content://authority/root-name/path,
     * where the root is the external storage directory.
     */
    public static String parseOwnUri(Context context, Uri uri) {
        String path = uri.getPath();
        return new File(Environment.getExternalStorageDirectory(), path.substring(path.indexOf('/', 1) + 1)).getPath();
    }
}
