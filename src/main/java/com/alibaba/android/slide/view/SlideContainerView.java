/*
 * Hosts a ViewPager2 that fills the frame and forwards each page selection to the registered
 * PageCallback listeners in registration order. It also keeps a list of views whose touches the
 * pager must leave alone. On each ACTION_DOWN it checks whether the touch lands inside any of
 * those views and sets the pager's interception for that gesture. resetTouchIntercept empties that
 * list and turns interception back on. The adapter, orientation and user-input setters pass
 * straight through to the pager.
 */
package com.alibaba.android.slide.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.slide.adapter.SlideVideoAdapter;
import com.alibaba.android.slide.pager2.ViewPager2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SlideContainerView extends FrameLayout {
    /**
     * Each registered callback is notified once per time it was added, so adding the same one
     * twice calls it twice.
     */
    public List<PageCallback> pageCallbacks = new ArrayList<>(2);
    public ViewPager2 viewPager;
    /**
     * Filled by addInterceptViews and emptied only by resetTouchIntercept.
     */
    public List<View> interceptViews = new LinkedList<>();

    public SlideContainerView(@NonNull Context context) {
        super(context);
        initViewPager();
    }

    public SlideContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViewPager();
    }

    public SlideContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewPager();
    }

    public final void initViewPager() {
        Context context = getContext();

        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Only onPageSelected is forwarded. The scroll-state and scroll-offset events are ignored.
        viewPager.registerOnPageChangeCallback(new ViewPager2.e() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (PageCallback pageCallback : pageCallbacks) {
                    pageCallback.onPageSelected(position);
                }
            }
        });
    }

    /**
     * Appends, so repeated calls accumulate and the same view can appear more than once. A null
     * list is ignored.
     */
    public void addInterceptViews(List<View> interceptViews) {
        if (interceptViews == null)
            return;

        this.interceptViews.addAll(interceptViews);
    }

    public void resetTouchIntercept() {
        interceptViews.clear();
        viewPager.setNeedInterceptTouchEvent(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The decision is made only at ACTION_DOWN, and the flag set on the pager then holds for
        // the rest of that gesture. For example, with this view at window (0,200), a touch at
        // (50,30) becomes (50,230). That lies inside a rect (0,180,100,260), so the pager is told
        // not to intercept.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The rects below are relative to the window, the touch to this view.
            int[] location = new int[2];
            getLocationInWindow(location);
            float x = ev.getX() + location[0];
            float y = ev.getY() + location[1];
            for (View interceptView : interceptViews) {
                Rect rect = new Rect();
                // Views with no visible area on screen are skipped. Rect edges count as inside.
                if (interceptView.getGlobalVisibleRect(rect)) {
                    if (x >= rect.left && x <= rect.right &&
                            y >= rect.top && y <= rect.bottom) {
                        viewPager.setNeedInterceptTouchEvent(false);
                        return false;
                    }
                }
            }
            // Re-enabled when nothing matched, so a previous gesture's false does not carry over.
            viewPager.setNeedInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void addPageCallback(@NonNull PageCallback pageCallback) {
        pageCallbacks.add(pageCallback);
    }

    public void setAdapter(SlideVideoAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    /**
     * Abstract, with an empty default, so subclasses override only what they need.
     */
    public abstract static class PageCallback {
        public void onPageSelected(int position) {
        }
    }

    public void setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
    }

    public void setUserInputEnabled(boolean enable) {
        viewPager.setUserInputEnabled(enable);
    }
}
