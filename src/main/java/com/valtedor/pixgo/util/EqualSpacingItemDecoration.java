/*
 * Gives each list item a gap of spacing on its left and top edges, and on its far edge only when
 * it is the last item, so neighbours never get a doubled gap while both ends of the list still get
 * one.
 */
package com.valtedor.pixgo.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same spacing around every item of a list: between items, and before the first and after the
 * last one. Display mode 0 is a horizontal row, 1 a vertical list.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: spacing 8 in a horizontal row of three items gives right offsets 0, 0, 8, so
        // there are 8 px before, between and after the items, and 8 px above and below each one.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.left = spacing;
        outRect.top = spacing;
        // Any displayMode other than HORIZONTAL, not only VERTICAL, is laid out as a vertical
        // list.
        if (displayMode == HORIZONTAL) {
            outRect.right = last ? spacing : 0;
            outRect.bottom = spacing;
        } else {
            outRect.right = spacing;
            outRect.bottom = last ? spacing : 0;
        }
    }
}
