package com.alibaba.android.slide.pager2;

/**
 * The slide pager's scroll state: whether a fake drag (one that the code drives, not the user's
 * finger) is under way on the pager.
 */
public final class ScrollEventAdapter {
    private final ViewPager2 viewPager;

    public ScrollEventAdapter(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    public boolean isFakeDragging() {
        return viewPager.isFakeDragging();
    }
}
