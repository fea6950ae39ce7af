/*
 * Robolectric tests of the org mailbox setting screen. open also registers a local receiver for
 * action_key_org_mail_setting that collects every broadcast. The org_mail table maps org id slash
 * address to a staff id, and the tests read the server's writes through it. They cover a plain
 * save, moving an address another staff member holds after a confirm dialog, names refused before
 * any request, and saving with allocation turned off.
 */
package com.alibaba.alimei.mail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.android.rimet.LauncherTest;

@RunWith(RobolectricTestRunner.class)
public class OrgMailSettingActivityTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    private Map<Object, Object> orgMail;

    @Before
    public void setUp() {
        LocalServer.getInstance().reset();
        // Held as the live map, so later reads see whatever the screen writes.
        orgMail = LocalServer.getInstance().table("org_mail");
    }

    private OrgMailSettingActivity open() {
        OrgMailSettingActivity screen = (OrgMailSettingActivity) LauncherTest.open("Office: org mailbox");
        // Registered after the screen is created, so only broadcasts sent after that point, such
        // as those from saving, are collected.
        LocalBroadcastManager.getInstance(screen).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("action_key_org_mail_setting"));
        return screen;
    }

    @Test
    public void savingAllocatesTheAddressToTheStaffMember() {
        OrgMailSettingActivity screen = open();
        assertEquals("lee", screen.mNameInput.getText().toString());
        assertEquals("@example.com", screen.mDomainView.getText().toString());
        // The surrounding spaces are trimmed, so the stored key and the broadcast name are plain
        // anna.
        screen.mNameInput.setText("  anna ");
        screen.mSaveButton.performClick();
        ShadowLooper.idleMainLooper();

        // The key is org 1, a slash, then the name and domain; the value is the staff id.
        assertEquals("staff-1", orgMail.get("1/anna@example.com"));
        assertEquals("Bound", ShadowToast.getTextOfLatestToast());
        assertEquals(1, broadcasts.size());
        assertEquals("anna", broadcasts.get(0).getStringExtra("intent_key_mail_name"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anOccupiedAddressIsMovedAfterConfirming() {
        // The address is already held by a different staff member.
        orgMail.put("1/lee@example.com", "staff-9");
        OrgMailSettingActivity screen = open();
        screen.mSaveButton.performClick();
        ShadowLooper.idleMainLooper();
        // Saving does not finish here because a confirm dialog comes first.
        assertFalse(screen.isFinishing());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Confirming moves the address to staff-1.
        assertEquals("staff-1", orgMail.get("1/lee@example.com"));
        assertEquals("The mailbox was moved", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyOrInvalidNamesAreRefusedBeforeAnyRequest() {
        OrgMailSettingActivity screen = open();
        // A name of only spaces counts as empty, and the toast is checked without draining the
        // looper.
        screen.mNameInput.setText("   ");
        screen.mSaveButton.performClick();
        assertEquals("Enter a mail name", ShadowToast.getTextOfLatestToast());

        // An inner space makes the address invalid, and nothing is written to the table.
        screen.mNameInput.setText("a b");
        screen.mSaveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Invalid mail address", ShadowToast.getTextOfLatestToast());
        assertTrue(orgMail.isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withoutServerAllocationSavingOnlyReportsTheAddress() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // commit writes at once, so the screen opened next reads allocation as off.
        app.getSharedPreferences(unnamed.AccountModeHelper.PREFS, android.content.Context.MODE_PRIVATE).edit()
                .putBoolean(unnamed.AccountModeHelper.KEY_ORG_MAIL_ALLOC, false).commit();
        OrgMailSettingActivity screen = open();
        screen.mSaveButton.performClick();
        ShadowLooper.idleMainLooper();

        // Nothing is allocated, yet the broadcast still carries the prefilled name and the screen
        // closes.
        assertTrue(orgMail.isEmpty());
        assertEquals("lee", broadcasts.get(0).getStringExtra("intent_key_mail_name"));
        assertTrue(screen.isFinishing());
    }
}
