/*
 * Deprecated grid variant that keeps the parent's decoration and adds a second one. RecyclerView
 * adds up the offsets of all decorations, so every item also gets the link row space on top, and
 * odd positions get the link column space on their left.
 */
package com.alibaba.android.track.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DimenIds;

@Deprecated
public class LinkTrackFragment extends GridTrackFragment {
    @Override
    public void configureRecyclerView(@NonNull final RecyclerView refComponent) {
        super.configureRecyclerView(refComponent);
        refComponent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                if (outRect != null) {
                    outRect.top = refComponent.getResources().getDimensionPixelOffset(DimenIds.track_link_row_space);
                }

                if (parent.getChildAdapterPosition(view) % 2 == 1) {
                    outRect.left = refComponent.getResources().getDimensionPixelOffset(DimenIds.track_link_column_space);
                }
            }
        });
    }
}
