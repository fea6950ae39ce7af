/*
 * Seeds the local server's "minutes" table and its "minutes_task" index with three records: two
 * created by the signed-in user and one by uid 424242. Each test opens the portal and reads its
 * mine and shared lists after laying each list out at a fixed size. The tests check the order and
 * expiry text of the user's rows, another user's record appearing under shared once a policy names
 * the user, the converting status of an offline recording whose audio waits on the device, and the
 * broadcast that a delete sends.
 */
package com.alibaba.dingtalk.flashminutes.list.local.portal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailActivity;
import com.alibaba.dingtalk.flashminutes.detail.activity.FlashMinutesDetailParams;
import com.alibaba.dingtalk.flashminutes.idl.model.PortalTaskModel;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.R;

/** The portal lists the user's own minutes and the minutes shared with the user, from the server. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesPortalTest {
    /**
     * The signed-in user's id as text, set in seed after the reset; records created with it count
     * as the user's own.
     */
    private String uid;
    /** The pages that a test opened: they end with it, so that their lists no longer hear the module's broadcasts. */
    private final java.util.List<Activity> opened = new java.util.ArrayList<>();

    /**
     * Unlike the portal helper in the other class, this one does not run the main looper. Most
     * tests run it themselves, while the offline test polls instead.
     */
    private Activity openPortal() {
        Activity page = LauncherTest.open("Flash minutes: portal");
        opened.add(page);
        return page;
    }

    @org.junit.After
    public void closeThePages() {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity page : opened) {
            instrumentation.callActivityOnPause(page);
            instrumentation.callActivityOnStop(page);
            instrumentation.callActivityOnDestroy(page);
        }
    }

    @Before
    public void seed() {
        // The seeded records, by start time: m1 at 1000 with 3 days left, m2 at 2000 with 0, and
        // m3, which belongs to someone else, at 3000 with −1.
        LocalServer.getInstance().reset();
        uid = String.valueOf(UserContext.getInstance().getCurrentUid());
        put(record("m1", 1L, "Weekly sync", uid, 1000L, 3));
        put(record("m2", 2L, "Design review", uid, 2000L, 0));
        put(record("m3", 3L, "Budget", "424242", 3000L, -1));
    }

    /**
     * id and taskId get the same number, and every record starts as businessType 0 and status 2
     * unless a test changes it afterwards.
     */
    private static PortalTaskModel record(String uuid, long taskId, String title, String creator, long start, int remainDays) {
        PortalTaskModel record = new PortalTaskModel();
        record.uuid = uuid;
        record.id = taskId;
        record.taskId = taskId;
        record.title = title;
        record.creatorUid = creator;
        record.startTime = start;
        record.businessType = 0;
        record.status = 2;
        record.remainDays = remainDays;
        return record;
    }

    /**
     * Stores the record under its uuid and maps its task id to that uuid; a lookup by task id goes
     * through the second table to reach the first.
     */
    private static void put(PortalTaskModel record) {
        LocalServer.getInstance().table("minutes").put(record.uuid, record);
        LocalServer.getInstance().table("minutes_task").put(record.taskId, record.uuid);
    }

    /**
     * Looks only at the activity's top-level fragments. A RecyclerView creates its row views
     * during layout, so the list is measured and laid out at an exact 1080 by 1920 before it is
     * returned; without that, getChildAt finds no rows. Fails the test when no fragment of the
     * type is attached.
     */
    private static RecyclerView listOf(Activity page, Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The row argument indexes the visible children, which match adapter positions only while the
     * list sits unscrolled at the top.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void mineListsTheUsersMinutesNewestFirstAndATapOpensTheDetail() {
        Activity page = openPortal();
        ShadowLooper.idleMainLooper();

        RecyclerView mine = listOf(page, FlashMinutesPortalMineListFragment.class);
        // m3 is left out because another user made it, and m2, started at 2000, comes before m1,
        // started at 1000.
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals("Design review", text(mine, 0, R.id.tv_title));
        assertEquals("Weekly sync", text(mine, 1, R.id.tv_title));

        mine.getChildAt(1).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FlashMinutesDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", ((FlashMinutesDetailParams) next.getSerializableExtra("detailParams")).getMinutesId());
    }

    @Test
    public void rowsTellHowLongTheirStorageLasts() {
        Activity page = openPortal();
        ShadowLooper.idleMainLooper();

        RecyclerView mine = listOf(page, FlashMinutesPortalMineListFragment.class);
        // Row 0 is m2, with 0 days left, which reads "Expired"; row 1 is m1, with 3 days left.
        assertEquals("Expired", text(mine, 0, R.id.tv_expire));
        assertEquals(View.VISIBLE, mine.getChildAt(0).findViewById(R.id.expire_layout).getVisibility());
        assertEquals("Expires in 3 days", text(mine, 1, R.id.tv_expire));
    }

    @Test
    public void sharedListsOthersMinutesTheUserHoldsARightOn() {
        Map<Object, Long> rights = new LinkedHashMap<>();
        // The policy sits under task id 3, which is m3's, and gives the user's id the value 4.
        rights.put(Long.valueOf(uid), 4L);
        LocalServer.getInstance().table("minutes_policies").put(3L, rights);

        Activity page = openPortal();
        ShadowLooper.idleMainLooper();

        RecyclerView shared = listOf(page, FlashMinutesPortalSharedListFragment.class);
        assertEquals(1, shared.getAdapter().getItemCount());
        assertEquals("Budget", text(shared, 0, R.id.tv_title));
        // A record shared with the user does not change the count of the user's own list.
        assertEquals(2, listOf(page, FlashMinutesPortalMineListFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void anOfflineRecordingWhoseAudioStillWaitsOnThisDeviceShowsAsConverting() throws Exception {
        // A second reset drops m1 to m3, so the list holds only the two offline records.
        LocalServer.getInstance().reset();
        String device = com.alibaba.wukong.auth.AuthService.getInstance().getDeviceId();
        PortalTaskModel waiting = record("o1", 11L, "Offline one", uid, 2000L, -1);
        PortalTaskModel done = record("o2", 12L, "Offline two", uid, 1000L, -1);
        // Both records are alike (businessType 5, status 1, this device's id), and o1, started at
        // 2000, sorts above o2. Only task 11 gets a local audio folder and a saved record asking
        // for upload.
        for (PortalTaskModel offline : new PortalTaskModel[]{waiting, done}) {
            offline.businessType = 5;
            offline.status = 1;
            offline.deviceId = device;
            put(offline);
        }
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        java.io.File base = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        // The folder is named by task id 11 and holds one empty file.
        java.io.File folder = new java.io.File(base, "flashminutes/11");
        folder.mkdirs();
        new java.io.FileOutputStream(new java.io.File(folder, "0001_byte")).close();
        unnamed.ItemModel saved = new unnamed.ItemModel();
        saved.setTaskId(11L);
        saved.setNeedUploadFile(1L);
        new unnamed.FlashMinutesDataOperator().saveRecord(saved);

        Activity page = openPortal();
        RecyclerView mine = listOf(page, FlashMinutesPortalMineListFragment.class);
        // Polls instead of idling once: up to 250 rounds of running the looper and sleeping 20 ms
        // (about 5 s), until row 0's status reads "Converting". The list is laid out again each
        // round, and the null checks cover a row or status view that does not exist yet.
        for (int i = 0; i < 250 && !"Converting".equals(mine.getChildAt(0) == null || mine.getChildAt(0).findViewById(R.id.tv_status) == null
                ? null : text(mine, 0, R.id.tv_status)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            mine = listOf(page, FlashMinutesPortalMineListFragment.class);
        }
        assertEquals("Offline one", text(mine, 0, R.id.tv_title));
        assertEquals("Converting", text(mine, 0, R.id.tv_status));
        // Row 1 has no status view at all, so findViewById returns null.
        assertEquals(null, mine.getChildAt(1).findViewById(R.id.tv_status));
    }

    @Test
    public void deletingARecordFromItsMoreMenuTellsTheModuleWhichRecordWent() {
        ((PortalTaskModel) LocalServer.getInstance().table("minutes").get("m1")).businessOrder = "meet-1";
        // Gathers every intent sent to the delete action while the page runs.
        java.util.List<Intent> deleted = new java.util.ArrayList<>();
        android.content.BroadcastReceiver receiver = new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                deleted.add(intent);
            }
        };
        androidx.localbroadcastmanager.content.LocalBroadcastManager broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // Registered before the page opens and unregistered in finally, so a failing step leaves
        // no receiver behind for later tests.
        broadcasts.registerReceiver(receiver, new android.content.IntentFilter("com.flash.minutes.detail.delete"));
        try {
            Activity page = openPortal();
            ShadowLooper.idleMainLooper();
            // Row 1 is m1, the record that was given a business order above.
            listOf(page, FlashMinutesPortalMineListFragment.class).getChildAt(1).findViewById(R.id.iv_more).performClick();
            // Picks item 0 of the row's menu, then the positive button of the dialog that appears
            // next.
            shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        } finally {
            broadcasts.unregisterReceiver(receiver);
        }

        // Exactly one broadcast is expected: taskId "1" is m1's task id, bizOrder is the value set
        // above, and bizType "0" is the seeded businessType.
        assertEquals(1, deleted.size());
        assertEquals("1", deleted.get(0).getStringExtra("taskId"));
        assertEquals("meet-1", deleted.get(0).getStringExtra("bizOrder"));
        assertEquals("0", deleted.get(0).getStringExtra("bizType"));
    }
}

