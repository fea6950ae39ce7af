/*
 * Two asynchronous calls, each taking its request model and a RequestHandler for the outcome;
 * snooze sends the task's bizId and minutes, disappear only the bizId.
 */
package com.alibaba.android.ding.task.service;

import com.alibaba.android.ding.task.idl.TaskNotificationCancelModel;
import com.alibaba.android.ding.task.idl.TaskNotificationSnoozeModel;
import com.selrovel.idl.client.RequestHandler;

/** The remote task service's notification methods. */
public interface IDLTaskService {
    void taskNotificationSnooze(TaskNotificationSnoozeModel model, RequestHandler<Void> handler);

    void taskNotificationDisappear(TaskNotificationCancelModel model, RequestHandler<Void> handler);
}
