/*
 * Stores the shared detail record with one recorded file, opens the detail page from the launcher,
 * and drives the controller fragment's 15-second buttons against the engine's selected video. The
 * checks trace how far each jump can go. Forward from 0 gives 15000. Two backward jumps from 15000
 * would reach -15000 but stop at 0. From 55000, a forward jump would reach 70000 but stops at the
 * 60000 ms end.
 */
package com.alibaba.dingtalk.flashminutes.detail.video.control;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.android.rimet.R;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivityTest;
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutesVideo;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesRecordModel;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The controller panel of the detail page opened from the launcher: its 15-second jumps stay within the selected recording. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesVideoControllerFragmentTest {
    /**
     * Kept in a field so the after-step can destroy the activity even when an assertion fails
     * partway through.
     */
    private FragmentActivity page;

    @Before
    public void storeMinutes() {
        // Puts the shared "m1" record on the server. Its records list is replaced below, before
        // the page loads it.
        FlashMinutesDetailActivityTest.storeRecord();
        MinutesRecordModel file = new MinutesRecordModel();
        // This value of 60 matches the 60000 ms ceiling that the last forward jump stops at.
        file.duration = 60L;
        file.fileUrl = "http://localhost/m1.mp4";
        ((PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1")).records = Collections.singletonList(file);
    }

    @After
    public void reset() {
        // Null when the test failed before the page was opened.
        if (page != null) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
        }
        LocalServer.getInstance().reset();
        // Clears the saved profile extension so user state does not carry into the next test.
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Test
    public void jumpsFifteenSecondsWithinTheRecording() {
        page = (FragmentActivity) LauncherTest.open("Flash minutes: detail");
        // Idled twice so that tasks queued by the first round of main-looper work also run before
        // the fragment is looked up.
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        // The video is read from the engine rather than from the panel, so the checks see the
        // position that the buttons actually set.
        IFlashMinutesVideo video = FlashMinutesEngine.getInstance().getFlashMinutes().getVideoBundleService().getSelectedVideo();
        // The controller must sit in its container as this exact fragment class before its buttons
        // are clicked.
        Fragment controller = page.getSupportFragmentManager().findFragmentById(R.id.video_player_controller_container);
        assertEquals(FlashMinutesVideoControllerFragment.class, controller.getClass());
        View panel = controller.getView();

        panel.findViewById(R.id.bt_forward_15s).performClick();
        assertEquals(15000, video.getProgress().getCurrentPosition());
        panel.findViewById(R.id.bt_back_15s).performClick();
        panel.findViewById(R.id.bt_back_15s).performClick();
        assertEquals(0, video.getProgress().getCurrentPosition());
        // Seeks directly, bypassing the panel, to 5 s before the end, so the next forward jump
        // would overshoot.
        video.seekTo(55000);
        panel.findViewById(R.id.bt_forward_15s).performClick();
        assertEquals(60000, video.getProgress().getCurrentPosition());
    }
}
