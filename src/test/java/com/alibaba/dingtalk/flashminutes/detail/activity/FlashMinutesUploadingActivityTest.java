package com.alibaba.dingtalk.flashminutes.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.dingtalk.flashminutes.detail.uploadfile.CircleProgressView;
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivity;
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.FlashMinutesManager;
import unnamed.OfflineFlashMinutesManager;
import unnamed.R;
import unnamed.ThreadGroupManager;

/** The uploading page of a finished offline recording: its progress, its network hint, and the detail page once the upload ends. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesUploadingActivityTest {
    @Before
    public void reset() {
        LocalServer.getInstance().reset();
    }

    /** Waits for what the page started on the database thread group (it runs its tasks in order). */
    private static void drainDatabaseThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ThreadGroupManager.getThreadGroup("flash_minutes_normal_thread_group_db").start(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
    }

    @After
    public void releaseTheRecording() {
        FlashMinutesManager.INSTANCE.releaseAll();
        LocalServer.getInstance().reset();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** Records a flash meeting's minutes and stops: the audio waits on the device. */
    private static long recordAndStop() throws InterruptedException {
        return recordAndStop(false);
    }

    /** The same, with the long link lost while it records (when asked). */
    private static long recordAndStop(boolean loseTheLink) throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        data.put("bizType", "6");
        data.put("bizOrder", "meeting-1");
        data.put("title", "Design review");
        OfflineFlashMinutesManager.INSTANCE.getService(null, true).createOfflineFlashMinutes(data);
        ShadowLooper.idleMainLooper();
        Intent recording = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(OfflineFlashMinutesRecordActivity.class, recording).setup();
        waitFor(() -> FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        long taskId = Long.parseLong(recording.getStringExtra("taskId"));
        if (loseTheLink) {
            com.selrovel.protocol.android.LWP.disconnect(new java.io.IOException("network lost"));
            ShadowLooper.idleMainLooper();
        }
        FlashMinutesManager.INSTANCE.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP);
        return taskId;
    }

    @Test
    public void thePageFollowsTheUploadOfTheSavedRecordingAndOpensTheMinutesOnceTheyAreStored() throws Exception {
        long taskId = recordAndStop();
        FlashMinutesUploadingActivity.Companion.start(RuntimeEnvironment.getApplication(), "Design review", taskId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(FlashMinutesUploadingActivity.class, intent).setup().get();
        drainDatabaseThread();
        assertEquals("0%", ((CircleProgressView) page.findViewById(R.id.progress_bar)).getProgressText());
        assertEquals("Design review", ((TextView) page.findViewById(R.id.title_container).findViewById(R.id.title)).getText().toString());

        OfflineFlashMinutesManager.INSTANCE.uploadPendingMinutes(null);
        waitFor(page::isFinishing);
        assertEquals("100%", ((CircleProgressView) page.findViewById(R.id.progress_bar)).getProgressText());
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FlashMinutesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(taskId), ((FlashMinutesDetailParams) detail.getSerializableExtra("detailParams")).getTaskId());
    }

    @Test
    public void aRecordingThatLostTheNetworkOpensItsUploadWithTheNoNetworkHint() throws Exception {
        try {
            long taskId = recordAndStop(true);
            FlashMinutesUploadingActivity.Companion.start(RuntimeEnvironment.getApplication(), "Design review", taskId);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity page = Robolectric.buildActivity(FlashMinutesUploadingActivity.class, intent).setup().get();
            drainDatabaseThread();

            assertEquals("No network: the recording is kept on this phone and uploads once you are online",
                    ((TextView) page.findViewById(R.id.tv_hint)).getText().toString());
        } finally {
            com.selrovel.protocol.android.LWP.reconnect();
        }
    }
}
