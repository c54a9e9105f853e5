/*
 * Spaces RecyclerView items apart by giving every item except the last an offset: on its right
 * edge when the layout manager scrolls horizontally, otherwise on its bottom edge.
 */
package com.viterbi.common.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A gap of the given dp after every item of a list but the last, along the list's direction. */
public class ItemDecorationPading extends RecyclerView.ItemDecoration {
    private final int paddingDp;

    public ItemDecorationPading(int paddingDp) {
        this.paddingDp = paddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION (-1) comes back for a view being removed or not yet bound; such a view gets
        // no gap, and neither does the last item.
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position < 0 || adapter == null || position == adapter.getItemCount() - 1) {
            return;
        }
        // dp to pixels by screen density, rounded: 8dp at density 2.75 gives 22px.
        int gap = Math.round(paddingDp * view.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // With no layout manager, or with a vertical or grid list, the gap goes below each item.
        if (lm != null && lm.canScrollHorizontally()) {
            outRect.right = gap;
        } else {
            outRect.bottom = gap;
        }
    }
}
