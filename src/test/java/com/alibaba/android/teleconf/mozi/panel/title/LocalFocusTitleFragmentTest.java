package com.alibaba.android.teleconf.mozi.panel.title;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.R_id;

/** The meeting's title bar hands the large screen's picture to its camera switch. */
@RunWith(RobolectricTestRunner.class)
public class LocalFocusTitleFragmentTest {
    private ConfSession session;
    private ConfMember self;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        self = session.getSelf();
        self.setUser("100", "Me");
        self.setSelf(true);
        self.setCameraOpen(true);
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
        GaeaConfigInterface.getInstance().update("tele_conf", "camera_reverse_button_fix", null);
        GaeaConfigInterface.getInstance().update("tele_conf", "fix_camera_reverse_button_visibility", null);
    }

    private View show() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new LocalFocusTitleFragment(), "title").commitNow();
        return screen.getSupportFragmentManager().findFragmentByTag("title").getView();
    }

    @Test
    public void handsTheLargeScreensPictureToTheCameraSwitch() {
        GaeaConfigInterface.getInstance().update("tele_conf", "camera_reverse_button_fix", "true");
        GaeaConfigInterface.getInstance().update("tele_conf", "fix_camera_reverse_button_visibility", "true");
        ConfMember lin = new ConfMember();
        lin.setUser("5", "Lin");
        LargeScreenNodeSelector selector = LargeScreenNodeSelector.from(session);
        selector.setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(lin, "camera"));
        View cameraSwitch = ((ViewGroup) show().findViewById(R_id.right_button_area)).getChildAt(0);
        assertEquals(View.GONE, cameraSwitch.getVisibility());

        selector.setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(self, "camera"));
        assertEquals(View.VISIBLE, cameraSwitch.getVisibility());
    }
}
