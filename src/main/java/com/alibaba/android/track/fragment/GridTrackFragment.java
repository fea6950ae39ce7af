/*
 * Shows tracked items in a grid of spanCount columns, five by default. Spacing comes from an item
 * decoration that reads columnSpace and rowSpace on each layout pass. The setters change these
 * fields, but the layout manager takes spanCount only when configureRecyclerView runs.
 */
package com.alibaba.android.track.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridTrackFragment extends TrackFragment {

    public int columnSpace = 0;
    public int rowSpace = 0;
    public int spanCount = 5;

    @Override
    public void configureRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),spanCount));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                if (outRect != null) {
                    // With spanCount 5 and columnSpace 10, position 7 sits in the second row, so
                    // it gets rowSpace on top and 5 on each side; position 0 gets only right 5 and
                    // position 4 only left 5.
                    int position = parent.getChildAdapterPosition(view);
                    if (position >= spanCount)
                        outRect.top = rowSpace;
                    if (position % spanCount < spanCount - 1)
                        outRect.right = columnSpace / 2;
                    if (position % spanCount > 0)
                        outRect.left = columnSpace / 2;
                }
            }
        });
    }

    public void setColumnSpace(int columnSpace) {
        this.columnSpace = columnSpace;
    }

    public void setRowSpace(int rowSpace) {
        this.rowSpace = rowSpace;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
