/*
 * Groups of permissions to request together: the camera with storage writing, and storage writing
 * alone.
 */
package com.app.taoren.utils;

import android.Manifest;

public class PermissionConstant {

    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String[] EXTERNAL_STORAGE_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
