/*
 * Opens the task reminder window through the launcher's "IM: task reminder" entry and taps its two
 * action buttons. The button at index 1, "View details", starts an activity for the task's URL,
 * dismisses the window and records the task as gone on the server. The button at index 0 opens a
 * list whose second item snoozes the task by two hours. TASK is one static object shared by both
 * tests, so tearDown cancels its window and removes both server entries before the next test runs.
 */
package com.alibaba.android.ding.task.widget.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.selrovel.idl.server.LocalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.NotificationWindowManager;
import unnamed.TaskNotificationData;

/** The launcher's task reminder over the app: the detail opens the task's page, later asks when to remind again; the server hears both. */
@RunWith(RobolectricTestRunner.class)
public class TaskNotificationWindowViewCreatorTest {
    /**
     * Shared by both tests; its bizId "task-1" is the key in both server tables.
     */
    private static final TaskNotificationData TASK = new TaskNotificationData();

    static {
        TASK.bizId = "task-1";
    }

    /** The reminder window that the launcher's entry shows over its page. */
    private static TaskNotificationWindowView open(Activity[] page) {
        // The activity goes back through the array because the method returns the window, and
        // callers need the page to read started intents or finish it.
        page[0] = com.alibaba.android.rimet.LauncherTest.open("IM: task reminder");
        ViewGroup decor = (ViewGroup) page[0].getWindow().getDecorView();
        // The window is taken to be the decor view's last-added child.
        return (TaskNotificationWindowView) decor.getChildAt(decor.getChildCount() - 1);
    }

    @After
    public void tearDown() {
        // Leaves isShowing(TASK) false for the next test.
        NotificationWindowManager.getInstance().cancelNotificationWindowByUser(TASK);
        LocalServer.getInstance().table("task.notificationGone").remove("task-1");
        LocalServer.getInstance().table("task.notificationSnoozed").remove("task-1");
    }

    @Test
    public void theDetailOpensTheTaskAndLaterSnoozesItForThePickedHours() {
        Activity[] page = new Activity[1];
        TaskNotificationWindowView window = open(page);
        assertTrue(NotificationWindowManager.getInstance().isShowing(TASK));
        assertEquals("Task reminder", window.titleView.getText().toString());
        assertEquals("Send the report", window.mainTextView.getText().toString());

        // Index 1 is the detail action and index 0 is the later action.
        Button detail = (Button) window.actionsLayout.getChildAt(1);
        assertEquals("View details", detail.getText().toString());
        detail.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(page[0]).getNextStartedActivity();
        assertEquals("https://tasks.example/task-1", opened.getDataString());
        assertFalse(NotificationWindowManager.getInstance().isShowing(TASK));
        assertEquals(Boolean.TRUE, LocalServer.getInstance().table("task.notificationGone").get("task-1"));

        // After the detail dismissed the first window, the entry is opened again for a fresh one.
        window = open(page);
        window.actionsLayout.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("In 2 hours", dialog.getListView().getAdapter().getItem(1));
        shadowOf(dialog.getListView()).performItemClick(1);
        ShadowLooper.idleMainLooper();
        long remindAt = (Long) LocalServer.getInstance().table("task.notificationSnoozed").get("task-1");
        // Two hours is 120 × 60,000 = 7,200,000 ms after now, and a one-minute tolerance covers
        // the time between the click and this check.
        assertTrue(Math.abs(remindAt - System.currentTimeMillis() - 120 * 60_000L) < 60_000L);
        assertFalse(NotificationWindowManager.getInstance().isShowing(TASK));
    }

    @Test
    public void theDetailTappedWithNoPageInFrontOpensNothing() {
        Activity[] page = new Activity[1];
        TaskNotificationWindowView window = open(page);
        // Finishing the page before the tap means no activity is started, yet the window is still
        // dismissed.
        page[0].finish();
        window.actionsLayout.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(null, shadowOf(page[0]).getNextStartedActivity());
        assertFalse(NotificationWindowManager.getInstance().isShowing(TASK));
    }
}
