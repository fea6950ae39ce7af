/*
 * Lays out one centered text view per title and marks the one at currentItem, but only while
 * showTabIndicator is on. A tap moves the mark to that tab and then tells the listener;
 * setCurrentItem called from outside moves the mark without telling anyone. mark repaints every
 * tab after each change, so the state and the colours stay in step.
 */
package com.alibaba.android.oa.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The row of a retail workbench's tab titles; the current one is marked, a tap picks a tab. */
public class NewRetailPageIndicator extends LinearLayout {
    /** Told which tab was tapped. */
    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }

    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Off by default, so no tab is marked until it is turned on.
     */
    private boolean showTabIndicator;
    /**
     * Not bounded by the tab count; a position past the end simply marks no tab.
     */
    private int currentItem;
    private OnTabReselectedListener listener;

    public NewRetailPageIndicator(Context context) {
        super(context);
    }

    public NewRetailPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowTabIndicator(boolean show) {
        this.showTabIndicator = show;
        mark();
    }

    public void setTitleList(List<String> titles) {
        // Rebuilds the row from scratch, dropping the old views and their click handlers.
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click handler keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            // Padding is in pixels, as setPadding takes it.
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(v -> {
                setCurrentItem(position);
                if (listener != null) {
                    listener.onTabReselected(position);
                }
            });
            tabs.add(tab);
            addView(tab);
        }
        // Repaints so the new tabs show the current mark at once.
        mark();
    }

    public void setCurrentItem(int position) {
        this.currentItem = position;
        mark();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        this.listener = listener;
    }

    private void mark() {
        for (int i = 0; i < tabs.size(); i++) {
            // With the indicator off, every tab is unselected and gets the plain colour.
            boolean current = showTabIndicator && i == currentItem;
            tabs.get(i).setSelected(current);
            tabs.get(i).setTextColor(current ? Color.parseColor("#1F6FEB") : Color.parseColor("#646A73"));
        }
    }
}
