/*
 * Builds a real view hierarchy inside a Robolectric activity to check how the slide container
 * handles a down event on a registered intercept view. A bar 200 pixels high sits above the
 * container, so the container does not start at the top of the window. The button fills the top
 * 100 pixels of the container.
 */
package com.alibaba.android.slide.view;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The slide feed's container: a touch that starts on an intercept view stays with that view. */
@RunWith(RobolectricTestRunner.class)
public class SlideContainerViewTest {

    @Test
    public void aTouchOnAnInterceptViewBelowABarKeepsThePagerFromTakingIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(new View(activity), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        SlideContainerView slide = new SlideContainerView(activity);
        View button = new View(activity);
        slide.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        root.addView(slide, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        activity.setContentView(root);
        // Runs the layout pass, so the button has its bounds before it is registered and the touch
        // is tested.
        ShadowLooper.idleMainLooper();
        slide.addInterceptViews(Collections.singletonList(button));

        // The point (50, 50) is in the container's own coordinates and falls inside the button's
        // band of 0 to 100, even though the container sits 200 pixels down the screen.
        slide.onInterceptTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 50f, 50f, 0));
        // The first child of slide.viewPager is taken to be a ViewPager2; a down event on the
        // intercept view must leave it with user input turned off.
        assertFalse(((androidx.viewpager2.widget.ViewPager2) slide.viewPager.getChildAt(0)).isUserInputEnabled());
    }
}
