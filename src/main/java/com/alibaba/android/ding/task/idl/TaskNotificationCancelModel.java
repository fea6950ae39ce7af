package com.alibaba.android.ding.task.idl;

/** Tells the server that a task's notification is gone from the user's screens. */
public class TaskNotificationCancelModel {
    public String bizId;
}
