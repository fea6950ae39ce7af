/*
 * Shows tracked items as wrapped rows of views instead of a scrolling list. After the base view is
 * built, every full adapter change rebuilds the rows. Each position gets a freshly created and
 * bound holder, and its view is measured against half the row width. The view then goes into the
 * current row or a new one, up to 30 rows. The row width is computed once from the screen.
 */
package com.alibaba.android.track.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.track.adapter.TrackAdapter;
import com.alibaba.android.track.viewholder.BaseTrackViewHolder;

import unnamed.ActivityUtils;
import unnamed.DimenIds;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class ConversationTrackFragment extends TrackFragment {

    public LinearLayout feedContainer;
    /**
     * Static, so the first instance to build its view fixes the width for all later ones; 0 means
     * it has not been computed yet.
     */
    public static int containerWidth = 0;

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run first, because it inflates rootView and creates the adapter used below.
        super.onCreateView(inflater, container, savedInstanceState);
        feedContainer = (LinearLayout) rootView.findViewById(ViewIds.ll_feed_container);

        if (containerWidth == 0) {
            containerWidth = ActivityUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(DimenIds.track_fragment_margin) * 2;
        }

        // Only onChanged is overridden, so notifyDataSetChanged rebuilds the rows, while range
        // notifications keep the observer's empty defaults and do not.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                ConversationTrackFragment.relayoutFragment(ConversationTrackFragment.this);
            }
        });
        return rootView;
    }

    public final LinearLayout createRowLayout() {
        LinearLayout linearLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = getResources().getDimensionPixelOffset(DimenIds.track_conversation_space);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        return linearLayout;
    }

    public int measureItemWidth(View itemView) {
        // Width is capped at half the row; the exact 100 px height only serves this measurement,
        // since the view is later laid out with wrap_content height.
        int fullWidthSpec = View.MeasureSpec.makeMeasureSpec(containerWidth / 2, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        itemView.measure(fullWidthSpec, heightSpec);
        return itemView.getMeasuredWidth();

    }

    // Flows the adapter's items into horizontal rows of at most containerWidth, up to 30 rows.
    public final void layoutItems() {
        if (adapter == null) {
            return;
        }
        feedContainer.removeAllViews();
        int remainRowWidth = containerWidth;
        LinearLayout currentRow = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseTrackViewHolder holder = adapter.createViewHolder(null, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View itemView = holder.itemView;
            int itemViewWidth = measureItemWidth(itemView);
            // Because && binds tighter than ||, a new row starts when none exists yet, or when the
            // item plus one spacing does not fit and the row already holds an item; an empty row
            // always takes the item. With width 1000 and spacing 20, items of 400 and 500 leave
            // 80, so a following 300 starts a new row.
            if (currentRow == null || remainRowWidth < itemViewWidth + getResources().getDimensionPixelOffset(DimenIds.track_conversation_space) && currentRow.getChildCount() > 0) {
                // Once 30 rows exist, the first item that needs another row ends the layout,
                // dropping it and all later items.
                if (feedContainer.getChildCount() < 30) {
                    currentRow = createRowLayout();
                    feedContainer.addView(currentRow);
                    remainRowWidth = containerWidth;
                } else {
                    return;
                }
            }
            LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(itemViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A row's first item still sees the full width, so only later items get the left
            // spacing.
            if (remainRowWidth < containerWidth) {
                linearLayout.leftMargin = getResources().getDimensionPixelOffset(DimenIds.track_conversation_space);
            }
            itemView.setLayoutParams(linearLayout);
            currentRow.addView(itemView);
            remainRowWidth -= (itemViewWidth + linearLayout.leftMargin);
        }

    }

    public static void relayoutFragment(ConversationTrackFragment conversationTrackFragment) {
        conversationTrackFragment.layoutItems();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_fragment_conversation;
    }
}
