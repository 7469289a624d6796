package com.app.taoren.utils.img;

import android.content.Context;

public class TConstant {

    /**
     * Authority of this app's own FileProvider.
     */
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
