/*
 * Wraps a single RecyclerView that fills a FrameLayout; callers reach the inner list through
 * getRecyclerView to set its adapter and layout.
 */
package com.alibaba.alimei.mail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The mail module's list: a frame holding a RecyclerView. */
public class CommonRecyclerView extends FrameLayout {
    private final RecyclerView recyclerView;

    public CommonRecyclerView(Context context) {
        this(context, null);
    }

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors end here, so the inner list exists whether the view is inflated from
        // XML or built in code; it is made once and never replaced.
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
