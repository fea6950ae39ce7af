/*
 * Robolectric tests of the friend and organization privacy page, whose switch rows mirror server
 * state. Phone-book matching lives in the phonebook_match table, and the other options are dt_user
 * cloud settings with string values. Each test resets the local server, seeds values, opens the
 * page from the launcher and idles so they load. It then toggles switches and checks what is
 * written back, including the contacts permission request and the guide dialog after a denial. The
 * last test checks the workmate switch when the server has no value and only a locally stored copy
 * exists.
 */
package com.alibaba.android.user.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.dingtalkui.widget.DtSwitchView;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ContactIdRes;
import unnamed.PreferenceStore;

/** The friend and organization privacy settings, opened from the launcher (job 9). */
@RunWith(RobolectricTestRunner.class)
public class FriendOrgAuthorityActivityTest {
    @Before
    public void reset() {
        LocalServer.getInstance().reset();
    }

    private static FriendOrgAuthorityActivity open() {
        FriendOrgAuthorityActivity page = (FriendOrgAuthorityActivity) LauncherTest.open("User: friend and organization privacy");
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static DtSwitchView rowSwitch(FriendOrgAuthorityActivity page, int id) {
        return ((DtCommonListItemView) page.findViewById(id)).getSwitch();
    }

    /**
     * Cloud settings are keyed by the dt_user: prefix plus the setting name and hold strings such
     * as "0" and "1".
     */
    private static Object setting(String key) {
        return LocalServer.getInstance().table("cloud_settings").get("dt_user:" + key);
    }

    @Test
    public void switchesFollowTheServerAndWriteBack() {
        LocalServer.getInstance().table("phonebook_match").put("enabled", true);
        // Friend matching starts on and workmate recommendation starts off.
        LocalServer.getInstance().table("cloud_settings").put("dt_user:recommend_workmate", "0");
        FriendOrgAuthorityActivity page = open();
        DtSwitchView friends = rowSwitch(page, ContactIdRes.item_recommend_friend);
        DtSwitchView workmates = rowSwitch(page, ContactIdRes.item_recommend_workmate);
        assertTrue(friends.isChecked());
        assertFalse(workmates.isChecked());

        // Turning friends off writes false to phonebook_match once the looper runs.
        friends.toggle();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.FALSE, LocalServer.getInstance().table("phonebook_match").get("enabled"));

        // Turning workmates on writes "1" and also saves 1 under pref_key_workmate_recommend, the
        // local copy the last test falls back on.
        workmates.toggle();
        ShadowLooper.idleMainLooper();
        assertEquals("1", setting("recommend_workmate"));
        assertEquals(1, PreferenceStore.getInt(page, "pref_key_workmate_recommend", -1));

        View tips = page.findViewById(ContactIdRes.tv_group_permission_tips);
        assertEquals(View.GONE, tips.getVisibility());
        // Turning the invite-to-group switch off writes "0" and shows the permission tips at once,
        // without a looper idle.
        rowSwitch(page, ContactIdRes.item_invite_join_normal_group).toggle();
        assertEquals("0", setting("invite_join_normal_group"));
        assertEquals(View.VISIBLE, tips.getVisibility());
    }

    @Test
    public void friendRecommendationAsksForContactsAndGuidesOnceRefusedForGood() {
        FriendOrgAuthorityActivity page = open();
        DtSwitchView friends = rowSwitch(page, ContactIdRes.item_recommend_friend);
        // Turning friends on enables matching and requests READ_CONTACTS.
        friends.toggle();
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("phonebook_match").get("enabled"));
        assertEquals(Manifest.permission.READ_CONTACTS,
                shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);

        // The denial for request code 2 is passed in directly, and the page answers with a dialog
        // whose message is dt_contact_permission_guide.
        page.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.alibaba.android.rimet.R.string.dt_contact_permission_guide),
                ((android.widget.TextView) guide.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void missingWorkmateSettingFallsBackToTheLastConfirmedValue() {
        // The server has no workmate setting, only the 0 stored in pref_store, so the switch opens
        // unchecked.
        RuntimeEnvironment.getApplication().getSharedPreferences("pref_store", Context.MODE_PRIVATE)
                .edit().putInt("pref_key_workmate_recommend", 0).commit();
        FriendOrgAuthorityActivity page = open();
        assertFalse(rowSwitch(page, ContactIdRes.item_recommend_workmate).isChecked());
    }
}
