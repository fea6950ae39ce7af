package com.alibaba.dingtalk.flashminutes.list.local.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminiutesinterface.FlashMinutesInterface;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashTaskDetailV2;
import com.alibaba.dingtalk.flashminutes.idl.model.FlashUserInfo;
import com.selrovel.idl.server.LocalServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FlashMinutesManager;
import unnamed.R;

/** A business object's minutes in the bottom sheet: its rows, the tap on a row, the empty state and the create rules. */
@RunWith(RobolectricTestRunner.class)
public class OfflineFlashMinutesListFragmentTest {
    private static final int FLASH_MEETING = 6;

    @Before
    public void reset() {
        LocalServer.getInstance().reset();
    }

    /** The pages that a test opened: they end with it, so that their lists no longer hear the module's broadcasts. */
    private final List<Activity> opened = new ArrayList<>();

    /** The create button's query made the process's record server: it ends with the test. */
    @After
    public void releaseTheRecording() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity page : opened) {
            instrumentation.callActivityOnPause(page);
            instrumentation.callActivityOnStop(page);
            instrumentation.callActivityOnDestroy(page);
        }
        FlashMinutesManager.INSTANCE.releaseAll();
    }

    private static FlashTaskDetailV2 task(long id, String title, int status, long recorder, String name) {
        FlashTaskDetailV2 task = new FlashTaskDetailV2();
        task.taskId = id;
        task.title = title;
        task.status = status;
        task.businessType = FLASH_MEETING;
        task.businessOrder = "meet-1";
        task.uuid = "m" + id;
        task.flashUserInfo = new FlashUserInfo();
        task.flashUserInfo.uid = recorder;
        task.flashUserInfo.name = name;
        return task;
    }

    private static void seed(FlashTaskDetailV2... tasks) {
        LocalServer.getInstance().table("biz_minutes").put(FLASH_MEETING + ":meet-1", new ArrayList<>(Arrays.asList(tasks)));
    }

    /** What the module's openMinutesList answered last. */
    private FlashMinutesInterface.JSAPIResult answer;

    /** The business object's minutes, as a page of the app asks the module for them (openMinutesList). */
    private static JSONObject bizObject(String userRole) throws JSONException {
        return new JSONObject().put("bizType", String.valueOf(FLASH_MEETING)).put("bizOrder", "meet-1")
                .put("bizTitle", "Design review").put("userRole", userRole);
    }

    /** Opens the sheet over the module's list page (the portal) through the module's openMinutesList. */
    private Activity openSheet(String userRole) throws JSONException {
        Activity page = LauncherTest.open("Flash minutes: portal");
        opened.add(page);
        FlashMinutesInterface.getInstance().openMinutesList(page, bizObject(userRole), result -> answer = result);
        ShadowLooper.idleMainLooper();
        assertTrue(answer.getErrorMsg(), answer.getSuccess());
        return page;
    }

    @Test
    public void theModuleOpensNoSheetWithoutAPageToHostIt() throws JSONException {
        FlashMinutesInterface.getInstance().openMinutesList(org.robolectric.RuntimeEnvironment.getApplication(), bizObject("editor"), result -> answer = result);
        ShadowLooper.idleMainLooper();

        assertFalse(answer.getSuccess());
        assertEquals("activity is not active", answer.getErrorMsg());
    }

    private static OfflineFlashMinutesDialogListFragment list(Activity page) {
        for (Fragment fragment : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OfflineFlashMinutesListBottomDialogFragment) {
                for (Fragment inner : fragment.getChildFragmentManager().getFragments()) {
                    if (inner instanceof OfflineFlashMinutesDialogListFragment) {
                        return (OfflineFlashMinutesDialogListFragment) inner;
                    }
                }
            }
        }
        throw new AssertionError("no minutes sheet");
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static boolean shows(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theSheetListsTheBusinessObjectsMinutesAndARecordingOfSomeoneElseStaysClosed() throws JSONException {
        long me = UserContext.getInstance().getCurrentUid();
        seed(task(21L, "Kickoff", 2, me, "Li Lei"), task(22L, "Standup", 1, 424242L, "Han Meimei"));
        Activity page = openSheet("editor");

        OfflineFlashMinutesDialogListFragment sheet = list(page);
        RecyclerView rows = laidOut(sheet.getRecyclerView());
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(shows(rows.getChildAt(0), "Kickoff"));
        assertTrue(shows(rows.getChildAt(1), "Standup"));
        assertEquals("Start recording", ((TextView) sheet.getView().findViewById(R.id.tv_create_record)).getText().toString());

        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Han Meimei is recording these minutes", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aBusinessObjectWithoutMinutesShowsTheNotesAndTheCreateEntry() throws JSONException {
        Activity page = openSheet("editor");

        View sheet = list(page).getView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.create_record_layout).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.title_layout).getVisibility());
        TextView note = sheet.findViewById(R.id.empty_layout).findViewById(R.id.tv_1);
        assertTrue(note.getText().toString().contains("Mandarin"));
    }

    @Test
    public void aReaderMayNotStartARecording() throws JSONException {
        Activity page = openSheet("reader");

        list(page).getView().findViewById(R.id.create_flash_minutes_layout).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("You may view and download these minutes, not edit them", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void noNewRecordingWhileSomeoneElseRecordsTheSameMeeting() throws JSONException {
        seed(task(31L, "Standup", 1, 424242L, "Han Meimei"));
        Activity page = openSheet("editor");

        list(page).getView().findViewById(R.id.tv_create_record).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Han Meimei is recording, please wait", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void aTapOnAFinishedRecordOpensItsMinutesThroughTheModule() throws JSONException {
        long me = UserContext.getInstance().getCurrentUid();
        seed(task(21L, "Kickoff", 4, me, "Li Lei"));
        Activity page = openSheet("editor");

        RecyclerView rows = laidOut(list(page).getRecyclerView());
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        android.content.Intent next = shadowOf(page).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity.class.getName(),
                next.getComponent().getClassName());
    }

    @Test
    public void deletingARecordFromItsMoreMenuTellsTheModuleWhichRecordWent() throws JSONException {
        long me = UserContext.getInstance().getCurrentUid();
        seed(task(21L, "Kickoff", 4, me, "Li Lei"));
        com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel record = new com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel();
        record.uuid = "m21";
        record.taskId = 21L;
        LocalServer.getInstance().table("minutes").put("m21", record);
        LocalServer.getInstance().table("minutes_task").put(21L, "m21");
        List<android.content.Intent> deleted = new ArrayList<>();
        android.content.BroadcastReceiver receiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, android.content.Intent intent) {
                deleted.add(intent);
            }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        broadcasts.registerReceiver(receiver, new android.content.IntentFilter("com.flash.minutes.detail.delete"));
        try {
            Activity page = openSheet("editor");
            laidOut(list(page).getRecyclerView()).getChildAt(0).findViewById(R.id.iv_more).performClick();
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            broadcasts.unregisterReceiver(receiver);
        }

        assertEquals(1, deleted.size());
        assertEquals("21", deleted.get(0).getStringExtra("taskId"));
        assertEquals("meet-1", deleted.get(0).getStringExtra("bizOrder"));
        assertEquals(String.valueOf(FLASH_MEETING), deleted.get(0).getStringExtra("bizType"));
    }
}
