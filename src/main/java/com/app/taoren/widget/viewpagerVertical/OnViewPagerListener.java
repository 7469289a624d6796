package com.app.taoren.widget.viewpagerVertical;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /**
     * The first page has been attached.
     */
    void onInitComplete();

    /**
     * A page has left the screen; isNext is true when scrolling towards later pages.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The list has settled on a page; isBottom is true for the last one.
     */
    void onPageSelected(int position, boolean isBottom);
}
