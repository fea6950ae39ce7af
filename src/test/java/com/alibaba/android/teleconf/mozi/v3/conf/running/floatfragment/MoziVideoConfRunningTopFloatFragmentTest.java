/*
 * Robolectric tests for the running meeting's top panel. setUp opens the launcher's video call
 * entry and idles the main looper so the session exists. It then marks the member with uid 10003
 * as attending, switches to gallery display and puts the user's own camera on Screen1. Last, it
 * takes the panel as the view of the "info" child fragment inside the "conf_page" fragment. Each
 * test changes session-wide state through the display-mode, annotation, focus, large-screen or
 * record managers and reads back view visibility or text. tearDown ends the session so no meeting
 * carries into the next test.
 */
package com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.moziapp.extra.DisplayModeManager;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.record.RecordService;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.manager.LocalFocusManager;
import com.alibaba.android.teleconf.mozi.manager.MCSViewState;
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.R_id;

/** The running meeting's top panel (the video call from the launcher): the camera switch and chat state over the large picture, and who is being called. */
@RunWith(RobolectricTestRunner.class)
public class MoziVideoConfRunningTopFloatFragmentTest {
    /**
     * All four are filled in by setUp; panel is the root that every id lookup in the tests
     * searches.
     */
    private ConfSession session;
    private ConfMember self;
    private ConfMember liNa;
    private View panel;

    @Before
    public void setUp() {
        // The video call from the launcher: Li Na is rung and answers.
        FragmentActivity screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        // Runs the tasks posted while the screen opened, so the current session and the fragments
        // are read after that work.
        ShadowLooper.idleMainLooper();
        session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        self = session.getSelf();
        // Passing null returns the whole member list; if no member has uid 10003, liNa stays null
        // and the next line throws NullPointerException.
        for (ConfMember member : session.getMemberList(null)) {
            if ("10003".equals(member.getUid())) {
                liNa = member;
            }
        }
        // The attend state is set first and then reported with changeMemberState of type Attend,
        // the same pair of calls the calling-notice test uses to end a call.
        liNa.setAttendState(ConfMember.AttendState.Active);
        session.changeMemberState(liNa, ConfMember.StateType.Attend);
        DisplayModeManager.getInstance(session).setDisplayMode(DisplayModeManager.DisplayMode.Gallery);
        // Screen1 holds the user's own camera node, the state in which the first test expects the
        // camera switch to be visible.
        LargeScreenNodeSelector.from(session).setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(self, "camera"));
        // A second idle applies the display-mode and node changes before the fragment's view is
        // looked up.
        ShadowLooper.idleMainLooper();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("conf_page");
        // A missing fragment under either tag throws NullPointerException here instead of failing
        // an assertion.
        panel = page.getChildFragmentManager().findFragmentByTag("info").getView();
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        // Resets the popup anchor through its static setter, so the next test does not start with
        // this test's view as anchor.
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
    }

    /**
     * Looks the container up again on each call, so the result is its visibility at the moment of
     * the call.
     */
    private int cameraSwitch() {
        return panel.findViewById(R_id.vg_switch_camera_container).getVisibility();
    }

    @Test
    public void showsTheCameraSwitchOverTheUsersPictureOnly() {
        assertEquals(View.VISIBLE, cameraSwitch());
        // The container's first child is the flip control; clicking it must leave frontCamera
        // false on the session.
        View flip = ((ViewGroup) panel.findViewById(R_id.vg_switch_camera_container)).getChildAt(0);
        assertEquals(View.VISIBLE, flip.getVisibility());
        flip.performClick();
        assertEquals(false, session.frontCamera);

        // In pages, while annotating and while a picture is focused on this device it is gone.
        DisplayModeManager.getInstance(session).setDisplayMode(DisplayModeManager.DisplayMode.Pager);
        // Each condition is set and then undone before the next, so only one of them hides the
        // switch at a time; no idling comes between change and assert, so the panel must update at
        // once.
        assertEquals(View.GONE, cameraSwitch());
        DisplayModeManager.getInstance(session).setDisplayMode(DisplayModeManager.DisplayMode.Gallery);
        assertEquals(View.VISIBLE, cameraSwitch());
        MCSViewState.of(session).setAnnotating(true);
        assertEquals(View.GONE, cameraSwitch());
        MCSViewState.of(session).setAnnotating(false);
        LocalFocusManager.of(session).setFocusedNode(new ConfNode(liNa, "camera"));
        assertEquals(View.GONE, cameraSwitch());
        LocalFocusManager.of(session).setFocusedNode(null);
        assertEquals(View.VISIBLE, cameraSwitch());

        // The large picture becomes another member's, who raises a hand: the chat state shows.
        LargeScreenNodeSelector.from(session).setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(liNa, "camera"));
        View chat = panel.findViewById(R_id.iv_chat_state);
        assertEquals(View.GONE, chat.getVisibility());
        liNa.setChatState(ConfMember.ChatState.STATE_HAND_UP);
        // Unlike the camera-switch changes above, the chat state only shows after an idle of the
        // main looper.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, chat.getVisibility());
    }

    @Test
    public void tellsWhoIsBeingCalled() {
        // The notice is the first child of the right-hand container; an Inviting member shows it
        // with the text "Calling " plus the name plus an ellipsis, and switching that member to
        // Active with an Attend change hides it.
        ViewGroup notices = panel.findViewById(R_id.conf_calling_notice_right_container);
        TextView notice = (TextView) notices.getChildAt(0);
        assertEquals(View.GONE, notice.getVisibility());
        ConfMember wang = new ConfMember();
        wang.setUser("7", "Wang");
        wang.setAttendState(ConfMember.AttendState.Inviting);
        session.addMember(wang);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("Calling Wang…", notice.getText().toString());
        wang.setAttendState(ConfMember.AttendState.Active);
        session.changeMemberState(wang, ConfMember.StateType.Attend);
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void showsTheRecordingBadgeWhileTheMeetingRecords() {
        ViewGroup row = (ViewGroup) ((ViewGroup) panel.findViewById(R_id.layout_conf_live_record_container)).getChildAt(0);
        // When not recording the row holds one child; recording adds a second, whose own second
        // child is the label.
        assertEquals(1, row.getChildCount());
        RecordService records = session.getAPI(RecordService.class);
        records.startCloudRecord();
        ShadowLooper.idleMainLooper();
        assertEquals(2, row.getChildCount());
        assertEquals(View.VISIBLE, row.getVisibility());
        TextView label = (TextView) ((ViewGroup) row.getChildAt(1)).getChildAt(1);
        assertEquals("Recording", label.getText().toString());

        records.stopCloudRecord();
        ShadowLooper.idleMainLooper();
        // Stopping removes the added child again, from 2 back to 1, and hides the whole row.
        assertEquals(1, row.getChildCount());
        assertEquals(View.GONE, row.getVisibility());
    }
}
