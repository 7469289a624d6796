/*
 * Stores downloaded media and images in app-specific storage and formats play times. The save
 * methods for song, lrc, midi and accom each create a named subfolder under the app's external
 * files directory. Each then streams an OkHttp ResponseBody into that folder through
 * writeResponseBodyToDisk and returns the written path, or null on failure. getRecordPath only
 * builds a fresh path for a recording and writes nothing there. getDiskCacheDir chooses between
 * the external and internal cache and creates the requested subfolder.
 */
package com.app.taoren.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import okhttp3.ResponseBody;

public class PlaySongUtils {
    private final static String TAG = "PlaySongUtils";

    public static final String RECORDING_FILE = "recording";
    public static final String RECORD_MUSIC = "music";

    /**
     * Formats minutes and seconds only: 125000 ms gives "02:05", and whole hours drop out, so
     * 3725000 ms (1 h 2 min 5 s) also gives "02:05".
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");

    static {
        // A duration, not a time of day: no zone offset may shift it.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String getTimeString(long milliseconds) {
        return dateFormat.format(new Date(milliseconds));
    }

    /**
     * Copies the body to fileName in 2048-byte chunks, replacing any existing file, and returns
     * fileName, or null if reading, writing or closing throws.
     */
    public static String writeResponseBodyToDisk(ResponseBody body, String fileName) {
        Log.d(TAG, "  length  " + body.contentLength() + "  type " + body.contentType());
        Log.d(TAG, "path:>>>>" + fileName);
        try {
            File song = new File(fileName);
            OutputStream outputStream = null;
            InputStream inputStream = null;
            try {
                byte[] fileReader = new byte[2048];
                // OkHttp reports -1 when the size is unknown; the value is used only in the log
                // line below.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(song);
                while (true) {
                    int read = inputStream.read(fileReader);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;
                }
                outputStream.flush();
                Log.d(TAG, "file download flush: " + fileSizeDownloaded + " of " + fileSize);
                return fileName;
            } catch (IOException e) {
                return null;
            } finally {
                // The nested finally closes the output stream even when closing the input throws.
                // A close failure reaches the outer catch, which then returns null even after a
                // complete copy.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * mkdir creates only one level, which is enough here because the parent is the app's external
     * files directory.
     */
    private static void createPath(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdir();
        }
    }

    public static String saveSong(Context context, ResponseBody body, String name) {
        String fileDir = context.getExternalFilesDir(null) + File.separator + "song";
        createPath(fileDir);
        // The name is appended unchanged, so it must be a plain file name; an existing file with
        // that name is overwritten.
        String fileName = fileDir + File.separator + name;
        return writeResponseBodyToDisk(body, fileName);
    }

    public static String saveLrc(Context context, ResponseBody body, String name) {
        String fileDir = context.getExternalFilesDir(null) + File.separator + "lrc";
        createPath(fileDir);
        String fileName = fileDir + File.separator + name;
        return writeResponseBodyToDisk(body, fileName);
    }

    public static String saveMidi(Context context, ResponseBody body, String name) {
        String fileDir = context.getExternalFilesDir(null) + File.separator + "midi";
        createPath(fileDir);
        String fileName = fileDir + File.separator + name;
        return writeResponseBodyToDisk(body, fileName);
    }

    public static String saveAccom(Context context, ResponseBody body, String name) {
        String fileDir = context.getExternalFilesDir(null) + File.separator + "accom";
        createPath(fileDir);
        String fileName = fileDir + File.separator + name;
        return writeResponseBodyToDisk(body, fileName);
    }

    public static String getRecordPath(Context context) {
        String fileDir = context.getExternalFilesDir(null) + File.separator + "record";
        createPath(fileDir);
        // The file name is the current millisecond count, for example record/123456.aac, so two
        // calls in the same millisecond yield the same path.
        String fileName = fileDir + File.separator + System.currentTimeMillis() + ".aac";
        return fileName;
    }

    public static File saveBitmapFile(Bitmap bitmap, String imgPath) {
        File file = new File(imgPath);// 将要保存图片的路径
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // Quality 100 is the highest JPEG setting; on IOException the File is still returned,
            // and the file may be missing or partial.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取当前APP的 cache路径 ，并创建文件夹
     *
     * @param context
     * @param uniqueName
     * @return cache路径
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // The external cache is used when media is mounted or the storage is not removable;
        // otherwise the internal cache is used. mkdirs then creates any missing parents.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        File file = new File(cachePath + File.separator + uniqueName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }


}
