/*
 * Robolectric tests drive the offline recording page the way a user does. It is opened from the
 * launcher entry and sent back to a float window, paused and resumed, interrupted by a conference,
 * a hosted live, a phone call or a lost link, and renamed from its title bar. The recorder, the
 * event service and the float window manager are reached through FlashMinutesManager, so every
 * test in the process shares them. @Before releases that manager and clears the call monitor's
 * cached telephony service; @After closes the pages the test opened and then releases everything
 * again. Recording pages open only through openRecordingPage, which records each controller in
 * OPENED so that closeRecordingPages can take it through pause, stop and destroy, and
 * OfflineFlashMinutesRecordServerTest uses the same pair.
 */
package com.alibaba.dingtalk.flashminutes.offline.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.rimet.LauncherActivity;
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesFloatWindowStatus;
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode;
import com.alibaba.dingtalk.flashminutes.offline.floatwindow.basewindow.AbstractFloatWindow;
import com.alibaba.dingtalk.flashminutes.offline.service.FlashMinutesRecordForegroundService;
import com.selrovel.protocol.android.LWP;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.FlashMinutesManager;
import unnamed.R;

/** The offline recording page: it starts the recorder, and on back hands the recording to a float window. */
@RunWith(RobolectricTestRunner.class)
public class OfflineFlashMinutesRecordActivityTest {
    /** The recording that a test starts stays under way past it (the recorder is the process's): it ends. */
    @After
    public void releaseTheRecording() {
        // Pages are closed first, so no page of this test is still listening to the process's
        // events when the recording is released.
        closeRecordingPages();
        FlashMinutesManager.INSTANCE.releaseAll();
    }

    /** The recording pages that the running test opened. */
    private static final List<ActivityController<OfflineFlashMinutesRecordActivity>> OPENED = new ArrayList<>();

    /** Opens the recording page of the intent, to be closed after the test (closeRecordingPages). */
    public static OfflineFlashMinutesRecordActivity openRecordingPage(Intent intent) {
        // setup() takes the page through create, start and resume, and in these tests the recorder
        // is already recording when it returns. The controller is kept, not only the activity,
        // because only the controller can drive the later pause, stop and destroy.
        ActivityController<OfflineFlashMinutesRecordActivity> page = Robolectric.buildActivity(OfflineFlashMinutesRecordActivity.class, intent).setup();
        OPENED.add(page);
        return page.get();
    }

    /**
     * Closes the recording pages that the test opened. A page left open goes on hearing the
     * process's recording events: a later test's recording made it reload its paragraphs, and their
     * answer brought back a record server for its task and gave the recording's server its task id.
     */
    public static void closeRecordingPages() {
        for (ActivityController<OfflineFlashMinutesRecordActivity> page : OPENED) {
            // The lifecycle is walked back in the order Android uses from a resumed page, so each
            // page's onPause, onStop and onDestroy all run.
            page.pause().stop().destroy();
        }
        // Emptied so that the next test does not destroy these controllers a second time.
        OPENED.clear();
    }


    /** Each test starts as a fresh process would: no recording under way. */
    @Before
    public void noRecordingUnderWay() throws Exception {
        FlashMinutesManager.release();
        // the call monitor keeps the telephony service it found first; a fresh process finds this app's
        java.lang.reflect.Field telephony = com.alibaba.dingtalk.flashminutes.offline.event.localevent.OfflineFlashMinutesLocalEventManagerV2.class
                .getDeclaredField("telephonyManager");
        // The field is private and static: setAccessible opens it, and set takes a null target
        // because there is no instance.
        telephony.setAccessible(true);
        // With the cached value gone, the next lookup finds the application's TelephonyManager,
        // whose shadow the phone call test uses to set the call state.
        telephony.set(null, null);
    }

    private static Activity openFromLauncher() {
        return openFromLauncher(null);
    }

