/*
 * Walks the push-settings guide, built from the launcher's own intent for it. setUp turns
 * notifications off and builds the guide from the "IM: push settings guide" screen. Each test then
 * flips a system setting through Robolectric's shadows before it presses next: the guide moves on
 * only once the current step's setting reads as on. The first step follows the notification
 * setting and the second the battery-optimization exemption; completing the guide stores a
 * preference flag and turns the setting button into an exit.
 */
package com.alibaba.android.rimet.exclusive.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.rimet.LauncherActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefUtils2;
import unnamed.RId;

/** The push-settings guide, opened from the launcher: each step waits for its setting. */
@RunWith(RobolectricTestRunner.class)
public class XPNSettingsGuideActivityTest {
    /**
     * The application context whose system services the shadows below change.
     */
    private Context context;
    /**
     * Stays null if no launcher label matches, and then every test fails with a null pointer.
     */
    private XPNSettingsGuideActivity guide;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Notifications start off, so the first step has something to refuse.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // If several labels match, the last one wins, because the loop keeps overwriting guide.
        for (LauncherActivity.Screen screen : LauncherActivity.screens(context)) {
            if (screen.label.startsWith("IM: push settings guide")) {
                guide = (XPNSettingsGuideActivity) Robolectric.buildActivity(XPNSettingsGuideActivity.class, screen.intent).setup().get();
            }
        }
    }

    @Test
    public void nextIsRefusedUntilEachSettingIsOnThenTheGuideCompletes() {
        // The first step has no earlier step, so back is hidden.
        assertEquals(View.GONE, guide.findViewById(RId.tv_xpn_guide_back).getVisibility());

        // Next with notifications still off keeps the guide on step one and shows a toast.
        guide.findViewById(RId.tv_xpn_guide_next_step).performClick();
        assertEquals("Turn this setting on first", ShadowToast.getTextOfLatestToast());
        assertTrue(guide.guideController.isFirstStep());

        // The setting button starts the system's notification settings; the shadow only records
        // the intent.
        guide.findViewById(RId.tv_xpn_guide_setting).performClick();
        Intent opened = shadowOf(guide).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.getAction());

        // With notifications on, next advances: back appears and next hides.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        guide.findViewById(RId.tv_xpn_guide_next_step).performClick();
        assertFalse(guide.guideController.isFirstStep());
        assertEquals(View.VISIBLE, guide.findViewById(RId.tv_xpn_guide_back).getVisibility());
        assertEquals(View.GONE, guide.findViewById(RId.tv_xpn_guide_next_step).getVisibility());

        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                .setIgnoringBatteryOptimizations(context.getPackageName(), true);
        // Exempting the package from battery optimization meets the second step; performClick
        // reaches the listener even though the button is hidden.
        guide.findViewById(RId.tv_xpn_guide_next_step).performClick();

        // Completion shows the congratulation view, relabels the setting button and saves the
        // shown flag under its preference key.
        assertTrue(guide.guideCompleted);
        assertEquals(View.VISIBLE, guide.findViewById(RId.tv_xpn_congrats).getVisibility());
        assertEquals("Welcome to Work", ((TextView) guide.findViewById(RId.tv_xpn_welcome)).getText().toString());
        assertEquals("Enter the app", ((TextView) guide.findViewById(RId.tv_xpn_guide_setting)).getText().toString());
        assertTrue(PrefUtils2.getBoolean(context, "PREF_KEY_EXCLUSIVE_PKG_XPN_SETTING_GUIDE_SHOWN", false));

        // On a completed guide, that same button finishes the activity.
        guide.findViewById(RId.tv_xpn_guide_setting).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backGoesToThePreviousStepBeforeTheGuideIsDone() {
        // Notifications are on from the start, so one next click reaches step two.
        shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(true);
        guide.findViewById(RId.tv_xpn_guide_next_step).performClick();
        assertFalse(guide.guideController.isFirstStep());

        // Back before completion steps back instead of closing the activity.
        guide.onBackPressed();

        assertTrue(guide.guideController.isFirstStep());
        assertFalse(guide.isFinishing());
    }
}
