package com.alibaba.android.dingtalkbase.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame whose content shimmers while it loads; the shimmer runs until it is stopped. */
public class ShimmerFrameLayout extends FrameLayout {
    private boolean shimmering;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        shimmering = true;
        setAlpha(0.5f);
    }

    public void stopShimmer() {
        shimmering = false;
        setAlpha(1f);
    }

    public boolean isShimmering() {
        return shimmering;
    }
}
