/*
 * Builds a title bar entirely in code, with no layout resource. The constructor creates and places
 * three child views, and each setter only forwards to one of them. Callers fill the bar after
 * construction with the icon, title, right-side text or icon, and click handlers.
 */
package com.app.taoren.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar built in code: a left icon button, a centred title and a right button showing an icon
 * or a text. The buttons take taps only once a click listener is set, so a listener on the bar
 * itself gets every other tap.
 */
public class TitleBar extends RelativeLayout {

    private final ImageView leftBtn;
    private final TextView titleText;
    private final TextView rightBtn1;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp of padding on every side makes each button's tap area larger than its icon or text.
        int padding = dp(12);
        // Keeps the bar at least 48dp high even when its children are smaller.
        setMinimumHeight(dp(48));

        leftBtn = new ImageView(context);
        leftBtn.setPadding(padding, padding, padding, padding);
        // The button spans the full bar height, so the whole left strip takes taps, not just the
        // icon.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftBtn, leftParams);

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar, whatever the widths of the buttons.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleText, titleParams);

        // A TextView, so it can show an icon, a text, or both side by side.
        rightBtn1 = new TextView(context);
        rightBtn1.setGravity(Gravity.CENTER);
        rightBtn1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightBtn1.setPadding(padding, padding, padding, padding);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightBtn1, rightParams);
    }

    /**
     * Rounds the same way as DisplayUtils.dip2px: multiply by the context density, add 0.5 and
     * truncate, so 48dp at density 1.5 gives 72px.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLeftBtnIcon(Drawable drawable) {
        leftBtn.setImageDrawable(drawable);
    }

    public void setLeftBtnClick(OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }

    public void setTitleText(String text) {
        titleText.setText(text);
    }

    public void setRightBtn1Icon(Drawable drawable) {
        // Places the icon at the text's left at its intrinsic size. Passing null removes it.
        rightBtn1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setRightBtn1Text(String text) {
        rightBtn1.setText(text);
    }

    public void setRightBtn1TextColor(int color) {
        rightBtn1.setTextColor(color);
    }

    public void setRightBtn1Click(OnClickListener listener) {
        rightBtn1.setOnClickListener(listener);
    }
}
