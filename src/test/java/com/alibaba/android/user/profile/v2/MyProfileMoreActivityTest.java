/*
 * Robolectric tests of the profile More editor for a user with uid 7, gender M and city 110000,
 * kept both as the local server's user_profiles object and as the signed-in UserContext profile.
 * The page is opened from the launcher. Gender is changed through the row's list dialog, and the
 * region through a selector_region local broadcast. The tests then check the server object, the
 * cached profile, the row titles and the gender-changed broadcast. The second test empties the
 * server table after opening so the save fails.
 */
package com.alibaba.android.user.profile.v2;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.idl.UserProfileModel;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.dingtalkui.grouplist.DtCommonListItemView;
import com.alibaba.android.rimet.LauncherTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ViewIds;

/** The profile "More" editor, opened from the launcher (job 11). */
@RunWith(RobolectricTestRunner.class)
public class MyProfileMoreActivityTest {
    /** The user that setUp signs in stays signed in past the test: it signs out. */
    @After
    public void signOut() {
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
    }

    /**
     * The very object stored on the server; the page's saves change its fields, so the tests read
     * the results straight from it.
     */
    private UserProfileModel stored;

    @Before
    public void signedInUser() {
        LocalServer.getInstance().reset();
        stored = new UserProfileModel();
        stored.uid = 7L;
        stored.gender = "M";
        stored.city = "110000";
        // Server and client both start at M and 110000, which the page shows as Male and Beijing.
        LocalServer.getInstance().table("user_profiles").put(7L, stored);
        UserProfileExtensionObject me = new UserProfileExtensionObject();
        me.uid = 7;
        me.gender = "M";
        me.city = "110000";
        UserContext.getInstance().saveProfileExtension(me);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 seconds), idling the main looper each time. It
     * returns without error on timeout, which leaves the failure to the following assertion.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Clicks the gender row, clicks list item which (1 gives Female in these tests) in the newest
     * dialog, then idles so the save and its callbacks run.
     */
    private static void chooseGender(MyProfileMoreActivity page, int which) {
        page.findViewById(ViewIds.item_profile_gender).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedGenderIsSavedAndAnnouncedAndAPickedRegionIsNamed() throws InterruptedException {
        // A one-slot array, so the anonymous receiver can hand back the gender extra it gets.
        String[] announced = new String[1];
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced[0] = intent.getStringExtra("intent_key_gender");
            }
        }, new IntentFilter("com.workapp.PROFILE_GENDER_CHANGED"));
        MyProfileMoreActivity page = (MyProfileMoreActivity) LauncherTest.open("User: my profile, more");
        DtCommonListItemView gender = page.findViewById(ViewIds.item_profile_gender);
        DtCommonListItemView region = page.findViewById(ViewIds.item_profile_address);
        assertEquals("Male", gender.getActionTitle().toString());
        // The region name shows up later than the gender, so the test waits for a non-empty title
        // before comparing.
        idleUntil(() -> region.getActionTitle().length() > 0);
        assertEquals("Beijing", region.getActionTitle().toString());

        chooseGender(page, 1);
        assertEquals("Female", gender.getActionTitle().toString());
        // The server object itself changed, so the save reached the server; the broadcast and the
        // cached profile carry the same F.
        assertEquals("F", stored.gender);
        assertEquals("F", announced[0]);
        assertEquals("F", UserContext.getInstance().getCachedProfileExtension().gender);

        // Stands in for the region selector's reply: code 310000 with full name Shanghai, which
        // should be saved as the city and shown as the title.
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("selector_region")
                .putExtra("region_key", "310000").putExtra("regionFullName", "Shanghai"));
        ShadowLooper.idleMainLooper();
        assertEquals("310000", stored.city);
        assertEquals("Shanghai", region.getActionTitle().toString());
    }

    @Test
    public void failedSaveBringsTheOldGenderBack() {
        MyProfileMoreActivity page = (MyProfileMoreActivity) LauncherTest.open("User: my profile, more");
        // With user_profiles emptied after the page opened, the save fails and the page toasts the
        // server's no such user message.
        LocalServer.getInstance().table("user_profiles").clear();
        chooseGender(page, 1);
        assertEquals("no such user", ShadowToast.getTextOfLatestToast());
        // The page's profile field and the row title both go back to M and Male.
        assertEquals("M", page.profile.gender);
        assertEquals("Male", ((DtCommonListItemView) page.findViewById(ViewIds.item_profile_gender)).getActionTitle().toString());
    }
}
