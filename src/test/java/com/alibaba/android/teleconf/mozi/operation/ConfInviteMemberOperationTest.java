/*
 * Tests the invite flow started from the launcher's member sheet, in a Running meeting where the
 * user (uid 100) is host. openSheet launches the sheet host activity, tapInvite presses the
 * sheet's invite view, and pick plays back the picker's answer as the local broadcast the invite
 * page listens for. The tests then read session.invitedUids, toasts, dialogs, started intents and
 * the in-process licence booking table. Config flags, the tap guard, the stored profile and the
 * server tables outlive a single test, so tearDown resets all of them.
 */
package com.alibaba.android.teleconf.mozi.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ViewIdResIds;

/** Inviting members into a running meeting from the launcher's member sheet: the way to invite, the picker, and the licence seats. */
@RunWith(RobolectricTestRunner.class)
public class ConfInviteMemberOperationTest {
    private ConfSession session;
    private ActivityController<ConfSheetHostActivity> screenController;
    private ConfSheetHostActivity screen;

    /** The sheet's tap guard keeps its last tap across taps and tests, while each test's clock starts again. */
    private static void forgetTheLastTap() throws Exception {
        java.lang.reflect.Field clicked = unnamed.ClickGuard.class.getDeclaredField("clicked");
        clicked.setAccessible(true);
        // The field is static, so setBoolean takes null as its instance; clearing it lets the next
        // tap through.
        clicked.setBoolean(null, false);
    }

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        session.setState(IConfSession.ConfState.Running);
        session.getSelf().setUser("100", "Me");
        session.getSelf().setHost(true);
        UserProfileExtensionObject profile = new UserProfileExtensionObject();
        profile.uid = 100L;
        // The stored profile uses the same uid 100 as the session's self, so both sources of the
        // current user agree.
        UserContext.getInstance().saveProfileExtension(profile);
    }

    /** Opens the launcher's member sheet over the meeting. */
    private void openSheet() {
        // The entry is found by its label among the launcher's screens, and its intent starts the
        // host activity, which setup drives through to resumed.
        for (LauncherActivity.Screen entry : LauncherActivity.screens(RuntimeEnvironment.getApplication())) {
            if (entry.label.equals("Teleconf: manage members")) {
                screenController = Robolectric.buildActivity(ConfSheetHostActivity.class, entry.intent).setup();
                screen = screenController.get();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails the test if no launcher entry carries this label.
        throw new AssertionError("no launcher entry");
    }

    /** The sheet's invite button. */
    private void tapInvite() throws Exception {
        // Each tap first clears the guard, so a tap from an earlier test or step does not block
        // this one.
        forgetTheLastTap();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(ConfSheetHostActivity.SHEET_TAG);
        sheet.getDialog().findViewById(ViewIdResIds.conf_manage_invite).performClick();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        ConfEngine.getInstance().endSession();
        UserContext.getInstance().saveProfileExtension(null);
        forgetTheLastTap();
        GaeaConfigInterface.getInstance().update("tele_conf", "enable_tele_conf_pstn", null);
        GaeaConfigInterface.getInstance().update("conf", "enable_conf_invite_member_book_limit", null);
        LocalServer.getInstance().table("tel_biz_num").clear();
        LocalServer.getInstance().table("conf_license_bookings").clear();
    }

    private static UserIdentityObject user(long uid, String name) {
        UserIdentityObject user = new UserIdentityObject();
        user.uid = uid;
        user.displayName = name;
        return user;
    }

    /** The picker's answer, as the invite page broadcasts it. */
    private void pick(UserIdentityObject... users) {
        // The activity_identify extra marks this answer as meant for the member invite, and the
        // chosen users travel as a parcelable list.
        Intent chosen = new Intent("com.workapp.choose.people.from.contact")
                .putExtra("activity_identify", "mozi_conf_invite_member")
                .putParcelableArrayListExtra("choose_user_identities", new ArrayList<>(Arrays.asList(users)));
        LocalBroadcastManager.getInstance(screen).sendBroadcast(chosen);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void withoutABusinessNumberAppUsersAreInvitedLeavingOutThoseAlreadyIn() throws Exception {
        // Phone invites are switched on, but no business number is put into tel_biz_num, which is
        // the case this test covers.
        GaeaConfigInterface.getInstance().update("tele_conf", "enable_tele_conf_pstn", "true");
        ConfMember lin = new ConfMember();
        lin.setUser("5", "Lin");
        session.addMember(lin);

        openSheet();
        tapInvite();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
        // Lin (uid 5) is already a member and the third user has uid 0, so of the three picked
        // only uid 6 is invited, giving ["6"].
        pick(user(5, "Lin"), user(6, "Wu"), user(0, "phone only"));

        assertEquals(Arrays.asList("6"), session.invitedUids);
    }

    @Test
    public void onlyHostsMayInviteWhenTheMeetingSaysSo() throws Exception {
        // A non-host in a meeting with inviteLocked set is refused: no picker starts, and a toast
        // explains why.
        session.getSelf().setHost(false);
        session.getConfInfo().inviteLocked = true;

        openSheet();
        tapInvite();

        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("Only hosts can invite members to this meeting.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedSeatsAskToChooseAgainOrGoOnAndAnUnusedBookingIsReleased() throws Exception {
        GaeaConfigInterface.getInstance().update("conf", "enable_conf_invite_member_book_limit", "true");
        openSheet();
        tapInvite();
        // Drains the first picker launch, so the later getNextStartedActivity returns the reopened
        // picker.
        shadowOf(screen).getNextStartedActivity();
        pick(user(6, "Wu"));

        // The licence server refuses the seats: choosing again reopens the picker with Wu kept.
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        // With the booking limit on, the negative button of the refusal dialog reopens the picker
        // with uid 6 still selected, invites nobody and leaves one booking held.
        refused.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertTrue(((List<?>) again.getSerializableExtra("selected_conf_user_id")).contains(6L));
        assertTrue(session.invitedUids.isEmpty());
        assertEquals(1, LocalServer.getInstance().table("conf_license_bookings").size());
        Object booking = LocalServer.getInstance().table("conf_license_bookings").keySet().iterator().next();

        // Leaving the picker without choosing gives the booked seats back.
        screenController.pause().stop().start().resume();
        ShadowLooper.idleMainLooper();
        assertFalse(LocalServer.getInstance().table("conf_license_bookings").containsKey(booking));

        // Going on past the refusal invites the chosen users.
        tapInvite();
        shadowOf(screen).getNextStartedActivity();
        pick(user(7, "Zhao"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("7"), session.invitedUids);
    }
}
