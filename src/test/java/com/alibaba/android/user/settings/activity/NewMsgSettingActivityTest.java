/*
 * Drives the new-message notification settings page, launched from the launcher, against the
 * in-process LocalServer, and checks both the page's views and the rows it stores. Each test
 * starts from open(), which resets the server, launches the page, drains the main looper and
 * caches the master notices toggle. tapNotices acts as the user would, and stored reads back the
 * "cloud_settings" table under the "notification_settings:" key prefix. A test that changes device
 * state calls open() again, so that a newly built page picks up the change.
 */
package com.alibaba.android.user.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.alibaba.android.dingtalkbase.uidic.cells.C1T1TextCell;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingService;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ContactIdRes;

/** The new-message notification settings, opened from the launcher (job 10). */
@RunWith(RobolectricTestRunner.class)
public class NewMsgSettingActivityTest {
    /**
     * The page under test. Every open() call replaces it with a newly launched one.
     */
    private NewMsgSettingActivity page;
    private ToggleButton notices;

    @Before
    public void open() {
        // The reset comes first so that rows left by an earlier test cannot be read back by
        // stored().
        LocalServer.getInstance().reset();
        page = (NewMsgSettingActivity) LauncherTest.open("User: new message notifications");
        // Draining the looper lets the page run its posted loading work before views are looked
        // up.
        ShadowLooper.idleMainLooper();
        notices = page.findViewById(ContactIdRes.new_msg_notice_toggle);
    }

    /** Turns the notices switch as the user's finger does. */
    private void tapNotices() {
        // The click happens while the view is in the pressed state, as during a real touch. The
        // flag is cleared afterwards so later checks see an unpressed view.
        notices.setPressed(true);
        notices.performClick();
        notices.setPressed(false);
        // Idling after the click makes any dialog or server write posted by the listener happen
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns null when the page never wrote the key, which is how the tests show that cancelling,
     * or merely hearing a change, stored nothing. For example, stored("notification_enabled")
     * reads "notification_settings:notification_enabled".
     */
    private static Object stored(String key) {
        return LocalServer.getInstance().table("cloud_settings").get("notification_settings:" + key);
    }

    @Test
    public void turningNoticesOffAsksFirstAndOnResetsTheMessageTypes() {
        // A fresh page starts with notices on and the tips hidden.
        assertTrue(notices.isChecked());
        View tips = page.findViewById(ContactIdRes.new_msg_notice_tips);
        assertEquals(View.GONE, tips.getVisibility());

        // Turning notices off opens a confirmation dialog instead of switching at once.
        tapNotices();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling must leave the switch on and write nothing.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(notices.isChecked());
        assertNull(stored("notification_enabled"));

        // The second attempt is confirmed. The switch goes off, "0" is stored, the tips show and
        // the message-type section is hidden.
        tapNotices();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(notices.isChecked());
        assertEquals("0", stored("notification_enabled"));
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(View.GONE, page.findViewById(ContactIdRes.view_message_type_v2).getVisibility());

        // Narrows the message types to "mentions" while notices are off, so that turning them back
        // on can be seen to reset the types.
        new CloudSettingService().updateString("notification_settings", "im_specific_message_switch_android", "mentions",
                CloudSetting.EffectScopeType.ALL, null);
        // Turning on opens no dialog. It stores "1", resets the type switch to "all" and shows the
        // types section, whose third child carries a label starting with "All".
        tapNotices();
        assertEquals("1", stored("notification_enabled"));
        assertEquals("all", stored("im_specific_message_switch_android"));
        View types = page.findViewById(ContactIdRes.view_message_type_v2);
        assertEquals(View.VISIBLE, types.getVisibility());
        assertTrue(((TextView) ((android.view.ViewGroup) types).getChildAt(2)).getText().toString().startsWith("All"));
    }

    @Test
    public void aChangeFromAnotherDeviceMovesTheSwitches() {
        // The write goes through CloudSettingService, not the page, as a change from another
        // device would. After idling, the switch has followed it.
        new CloudSettingService().updateString("notification_settings", "notification_enabled", "0",
                CloudSetting.EffectScopeType.ALL, null);
        ShadowLooper.idleMainLooper();
        assertFalse(notices.isChecked());
        assertNull("the page does not write back what it heard", stored("notice_when_open"));
    }

    @Test
    public void aSoundStyleChosenOnItsPageShowsOnReturn() {
        // Tapping the mentions sound row starts the style page with 4 as its setting-key extra.
        C1T1TextCell mentions = page.findViewById(ContactIdRes.at_sound_setting);
        mentions.performClick();
        Intent style = shadowOf(page).getNextStartedActivity();
        assertEquals(4, style.getIntExtra("intent_key_notification_setting_key", 0));

        // The style page is built from the exact intent the settings page started. Checking style
        // 4 and finishing, then calling onResume, makes the settings page reread the styles: the
        // mentions row reads "Silent" and the IM sound row keeps "Sound and vibration".
        NotificationStyleSettingActivity stylePage = (NotificationStyleSettingActivity) Robolectric
                .buildActivity(NotificationStyleSettingActivityV26.class, style).setup().get();
        stylePage.styles.check(4);
        stylePage.finish();
        page.onResume();
        assertEquals("Silent", mentions.getContent().toString());
        assertEquals("Sound and vibration", ((C1T1TextCell) page.findViewById(ContactIdRes.im_sound_setting)).getContent().toString());
    }

    @Test
    public void deviceAdaptRowNamesTheMakerAndDropsItsBadgeOnceOpened() {
        // On the default test device the row stays hidden.
        assertEquals("a phone with no maker page has no row", View.GONE,
                page.findViewById(ContactIdRes.toggle_device_adapt).getVisibility());

        // The manufacturer is set for the whole process, and open() runs again so a newly launched
        // page reads it. This also repeats the server reset.
        org.robolectric.shadows.ShadowBuild.setManufacturer("vivo");
        open();
        C1T1TextCell adapt = page.findViewById(ContactIdRes.tc_device_adapt);
        // The title TextView is reached as child 0 of child 0 of the cell, so the test depends on
        // that layout nesting.
        assertEquals("Keep notifications coming on vivo", ((TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) adapt
                .getChildAt(0))).getChildAt(0)).getText().toString());
        assertTrue(((TextView) page.findViewById(ContactIdRes.tv_device_adapt_desc)).getText().toString().contains("vivo"));
        // The badge shows until the first tap and is gone right after it. The same tap starts an
        // activity whose data string is the device-adapt page address.
        View badge = adapt.getIndicatorView();
        assertEquals(View.VISIBLE, badge.getVisibility());
        adapt.performClick();
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals("https://qr.app.example/settings/device_adapt.html", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
