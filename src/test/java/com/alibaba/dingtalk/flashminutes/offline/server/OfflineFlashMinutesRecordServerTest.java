/*
 * Robolectric tests cover how recording tasks are created, how the server's pushed transcription
 * reaches the recording page, and how recorded audio is kept on the device and uploaded. Tasks are
 * made either through the router, FlashMinutesInterface.navToFlashMinutesRecord, whose started
 * intent is opened with the activity test's openRecordingPage, or straight through the module's
 * record server service. LocalServer's tables hold the server side: minutes_task maps a task id to
 * a uuid, minutes maps that uuid to its PortalTaskModel, offline_audio holds each task's uploaded
 * audio, and offline_ids holds the offline_task counter. BackgroundWork.idle runs before every
 * check of device state, so that pending work has finished. @Before drains leftover work, releases
 * the recording, feeds the microphone a constant 42 and raises the counter; @After closes the
 * pages and releases everything again.
 */
package com.alibaba.dingtalk.flashminutes.offline.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.android.rimet.BackgroundWork;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesUploadingActivity;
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
import org.robolectric.shadows.ShadowAudioRecord;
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

/** The record server's rules on creating a task, and the upload of a recording (its upload after the link's return is followed by FlashMinutesUploadingActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class OfflineFlashMinutesRecordServerTest {

    @After
    public void releaseTheRecording() {
        com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivityTest.closeRecordingPages();
        FlashMinutesManager.INSTANCE.releaseAll();
        // The constant source is removed, so AudioRecord in later tests is no longer fed from it.
        ShadowAudioRecord.clearSource();
    }

    /** What the microphone (Android's AudioRecord, Robolectric's shadow) hears: the same sample, 42, throughout. */
    private static final ShadowAudioRecord.AudioRecordSource MICROPHONE = new ShadowAudioRecord.AudioRecordSource() {
        @Override
        public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
            // Each read fills exactly the requested span and reports all of it as read, so every
            // read succeeds in full; isBlocking is never consulted.
            java.util.Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 42);
            return sizeInBytes;
        }
    };

    private static void assertHeardByTheMicrophone(byte[] audio) {
        // An empty array would pass the loop, so it is refused first; after that, any byte other
        // than 42 fails.
        assertTrue(audio.length > 0);
        for (byte sample : audio) {
            assertEquals(42, sample);
        }
    }

    /** A fresh process: no recording, and task ids that no earlier test's leftover upload work still names. */
    @org.junit.Before
    public void noRecordingUnderWay() {
        // what an earlier test left running (the device table's work and the answers it waits for) ends first
        BackgroundWork.idle();
        FlashMinutesManager.INSTANCE.releaseAll();
        // The source is set before any page opens, so every recording in these tests reads only
        // 42s.
        ShadowAudioRecord.setSource(MICROPHONE);
        // The merge adds 100000 to offline_task, or starts it at 100000 when it is absent. For
        // example, a counter left at 100002 becomes 200002, so the ids issued now cannot equal ids
        // named by an earlier test's work.
        LocalServer.getInstance().table("offline_ids").merge("offline_task", 100000L, (a, b) -> (Long) a + (Long) b);
    }

    private static void waitFor(BooleanSupplier condition) {
        // This is a single drain, not a loop: the condition must already hold once
        // BackgroundWork.idle returns.
        BackgroundWork.idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Creates a flash meeting's recording task through the module's router, and opens the recording page it launches. */
    private static OfflineFlashMinutesRecordActivity createAndOpenTheRecordingPage() throws InterruptedException {
        Map<String, String> data = new HashMap<>();
        // A task needs a bizOrder as well as its bizType, as the invalid-parameters check shows.
        data.put("bizType", "6");
        data.put("bizOrder", "meeting-1");
        data.put("title", "Design review");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Thread.sleep(3100); // the router drops a call within 3 s of the one before (another test's included)
        com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface.getInstance()
                .navToFlashMinutesRecord(RuntimeEnvironment.getApplication(), data);
        // Idling lets the router start the page, and Robolectric records the intent instead of
        // launching it.
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OfflineFlashMinutesRecordActivity.class.getName(), page.getComponent().getClassName());
        // The page is launched with createToken set to "true"; taskIdOf later reads the task id
        // from this same page's intent.
        assertEquals("true", page.getStringExtra("createToken"));
        // The page is opened through the shared helper, so @After closes it.
        OfflineFlashMinutesRecordActivity activity = com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivityTest.openRecordingPage(page);
        // Recording is checked only after a drain of background work, not at once.
        waitFor(() -> FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        return activity;
    }

    private static long taskIdOf(OfflineFlashMinutesRecordActivity page) {
        // The task id sits in the page's intent as a String extra, and parsing throws if it is
        // missing.
        return Long.parseLong(page.getIntent().getStringExtra("taskId"));
    }

    private static PortalTaskModel record(long taskId) {
        LocalServer server = LocalServer.getInstance();
        // Two lookups are needed: minutes_task gives the uuid for the task id, and minutes gives
        // the record for that uuid.
        return (PortalTaskModel) server.table("minutes").get(server.table("minutes_task").get(taskId));
    }

    @Test
    public void aTaskNeedsItsBusinessAndOnlyOneIsRecordedAtATime() throws InterruptedException {
        // Only bizType is given, with no bizOrder.
        Map<String, String> noOrder = new HashMap<>();
        noOrder.put("bizType", "6");
        OfflineFlashMinutesManager.INSTANCE.getService(null, true).createOfflineFlashMinutes(noOrder);
        ShadowLooper.idleMainLooper();
        // The service refuses with a toast and starts no page.
        assertEquals("Invalid parameters", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A valid task is now recording, so a second creation, for another order, has to be
        // refused.
        long taskId = taskIdOf(createAndOpenTheRecordingPage());
        Map<String, String> another = new HashMap<>();
        another.put("bizType", "6");
        another.put("bizOrder", "meeting-9");
        OfflineFlashMinutesManager.INSTANCE.getService(null, true).createOfflineFlashMinutes(another);
        ShadowLooper.idleMainLooper();
        assertEquals("A recording is already under way", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The first task's record still has status 0 after the refused creation.
        assertEquals(Integer.valueOf(0), record(taskId).status);
    }

    @Test
    public void whileItRecordsThePageShowsTheTranscriptionThatTheServerPushes() throws InterruptedException {
        OfflineFlashMinutesRecordActivity page = createAndOpenTheRecordingPage();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(unnamed.R.id.recycler_view);
        // Robolectric does not lay out views by itself. Measuring and laying out at 1080 by 1920
        // makes the RecyclerView bind its rows, so getChildAt(0) is not null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Before any transcription the list has one row, the Recording placeholder.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Recording", ((android.widget.TextView) list.getChildAt(0).findViewById(unnamed.R.id.tv_text)).getText().toString());

        com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult result =
                new com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult();
        // A paragraph begins at index 0, running from 0 to 1500 ms, with a stable part and a
        // dynamic part.
        result.setTextType("ParagraphBegin");
        result.setIndex(0);
        com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult.Content content =
                new com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult.Content();
        content.setStartTime(0L);
        content.setEndTime(1500L);
        com.alibaba.dingtalk.flashminutes.idl.model.StableResult stable = new com.alibaba.dingtalk.flashminutes.idl.model.StableResult();
        stable.setResult("Hello team");
        stable.setEndTime(1500L);
        content.setStableResult(new java.util.ArrayList<>(java.util.Collections.singletonList(stable)));
        com.alibaba.dingtalk.flashminutes.idl.model.DynamicResult dynamic = new com.alibaba.dingtalk.flashminutes.idl.model.DynamicResult();
        dynamic.setResult(", welcome");
        content.setDynamicResult(dynamic);
        result.setContent(content);
        // The result reaches the page through the push client on the sync service's TOPIC.
        com.selrovel.idl.client.push.PushClient.getInstance().push(
                com.alibaba.dingtalk.flashminutes.offline.sync.OfflineFlashMinutesSyncService.TOPIC, result, null);
        ShadowLooper.idleMainLooper();
        // The list is laid out again so that it rebinds its row to the new text.
        list.layout(0, 0, 1080, 1920);

        // There is still one row, because the paragraph takes the placeholder's place.
        assertEquals(1, list.getAdapter().getItemCount());
        // The stable and dynamic text are joined, "Hello team" plus ", welcome", and the start
        // time of 0 shows as 00:00:00.
        assertEquals("Hello team, welcome", ((android.widget.TextView) list.getChildAt(0).findViewById(unnamed.R.id.tv_text)).getText().toString());
        assertEquals("00:00:00", ((android.widget.TextView) list.getChildAt(0).findViewById(unnamed.R.id.tv_time)).getText().toString());
    }

    /** Pushes the server's transcription of the paragraph that starts at 0, as it stands at endTime. */
    private static void pushTranscription(String textType, long endTime, String text) {
        com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult result =
                new com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult();
        result.setTextType(textType);
        result.setIndex(0);
        com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult.Content content =
                new com.alibaba.dingtalk.flashminutes.idl.model.OfflineFlashMinutesTextResult.Content();
        content.setStartTime(0L);
        content.setEndTime(endTime);
        com.alibaba.dingtalk.flashminutes.idl.model.StableResult stable = new com.alibaba.dingtalk.flashminutes.idl.model.StableResult();
        stable.setResult(text);
        stable.setEndTime(endTime);
        content.setStableResult(new java.util.ArrayList<>(java.util.Collections.singletonList(stable)));
        // No dynamic part is set, so the shown text is the stable text alone.
        result.setContent(content);
        com.selrovel.idl.client.push.PushClient.getInstance().push(
                com.alibaba.dingtalk.flashminutes.offline.sync.OfflineFlashMinutesSyncService.TOPIC, result, null);
        // Each push is idled on its own, so the page handles them in the order they were sent.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTranscriptionOlderThanTheOneShownIsDropped() throws InterruptedException {
        OfflineFlashMinutesRecordActivity page = createAndOpenTheRecordingPage();
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(unnamed.R.id.recycler_view);

        // Three pushes arrive with end times 1500, 3000 and then 2000. The last is older than the
        // 3000 ms text already shown, so it is dropped.
        pushTranscription("ParagraphBegin", 1500L, "Hello team");
        pushTranscription("ParagraphChanged", 3000L, "Hello team, welcome all");
        pushTranscription("ParagraphChanged", 2000L, "Hello team, wel");
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Every push uses index 0, so there is one paragraph, and its text is the 3000 ms version.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hello team, welcome all", ((android.widget.TextView) list.getChildAt(0).findViewById(unnamed.R.id.tv_text)).getText().toString());
    }

    /** Whether the device keeps the task: its row waiting for upload and its folder. */
    private static boolean keptOnTheDevice(long taskId) {
        // Pending work is drained first, so that both the database and the folder reflect it.
        BackgroundWork.idle();
        boolean row = false;
        // Only rows with status 1 are read, and a row with this task id anywhere among them
        // counts.
        for (unnamed.FlashMinutesDbModel item : new unnamed.FlashMinutesDataOperator().queryByStatus(1)) {
            row |= item.getTaskId() == taskId;
        }
        // The row and the task's folder under the flash-minutes directory must agree: both present
        // or both gone.
        assertEquals(row, new File(LocalFileUtil.INSTANCE.getFlashMinutesDir(), String.valueOf(taskId)).isDirectory());
        return row;
    }

    @Test
    public void aRecordingKeptOnTheDeviceGoesWhenThePortalFindsThatTheServerNoLongerRecordsIt() throws Exception {
        OfflineFlashMinutesRecordActivity page = createAndOpenTheRecordingPage();
        // The task id is read before the link drops and the stop is sent for it.
        long taskId = taskIdOf(page);
        List<android.app.Activity> portals = new ArrayList<>();
        try {
            // With the link down, the stop keeps the recording on the device instead of uploading
            // it.
            com.selrovel.protocol.android.LWP.disconnect(new java.io.IOException("network lost"));
            FlashMinutesManager.INSTANCE.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP);
            assertTrue(keptOnTheDevice(taskId));
            // the task's files hold what the microphone heard
            for (File kept : new File(LocalFileUtil.INSTANCE.getFlashMinutesDir(), String.valueOf(taskId)).listFiles()) {
                assertHeardByTheMicrophone(java.nio.file.Files.readAllBytes(kept.toPath()));
            }

            // the server still records it: the portal leaves it
            portals.add(com.alibaba.android.rimet.LauncherTest.open("Flash minutes: portal"));
            // The task is still kept while its record has the status it was created with.
            assertTrue(keptOnTheDevice(taskId));

            // ended on another device: the portal removes what this device kept of it
            record(taskId).status = 4;
            // The second portal opening finds status 4, and the row and the folder both go.
            portals.add(com.alibaba.android.rimet.LauncherTest.open("Flash minutes: portal"));
            assertFalse(keptOnTheDevice(taskId));
        } finally {
            // The link is restored and every opened portal destroyed even when an assertion fails,
            // so neither carries into later tests.
            com.selrovel.protocol.android.LWP.reconnect();
            for (android.app.Activity portal : portals) {
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(portal);
            }
        }
    }

    @Test
    public void audioRecordedAndStoppedBeforeTheTaskExistsIsKeptForTheTasksStop() throws Exception {
        // the recording page with no task records on the device alone, and the module's record server waits for a task
        IOfflineFlashMinutesRecordServerService server = OfflineFlashMinutesManager.INSTANCE.getService(null, true);
        // With bizType "0" and no taskId, the page has no task to record for.
        Intent alone = new Intent(RuntimeEnvironment.getApplication(), OfflineFlashMinutesRecordActivity.class)
                .putExtra("title", "Weekly sync").putExtra("bizType", "0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivityTest.openRecordingPage(alone);
        // Recording starts during setup itself, with no drain needed.
        assertTrue(FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        // 200 ms of real time pass between the start and the stop, during which the recorder can
        // read audio.
        Thread.sleep(200);
        FlashMinutesManager.INSTANCE.getEventService().sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP);
        // The stop takes effect at once, before any task exists.
        assertFalse(FlashMinutesManager.INSTANCE.getRecorder().isRecording());

        // the server then creates the recording's task, and the task is stopped
        Map<String, String> data = new HashMap<>();
        data.put("bizType", "6");
        data.put("bizOrder", "meeting-1");
        // The task is created through the service obtained before the page opened.
        server.createOfflineFlashMinutes(data);
        // The task id appears on the manager only after background work has handled the creation.
        waitFor(() -> FlashMinutesManager.INSTANCE.getTaskId() != null);
        long taskId = FlashMinutesManager.INSTANCE.getTaskId();
        try {
            // With the link down, stopping the task keeps its audio on the device.
            com.selrovel.protocol.android.LWP.disconnect(new java.io.IOException("network lost"));
            FlashMinutesManager.INSTANCE.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP);
            BackgroundWork.idle();
            File[] kept = new File(LocalFileUtil.INSTANCE.getFlashMinutesDir(), String.valueOf(taskId)).listFiles();
            // listFiles returns null when the folder is missing, so a missing folder and an empty
            // one both fail here.
            assertTrue(kept != null && kept.length > 0);
            for (File file : kept) {
                assertHeardByTheMicrophone(java.nio.file.Files.readAllBytes(file.toPath()));
            }
        } finally {
            com.selrovel.protocol.android.LWP.reconnect();
        }
    }

    @Test
    public void aRecordingStoppedWithTheLinkUpGoesUpAndOnceTheServerEndedItItsUploadingPageOpensTheMinutes() throws InterruptedException {
        // a user is signed in, so that the pages stay open while the clock runs
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject me = new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        me.uid = 1001L;
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(me);
        // the server takes each upload with a cool-down of 1 s, after which the next may follow
        LocalServer.getInstance().table("offline_settings").put("coolDownTimeMs", 1000L);
        try {
            long taskId = taskIdOf(createAndOpenTheRecordingPage());
            // The recording is stopped with the link up, so its audio is left for upload.
            FlashMinutesManager.INSTANCE.getEventService(taskId).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP);

            // opened again (as its row in a list does), the recording shows its uploading page
            Map<String, String> row = new HashMap<>();
            // Status "0" with a taskId makes the router open the uploading page instead of the
            // recording page.
            row.put("status", "0");
            row.put("taskId", String.valueOf(taskId));
            row.put("title", "Design review");
            // The wait passes the router's 3 s window since the call made in
            // createAndOpenTheRecordingPage.
            Thread.sleep(3100);
            com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface.getInstance()
                    .navToFlashMinutesRecord(RuntimeEnvironment.getApplication(), row);
            ShadowLooper.idleMainLooper();
            Intent uploading = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(FlashMinutesUploadingActivity.class.getName(), uploading.getComponent().getClassName());
            // The uploading page is built from the router's intent.
            android.app.Activity page = Robolectric.buildActivity(FlashMinutesUploadingActivity.class, uploading).setup().get();
            // At this point the task is still on the device, waiting for upload.
            assertTrue(keptOnTheDevice(taskId));

            // Background work runs until the uploading page finishes, which takes in the uploads
            // spaced by the 1 s cool-down.
            BackgroundWork.until(page::isFinishing);
            Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(FlashMinutesDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The detail page receives the task id as a String inside its
            // FlashMinutesDetailParams.
            assertEquals(String.valueOf(taskId), ((FlashMinutesDetailParams) detail.getSerializableExtra("detailParams")).getTaskId());
            // the server holds what the microphone heard and has ended the minutes; the device keeps nothing of it
            for (Object audio : (List<?>) LocalServer.getInstance().table("offline_audio").get(taskId)) {
                assertHeardByTheMicrophone((byte[]) audio);
            }
            assertEquals(Integer.valueOf(4), record(taskId).status);
            // Once the minutes have ended, the device keeps neither the row nor the folder.
            assertFalse(keptOnTheDevice(taskId));
        } finally {
            // The cool-down setting and the profile are removed even when an assertion fails.
            LocalServer.getInstance().table("offline_settings").remove("coolDownTimeMs");
            com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        }
    }
}
