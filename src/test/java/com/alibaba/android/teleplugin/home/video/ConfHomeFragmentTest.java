/*
 * Robolectric tests that open the meetings home through its launcher entry, after filling
 * LocalServer tables with schedules and call records. They check four things: the list holds a
 * schedule section followed by a history section, and a resume reloads it; recreating the activity
 * leaves one home fragment; contact-chooser broadcasts start the meeting screen with the chosen
 * uids invited; and only an incoming missed VOIP record marks the missed-call notifier. The server
 * tables, the engine's current session, the notifier's monitor and the popup anchor are shared
 * singletons, so each is reset at the end of a test or in tearDown before the next test runs.
 */
package com.alibaba.android.teleplugin.home.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScheduleItem;
import unnamed.ConfHomeViewIds;

/** The meetings home, opened from the launcher: the server's schedules and history, and pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class ConfHomeFragmentTest {

    /**
     * Runs after every test because LocalServer and MissedCallNotifier are singletons that outlive
     * a test. The tables are emptied and the notifier gets a fresh AppStateMonitor so state one
     * test leaves behind does not carry into the next test's isRecentlyNotified check.
     */
    @After
    public void tearDown() {
        LocalServer.getInstance().reset();
        unnamed.MissedCallNotifier.getInstance().monitor = new com.alibaba.android.teleconf.statistics.AppStateMonitor();
    }

    /**
     * Finds the launcher screen by its exact label instead of building a bare intent, so the
     * activity receives whatever the launcher entry's intent carries. setup() drives create, start
     * and resume, and an AssertionError is thrown when no label matches.
     */
    private static ActivityController<ConfHomeActivity> open() {
        for (LauncherActivity.Screen screen : LauncherActivity.screens(RuntimeEnvironment.getApplication())) {
            if (screen.label.equals("Teleconf: meetings home")) {
                return Robolectric.buildActivity(ConfHomeActivity.class, screen.intent).setup();
            }
        }
        throw new AssertionError("no launcher entry");
    }

    /**
     * Assumes each row's item view is itself a TextView. findViewHolderForAdapterPosition returns
     * null for a position that is not laid out, which would throw here.
     */
    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    /**
     * Records are keyed by beginTime, so two records with the same begin time overwrite each other
     * in the table.
     */
    private static void addRecord(long beginTime, int direction) {
        ConfRecordItem record = new ConfRecordItem();
        record.beginTime = beginTime;
        record.direction = direction;
        LocalServer.getInstance().table("conf_records").put(beginTime, record);
    }

    /**
     * The two history records are 86400 seconds (one day) apart and added older first, yet the
     * newer incoming call is expected at row 3 above the outgoing one, so history is shown latest
     * first. Five rows means one header plus one schedule, then one header plus two records.
     */
    @Test
    public void showsSchedulesThenLatestHistoryAndRefreshReloads() {
        ScheduleItem weekly = new ScheduleItem();
        weekly.confId = "c1";
        weekly.title = "Weekly sync";
        // Begin time is in seconds: current millis divided by 1000, plus 30 * 60 = 1800 seconds,
        // which puts the meeting half an hour ahead so the row reads as upcoming.
        weekly.beginTime = System.currentTimeMillis() / 1000 + 30 * 60;
        LocalServer.getInstance().table("conf_schedules").put(weekly.confId, weekly);
        addRecord(1700000000L, ConfRecordItem.DIRECTION_OUTGOING);
        addRecord(1700086400L, ConfRecordItem.DIRECTION_INCOMING);

        ActivityController<ConfHomeActivity> controller = open();
        ConfHomeActivity page = controller.get();
        // Lets the load posted during setup deliver its results before the list and spinner are
        // read.
        ShadowLooper.idleMainLooper();
        RecyclerView list = page.findViewById(ConfHomeViewIds.rv);
        SwipeRefreshLayout refresh = page.findViewById(ConfHomeViewIds.sw_refresh);
        assertFalse(refresh.isRefreshing());
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("Scheduled meetings", row(list, 0));
        assertTrue(row(list, 1).startsWith("Weekly sync, starts in "));
        assertEquals("History", row(list, 2));
        assertTrue(row(list, 3).startsWith("Incoming call"));
        assertTrue(row(list, 4).startsWith("Outgoing call"));

        // With the schedules table emptied, the reload should drop the one schedule row but keep
        // its header: 5 - 1 = 4 rows, with the History header moving from position 2 to 1.
        LocalServer.getInstance().table("conf_schedules").clear();
        controller.pause().resume();
        // The spinner is on right after resume and before the looper runs, which shows the reload
        // is posted rather than done inline.
        assertTrue(refresh.isRefreshing());
        ShadowLooper.idleMainLooper();
        assertFalse(refresh.isRefreshing());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("History", row(list, 1));
    }

    /**
     * After recreate the fragment manager restores the home fragment from saved state. If the
     * activity added another one on create, the count would be 2.
     */
    @Test
    public void aRotatedHomeShowsItsListOnce() {
        ActivityController<ConfHomeActivity> controller = open();
        ShadowLooper.idleMainLooper();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        int homes = 0;
        for (androidx.fragment.app.Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            homes += fragment instanceof ConfHomeFragment ? 1 : 0;
        }
        assertEquals(1, homes);
        assertTrue(controller.get().findViewById(ConfHomeViewIds.rv).isShown());
    }

    /** The people chosen in the contact chooser, uids from 10003 on. */
    private static java.util.ArrayList<com.alibaba.android.dingtalk.userbase.model.UserIdentityObject> chosen(String... names) {
        java.util.ArrayList<com.alibaba.android.dingtalk.userbase.model.UserIdentityObject> chosen = new java.util.ArrayList<>();
        for (String name : names) {
            com.alibaba.android.dingtalk.userbase.model.UserIdentityObject user = new com.alibaba.android.dingtalk.userbase.model.UserIdentityObject();
            // chosen.size() is read before the add, so the i-th name gets uid 10003 + i: three
            // names give 10003, 10004 and 10005.
            user.uid = 10003L + chosen.size();
            user.displayName = name;
            chosen.add(user);
        }
        return chosen;
    }

    /**
     * The home answers the chooser broadcast by starting the meeting screen. Robolectric only
     * records that start, so the test builds the activity itself from the captured intent.
     */
    @Test
    public void choosingTwoPeopleForAVoipCallCallsBothOnTheMeetingScreen() {
        ConfHomeActivity page = open().get();
        ShadowLooper.idleMainLooper();
        java.util.ArrayList<com.alibaba.android.dingtalk.userbase.model.UserIdentityObject> chosen = chosen("Wang Fang", "Zhao Lei");
        // sendBroadcastSync runs the receivers before returning, so the started intent is already
        // recorded when it is read below.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(page).sendBroadcastSync(
                new android.content.Intent("com.workapp.choose.people.from.contact")
                        .putExtra("activity_identify", "CONF_RECORD_ACTIVITY_CREATE_VOIP_CALL")
                        .putExtra("choose_mode", 1)
                        .putParcelableArrayListExtra("choose_user_identities", chosen));

        android.content.Intent call = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        Robolectric.buildActivity(com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity.class, call).setup();
        ShadowLooper.idleMainLooper();
        com.alibaba.android.mozisdk.conf.ConfSession session =
                (com.alibaba.android.mozisdk.conf.ConfSession) com.alibaba.android.mozisdk.ConfEngine.getInstance().getCurrentSession();
        assertEquals(java.util.List.of("10003", "10004"), session.invitedUids);
        // Three members are expected for two invited uids, one more than the invited list.
        assertEquals(3, session.getMemberList(null).size());
        assertEquals(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Calling, session.getState());
        // Ends the session so the engine's current session does not carry into another test.
        com.alibaba.android.mozisdk.ConfEngine.getInstance().endSession();
    }

    /**
     * The uids are set directly here, not through chosen(), so they start at 10005. With
     * CREATE_CALL and two people chosen, only the first, 10005, is invited.
     */
    @Test
    public void aQuickStartCallsTheFirstChosenPersonOnTheMeetingScreen() {
        ConfHomeActivity page = open().get();
        ShadowLooper.idleMainLooper();
        java.util.ArrayList<com.alibaba.android.dingtalk.userbase.model.UserIdentityObject> chosen = new java.util.ArrayList<>();
        for (long uid : new long[]{10005L, 10006L}) {
            com.alibaba.android.dingtalk.userbase.model.UserIdentityObject user = new com.alibaba.android.dingtalk.userbase.model.UserIdentityObject();
            user.uid = uid;
            user.displayName = "User " + uid;
            chosen.add(user);
        }
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(page).sendBroadcastSync(
                new android.content.Intent("com.workapp.choose.people.from.contact")
                        .putExtra("activity_identify", "CONF_RECORD_ACTIVITY_CREATE_CALL")
                        .putExtra("choose_mode", 1)
                        .putParcelableArrayListExtra("choose_user_identities", chosen));

        android.content.Intent call = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        Robolectric.buildActivity(com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity.class, call).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(java.util.List.of("10005"), ((com.alibaba.android.mozisdk.conf.ConfSession) com.alibaba.android.mozisdk.ConfEngine.getInstance().getCurrentSession()).invitedUids);
        com.alibaba.android.mozisdk.ConfEngine.getInstance().endSession();
    }

    /**
     * choose_mode 0 with the video-call identifier invites all three chosen uids. The name lookup
     * for 10005 maps back to the third chosen person, and the fragment tagged conf_page must be
     * the running V3 page.
     */
    @Test
    public void choosingThreePeopleForAVideoCallOpensTheRunningVideoMeetingWithEachInvited() {
        ConfHomeActivity page = open().get();
        ShadowLooper.idleMainLooper();
        java.util.ArrayList<com.alibaba.android.dingtalk.userbase.model.UserIdentityObject> chosen = chosen("Li Lei", "Han Mei", "Sun Yu");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(page).sendBroadcastSync(
                new android.content.Intent("com.workapp.choose.people.from.contact")
                        .putExtra("activity_identify", "CONF_RECORD_ACTIVITY_CREATE_VIDEO_CALL")
                        .putExtra("choose_mode", 0)
                        .putParcelableArrayListExtra("choose_user_identities", chosen));

        android.content.Intent call = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity screen =
                Robolectric.buildActivity(com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity.class, call).setup().get();
        ShadowLooper.idleMainLooper();
        com.alibaba.android.mozisdk.conf.ConfSession session =
                (com.alibaba.android.mozisdk.conf.ConfSession) com.alibaba.android.mozisdk.ConfEngine.getInstance().getCurrentSession();
        assertEquals(java.util.List.of("10003", "10004", "10005"), session.invitedUids);
        assertEquals("Sun Yu", unnamed.MemberNameUtils.getDisplayName(session, "10005"));
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("conf_page")
                instanceof com.alibaba.android.teleconf.mozi.v3.conf.running.TeleVideoConfRunningV3Fragment);
        com.alibaba.android.mozisdk.ConfEngine.getInstance().endSession();
        // the running page's control panel anchored the meeting's pop-ups to its view
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
    }

    /**
     * Same table and key as addRecord, plus a type and the missed status, so records with equal
     * begin times again overwrite each other.
     */
    private static void missedCall(long beginTime, int type, int direction) {
        ConfRecordItem missed = new ConfRecordItem();
        missed.beginTime = beginTime;
        missed.type = type;
        missed.direction = direction;
        missed.status = ConfRecordItem.STATUS_MISSED;
        LocalServer.getInstance().table("conf_records").put(beginTime, missed);
    }

    @Test
    public void aMissedVoipCallInTheHistoryIsTracked() {
        // Starts from a fresh monitor and first confirms that nothing counts as recently notified,
        // so the later true result comes from this test's records.
        unnamed.MissedCallNotifier.getInstance().monitor = new com.alibaba.android.teleconf.statistics.AppStateMonitor();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(20));
        assertFalse(unnamed.MissedCallNotifier.getInstance().isRecentlyNotified());
        // a VOIP call this device made and a missed call that isn't VOIP are not tracked
        missedCall(1699999998L, ConfRecordItem.TYPE_VOIP, ConfRecordItem.DIRECTION_OUTGOING);
        missedCall(1699999999L, 0, ConfRecordItem.DIRECTION_INCOMING);
        // Opening the home loads the history; with only the outgoing VOIP record and the incoming
        // non-VOIP one, nothing is notified.
        open();
        ShadowLooper.idleMainLooper();
        assertFalse(unnamed.MissedCallNotifier.getInstance().isRecentlyNotified());

        // The earlier two records stay in the table; only this incoming missed VOIP record, loaded
        // by a second home, turns isRecentlyNotified true.
        missedCall(1700000000L, ConfRecordItem.TYPE_VOIP, ConfRecordItem.DIRECTION_INCOMING);
        open();
        ShadowLooper.idleMainLooper();
        assertTrue(unnamed.MissedCallNotifier.getInstance().isRecentlyNotified());
    }
}
