/*
 * Checks that opening the offline recording entry from the launcher starts the recorder and queues
 * a start of the foreground service, then creates that service by hand and inspects the
 * notification it posts. The shared state is the FlashMinutesManager singleton and the UserContext
 * profile. Both are reset around every test, so a running recorder or a saved nick cannot reach
 * another test.
 */
package com.alibaba.dingtalk.flashminutes.offline.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;

import com.alibaba.android.rimet.LauncherTest;
import com.alibaba.dingtalk.flashminutes.offline.activity.OfflineFlashMinutesBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import unnamed.FlashMinutesManager;
import com.alibaba.android.dingtalk.userbase.UserContext;
import com.alibaba.android.dingtalk.userbase.model.UserProfileExtensionObject;

/** The recording service that the recording page starts: a notification that names the recording user and opens the record page. */
@RunWith(RobolectricTestRunner.class)
public class FlashMinutesRecordForegroundServiceTest {

    /**
     * Runs both before and after each test, so the state is reset even when a test fails midway.
     */
    @Before
    @After
    public void releaseTheRecording() {
        FlashMinutesManager.INSTANCE.releaseAll();
        UserContext.getInstance().saveProfileExtension(null);
    }

    @Test
    public void theRecordingStartsAServiceWithAnUndismissableNotificationOfTheRecordingUser() {
        Application app = RuntimeEnvironment.getApplication();
        // The saved profile's nick is what the notification title must carry, giving "Ann is
        // recording" below.
        UserProfileExtensionObject ann = new UserProfileExtensionObject();
        ann.uid = 1L;
        ann.nick = "Ann";
        UserContext.getInstance().saveProfileExtension(ann);

        // Opening the entry starts recording, but Robolectric only records the service start as an
        // intent and does not create the service. That is why the service is built from that
        // intent below.
        LauncherTest.open("Flash minutes: offline recording");
        assertTrue(FlashMinutesManager.INSTANCE.getRecorder().isRecording());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FlashMinutesRecordForegroundService.class.getName(), started.getComponent().getClassName());

        FlashMinutesRecordForegroundService service =
                Robolectric.buildService(FlashMinutesRecordForegroundService.class, started).create().get();
        // START_NOT_STICKY tells the system not to recreate the service after its process is
        // killed.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(started, 0, 1));
        ShadowService shadow = shadowOf(service);
        Notification notification = shadow.getLastForegroundNotification();
        assertEquals(13432425, shadow.getLastForegroundNotificationId());
        assertEquals("Ann is recording", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Recording", notification.extras.getString(Notification.EXTRA_TEXT));
        // Masking with FLAG_NO_CLEAR tests that single bit whatever other flags are set, so the
        // user cannot clear the notification.
        assertNotEquals(0, notification.flags & Notification.FLAG_NO_CLEAR);
        assertEquals("dt_channel_mute", notification.getChannelId());
        // The content intent is a PendingIntent, and its shadow hands back the wrapped Intent
        // whose target must be the record page.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(OfflineFlashMinutesBaseActivity.class.getName(), opens.getComponent().getClassName());
    }
}