    /** Opens the launcher entry, for the task given (as the router hands it on), if any. */
    private static Activity openFromLauncher(String taskId) {
        Intent next = launcherIntent("Flash minutes: offline recording");
        // A task id goes into the intent only when one is given, and it goes in as a String extra;
        // the rename test passes "7" so that its page loads task 7's title.
        if (taskId != null) {
            next.putExtra("taskId", taskId);
        }
        return openRecordingPage(next);
    }

    /** The intent that a tap on the launcher entry starts. */
    private static Intent launcherIntent(String label) {
        // A real launcher page is built, and its content view's first child is taken to be the
        // ListView of entries.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            // Entries match by the prefix of their text, and the first match wins.
            if (String.valueOf(list.getItemAtPosition(i)).startsWith(label)) {
                // Clicking with a null view at position i and id i makes the launcher start the
                // entry's activity, which Robolectric records instead of launching.
                list.performItemClick(null, i, i);
                // The recorded intent is returned so that the caller can build the target page
                // itself.
                return shadowOf(launcher).getNextStartedActivity();
            }
        }
        // A label with no entry fails the test instead of returning null.
        throw new AssertionError("no launcher entry");
    }

    @Test
    public void backHandsTheRecordingToAFloatWindowWhosePauseButtonPausesIt() {
        // With overlays allowed, back hands the recording to a float window instead of asking for
        // the permission.
        ShadowSettings.setCanDrawOverlays(true);
        Activity page = openFromLauncher();
        // The recorder is already recording once the page is set up, before any looper idle.
        assertTrue(FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        // The first service the application started is the recording's foreground service.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FlashMinutesRecordForegroundService.class.getName(), service.getComponent().getClassName());

        page.onBackPressed();
        // Idling runs whatever back queued on the main looper before the window is looked up.
        ShadowLooper.idleMainLooper();

        AbstractFloatWindow window = FlashMinutesManager.mFloatWindowManager.getWindow();
        assertNotNull(window);
        assertTrue(window.isAttachWindow());
        assertTrue(com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface.getInstance().isRecordWindowAttached());
        TextView timer = window.findViewById(R.id.record_timer);
        TextView button = window.findViewById(R.id.bt_play_pause);
        // Right after it attaches, the window's timer reads zero and its button offers Pause.
        assertEquals("00:00:00", timer.getText().toString());
        assertEquals("Pause", button.getText().toString());
        // The timer runs on the main looper's clock: two seconds of idle time move it from
        // 00:00:00 to 00:00:02.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("00:00:02", timer.getText().toString());

        button.performClick();
        ShadowLooper.idleMainLooper();
        // Once paused, the timer shows the word Paused instead of a time, and the button offers
        // Record.
        assertEquals("Paused", timer.getText().toString());
        assertEquals("Record", button.getText().toString());
        // Two more seconds change nothing, so the paused clock no longer ticks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Paused", timer.getText().toString());
        assertEquals(FlashMinutesFloatWindowStatus.STATUS_PAUSE, FlashMinutesManager.mFloatWindowManager.getStatus());

        // A successful stop, dispatched straight to the manager, detaches the window, and the
        // manager drops its reference to it.
        FlashMinutesManager.INSTANCE.dispatchEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS);
        ShadowLooper.idleMainLooper();
        assertFalse(window.isAttachWindow());
        assertNull(FlashMinutesManager.mFloatWindowManager.getWindow());
    }

    @Test
    public void theFloatWindowShowsAPauseThatTheRecordingGetsAndItsResume() {
        ShadowSettings.setCanDrawOverlays(true);
        // Back is pressed at once; only the float window is used after that.
        openFromLauncher().onBackPressed();
        ShadowLooper.idleMainLooper();
        AbstractFloatWindow window = FlashMinutesManager.mFloatWindowManager.getWindow();
        TextView timer = window.findViewById(R.id.record_timer);
        TextView button = window.findViewById(R.id.bt_play_pause);

        // STATUS_CONF_ING alone, with no button click, puts the window in its paused look.
        FlashMinutesManager.INSTANCE.dispatchEvent(OfflineFlashMinutesEventCode.STATUS_CONF_ING);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Paused", timer.getText().toString());
        assertEquals("Record", button.getText().toString());

        FlashMinutesManager.INSTANCE.dispatchEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME);
        // After STATUS_RECORD_RESUME the button offers Pause again and the clock runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("Pause", button.getText().toString());
        // Either 00:00:01 or 00:00:02 is accepted after two seconds of idle time, and the shown
        // text is the failure message.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("00:00:0[1-2]"));
    }

    @Test
    public void withTheOverlayPermissionBackSendsThePageBehindTheFloatWindowAndKeepsItOpen() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity page = openFromLauncher();

        // No looper idle is needed here, because the task is moved back within onBackPressed
        // itself.
        page.onBackPressed();

        assertTrue(shadowOf(page).isTaskMovedToBack());
        // The page is not finishing, so it stays open behind the float window.
        assertFalse(page.isFinishing());
    }

    @Test
    public void theFloatWindowShowsTheTimeRecordedBeforeItOpenedLessThePause() {
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile =
                new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        profile.uid = 42L;
        // The profile with uid 42 is in place before the record server is made, and it is removed
        // in finally.
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(profile);
        try {
            ShadowSettings.setCanDrawOverlays(true);
            // the module's record server (as the portal makes it) pauses and resumes the recorder
            unnamed.OfflineFlashMinutesManager.INSTANCE.getService(null, true);
            Activity page = openFromLauncher();
            // Ninety seconds of looper time are recorded before the pause.
            ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
            FlashMinutesManager.INSTANCE.getEventService().sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_PAUSE);
            // The thirty seconds that pass while paused are not counted.
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            FlashMinutesManager.INSTANCE.getEventService().sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME);

            page.onBackPressed();
            ShadowLooper.idleMainLooper();

            TextView timer = FlashMinutesManager.mFloatWindowManager.getWindow().findViewById(R.id.record_timer);
            // Ninety seconds recorded plus thirty paused make 120 seconds of clock time. Less the
            // thirty paused, that leaves 90, shown as 00:01:30.
            assertEquals("00:01:30", timer.getText().toString());
        } finally {
            // The profile is removed even when an assertion fails, so later tests run with no
            // signed-in user.
            com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
        }
    }

    @Test
    public void withoutTheOverlayPermissionBackAsksForItAndThePageStays() {
        // With overlays refused, back has to ask for the permission instead of opening a window.
        ShadowSettings.setCanDrawOverlays(false);
        Activity page = openFromLauncher();

        page.onBackPressed();

        // The request is an AlertDialog, and it is showing without any looper idle.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(page.isFinishing());
        // The page is neither finishing nor moved back, so it stays in front.
        assertFalse(shadowOf(page).isTaskMovedToBack());
    }

    @Test
    public void aConferenceThatStartsPausesTheRecordingAndOneThatEndsResumesIt() {
        ShadowSettings.setCanDrawOverlays(true);
        // The recording is first handed to the float window, because the conference checks below
        // read that window's status.
        Activity page = openFromLauncher();
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        try {
            // The launcher entry for a voice call is opened, and the page it returns is used as
            // the call.
            Activity call = com.alibaba.android.rimet.LauncherTest.open("Teleconf: voice call");
            ShadowLooper.idleMainLooper();
            // A conference that starts sets the event code to STATUS_CONF_ING and the window's
            // status to paused.
            assertEquals(OfflineFlashMinutesEventCode.STATUS_CONF_ING,
                    FlashMinutesManager.INSTANCE.getEventService().getCurrentEventCode());
            assertEquals(FlashMinutesFloatWindowStatus.STATUS_PAUSE, FlashMinutesManager.mFloatWindowManager.getStatus());

            ((com.alibaba.android.teleconf.mozi.v3.widget.AudioCallBottomControlBar) call.findViewById(unnamed.R_id.lyt_control_view))
                    .hangUpButton.performClick();
            // Hanging up through the call page's control bar ends the conference. After the idle,
            // the event code is STATUS_RECORD_RESUME and the window is back at STATUS_START.
            ShadowLooper.idleMainLooper();
            assertEquals(OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME,
                    FlashMinutesManager.INSTANCE.getEventService().getCurrentEventCode());
            assertEquals(FlashMinutesFloatWindowStatus.STATUS_START, FlashMinutesManager.mFloatWindowManager.getStatus());
        } finally {
            // The conference session is ended in any case, so a failed assertion does not leave it
            // running into later tests.
            com.alibaba.android.mozisdk.ConfEngine.getInstance().endSession();
        }
    }

    @Test
    public void aLiveThatTheUserHostsPausesTheRecordingAndItsEndResumesIt() {
        com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject profile =
                new com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject();
        profile.uid = 42L;
        // The profile with uid 42 stands for the user who hosts the live.
        com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(profile);
        try {
            ShadowSettings.setCanDrawOverlays(true);
            openFromLauncher().onBackPressed();
            ShadowLooper.idleMainLooper();
            // The anchor page is built from the launcher entry's intent, and its controller is
            // kept so the page can be destroyed when the live ends.
            org.robolectric.android.controller.ActivityController<com.alibaba.android.dingtalk.live.anchor.AnchorActivity> anchor =
                    Robolectric.buildActivity(com.alibaba.android.dingtalk.live.anchor.AnchorActivity.class, launcherIntent("Live: anchor")).setup();
            // Four seconds of looper time run before the pause is checked.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            assertEquals(OfflineFlashMinutesEventCode.STATUS_CONF_ING,
                    FlashMinutesManager.INSTANCE.getEventService().getCurrentEventCode());
            assertEquals(FlashMinutesFloatWindowStatus.STATUS_PAUSE, FlashMinutesManager.mFloatWindowManager.getStatus());

            // the user ends the live and its page closes
            anchor.get().findViewById(unnamed.LiveResIds.tv_finish).performClick();
            // Ending the live takes a click on the finish view and then on the confirmation
            // dialog's positive button.
            ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The page is destroyed by hand, and the resume is checked only after that.
            anchor.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
            assertEquals(OfflineFlashMinutesEventCode.STATUS_RECORD_RESUME,
                    FlashMinutesManager.INSTANCE.getEventService().getCurrentEventCode());
            assertEquals(FlashMinutesFloatWindowStatus.STATUS_START, FlashMinutesManager.mFloatWindowManager.getStatus());
        } finally {
            // The anchor session, the profile and the live_count_limit table are cleared even when
            // an assertion fails.
            unnamed.AnchorSessionHolder.getInstance().destroySession();
            com.alibaba.android.dingtalk.userbase.UserContext.getInstance().saveProfileExtension(null);
            com.selrovel.idl.server.LocalServer.getInstance().table("live_count_limit").clear();
        }
    }

    @Test
    public void aPhoneCallPausesTheRecordingAsACallAndHangingUpReportsAllClear() {
        // Neither the overlay permission nor back is used here: the call arrives while the page
        // itself is open.
        openFromLauncher();
        ShadowLooper.idleMainLooper();
        // This is the application's TelephonyManager, the same one the call monitor finds now that
        // @Before has cleared its cached instance.
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);

        // A ringing call sets the event code to STATUS_TELE_ING.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        ShadowLooper.idleMainLooper();
        assertEquals(OfflineFlashMinutesEventCode.STATUS_TELE_ING,
                FlashMinutesManager.INSTANCE.getEventService().getCurrentEventCode());

        // When the call returns to idle, the code becomes STATUS_OK, not the STATUS_RECORD_RESUME
        // a conference's end gives.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        ShadowLooper.idleMainLooper();
        assertEquals(OfflineFlashMinutesEventCode.STATUS_OK,
                FlashMinutesManager.INSTANCE.getEventService().getCurrentEventCode());
    }

    @Test
    public void aLostLinkSwitchesToOfflineRecordingAndItsReturnUploadsTheAudio() {
        openFromLauncher();
        ShadowLooper.idleMainLooper();

        // The event code changes within disconnect itself, with no looper idle.
        LWP.disconnect(new java.io.IOException("network lost"));
        assertEquals(OfflineFlashMinutesEventCode.STATUS_OFFLINE_RECORD,
                FlashMinutesManager.INSTANCE.getEventService().getCurrentEventCode());

        // On reconnect the code moves straight to STATUS_UPLOAD_AUDIO_DATA.
        LWP.reconnect();
        assertEquals(OfflineFlashMinutesEventCode.STATUS_UPLOAD_AUDIO_DATA,
                FlashMinutesManager.INSTANCE.getEventService().getCurrentEventCode());
    }

    /** Picks "rename" in the title bar's more menu and confirms the text typed in its dialog. */
    private static void renameFromTheTitleBar(Activity page, String newTitle) {
        // The more button opens a bottom sheet held by a DialogFragment, and idling lets the sheet
        // show.
        page.findViewById(R.id.more_button).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog sheet = null;
        // The last DialogFragment in the manager's list supplies the sheet's dialog, and the test
        // fails if there is none.
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                sheet = ((androidx.fragment.app.DialogFragment) fragment).getDialog();
            }
        }
        assertNotNull(sheet);
        // The sheet's rows sit in the first child of the material design_bottom_sheet view. The
        // second row must read Rename before it is clicked.
        ViewGroup rows = (ViewGroup) ((ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        assertEquals("Rename", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog edit = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The rename dialog's custom view is the EditText whose text the positive button submits.
        android.widget.EditText text = (android.widget.EditText) shadowOf(edit).getView();
        text.setText(newTitle);
        edit.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the rename's answer reach the page before the caller checks it.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theTitleBarRenamesTheRecordingsTaskOnceTheServerTakesTheNewTitle() {
        com.selrovel.idl.server.LocalServer server = com.selrovel.idl.server.LocalServer.getInstance();
        // The local server starts empty, so this record is the only one.
        server.reset();
        com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel record = new com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel();
        record.uuid = "m1";
        record.title = "Weekly sync";
        // The creator is the current user, which the server needs before it accepts the rename, as
        // the refusal below shows.
        record.creatorUid = String.valueOf(com.alibaba.android.dingtalk.userbase.UserEngineInterface.getInterfaceImpl().getCurrentUid());
        server.table("minutes").put("m1", record);
        // minutes_task maps task id 7 to the uuid m1, and minutes maps m1 to the record.
        server.table("minutes_task").put(7L, "m1");
        java.util.List<Intent> renamed = new java.util.ArrayList<>();
        // Every local broadcast with the update-title action is collected, so the number of
        // accepted renames can be counted.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                renamed.add(intent);
            }
        }, new android.content.IntentFilter("com.offline.minutes.update.title.success"));

        // The page opens for task "7" and loads its title from the record.
        Activity page = openFromLauncher("7");
        TextView title = page.findViewById(R.id.title);
        assertEquals("Weekly sync", title.getText().toString());

        renameFromTheTitleBar(page, "Planning");
        // The server's record, the page's title and one broadcast all carry the new title. The
        // broadcast's taskId is a Long, while the page's intent carries a String.
        assertEquals("Planning", record.title);
        assertEquals("Planning", title.getText().toString());
        assertEquals(1, renamed.size());
        assertEquals(Long.valueOf(7L), renamed.get(0).getSerializableExtra("taskId"));

        // someone else's recording: the server refuses, the title stays and the page says why
        record.creatorUid = "someone else";
        renameFromTheTitleBar(page, "Retro");
        assertEquals("Planning", record.title);
        assertEquals("Planning", title.getText().toString());
        assertEquals("You may not edit these minutes", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // There is still only one broadcast, because a refused rename sends none.
        assertEquals(1, renamed.size());
    }
}
