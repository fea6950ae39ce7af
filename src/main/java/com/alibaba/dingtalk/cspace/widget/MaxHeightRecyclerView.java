/*
 * Caps the list's measured height: a positive maximum turns the height spec into AT_MOST that many
 * pixels, and zero or less removes the cap.
 */
package com.alibaba.dingtalk.cspace.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A list no taller than its maximum height (none by default). */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Integer.MAX_VALUE marks "no cap", which getMaxHeight reports as 0.
     */
    private int maxHeight = Integer.MAX_VALUE;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return maxHeight == Integer.MAX_VALUE ? 0 : maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight <= 0 ? Integer.MAX_VALUE : maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight != Integer.MAX_VALUE) {
            // The parent's spec is replaced, so a cap of 300 under an EXACTLY 500 spec measures at
            // most 300, not exactly 500.
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
