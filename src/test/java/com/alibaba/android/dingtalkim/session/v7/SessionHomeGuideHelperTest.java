/*
 * Tests the two-step guide that the conversations home shows once. Opening the home from the
 * launcher and idling the looper shows the first guide and stores the "shown" flag. The guide's
 * button moves it to the second step, and a height change of the home's header closes the guide. A
 * later start reads the flag and creates no guide. An activity that has not been resumed shows
 * nothing. The flag is removed before and after each test, so every test starts as a first launch.
 */
package com.alibaba.android.dingtalkim.session.v7;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.KeyValueStore;

/** The conversation list's two-step guide: shown once, after resume, step by step; a header resize closes it. */
@RunWith(RobolectricTestRunner.class)
public class SessionHomeGuideHelperTest {
    /**
     * The guide view is a LinearLayout bubble whose last child is its button.
     */
    private static Button button(View guide) {
        LinearLayout bubble = (LinearLayout) guide;
        return (Button) bubble.getChildAt(bubble.getChildCount() - 1);
    }

    @org.junit.After
    public void forgetTheGuide() {
        KeyValueStore.remove("sp_session_v7_tab_guide");
    }

    @Test
    public void theGuideShowsOnTheResumedHomeStepByStepAndIsNotShownAgain() {
        KeyValueStore.remove("sp_session_v7_tab_guide");
        SessionHomeActivity home = (SessionHomeActivity) com.alibaba.android.rimet.LauncherTest.open("IM: conversations home");
        // The guide is shown from a posted task, so the looper must run before its state is
        // checked.
        ShadowLooper.idleMainLooper();
        SessionHomeGuideHelper helper = home.guideHelper;
        assertTrue(helper.guideShown);
        // The flag is written once the guide shows, which is what stops a later start from showing
        // it again.
        assertTrue(KeyValueStore.getBoolean("sp_session_v7_tab_guide"));
        CommonGuideView first = helper.firstGuide;
        assertTrue(first.isShowing());

        button(first).performClick();
        assertFalse(first.isShowing());
        assertTrue(helper.secondGuide.isShowing());
        // The header is the first child of the content root's first child.
        View header = ((android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The first layout sets a height of 40, and the second changes it to 80. The change of
        // size, not the layout itself, closes the second guide.
        header.layout(0, 0, 300, 40);
        header.layout(0, 0, 300, 80);
        assertFalse(helper.secondGuide.isShowing());

        // a later start finds the stored flag
        SessionHomeActivity again = (SessionHomeActivity) com.alibaba.android.rimet.LauncherTest.open("IM: conversations home");
        // The stored flag makes the new helper count as shown, and it never creates a first guide.
        ShadowLooper.idleMainLooper();
        assertTrue(again.guideHelper.guideShown);
        assertTrue(again.guideHelper.firstGuide == null);
    }

    @Test
    public void onAFirstLaunchTheGuideClosesAsTheHomeIsLaidOutAtFullSize() {
        KeyValueStore.remove("sp_session_v7_tab_guide");
        SessionHomeActivity home = (SessionHomeActivity) com.alibaba.android.rimet.LauncherTest.open("IM: conversations home");
        ShadowLooper.idleMainLooper();
        CommonGuideView first = home.guideHelper.firstGuide;
        assertTrue(first.isShowing());

        // the header takes the screen's width in the content's layout, and its resize closes the guide
        View root = home.getWindow().getDecorView();
        // Measuring and laying out the whole decor view at 1080 by 1920 gives the header its full
        // size, and that resize closes the first guide.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertFalse(first.isShowing());
        // The guide is hidden at once, but its removal from the parent runs from the looper.
        ShadowLooper.idleMainLooper();
        assertNull(first.getParent());
    }

    @Test
    public void theGuideWaitsForTheHomeToBeResumed() {
        KeyValueStore.remove("sp_session_v7_tab_guide");
        // The activity is created and started but not resumed.
        SessionHomeActivity home = Robolectric.buildActivity(SessionHomeActivity.class).create().start().get();
        home.guideHelper.showIfNeeded();
        ShadowLooper.idleMainLooper();
        // showIfNeeded is called directly, yet nothing shows before resume.
        assertFalse(home.guideHelper.guideShown);
    }
}
