package com.alibaba.android.teleconf.mozi.v3.conf.running.floatfragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.moziapp.extra.DisplayModeManager;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.ConfSession;
import com.alibaba.android.mozisdk.conf.record.RecordService;
import com.alibaba.android.teleconf.mozi.manager.LocalFocusManager;
import com.alibaba.android.teleconf.mozi.manager.MCSViewState;
import com.alibaba.android.teleconf.mozi.node.LargeScreenNodeSelector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.R_id;

/** The running meeting's top panel: the camera switch and chat state over the large picture, and who is being called. */
@RunWith(RobolectricTestRunner.class)
public class MoziVideoConfRunningTopFloatFragmentTest {
    private ConfSession session;
    private ConfMember self;
    private ConfMember lin;
    private View panel;

    @Before
    public void setUp() {
        session = ConfEngine.getInstance().startSession(RuntimeEnvironment.getApplication());
        self = session.getSelf();
        self.setUser("100", "Me");
        self.setSelf(true);
        self.setCameraOpen(true);
        lin = new ConfMember();
        lin.setUser("5", "Lin");
        session.addMember(lin);
        DisplayModeManager.getInstance(session).setDisplayMode(DisplayModeManager.DisplayMode.Gallery);
        LargeScreenNodeSelector.from(session).setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(self, "camera"));
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MoziVideoConfRunningTopFloatFragment(), "top").commitNow();
        panel = screen.getSupportFragmentManager().findFragmentByTag("top").getView();
    }

    @After
    public void tearDown() {
        ConfEngine.getInstance().endSession();
    }

    private int cameraSwitch() {
        return panel.findViewById(R_id.vg_switch_camera_container).getVisibility();
    }

    @Test
    public void showsTheCameraSwitchOverTheUsersPictureOnly() {
        assertEquals(View.VISIBLE, cameraSwitch());
        View flip = ((ViewGroup) panel.findViewById(R_id.vg_switch_camera_container)).getChildAt(0);
        assertEquals(View.VISIBLE, flip.getVisibility());
        flip.performClick();
        assertEquals(false, session.frontCamera);

        // In pages, while annotating and while a picture is focused on this device it is gone.
        DisplayModeManager.getInstance(session).setDisplayMode(DisplayModeManager.DisplayMode.Pager);
        assertEquals(View.GONE, cameraSwitch());
        DisplayModeManager.getInstance(session).setDisplayMode(DisplayModeManager.DisplayMode.Gallery);
        assertEquals(View.VISIBLE, cameraSwitch());
        MCSViewState.of(session).setAnnotating(true);
        assertEquals(View.GONE, cameraSwitch());
        MCSViewState.of(session).setAnnotating(false);
        LocalFocusManager.of(session).setFocusedNode(new ConfNode(lin, "camera"));
        assertEquals(View.GONE, cameraSwitch());
        LocalFocusManager.of(session).setFocusedNode(null);
        assertEquals(View.VISIBLE, cameraSwitch());

        // The large picture becomes another member's, who raises a hand: the chat state shows.
        LargeScreenNodeSelector.from(session).setNode(LargeScreenNodeSelector.Screen.Screen1, new ConfNode(lin, "camera"));
        View chat = panel.findViewById(R_id.iv_chat_state);
        assertEquals(View.GONE, chat.getVisibility());
        lin.setChatState(ConfMember.ChatState.STATE_HAND_UP);
        assertEquals(View.VISIBLE, chat.getVisibility());
    }

    @Test
    public void tellsWhoIsBeingCalled() {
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
        assertEquals(1, row.getChildCount());
        assertEquals(View.GONE, row.getVisibility());
    }
}
