/*
 * Checks the bottom control panel inside a video call opened from the launcher. setUp finds the
 * panel among the child fragments of the conf_page fragment and keeps the session the launcher
 * started. button() reads the bar as the last child of the panel's root view, with the mic at
 * index 0 and the camera at index 1. The tests press those buttons or change session state
 * directly, then read the button labels, the collaboration strip and the user's publish state.
 */
package com.alibaba.android.teleconf.mozi.panel.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.rimet.LauncherTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ConfMemberNode;
import unnamed.ShareController;

/** The running meeting's bottom panel (the video call from the launcher): its bar switches the user's mic and camera, and it shows who collaborates. */
@RunWith(RobolectricTestRunner.class)
public class MoziVideoConfRunningControlFragmentTest {
    private ConfSession session;
    private MoziVideoConfRunningControlFragment panel;

    @Before
    public void setUp() {
        FragmentActivity screen = (FragmentActivity) LauncherTest.open("Teleconf: video call");
        // Lets the launcher's posted work finish, so the session and the conf_page fragment exist
        // before they are looked up.
        ShadowLooper.idleMainLooper();
        session = (ConfSession) ConfEngine.getInstance().getCurrentSession();
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("conf_page");
        // The panel is picked out of conf_page's child fragments by its type rather than by a tag.
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof MoziVideoConfRunningControlFragment) {
                panel = (MoziVideoConfRunningControlFragment) child;
            }
        }
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        // the resumed panel anchors the meeting's pop-ups to its view
        unnamed.ConfPushNotificationPopup.setAnchorView(null);
    }

    private TextView button(int index) {
        ViewGroup root = (ViewGroup) panel.getView();
        // Re-read on every call, so each assertion sees the label as it stands after the last
        // click or state change.
        ViewGroup bar = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        return (TextView) bar.getChildAt(index);
    }

    @Test
    public void theBarSwitchesTheMicAndTheCamera() {
        // The mic is opened first so that the first tap mutes it; the label then reads Unmute, and
        // a second tap reopens the mic.
        session.setMicOpen(true);
        button(0).performClick();
        assertFalse(session.isMicOpen());
        assertEquals("Unmute", button(0).getText().toString());
        button(0).performClick();
        assertTrue(session.isMicOpen());

        // A video call starts with the camera on.
        assertTrue(session.isCameraOpen());
        assertEquals("Stop video", button(1).getText().toString());
        button(1).performClick();
        assertFalse(session.isCameraOpen());
        assertEquals("Start video", button(1).getText().toString());

        // The meeting turns the camera on: the bar follows.
        session.getSelf().setCameraOpen(true);
        assertEquals("Stop video", button(1).getText().toString());
    }

    @Test
    public void showsWhoCollaboratesAndStartsTheGrantedScreenShare() {
        ConfMember lin = new ConfMember();
        lin.setUser("5", "Lin");
        ShareController.getInstance(session).setCollaborativeNode(new ConfMemberNode(lin));
        // The collaboration strip is the panel's first child: it shows the collaborator's name
        // while a collaborative node is set and is hidden once the node is cleared.
        TextView strip = (TextView) ((ViewGroup) panel.getView()).getChildAt(0);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals("Lin is collaborating", strip.getText().toString());
        ShareController.getInstance(session).setCollaborativeNode(null);
        assertEquals(View.GONE, strip.getVisibility());

        // Request code 101 with a cancelled result leaves the publish state unset, while the same
        // code with RESULT_OK publishes the screen.
        panel.onActivityResult(101, Activity.RESULT_CANCELED, new Intent());
        assertEquals(null, session.getSelf().getPublishState());
        panel.onActivityResult(101, Activity.RESULT_OK, new Intent());
        assertEquals(ConfMember.PublishState.ScreenPublished, session.getSelf().getPublishState());
    }
}
