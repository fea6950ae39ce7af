/*
 * Calls the module's facade, FlashMinutesInterface.getInstance(), as other modules do. Each test
 * checks the page that a call starts, the toast or dialog it shows, and the local server records
 * it changes. Before each test, background work is drained, the recording manager is released and
 * the offline task id counter is moved on; after each test, recording pages are closed and the
 * manager is released again. The record router drops a call that comes within 3 s of the one
 * before, even across tests, so each routed call is preceded by a sleep past that window.
 */
package com.alibaba.dingtalk.flashminutes.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.rimet.BackgroundWork;
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface;
import com.alibaba.dingtalk.flashminutes.FlashMinutesInterfaceImpl;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivity;
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesRecordActivityTest;
import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.FlashMinutesManager;

/** The module's facade, as the app registers it at start and other modules call it. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesInterfaceImplTest {

    @After
    public void releaseTheRecording() {
        OfflineFlashMinutesRecordActivityTest.closeRecordingPages();
        FlashMinutesManager.INSTANCE.releaseAll();
    }

    /** A fresh process: no recording, and task ids that no earlier test's leftover upload work still names. */
    @org.junit.Before
    public void noRecordingUnderWay() {
        // what an earlier test left running (the device table's work and the answers it waits for) ends first
        BackgroundWork.idle();
        FlashMinutesManager.INSTANCE.releaseAll();
        // merge adds 100000 to the stored counter, or stores 100000 when there is none. For
        // example, a counter at 7 becomes 100007, so new ids sit far above any that an earlier
        // test used.
        LocalServer.getInstance().table("offline_ids").merge("offline_task", 100000L, (a, b) -> (Long) a + (Long) b);
    }

    /**
     * Does not poll: it runs background work until idle once, and the condition must already hold
     * at that point.
     */
    private static void waitFor(BooleanSupplier condition) {
        BackgroundWork.idle();
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void registeredAtStartItOpensAMinutesDetailPageWithASourceForABlankOne() {
        FlashMinutesInterface module = FlashMinutesInterface.getInstance();
        assertTrue(module instanceof FlashMinutesInterfaceImpl);
        Application app = RuntimeEnvironment.getApplication();

        // A source of a single space counts as blank and is sent on as "0".
        module.navToFlashMinutesDetail(app, "m1", " ");

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FlashMinutesDetailActivity.class.getName(), next.getComponent().getClassName());
        FlashMinutesDetailParams params = (FlashMinutesDetailParams) next.getSerializableExtra("detailParams");
        assertEquals("m1", params.getMinutesId());
        assertEquals("0", params.getFrom());
    }

    @Test
    public void theRecordRouterStartsANewRecordingAndALogoutEndsIt() throws InterruptedException {
        // Sleeps first, since the test before may have called the router less than 3 s ago.
        afterTheRoutersGuard();
        Application app = RuntimeEnvironment.getApplication();
        // Granted so that the router starts a recording instead of asking for the microphone,
        // which is the path the last test takes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Map<String, String> data = new HashMap<>();
        data.put("bizType", "6");
        data.put("bizOrder", "meeting-2");
        data.put("title", "Standup");

        FlashMinutesInterface.getInstance().navToFlashMinutesRecord(app, data);
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(OfflineFlashMinutesRecordActivity.class.getName(), page.getComponent().getClassName());
        // The page is created by hand, because under Robolectric a started intent alone creates no
        // activity. waitFor then checks that the recorder is running.
        OfflineFlashMinutesRecordActivityTest.openRecordingPage(page);
        waitFor(() -> FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        // The router hands the new task id to the page as a string extra.
        long taskId = Long.parseLong(page.getStringExtra("taskId"));
        LocalServer server = LocalServer.getInstance();
        // The task id finds the uuid through "minutes_task", and the uuid finds the record, whose
        // status is 0 while it records.
        PortalTaskModel record = (PortalTaskModel) server.table("minutes").get(server.table("minutes_task").get(taskId));
        assertEquals(Integer.valueOf(0), record.status);

        // a second call within 3 s is dropped
        FlashMinutesInterface.getInstance().navToFlashMinutesRecord(app, data);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        // past the guard, a new recording waits for the one under way
        afterTheRoutersGuard();
        FlashMinutesInterface.getInstance().navToFlashMinutesRecord(app, data);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The toast is compared with the app's own string resource rather than with fixed text.
        assertEquals(app.getString(unnamed.R.string.dt_flash_minutes_recording_please_waiting), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the task under way (status "1", as a list row hands it on): the recording page comes back for it
        afterTheRoutersGuard();
        Map<String, String> running = new HashMap<>();
        running.put("status", "1");
        running.put("taskId", String.valueOf(taskId));
        FlashMinutesInterface.getInstance().navToFlashMinutesRecord(app, running);
        ShadowLooper.idleMainLooper();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(OfflineFlashMinutesRecordActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(String.valueOf(taskId), back.getStringExtra("taskId"));

        // Logging out must bring the record to status 4, stop the recorder and detach the record
        // window. The first check reads the record object fetched earlier, which is the object the
        // table holds.
        FlashMinutesInterface.getInstance().onUserLogout();
        waitFor(() -> Integer.valueOf(4).equals(record.status));
        waitFor(() -> !FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        assertFalse(FlashMinutesInterface.getInstance().isRecordWindowAttached());
    }

    @Test
    public void aRecordingStatusWithAnEmptyTaskIdStartsANewRecording() throws InterruptedException {
        afterTheRoutersGuard();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Map<String, String> data = new HashMap<>();
        data.put("status", "0");
        // An empty task id, even with status "0", does not name a task under way, so a new
        // recording page is expected.
        data.put("taskId", "");
        data.put("bizType", "6");
        data.put("bizOrder", "meeting-3");

        FlashMinutesInterface.getInstance().navToFlashMinutesRecord(app, data);
        ShadowLooper.idleMainLooper();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(OfflineFlashMinutesRecordActivity.class.getName(), page.getComponent().getClassName());
    }

    /** The router drops a call within 3 s of the one before (another test's included). */
    private static void afterTheRoutersGuard() throws InterruptedException {
        // A real sleep, 100 ms past the 3 s window, which adds over 3 s to each call a test
        // routes.
        Thread.sleep(3100);
    }

    @Test
    public void theRecordRouterOpensAFinishedTasksMinutesAndAnUploadingTasksProgress() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A finished task, with status "4", opens its minutes detail: the minutes id passes
        // through, and the source is expected to read "5006" for this bizType "6" call.
        Map<String, String> finished = new HashMap<>();
        finished.put("status", "4");
        finished.put("taskId", "12");
        finished.put("minutesId", "m12");
        finished.put("bizType", "6");
        afterTheRoutersGuard();
        FlashMinutesInterface.getInstance().navToFlashMinutesRecord(app, finished);
        // Read without running the looper, so this page must be started during the call itself.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(FlashMinutesDetailActivity.class.getName(), detail.getComponent().getClassName());
        FlashMinutesDetailParams params = (FlashMinutesDetailParams) detail.getSerializableExtra("detailParams");
        assertEquals("m12", params.getMinutesId());
        assertEquals("5006", params.getFrom());

        Map<String, String> uploading = new HashMap<>();
        uploading.put("status", "1");
        uploading.put("taskId", "13");
        // Status "1" together with upload_status "true" opens the upload progress page and hands
        // the title on to it.
        uploading.put("upload_status", "true");
        uploading.put("title", "Standup");
        afterTheRoutersGuard();
        FlashMinutesInterface.getInstance().navToFlashMinutesRecord(app, uploading);
        ShadowLooper.idleMainLooper();
        Intent progress = shadowOf(app).getNextStartedActivity();
        assertEquals(com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesUploadingActivity.class.getName(),
                progress.getComponent().getClassName());
        assertEquals("Standup", progress.getStringExtra("title"));
    }

    @Test
    public void theModuleOpensTheMinutesList() {
        Application app = RuntimeEnvironment.getApplication();
        FlashMinutesInterface.getInstance().navToFlashMinutesList(app);

        Intent list = shadowOf(app).getNextStartedActivity();
        assertEquals(com.alibaba.dingtalk.flashminutes.list.FlashMinutesListActivity.class.getName(), list.getComponent().getClassName());
        // A page started from the application context rather than from an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** Takes a module call's answer. */
    private static final class Answer<T> implements unnamed.RequestCallback2<T> {
        /**
         * Set only by onLoadSuccess, so it stays null until then and remains null if the call
         * fails.
         */
        T result;
        /**
         * Set only by onException; the reason and the cause are not kept.
         */
        String code;

        @Override
        public void onLoadSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onException(String code, String reason, Throwable cause) {
            this.code = code;
        }
    }

    @Test
    public void aLiveReplayBecomesMinutesWhoseDetailOpensOnceConverted() {
        Application app = RuntimeEnvironment.getApplication();
        unnamed.LiveReplayConvertRequest request = new unnamed.LiveReplayConvertRequest();
        request.setLiveUuid("live-1");
        request.setCreatorUid(1001L);
        Answer<unnamed.ConvertResult> converting = new Answer<>();
        FlashMinutesInterface.getInstance().createFlashMinutesFromLiveReplay(app, request, converting);
        ShadowLooper.idleMainLooper();
        // The first call only asks for conversion: status 1 comes back and no page opens.
        assertEquals(Integer.valueOf(1), converting.result.getStatus());
        assertNull(shadowOf(app).getNextStartedActivity());

        LocalServer server = LocalServer.getInstance();
        // "minutes_live" maps the live id to the uuid of the minutes made for it. Setting that
        // record's status to 3 lets the next call open its detail with that uuid.
        Object uuid = server.table("minutes_live").get("live-1");
        ((PortalTaskModel) server.table("minutes").get(uuid)).status = 3;
        Answer<Object> done = new Answer<>();
        FlashMinutesInterface.getInstance().createFlashMinutesFromLiveReplayThenNavToDetail(app, request, done);
        ShadowLooper.idleMainLooper();
        assertNotNull(done.result);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(uuid, ((FlashMinutesDetailParams) detail.getSerializableExtra("detailParams")).getMinutesId());

        // taken for conversion (status 0): the page in front says so in a "video to text" alert
        android.app.Activity front = com.alibaba.android.rimet.LauncherTest.open("Flash minutes: portal");
        ((PortalTaskModel) server.table("minutes").get(uuid)).status = 0;
        FlashMinutesInterface.getInstance().createFlashMinutesFromLiveReplayThenNavToDetail(front, request, new Answer<>());
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog alert = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals(app.getString(unnamed.R.string.dt_common_video_to_text), shadowOf(alert).getTitle().toString());
        assertEquals(app.getString(unnamed.R.string.dt_flash_minutes_live_convert_success_tip), shadowOf(alert).getMessage().toString());
        // Nothing else in this class closes this page, so it is destroyed here.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(front);

        Answer<unnamed.ConvertResult> noLive = new Answer<>();
        // A request with no live id fails: no result arrives, only an error code.
        FlashMinutesInterface.getInstance().createFlashMinutesFromLiveReplay(app, new unnamed.LiveReplayConvertRequest(), noLive);
        ShadowLooper.idleMainLooper();
        assertNull(noLive.result);
        assertNotNull(noLive.code);
    }

    @Test
    public void aLiveReplayWithAnEmptyLiveIdIsRefusedBeforeTheServerIsAsked() {
        unnamed.LiveReplayConvertRequest request = new unnamed.LiveReplayConvertRequest();
        request.setLiveUuid("");
        request.setCreatorUid(1001L);
        Answer<unnamed.ConvertResult> refused = new Answer<>();
        FlashMinutesInterface.getInstance().createFlashMinutesFromLiveReplay(RuntimeEnvironment.getApplication(), request, refused);
        ShadowLooper.idleMainLooper();

        // Refused with code "-1", and no "" key was added to "minutes_live".
        assertEquals("-1", refused.code);
        assertFalse(LocalServer.getInstance().table("minutes_live").containsKey(""));
    }

    @Test
    public void withoutTheMicrophoneTheRecordRouterStartsNothingAndSaysWhy() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Opened first as the page in front that can ask for the microphone; it is destroyed at
        // the end of the test.
        android.app.Activity page = com.alibaba.android.rimet.LauncherTest.open("Flash minutes: portal");
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        afterTheRoutersGuard();

        FlashMinutesInterface.getInstance().navToFlashMinutesRecord(app, new HashMap<>());
        // Advances the main looper by one second of simulated time, running whatever comes due in
        // it.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // the page in front asks for the microphone, and nothing else opens
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // The permission request is the only page started.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        assertEquals(app.getString(unnamed.R.string.dt_flash_minutes_no_audio_permission), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(page);
    }
}
