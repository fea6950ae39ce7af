package com.alibaba.dingtalk.flashminutes.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.rimet.BackgroundWork;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface;
import com.alibaba.dingtalk.flashminutes.detail.uploadfile.CircleProgressView;
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivityTest;
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.FlashMinutesManager;
import unnamed.R;

/** The uploading page of a finished offline recording, from the launcher: its progress, its network hint, and the detail page once the upload ends. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesUploadingActivityTest {
    @Before
    public void reset() {
        LocalServer.getInstance().reset();
    }

    @After
    public void releaseTheRecording() {
        OfflineFlashMinutesRecordActivityTest.closeRecordingPages();
        FlashMinutesManager.INSTANCE.releaseAll();
        LocalServer.getInstance().reset();
    }

    /** Waits for what the pages started on the main looper and the thread groups (the device table's, the files'). */
    private static void waitFor(BooleanSupplier condition) {
        BackgroundWork.idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Records a flash meeting's minutes as the module's router starts them, with the long link lost
     * while it records, and stops: the audio waits on the device. The task is the server's task 1,
     * the one that the launcher's uploading page follows.
     */
    private static long recordOfflineAndStop() {
        LocalServer.getInstance().table("offline_ids").put("offline_task", 0L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Map<String, String> data = new HashMap<>();
        data.put("bizType", "6");
        data.put("bizOrder", "meeting-1");
        data.put("title", "Weekly sync");
        FlashMinutesInterface.getInstance().navToFlashMinutesRecord(RuntimeEnvironment.getApplication(), data);
        ShadowLooper.idleMainLooper();
        Intent recording = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OfflineFlashMinutesRecordActivityTest.openRecordingPage(recording);
        waitFor(() -> FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        long taskId = Long.parseLong(recording.getStringExtra("taskId"));
        com.selrovel.protocol.android.LWP.disconnect(new java.io.IOException("network lost"));
        ShadowLooper.idleMainLooper();
        FlashMinutesManager.INSTANCE.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP);
        return taskId;
    }

    @Test
    public void thePageFollowsTheUploadThatTheLinksReturnStartsAndOpensTheMinutesOnceTheyAreStored() throws Exception {
        try {
            assertEquals(1L, recordOfflineAndStop());
            Activity page = LauncherTest.open("Flash minutes: upload file");
            BackgroundWork.idle();
            assertEquals("Weekly sync", ((TextView) page.findViewById(R.id.title_container).findViewById(R.id.title)).getText().toString());
            assertEquals("0%", ((CircleProgressView) page.findViewById(R.id.progress_bar)).getProgressText());
            assertEquals("No network: the recording is kept on this phone and uploads once you are online",
                    ((TextView) page.findViewById(R.id.tv_hint)).getText().toString());

            // the module's link observer (made at start) uploads what waits on the device
            com.selrovel.protocol.android.LWP.reconnect();
            waitFor(page::isFinishing);
            assertEquals("100%", ((CircleProgressView) page.findViewById(R.id.progress_bar)).getProgressText());
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(FlashMinutesDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("1", ((FlashMinutesDetailParams) detail.getSerializableExtra("detailParams")).getTaskId());
            BackgroundWork.idle();
            // the server holds the recording's audio and has ended its minutes; the device keeps nothing of it
            LocalServer server = LocalServer.getInstance();
            assertTrue(((java.util.List<?>) server.table("offline_audio").get(1L)).size() > 0);
            assertEquals(Integer.valueOf(4), ((com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel)
                    server.table("minutes").get(server.table("minutes_task").get(1L))).status);
            assertTrue(new unnamed.FlashMinutesDataOperator().queryByStatus(1).isEmpty());
        } finally {
            com.selrovel.protocol.android.LWP.reconnect();
        }
    }
}
