/*
 * A horizontal LinearLayout that builds one equal-width TextView per label and tracks one selected
 * index. setItems rebuilds the children and reapplies the stored index; setSelectedIndex marks the
 * matching child selected and blue and clears the others; a tap goes through select, which tells
 * the listener only when the index changes.
 */
package com.alibaba.android.dingtalkui.widget.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** A row of segments of which one is selected; a tap selects another and tells the listener. */
public class DtSegmentView extends LinearLayout {
    /** Hears the selection move. */
    public interface OnSelectListener {
        void onSelect(int oldItemIndex, int newItemIndex);
    }

    private OnSelectListener listener;
    /**
     * Starts at 0, so the first segment is selected after setItems; an index outside 0 to count-1
     * is stored but marks no child.
     */
    private int selectedIndex;

    public DtSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(items.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 12, 24, 12);
            final int index = i;
            item.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 gives every segment an equal share of the row.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        // The new children start unselected, so the stored index is painted again here, without
        // telling the listener.
        setSelectedIndex(selectedIndex);
    }

    /** Selects without telling the listener. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
            getChildAt(i).setBackgroundColor(i == index ? 0xFF3296FA : 0x00000000);
        }
    }

    private void select(int index) {
        int old = selectedIndex;
        // Tapping the segment already selected does nothing; a move from 2 to 0 calls onSelect(2,
        // 0).
        if (old == index) {
            return;
        }
        setSelectedIndex(index);
        if (listener != null) {
            listener.onSelect(old, index);
        }
    }
}
