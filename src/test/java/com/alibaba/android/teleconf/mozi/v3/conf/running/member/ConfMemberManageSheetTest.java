/*
 * Robolectric tests for the member management sheet. Each test opens the launcher's manage-members
 * entry, advances two seconds of main looper time and finds TeleConfManageDialogFragmentV4 under
 * the host activity's SHEET_TAG. setUp advances the system clock and saves a profile with uid 1,
 * which the session's self row then shows; tearDown clears the profile and ends the session. Tests
 * add or remove members through the session or WaitingRoomManager, change the user's host role
 * with changeMemberState of type Role, and check adapter row counts, view visibility, member state
 * and the order counters of ControlServiceImpl.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.ControlServiceImpl;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.ViewIdResIds;

/** The member sheet of the running meeting, opened from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ConfMemberManageSheetTest {

    @org.junit.Before
    public void setUp() {
        // the tap guard keeps the last tap's time across tests, while each test's clock starts again
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(1));
        // signed in, so the login check keeps the page (the mute-all dialog needs it)
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile = new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        // uid 1 is the self uid "1" checked in theUsersOwnRowIsTheSignedInUser, and the nick is
        // the base of that row's "(me)" label.
        profile.uid = 1L;
        profile.nick = "Zhou Jie";
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(profile);
    }

    @After
    public void tearDown() {
        // Clearing the profile pairs with setUp, which saves it again before each test.
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        ConfEngine.getInstance().endSession();
    }

    /**
     * Asserts the sheet is present, so a missing sheet fails here with an assertion instead of a
     * NullPointerException in a later lookup.
     */
    private static TeleConfManageDialogFragmentV4 openSheet() {
        AppCompatActivity screen = (AppCompatActivity) LauncherTest.open("Teleconf: manage members");
        settle();
        TeleConfManageDialogFragmentV4 sheet = (TeleConfManageDialogFragmentV4) screen.getSupportFragmentManager()
                .findFragmentByTag(com.alibaba.android.teleconf.mozi.activity.ConfSheetHostActivity.SHEET_TAG);
        assertNotNull(sheet);
        return sheet;
    }

    /** Lets the sheet's batched member events (50 ms apart at most) reach the list. */
    private static void settle() {
        // Advancing the looper clock by two seconds runs every delayed task due within that span,
        // well past a 50 ms batch.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static ConfMember member(String uid, String name) {
        ConfMember member = new ConfMember();
        member.setUser(uid, name);
        // The mic starts open so the mute-all test can see it go from true to false.
        member.setMicOpen(true);
        return member;
    }

    private static int rows(TeleConfManageDialogFragmentV4 sheet) {
        RecyclerView list = sheet.getDialog().findViewById(ViewIdResIds.conf_member_list);
        // Counts adapter items, not laid-out children, so no measure or layout is needed before
        // it.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void hostSeesJoinsAndLeavesAndMutesOrUnmutesEveryone() {
        TeleConfManageDialogFragmentV4 sheet = openSheet();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        assertEquals(IConfSession.ConfState.Running, session.getState());
        // Only the user's own row exists before any member is added.
        assertEquals(1, rows(sheet));

        ConfMember li = member("20001", "Li Lei");
        ConfMember han = member("20002", "Han Meimei");
        session.addMember(li);
        session.addMember(han);
        settle();
        // The own row plus the two added members gives 3 rows.
        assertEquals(3, rows(sheet));

        View muteAll = sheet.getDialog().findViewById(ViewIdResIds.conf_manage_mute_all);
        assertEquals(View.VISIBLE, muteAll.getVisibility());
        // The click opens a confirmation dialog; its positive button, taken from the latest dialog
        // shown, sends the order.
        muteAll.performClick();
        // the mute-all dialog: its box checked, a plain mute of everyone
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(li.isMicOpen());
        assertFalse(han.isMicOpen());

        // One second of looper time passes between the two host taps; after them each order must
        // have been counted exactly once.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        sheet.getDialog().findViewById(ViewIdResIds.conf_manage_unmute_all).performClick();
        ControlServiceImpl control = (ControlServiceImpl) session.getAPI(ControlService.class);
        assertEquals(1, control.muteAllOrders);
        assertEquals(1, control.unmuteAllOrders);

        session.removeMember(han);
        settle();
        // Removing one of the three members leaves 2 rows.
        assertEquals(2, rows(sheet));
    }

    @Test
    public void theUsersOwnRowIsTheSignedInUser() {
        TeleConfManageDialogFragmentV4 sheet = openSheet();
        assertEquals("1", ConfEngine.getInstance().getCurrentSession().getSelf().getUid());
        RecyclerView list = sheet.getDialog().findViewById(ViewIdResIds.conf_member_list);
        // Position 0 holds the user's own row, labelled with the profile nick followed by "(me)".
        android.widget.TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIdResIds.conf_member_list_item_name);
        assertEquals("Zhou Jie(me)", name.getText().toString());
    }

    @Test
    public void waitingMembersAreListedAndOnlyAHostLetsThemIn() {
        TeleConfManageDialogFragmentV4 sheet = openSheet();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember waiting = member("20003", "Lucy");
        WaitingRoomManager room = WaitingRoomManager.getInstance(session);
        room.add(waiting);
        settle();
        // The waiting member adds one row to the own row, giving 2.
        assertEquals(2, rows(sheet));

        RecyclerView list = sheet.getDialog().findViewById(ViewIdResIds.conf_member_list);
        // RecyclerView only has view holders after measure and layout, and
        // findViewHolderForAdapterPosition below needs them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Dropping the host role and reporting a Role change; the tap on the waiting row must then
        // leave the member waiting.
        session.getSelf().setHost(false);
        session.changeMemberState(session.getSelf(), ConfMember.StateType.Role);
        settle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(room.getWaitingMembers().contains(waiting));
        // a member who is not host has no host controls
        assertEquals(View.GONE, sheet.getDialog().findViewById(ViewIdResIds.conf_manage_mute_all).getVisibility());

        session.getSelf().setHost(true);
        session.changeMemberState(session.getSelf(), ConfMember.StateType.Role);
        settle();
        // As host again, the same tap admits the member: out of the waiting list, into the
        // session's members, and still 2 rows because the row moves from waiting to joined.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertFalse(room.getWaitingMembers().contains(waiting));
        assertTrue(session.getMemberList(null).contains(waiting));
        assertEquals(2, rows(sheet));
    }
}
