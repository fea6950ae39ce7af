package com.alibaba.android.ding.task.widget.window;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.NotificationWindowManager;
import unnamed.TaskNotificationData;

/**
 * The page that a task's reminder shows over: the task of the extra "task_notification" (a
 * TaskNotificationData) shows in its reminder window at the top until the user handles it; the
 * page closes with nothing to show.
 */
public class TaskNotificationActivity extends AppCompatActivity {
    public static final String EXTRA_TASK_NOTIFICATION = "task_notification";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskNotificationData data = (TaskNotificationData) getIntent().getSerializableExtra(EXTRA_TASK_NOTIFICATION);
        if (data == null || data.getBizId() == null) {
            finish();
            return;
        }
        NotificationWindowManager.getInstance().showNotificationWindow(this, data);
    }
}
