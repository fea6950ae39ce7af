/*
 * Tests the running video call page, opened from the launcher or, for the rotation test, built
 * directly. Depending on who takes part, it shows a grid or a one-to-one large screen. Its bottom
 * bar switches the mic and camera, and it reacts to members joining, leaving, sharing and
 * speaking, and to a locally focused picture. Member changes are made on the session and reported
 * through changeMemberState, addMember or removeMember. The main looper is then idled so the page
 * can rearrange its child fragments, which are found by the tags "conf_page", "full_screen",
 * "pager", "info" and "running_ad". tearDown ends the session and clears the popup's static anchor
 * view.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.activity.TeleVideoConfActivity;
import com.alibaba.android.teleconf.mozi.largescreen.LargeScreenFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.R_id;

/** The video call from the launcher: the running meeting shows its members, and its bar switches the mic and camera. */
@RunWith(RobolectricTestRunner.class)
public class TeleVideoConfRunningV3FragmentTest {

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
    }

    private static ConfMember member(ConfSession session, String uid) {
        // Linear scan for the first member with the given uid. It returns null when nothing
        // matches, so a caller would fail on first use.
        for (ConfMember member : session.getMemberList(null)) {
            if (uid.equals(member.getUid())) {
                return member;
            }
        }
        return null;
    }

    private static TextView button(FragmentActivity screen, int index) {
        ViewGroup panel = screen.findViewById(R_id.conf_control_fragment_host);
        ViewGroup root = (ViewGroup) panel.getChildAt(0);
        // The bar is the last child of the control panel's root. Index 0 is the mic button and
        // index 1 the camera button.
        ViewGroup bar = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        return (TextView) bar.getChildAt(index);
    }

    @Test
    public void showsTheMembersAndSwitchesTheMicAndCamera() {
        FragmentActivity screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        assertTrue(screen instanceof TeleVideoConfActivity);
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("conf_page");
        assertTrue(page instanceof TeleVideoConfRunningV3Fragment);
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember callee = member(session, "10003");
        // The launcher's call starts with uid "10003" still being rung.
        assertEquals(ConfMember.AttendState.Inviting, callee.getAttendState());

        // While Li Na is rung, the grid shows the user alone and the top panel tells who is called.
        ViewGroup content = screen.findViewById(R_id.conf_content_fragment_host);
        ViewGroup grid = (ViewGroup) content.getChildAt(0);
        // While the callee is Inviting, only the user's tile is in the grid, so no view carries
        // the tag "10003".
        assertEquals(1, grid.getChildCount());
        assertNull(grid.findViewWithTag("10003"));
        TextView calling = (TextView) ((ViewGroup) screen.findViewById(R_id.conf_calling_notice_right_container)).getChildAt(0);
        assertEquals("Calling Li Na…", calling.getText().toString());

        // The bar switches the user's mic and camera in the meeting.
        session.setMicOpen(true);
        button(screen, 0).performClick();
        assertFalse(session.isMicOpen());
        assertTrue(session.isCameraOpen());
        button(screen, 1).performClick();
        assertFalse(session.isCameraOpen());

        // Li Na answers: the two of them talk one to one, her picture on the large screen.
        callee.setAttendState(ConfMember.AttendState.Active);
        session.changeMemberState(callee, ConfMember.StateType.Attend);
        ShadowLooper.idleMainLooper();
        // With two active members the page puts the callee in a LargeScreenFragment under
        // "full_screen". That fragment's view shows the callee's name, and the calling notice
        // hides.
        Fragment large = page.getChildFragmentManager().findFragmentByTag("full_screen");
        assertTrue(large instanceof LargeScreenFragment);
        assertEquals("Li Na", ((TextView) large.getView()).getText().toString());
        assertEquals(View.GONE, calling.getVisibility());

        // A tap on the page hides the title and the controls, another shows them again.
        View controls = screen.findViewById(R_id.conf_control_fragment_host);
        // Each tap on the container toggles the title and controls. Two taps bring them back, and
        // the control host still holds a single child.
        screen.findViewById(R_id.lyt_conf_container).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(((TeleVideoConfRunningV3Fragment) page).isDecorShowing());
        screen.findViewById(R_id.lyt_conf_container).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((TeleVideoConfRunningV3Fragment) page).isDecorShowing());
        assertEquals(1, ((ViewGroup) controls).getChildCount());
    }

    @Test
    public void aRotatedCallScreenKeepsTheCall() {
        // The activity is built directly from videoCallIntent instead of the launcher, so the test
        // holds the controller needed for recreate.
        org.robolectric.android.controller.ActivityController<TeleVideoConfActivity> controller = org.robolectric.Robolectric.buildActivity(TeleVideoConfActivity.class,
                TeleVideoConfActivity.videoCallIntent(org.robolectric.RuntimeEnvironment.getApplication(), "10003", "Li Na")).setup();
        ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // Compared by identity: recreating the activity keeps the same session, and the page is
        // rebuilt under "conf_page".
        assertTrue(session == ConfEngine.getInstance().getCurrentSession());
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("conf_page") instanceof TeleVideoConfRunningV3Fragment);
    }

    @Test
    public void aThirdMemberBringsTheGridBackAndASharedScreenTakesTheLargeScreen() {
        FragmentActivity screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("conf_page");
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember callee = member(session, "10003");
        callee.setAttendState(ConfMember.AttendState.Active);
        session.changeMemberState(callee, ConfMember.StateType.Attend);
        ShadowLooper.idleMainLooper();
        assertTrue(page.getChildFragmentManager().findFragmentByTag("full_screen") instanceof LargeScreenFragment);

        // A third member joins: the pages of the grid, with a tile each.
        ConfMember wang = new ConfMember();
        wang.setUser("7", "Wang");
        // A third member switches the page from "full_screen" to the "pager" grid with three
        // tiles. Each tile is tagged with the member's uid and its text begins with the name.
        session.addMember(wang);
        ShadowLooper.idleMainLooper();
        Fragment grid = page.getChildFragmentManager().findFragmentByTag("pager");
        assertNotNull(grid);
        assertEquals(3, ((ViewGroup) grid.getView()).getChildCount());
        assertTrue(((TextView) grid.getView().findViewWithTag("7")).getText().toString().startsWith("Wang"));

        // Wang leaves: the two are one to one again, and Wang's screen share goes with him.
        session.removeMember(wang);
        ShadowLooper.idleMainLooper();
        Fragment large = page.getChildFragmentManager().findFragmentByTag("full_screen");
        assertTrue(large instanceof LargeScreenFragment);
        callee.setPublishState(ConfMember.PublishState.ScreenPublished);
        session.changeMemberState(callee, ConfMember.StateType.Publish);
        // No idle comes before this read, so the Publish change must relabel the large screen
        // immediately.
        assertEquals("Li Na (screen)", ((TextView) large.getView()).getText().toString());
    }

    @Test
    public void aHostWhoJoinsLaterIsTiledRightAfterTheUser() {
        FragmentActivity screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("conf_page");
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember callee = member(session, "10003");
        callee.setAttendState(ConfMember.AttendState.Active);
        session.changeMemberState(callee, ConfMember.StateType.Attend);
        ConfMember wang = new ConfMember();
        wang.setUser("7", "Wang");
        session.addMember(wang);
        ShadowLooper.idleMainLooper();

        // The grid is shown; a host who joins then takes the tile after the user's.
        ConfMember zhao = new ConfMember();
        zhao.setUser("9", "Zhao");
        zhao.setHost(true);
        // The host joins last, yet its tile lands at index 1, right after the user's tile and
        // before the member who joined earlier.
        session.addMember(zhao);
        ShadowLooper.idleMainLooper();
        ViewGroup grid = (ViewGroup) page.getChildFragmentManager().findFragmentByTag("pager").getView();
        assertEquals("9", grid.getChildAt(1).getTag());
    }

    @Test
    public void tellsTheUserWhoSpeaksWhileMuted() throws Exception {
        LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        session.setMicOpen(false);
        // A voice-presence event arrives while the mic is closed.
        session.dispatchEvent(new com.alibaba.android.mozisdk.statistic.Event(owt.base.McsCode.kMcsApmVoicePresence.getCode()));
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        unnamed.TaskScheduler.execute(done::countDown);
        // The latch waits up to five seconds for a task queued on TaskScheduler to run. The idle
        // afterwards gives the warning time to arrive before the toast is read.
        assertTrue(done.await(5, java.util.concurrent.TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertEquals("You are speaking while muted", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsTheMeetingsAdOnceTheMeetingRuns() {
        FragmentActivity screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("conf_page");
        unnamed.AdInfo ad = new unnamed.AdInfo();
        ad.planKey = "plan-1";
        ad.iconUrl = "https://ads.example/spring.png";
        ((com.alibaba.android.teleconf.ad.AdServiceImpl) session.getAPI(com.alibaba.android.teleconf.ad.AdService.class)).show(ad);
        ShadowLooper.idleMainLooper();
        // An ad shown before the meeting runs adds no "running_ad" fragment. Only setting the
        // state to Running makes the AdFragment appear.
        assertNull(page.getChildFragmentManager().findFragmentByTag("running_ad"));

        // The callee answers: the meeting runs, and its ad shows.
        session.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
        ShadowLooper.idleMainLooper();
        assertTrue(page.getChildFragmentManager().findFragmentByTag("running_ad") instanceof com.alibaba.android.teleconf.ad.ui.AdFragment);
    }

    @Test
    public void withTheSpeakerSettingTheSpeakerTakesTheLargeScreen() {
        FragmentActivity screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        TeleVideoConfRunningV3Fragment page = (TeleVideoConfRunningV3Fragment) screen.getSupportFragmentManager().findFragmentByTag("conf_page");
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember callee = member(session, "10003");
        callee.setAttendState(ConfMember.AttendState.Active);
        session.changeMemberState(callee, ConfMember.StateType.Attend);
        ConfMember wang = new ConfMember();
        wang.setUser("7", "Wang");
        session.addMember(wang);
        session.setState(com.alibaba.android.mozisdk.conf.IConfSession.ConfState.Running);
        ((com.alibaba.android.teleconf.mozi.setting.data.item.SpeakerModeVadSetting) unnamed.TeleSettingManager.getSetting(session,
                com.alibaba.android.teleconf.mozi.setting.data.TeleSettingKey.SpeakerModeVad)).setValue(true);
        // With the speaker setting on, updateSpeakerVad lets speech choose the large screen.
        // Before anyone speaks, Screen1 still holds the callee.
        page.updateSpeakerVad();
        com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector selector = com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector.from(session);
        assertEquals(callee, selector.getNode(com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector.Screen.Screen1).getMember());

        // Voice detection finds Wang speaking: his picture takes the large screen.
        wang.setSpeaking(true);
        ((com.alibaba.android.mozisdk.conf.service.SpeakDetectServiceImpl) session.getAPI(com.alibaba.android.mozisdk.conf.service.SpeakDetectService.class))
                .setSpeakers(java.util.List.of(wang));
        ShadowLooper.idleMainLooper();
        assertEquals(wang, selector.getNode(com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector.Screen.Screen1).getMember());
    }

    @Test
    public void theTopPanelFlipsTheCameraAndAFocusedPictureBringsTheTitleBar() {
        FragmentActivity screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("conf_page");
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember callee = member(session, "10003");
        callee.setAttendState(ConfMember.AttendState.Active);
        session.changeMemberState(callee, ConfMember.StateType.Attend);
        ShadowLooper.idleMainLooper();

        // The top panel's camera switch, over the user's own picture, flips the camera.
        com.alibaba.android.moziapp.extra.DisplayModeManager.getInstance(session).setDisplayMode(com.alibaba.android.moziapp.extra.DisplayModeManager.DisplayMode.Gallery);
        com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector.from(session).setNode(
                com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector.Screen.Screen1, new com.alibaba.android.mozisdk.conf.ConfNode(session.getSelf(), "camera"));
        ShadowLooper.idleMainLooper();
        ViewGroup cameraSwitch = page.getChildFragmentManager().findFragmentByTag("info").getView().findViewById(R_id.vg_switch_camera_container);
        assertEquals(View.VISIBLE, cameraSwitch.getVisibility());
        cameraSwitch.getChildAt(0).performClick();
        assertFalse(session.frontCamera);

        // Li Na's picture is focused on this device: the title bar leaves the focus and switches the mic.
        com.alibaba.android.teleconf.mozi.manager.LocalFocusManager.of(session).setFocusedNode(new com.alibaba.android.mozisdk.conf.ConfNode(callee, "camera"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, cameraSwitch.getVisibility());
        ViewGroup left = screen.findViewById(R_id.conf_title_fragment_host).findViewById(R_id.left_button_area);
        session.setMicOpen(true);
        left.getChildAt(1).performClick();
        assertFalse(session.isMicOpen());
        left.getChildAt(0).performClick();
        assertNull(com.alibaba.android.teleconf.mozi.manager.LocalFocusManager.of(session).getFocusedNode());
    }
}
