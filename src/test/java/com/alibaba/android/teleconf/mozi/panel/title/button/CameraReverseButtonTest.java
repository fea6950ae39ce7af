/*
 * Tests CameraReverseView on its own. It is bound through InitContext to a plain activity, a new
 * FrameLayout and a freshly started session. setUp makes the session's self member the user with
 * the camera open, which is the state the switch needs to be shown. The first test drives
 * visibility from the large screen's Screen1 node and the camera state, with resume and pause
 * deciding whether the button listens. The second turns on the visibility flag, under which only
 * nodes passed to update count and the selector's node does not. tearDown ends the session and
 * clears that flag.
 */
package com.alibaba.android.teleconf.mozi.panel.title.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;
import com.alibaba.android.teleconf.widget.AbstractTeleConfView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CameraReverseView;
import unnamed.SessionNodeUpdateParam;

/** The camera switch of the meeting's top panel: shown over the user's own open camera only. */
@RunWith(RobolectricTestRunner.class)
public class CameraReverseButtonTest {
    private ConfSession session;
    private ConfMember self;
    private CameraReverseView button;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        self = session.getSelf();
        self.setUser("100", "Me");
        // Marks the member as the local user; the switch compares nodes against this member.
        self.setSelf(true);
        self.setCameraOpen(true);
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        button = new CameraReverseView();
        button.initView(new AbstractTeleConfView.InitContext(screen, screen, new FrameLayout(screen),
                screen.getSupportFragmentManager(), session));
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        GaeaConfigInterface.getInstance().update("tele_conf", "fix_camera_reverse_button_visibility", null);
    }

    private int visibility() {
        // Visibility is read from the content view, the view the button shows or hides.
        return button.getContentView().getVisibility();
    }

    @Test
    public void followsTheLargeScreenAndTheCameraAndFlipsTheCamera() {
        ConfMember lin = new ConfMember();
        lin.setUser("5", "Lin");
        LargeScreenNodeSelector selector = LargeScreenNodeSelector.from(session);
        selector.setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(lin, "camera"));
        // After resume, Screen1 holds another member's camera, so the switch stays hidden.
        button.resume(null);
        assertEquals(View.GONE, visibility());

        selector.setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(self, "camera"));
        assertEquals(View.VISIBLE, visibility());
        // A click flips the session to the rear camera, so frontCamera becomes false.
        button.getContentView().performClick();
        assertFalse(session.frontCamera);

        self.setCameraOpen(false);
        // Closing the camera hides the switch even with the user's node on Screen1. A "screen"
        // node of the user hides it as well.
        assertEquals(View.GONE, visibility());
        self.setCameraOpen(true);
        selector.setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(self, "screen"));
        assertEquals(View.GONE, visibility());

        // Paused, it hears nothing.
        button.pause(null);
        // After pause, putting the user's camera back on Screen1 leaves the switch hidden, so
        // selector changes no longer reach it.
        selector.setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(self, "camera"));
        assertEquals(View.GONE, visibility());
    }

    @Test
    public void withTheVisibilityFixOnlyThePanelsOwnPictureCounts() {
        GaeaConfigInterface.getInstance().update("tele_conf", "fix_camera_reverse_button_visibility", "true");
        button.resume(null);
        ConfMember lin = new ConfMember();
        lin.setUser("5", "Lin");
        button.update(new SessionNodeUpdateParam(session, new ConfNode(lin, "camera")));
        assertEquals(View.GONE, visibility());
        LargeScreenNodeSelector.from(session).setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(self, "camera"));
        // With the flag on, the user's camera on Screen1 does not show the switch. Only update
        // with the user's own camera node does.
        assertEquals(View.GONE, visibility());
        button.update(new SessionNodeUpdateParam(session, new ConfNode(self, "camera")));
        assertEquals(View.VISIBLE, visibility());
    }
}
