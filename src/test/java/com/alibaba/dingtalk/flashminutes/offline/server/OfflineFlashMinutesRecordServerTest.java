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
    private static OfflineFlashMinutesRecordActivity createAndOpenTheRecordingPage() throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        data.put("bizType", "6");
        data.put("bizOrder", "meeting-1");
        data.put("title", "Design review");
        OfflineFlashMinutesManager.INSTANCE.getService(null, true).createOfflineFlashMinutes(data);
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfflineFlashMinutesRecordActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("true", page.getStringExtra("createToken"));
        OfflineFlashMinutesRecordActivity activity = Robolectric.buildActivity(OfflineFlashMinutesRecordActivity.class, page).setup().get();
        waitFor(() -> FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        return activity;
    }

    private static long taskIdOf(OfflineFlashMinutesRecordActivity page) {
        return Long.parseLong(page.getIntent().getStringExtra("taskId"));
    }

    private static PortalTaskModel record(long taskId) {
        LocalServer server = LocalServer.getInstance();
        return (PortalTaskModel) server.table("minutes").get(server.table("minutes_task").get(taskId));
    }

    @Test
    public void aStoppedRecordingIsSavedOnTheDeviceThenUploadedAndEndedOnTheServer() throws InterruptedException {
        long taskId = taskIdOf(createAndOpenTheRecordingPage());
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

    @Test
    public void whileItRecordsThePageShowsTheTranscriptionThatTheServerPushes() throws InterruptedException {
        OfflineFlashMinutesRecordActivity page = createAndOpenTheRecordingPage();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(unnamed.R.id.recycler_view);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Recording", ((android.widget.TextView) list.getChildAt(0).findViewById(unnamed.R.id.tv_text)).getText().toString());

        com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult result =
                new com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult();
        result.setTextType("ParagraphBegin");
        result.setIndex(0);
        com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult.Content content =
                new com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult.Content();
        content.setStartTime(0L);
        content.setEndTime(1500L);
        com.alibaba.dingtalk.flashminutes.idl.model.StableResult stable = new com.alibaba.dingtalk.flashminutes.idl.model.StableResult();
        stable.setResult("Hello team");
        stable.setEndTime(1500L);
        content.setStableResult(new ArrayList<>(java.util.Collections.singletonList(stable)));
        com.alibaba.dingtalk.flashminutes.idl.model.DynamicResult dynamic = new com.alibaba.dingtalk.flashminutes.idl.model.DynamicResult();
        dynamic.setResult(", welcome");
        content.setDynamicResult(dynamic);
        result.setContent(content);
        com.selrovel.idl.client.push.PushClient.getInstance().push(
                com.alibaba.dingtalk.flashminutes.offline.sync.OfflineFlashMinutesSyncService.TOPIC, result, null);
        ShadowLooper.idleMainLooper();
        list.layout(0, 0, 1080, 1920);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hello team, welcome", ((android.widget.TextView) list.getChildAt(0).findViewById(unnamed.R.id.tv_text)).getText().toString());
        assertEquals("00:00:00", ((android.widget.TextView) list.getChildAt(0).findViewById(unnamed.R.id.tv_time)).getText().toString());
    }

    @Test
    public void aTaskNeedsItsBusinessAndOnlyOneIsRecordedAtATime() throws InterruptedException {
        Map<String, String> noOrder = new HashMap<>();
        noOrder.put("bizType", "6");
        OfflineFlashMinutesManager.INSTANCE.getService(null, true).createOfflineFlashMinutes(noOrder);
        ShadowLooper.idleMainLooper();
        assertEquals("0", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        long taskId = taskIdOf(createAndOpenTheRecordingPage());
        Map<String, String> another = new HashMap<>();
        another.put("bizType", "6");
        another.put("bizOrder", "meeting-9");
        OfflineFlashMinutesManager.INSTANCE.getService(null, true).createOfflineFlashMinutes(another);
        ShadowLooper.idleMainLooper();
        assertEquals("A recording is already under way", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Integer.valueOf(0), record(taskId).status);
    }
}
