/*
 * Opens teleconference screens through launcher entries and checks the call-log permission page
 * and the call-record detail page. Consent is read back from the app's shared preferences. The
 * permission page's layout follows whether READ_CALL_LOG is granted: agree stores consent and
 * requests the call-record permissions, while cancel closes without storing anything. Other cases
 * check that launch starts the page by its URL, and that back on the detail page pops the member
 * fragment without finishing the activity.
 */
package com.alibaba.android.teleconf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.dingtalkbase.utils.PermissionCheckUtil;
import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.android.teleconf.home.video.record.TeleConfRecordMemberFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import unnamed.CallRecordConfig;
import unnamed.ConfigUtils;
import unnamed.TeleconfIds;

/** The call-log permission page and the call record detail, opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class TeleconfScreensTest {

    /**
     * Finds the launcher entry whose label matches exactly and builds the activity class given for
     * it; if no entry matches, the test fails and names the label.
     */
    private static <T extends Activity> T open(String label, Class<T> type) {
        for (LauncherActivity.Screen screen : LauncherActivity.screens(RuntimeEnvironment.getApplication())) {
            if (screen.label.equals(label)) {
                return Robolectric.buildActivity(type, screen.intent).setup().get();
            }
        }
        throw new AssertionError("no launcher entry " + label);
    }

    /**
     * Reads the consent flag and treats a missing key as false, so a page that never stored
     * consent counts as not agreed.
     */
    private static boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(ConfigUtils.PREFS, Context.MODE_PRIVATE)
                .getBoolean(CallRecordConfig.KEY_AGREED, false);
    }

    @Test
    public void agreeRecordsConsentAsksForTheCallLogAndCloses() {
        TeleConfPermissionGrantActivity page = open("Teleconf: call log permission", TeleConfPermissionGrantActivity.class);
        // No call-log permission has been granted yet, so the page shows its ungranted layout.
        assertEquals(View.VISIBLE, page.findViewById(TeleconfIds.ungranted_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(TeleconfIds.granted_layout).getVisibility());

        page.findViewById(TeleconfIds.agree_and_grant).performClick();

        assertTrue(agreed());
        // Compares the last permission request with the constant element by element and in order.
        assertEquals(Arrays.asList(PermissionCheckUtil.CALL_RECORD_PERMISSIONS),
                Arrays.asList(shadowOf(page).getLastRequestedPermission().requestedPermissions));
        assertTrue(page.isFinishing());
    }

    @Test
    public void cancelClosesWithoutConsentAndGrantedShowsTheOtherLayout() {
        TeleConfPermissionGrantActivity page = open("Teleconf: call log permission", TeleConfPermissionGrantActivity.class);
        page.findViewById(TeleconfIds.cancel).performClick();
        // Cancel must not store consent, so the flag still reads as its default, false.
        assertFalse(agreed());
        assertTrue(page.isFinishing());

        // Grants the permission at the application level, then opens a second page, so its setup
        // already sees the permission and picks the granted layout.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALL_LOG");
        TeleConfPermissionGrantActivity granted = open("Teleconf: call log permission", TeleConfPermissionGrantActivity.class);
        assertEquals(View.GONE, granted.findViewById(TeleconfIds.ungranted_layout).getVisibility());
        assertEquals(View.VISIBLE, granted.findViewById(TeleconfIds.granted_layout).getVisibility());
    }

    @Test
    public void launchOpensThePermissionPageByItsUrl() {
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TeleConfPermissionGrantActivity.launch(launcher);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals("https://qr.app.example/page/permissionGrant", next.getDataString());
        // The started intent must resolve through the package manager back to this activity, so
        // the URL itself has to be registered to it.
        assertEquals(TeleConfPermissionGrantActivity.class.getName(),
                next.resolveActivity(launcher.getPackageManager()).getClassName());
    }

    @Test
    public void recordDetailShowsTheRecordAndBackLeavesTheMemberPage() {
        TeleConfRecordDetailV2Activity page = open("Teleconf: call record detail", TeleConfRecordDetailV2Activity.class);
        // The first child of the content container is the detail view, whose first child is the
        // summary text.
        ViewGroup detail = (ViewGroup) ((ViewGroup) page.findViewById(TeleconfIds.content)).getChildAt(0);
        TextView summary = (TextView) detail.getChildAt(0);
        assertTrue(summary.getText().toString().startsWith("Caller 10001"));
        assertTrue(summary.getText().toString().endsWith("Missed"));

        // Clicking the detail view's second child puts the member fragment into the content
        // container.
        detail.getChildAt(1).performClick();
        assertTrue(page.getSupportFragmentManager().findFragmentById(TeleconfIds.content) instanceof TeleConfRecordMemberFragment);

        page.onBackPressed();
        assertFalse(page.getSupportFragmentManager().findFragmentById(TeleconfIds.content) instanceof TeleConfRecordMemberFragment);
        // Back removes only the member fragment; the activity stays open.
        assertFalse(page.isFinishing());
    }
}
