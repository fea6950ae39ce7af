package com.alibaba.dingtalk.flashminutes.detail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.detail.uploadfile.CircleProgressView;
import com.alibaba.dingtalk.flashminutes.offline.event.OfflineFlashMinutesEventCode;
import com.selrovel.idl.server.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.FlashMinutesDataOperator;
import unnamed.FlashMinutesManager;
import unnamed.ItemModel;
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

    private static Activity openPage() throws InterruptedException {
        Activity page = LauncherTest.open("Flash minutes: upload file");
        ShadowLooper.idleMainLooper();
        drainDatabaseThread();
        return page;
    }

    @Test
    public void thePageShowsTheTasksUploadProgressAndOpensTheDetailOnceTheRecordingIsStored() throws Exception {
        ItemModel stored = new ItemModel();
        stored.setTaskId(1L);
        stored.setAllFilesNum(4);
        stored.setUpdatedFilesNum(1);
        stored.setUploadPercentage(0.25f);
        new FlashMinutesDataOperator().saveRecord(stored);

        Activity page = openPage();
        assertEquals("25%", ((CircleProgressView) page.findViewById(R.id.progress_bar)).getProgressText());
        assertEquals("Uploading the recording, keep the app open", ((TextView) page.findViewById(R.id.tv_hint)).getText().toString());
        assertEquals("Weekly sync", ((TextView) page.findViewById(R.id.title_container).findViewById(R.id.title)).getText().toString());

        FlashMinutesManager.INSTANCE.getService(1L).sendEvent(OfflineFlashMinutesEventCode.STATUS_RECORD_STOP_SUCCESS);
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        Intent detail = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FlashMinutesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", ((FlashMinutesDetailParams) detail.getSerializableExtra("detailParams")).getTaskId());
    }

    @Test
    public void losingTheNetworkTellsThatTheRecordingWaitsOnThePhone() throws Exception {
        Activity page = openPage();

        FlashMinutesManager.INSTANCE.getService(1L).sendEvent(OfflineFlashMinutesEventCode.STATUS_OFFLINE_RECORD);
        ShadowLooper.idleMainLooper();
        assertEquals("No network: the recording is kept on this phone and uploads once you are online",
                ((TextView) page.findViewById(R.id.tv_hint)).getText().toString());
        FlashMinutesManager.INSTANCE.getService(1L).sendEvent(OfflineFlashMinutesEventCode.STATUS_UPLOAD_AUDIO_DATA);
        ShadowLooper.idleMainLooper();
        assertEquals("Uploading the recording, keep the app open", ((TextView) page.findViewById(R.id.tv_hint)).getText().toString());
    }
}
