/*
 * Checks that the camera switch in the title bar follows what the large screen shows while a
 * picture is focused on this device. The test turns on two camera-button config flags and opens
 * the video call from the launcher. It makes the member with uid "10003" active and focuses that
 * member's camera locally. It then swaps the large screen's Screen1 node between that member and
 * the user. tearDown clears both flags, ends the session and resets the popup's anchor view,
 * because all three are process-wide.
 */
package com.alibaba.android.teleconf.mozi.panel.title;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import android.app.Activity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.teleconf.mozi.manager.LocalFocusManager;
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.R_id;

/** The meeting's title bar (the video call from the launcher) hands the large screen's picture to its camera switch. */
@RunWith(RobolectricTestRunner.class)
public class LocalFocusTitleFragmentTest {

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        // The anchor view is static state set by the call screen. Clearing it stops a finished
        // activity from carrying into the next test.
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
        GaeaConfigInterface.getInstance().update("tele_conf", "camera_reverse_button_fix", null);
        GaeaConfigInterface.getInstance().update("tele_conf", "fix_camera_reverse_button_visibility", null);
    }

    @Test
    public void handsTheLargeScreensPictureToTheCameraSwitch() {
        GaeaConfigInterface.getInstance().update("tele_conf", "camera_reverse_button_fix", "true");
        GaeaConfigInterface.getInstance().update("tele_conf", "fix_camera_reverse_button_visibility", "true");
        Activity screen = LauncherTest.open("Teleconf: video call");
        ShadowLooper.idleMainLooper();
        ConfSession session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        ConfMember self = session.getSelf();
        ConfMember liNa = null;
        // The loop keeps the last member whose uid is "10003". If there is none, liNa stays null
        // and the next line throws.
        for (ConfMember member : session.getMemberList(null)) {
            if ("10003".equals(member.getUid())) {
                liNa = member;
            }
        }
        liNa.setAttendState(ConfMember.AttendState.Active);
        // changeMemberState reports the Attend change to the session, and the idle lets the screen
        // act on it.
        session.changeMemberState(liNa, ConfMember.StateType.Attend);
        ShadowLooper.idleMainLooper();

        // Li Na's picture is focused on this device: the title bar shows, her picture on the large screen.
        LocalFocusManager.of(session).setFocusedNode(new ConfNode(liNa, "camera"));
        LargeScreenNodeSelector selector = LargeScreenNodeSelector.from(session);
        selector.setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(liNa, "camera"));
        ShadowLooper.idleMainLooper();
        View cameraSwitch = ((ViewGroup) screen.findViewById(R_id.conf_title_fragment_host)
                .findViewById(R_id.right_button_area)).getChildAt(0);
        // While another member's camera is on Screen1 the switch is hidden. Once the user's own
        // camera is there, it shows.
        assertEquals(View.GONE, cameraSwitch.getVisibility());

        selector.setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(self, "camera"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, cameraSwitch.getVisibility());
    }
}
