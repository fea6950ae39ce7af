package com.alibaba.android.ding.task.widget.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import com.selrovel.idl.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NotificationWindowManager;
import unnamed.TaskNotificationData;

/** A task's reminder window over the app: the detail opens the task's page, later asks when to remind again; the server hears both. */
@RunWith(RobolectricTestRunner.class)
public class TaskNotificationWindowViewCreatorTest {
    private static TaskNotificationData task(String bizId) {
        TaskNotificationData data = new TaskNotificationData();
        data.bizId = bizId;
        data.title = "Send the report";
        data.groupName = "Sales";
        data.timeText = "Today 18:00";
        data.url = "https://tasks.test/" + bizId;
        return data;
    }

    @Test
    public void theDetailOpensTheTaskAndLaterSnoozesItForThePickedHours() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TaskNotificationData first = task("t1");
        TaskNotificationWindowView window = (TaskNotificationWindowView) NotificationWindowManager.getInstance().showNotificationWindow(activity, first);
        assertEquals("Task reminder", window.titleView.getText().toString());
        assertEquals("Send the report", window.mainTextView.getText().toString());

        Button detail = (Button) window.actionsLayout.getChildAt(1);
        assertEquals("View details", detail.getText().toString());
        detail.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://tasks.test/t1", opened.getDataString());
        assertFalse(NotificationWindowManager.getInstance().isShowing(first));
        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("task.notificationGone").get("t1"));

        TaskNotificationData second = task("t2");
        window = (TaskNotificationWindowView) NotificationWindowManager.getInstance().showNotificationWindow(activity, second);
        window.actionsLayout.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("In 2 hours", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog.getListView()).performItemClick(1);
        ShadowLooper.idleMainLooper();
        long remindAt = (Long) LocalServer.getInstance().table("task.notificationSnoozed").get("t2");
        assertTrue(Math.abs(remindAt - System.currentTimeMillis() - 120 * 60_000L) < 60_000L);
        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("task.notificationGone").get("t2"));
    }
}
