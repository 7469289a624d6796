/*
 * Pairs a LinearLayoutManager with a PagerSnapHelper and turns RecyclerView callbacks into page
 * events. Scroll calls store their delta in mDrift, detach events read it to tell which way a page
 * left, and the idle scroll state asks the snap helper which view it settled on. All wiring
 * happens in onAttachedToWindow, so no events arrive before the manager is attached to a
 * RecyclerView.
 */
package com.app.taoren.widget.viewpagerVertical;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A LinearLayoutManager that snaps one full-size item at a time, like a ViewPager, and reports
 * page events to an OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    /**
     * Snaps a fling or drag to the nearest item.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * Last scroll delta: positive towards later pages.
     */
    private int mDrift;
    private final RecyclerView.OnChildAttachStateChangeListener mChildListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View child) {
            // Fires only when the manager holds exactly one child at that moment, such as when the
            // first page appears.
            if (mOnViewPagerListener != null && getChildCount() == 1) {
                mOnViewPagerListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View child) {
            if (mOnViewPagerListener != null) {
                // Reads the latest scroll delta: after dy = 30 isNext is true, after dy = -30 it
                // is false, and zero counts as next.
                mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(child));
            }
        }
    };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Makes scrolling come to rest on whole items.
        mSnapHelper.attachToRecyclerView(view);
        // Removed first, so attaching to the window again does not report every event twice.
        view.removeOnChildAttachStateChangeListener(mChildListener);
        view.addOnChildAttachStateChangeListener(mChildListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            // The view the snap helper aligns to, or null when there are no children.
            View snapView = mSnapHelper.findSnapView(this);
            if (snapView != null) {
                int position = getPosition(snapView);
                // With 5 items, settling on position 4 reports isBottom as true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stored before the scroll runs, so a page detached during this scroll sees its direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
