package com.app.taoren.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.taoren.common.session.TRSession;

/**
 * Forced log-out, asked for by RetroAdapter when the server answers "authorized: false".
 */
public class LoginUtil {

    /**
     * Same steps as the log-out in SettingActivity: end the session (which posts OnLoginOut), then
     * open the main screen.
     */
    public static void clean() {
        TRSession.logOut();
        ARouter.getInstance().build("/main/activity_main").navigation();
    }
}
