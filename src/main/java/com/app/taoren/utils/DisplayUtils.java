/*
 * Converts dp to pixels, reads screen and status-bar sizes, changes status-bar appearance and
 * window layout flags, and draws a view into a bitmap. All methods are static and keep no state.
 * The dp conversions read display density from the given context or, in the one-argument form,
 * from the system resources.
 */
package com.app.taoren.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class DisplayUtils {

    /**
     * Uses the system density, not a context's. Rounding adds 0.5 and truncates, so 10dp at
     * density 2.75 gives 27.5 + 0.5 = 28px.
     */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Gives the same result as dip2px(context, dp) under another name.
     */
    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the size up by name among the framework's dimen resources. An id of 0 means it was
        // not found, and the method then returns 0 instead of throwing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Dark status bar icons off.
     */
    public static void clearLightStatusBar(Activity activity) {
        // Light status-bar icons exist only from API 23, so older versions are left untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Clears only this one bit and keeps every other visibility flag already set on the
            // decor view.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The window draws the status-bar colour only with this flag set and the translucent
            // flag cleared. The colour is then made fully transparent, so content under the bar
            // shows through.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * The content is laid out under the status bar.
     */
    public static void setLayoutFullscreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs into the current flags, so earlier flags survive. LAYOUT_STABLE keeps the reported
        // insets the same when system bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Measures and lays out a detached view at its own size and draws it into a bitmap.
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED with size 0 lets the view take whatever size it wants in both directions, so
        // the bitmap matches its content.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 takes 4 bytes per pixel, so a 200x100 view costs 80,000 bytes. A measured
        // width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
