/*
 * Creates count small views when setViewPager is called and recolours them whenever the pager
 * reports a new page. The child views are the only state. select reads the child count, so it
 * works for whatever count was passed.
 */
package com.app.taoren.widget.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page, with the current page's dot highlighted.
 */
public class PagerDotIndex extends LinearLayout {

    public PagerDotIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * count is used as given, not read from the adapter. If it is smaller than the page count,
     * pages beyond it highlight no dot.
     */
    public void setViewPager(ViewPager viewPager, int count) {
        removeAllViews();
        // Dots are 6dp wide with half a dot of margin on each side, so at density 2 each dot is
        // 12px with 12px between neighbours.
        int size = (int) (6 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot gets a new drawable, so no two dots share drawable state.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A position with no dot, such as one past count, leaves every dot grey.
            dot.setColor(i == position ? Color.WHITE : Color.GRAY);
            getChildAt(i).setBackground(dot);
        }
    }
}
