/*
 * Gives every RecyclerView item equal left and right spacing and a top gap of space, doubled for
 * each item after the first two adapter positions.
 */
package com.zenrefen.work;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int space;
    private boolean includeEdge;

    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space;
        outRect.right = space;
        // Positions 0 and 1 get a single gap: with space 8 they get top 8, and position 2 onward
        // gets 16.
        if (position == 0||position==1) {
            outRect.top = space;
        }else {
            outRect.top = space*2;
        }

    }
}
