/*
 * Builds one TextView per adapter page inside a horizontal strip and keeps the highlight and
 * scroll position in step with the pager. Control loops through the pager: a tab's click calls
 * viewPager.setCurrentItem, the pager's page-change callback calls setTabSelected, and that method
 * recolours every tab and scrolls to the chosen one. The strip's children are the only state, and
 * they must all be TextViews.
 */
package com.app.taoren.widget.slidingtab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row of tabs titled by the ViewPager adapter's page titles. Tapping a tab selects
 * its page, and the selected page's tab is highlighted.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Text colours for the selected tab and for all others.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#fe495c");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private final LinearLayout tabStrip;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the strip to at least the scroll view's width, so weighted tabs can share the
        // spare space when they all fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        // Each call rebuilds the tabs from the current adapter and drops the old ones.
        tabStrip.removeAllViews();
        // The pager must have its adapter set before this call. The count and titles are read once
        // here, so later adapter changes need another call.
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Weight 1 shares any extra width equally. When the titles are wider than the view,
            // the strip scrolls instead.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTabSelected(position);
            }
        });
        // Highlights the page already shown, because onPageSelected fires only on later changes.
        setTabSelected(viewPager.getCurrentItem());
    }

    public void setTabSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // An out-of-range position, such as -1 or the tab count, clears every highlight but does
        // not scroll.
        if (position >= 0 && position < tabStrip.getChildCount()) {
            // Scrolls so the tab's left edge meets the view's left edge, as far as the scroll
            // range allows.
            smoothScrollTo(tabStrip.getChildAt(position).getLeft(), 0);
        }
    }
}
