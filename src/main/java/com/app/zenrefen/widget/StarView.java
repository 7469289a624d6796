/*
 * Draws one row of identical star bitmaps from the view's top-left corner, with count copies
 * spaced by a fixed gap. setStarResId decodes the bitmap and setCount sets how many stars to draw,
 * and each setter triggers a redraw. Nothing is drawn until a bitmap is decoded and count is
 * nonzero.
 */
package com.app.zenrefen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class StarView extends View {
    private Bitmap starBitmap;

    /**
     * Raw pixels, not scaled by screen density.
     */
    private static final int STAR_GAP = 10;

    private int starResId;
    private int count;

    private Paint paint;


    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0 || null == starBitmap) {
            return;
        }
        // Draw the stars in a row, separated by STAR_GAP pixels
        int starX = 0;
        // With a 40-pixel-wide bitmap, the stars start at x = 0, 50, 100 and so on; a negative
        // count draws nothing.
        for(int i = 0; i < count; i++) {
            canvas.drawBitmap(starBitmap, starX, 0, paint);
            starX += starBitmap.getWidth() + STAR_GAP;
        }
    }

    public void setStarResId(int starResId) {
        this.starResId = starResId;
        // Decoded once here so that onDraw reuses the bitmap; a resource that cannot be decoded
        // yields null, and onDraw then draws nothing.
        starBitmap = BitmapFactory.decodeResource(getResources(), starResId);
        invalidate();
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

}
