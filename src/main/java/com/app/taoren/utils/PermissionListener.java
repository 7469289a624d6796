/*
 * Callback contract for a permission request: one method runs on success, the other receives the
 * permissions that were denied.
 */
package com.app.taoren.utils;

import java.util.List;

public interface PermissionListener {
    /**
     * 权限申请成功时调用
     */
    void onGranted();

    /**
     * 权限申请失败时调用
     *
     * @param deniedPermissions 有哪些权限申请失败，可能为空
     */

    void onDenied(List<String> deniedPermissions);
}
