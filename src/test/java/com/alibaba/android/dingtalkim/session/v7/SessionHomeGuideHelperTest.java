package com.alibaba.android.dingtalkim.session.v7;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.widgets.guide.CommonGuideView;
import com.alibaba.android.dingtalkim.session.v7.view.SLinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.KeyValueStore;

/** The conversation list's two-step guide: shown once, after resume, step by step; a header resize closes it. */
@RunWith(RobolectricTestRunner.class)
public class SessionHomeGuideHelperTest {
    private boolean resumed;

    private static Button button(View guide) {
        LinearLayout bubble = (LinearLayout) guide;
        return (Button) bubble.getChildAt(bubble.getChildCount() - 1);
    }

    @Test
    public void theGuideWaitsForResumeShowsItsStepsAndIsNotShownAgain() {
        KeyValueStore.remove("sp_session_v7_tab_guide");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SLinearLayout header = new SLinearLayout(activity);
        TextView messages = new TextView(activity);
        TextView groups = new TextView(activity);
        header.addView(messages);
        header.addView(groups);
        activity.setContentView(header);
        SessionHomeGuideHelper.FragmentHost host = new SessionHomeGuideHelper.FragmentHost() {
            @Override
            public boolean isResume() {
                return resumed;
            }

            @Override
            public boolean isDestroy() {
                return false;
            }
        };
        SessionHomeGuideHelper helper = new SessionHomeGuideHelper(messages, groups, header, activity, host);
        helper.showIfNeeded();
        ShadowLooper.idleMainLooper();
        assertFalse(helper.guideShown);

        resumed = true;
        helper.showIfNeeded();
        ShadowLooper.idleMainLooper();
        assertTrue(helper.guideShown);
        assertTrue(KeyValueStore.getBoolean("sp_session_v7_tab_guide"));
        CommonGuideView first = helper.firstGuide;
        assertTrue(first.isShowing());

        button(first).performClick();
        assertFalse(first.isShowing());
        assertTrue(helper.secondGuide.isShowing());
        header.layout(0, 0, 300, 40);
        header.layout(0, 0, 300, 80);
        assertFalse(helper.secondGuide.isShowing());

        // a later start finds the stored flag
        SessionHomeGuideHelper again = new SessionHomeGuideHelper(messages, groups, null, activity, host);
        again.showIfNeeded();
        ShadowLooper.idleMainLooper();
        assertTrue(again.guideShown);
        assertTrue(again.firstGuide == null);
    }
}
