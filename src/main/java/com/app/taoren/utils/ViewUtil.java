/*
 * Generic findViewById helpers for a View or an Activity; the return type is inferred from the
 * assignment, so callers need no cast.
 */
package com.app.taoren.utils;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;

public class ViewUtil {

    public static <T extends View> T findView(@NonNull View parent, @IdRes int id) {
        return parent.findViewById(id);
    }

    public static <T extends View> T findView(@NonNull Activity parent, @IdRes int id) {
        return parent.findViewById(id);
    }
}
