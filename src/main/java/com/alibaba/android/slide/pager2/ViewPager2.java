package com.alibaba.android.slide.pager2;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The slide container's pager: AndroidX's ViewPager2, which the user swipes only while input is
 * enabled and the container lets it take the touches (setNeedInterceptTouchEvent).
 */
public class ViewPager2 extends FrameLayout {
    /** Hears the pager: its scroll state, its scrolling, and the page that is selected. */
    public abstract static class e {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }
    }

    private final androidx.viewpager2.widget.ViewPager2 pager;
    private boolean userInputEnabled = true;
    private boolean needInterceptTouchEvent = true;

    public ViewPager2(Context context) {
        super(context);
        pager = new androidx.viewpager2.widget.ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds a listener of the pager. */
    public void registerOnPageChangeCallback(final e callback) {
        pager.registerOnPageChangeCallback(new androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                callback.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                callback.onPageSelected(position);
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
    }

    public void setOrientation(int orientation) {
        pager.setOrientation(orientation);
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
        pager.setUserInputEnabled(userInputEnabled && needInterceptTouchEvent);
    }

    /** Whether the pager may take the touches of the gesture that starts now. */
    public void setNeedInterceptTouchEvent(boolean need) {
        needInterceptTouchEvent = need;
        pager.setUserInputEnabled(userInputEnabled && needInterceptTouchEvent);
    }

    /** Whether a fake drag (one that the code drives) is under way. */
    public boolean isFakeDragging() {
        return pager.isFakeDragging();
    }
}
