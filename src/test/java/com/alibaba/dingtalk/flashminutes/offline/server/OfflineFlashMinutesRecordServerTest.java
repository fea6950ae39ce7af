package com.alibaba.dingtalk.flashminutes.offline.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivity;
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.FlashMinutesManager;
import unnamed.LocalFileUtil;
import unnamed.OfflineFlashMinutesManager;

/** The offline recording pipeline: a task created on the server, recorded, saved on the device, uploaded and ended. */
@RunWith(RobolectricTestRunner.class)
public class OfflineFlashMinutesRecordServerTest {

    @After
    public void releaseTheRecording() {
        FlashMinutesManager.INSTANCE.releaseAll();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    /** Creates a flash meeting's recording task as the module's router does, and opens the recording page it launches. */
    private static long createAndOpenTheRecordingPage() throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        data.put("bizType", "6");
        data.put("bizOrder", "meeting-1");
        data.put("title", "Design review");
        OfflineFlashMinutesManager.INSTANCE.getService(null, true).createOfflineFlashMinutes(data);
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfflineFlashMinutesRecordActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("true", page.getStringExtra("createToken"));
        Robolectric.buildActivity(OfflineFlashMinutesRecordActivity.class, page).setup();
        waitFor(() -> FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        return Long.parseLong(page.getStringExtra("taskId"));
    }

    private static PortalTaskModel record(long taskId) {
        LocalServer server = LocalServer.getInstance();
        return (PortalTaskModel) server.table("minutes").get(server.table("minutes_task").get(taskId));
    }

    @Test
    public void aStoppedRecordingIsSavedOnTheDeviceThenUploadedAndEndedOnTheServer() throws InterruptedException {
        long taskId = createAndOpenTheRecordingPage();
        assertEquals(Integer.valueOf(0), record(taskId).status);
        assertEquals("Design review", record(taskId).title);

        FlashMinutesManager.INSTANCE.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP);
        File folder = new File(LocalFileUtil.INSTANCE.getFlashMinutesDir(), String.valueOf(taskId));
        assertFalse(FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        assertEquals(1, folder.listFiles().length);
        assertTrue(folder.listFiles()[0].length() > 0);

        List<List<Long>> pending = new ArrayList<>();
        waitFor(() -> {
            if (pending.isEmpty() || !pending.get(pending.size() - 1).contains(taskId)) {
                OfflineFlashMinutesManager.INSTANCE.uploadPendingMinutes(new com.alibaba.wukong.Callback<List<Long>>() {
                    @Override
                    public void onSuccess(List<Long> result) {
                        pending.add(result);
                    }

                    @Override
                    public void onException(String code, String reason) {
                    }

                    @Override
                    public void onProgress(List<Long> data, int progress) {
                    }
                });
            }
            return !pending.isEmpty() && pending.get(pending.size() - 1).contains(taskId);
        });

        waitFor(() -> Integer.valueOf(4).equals(record(taskId).status));
        List<?> uploaded = (List<?>) LocalServer.getInstance().table("offline_audio").get(taskId);
        assertNotNull(uploaded);
        assertEquals(1, uploaded.size());
        waitFor(() -> !folder.exists());
    }
}
