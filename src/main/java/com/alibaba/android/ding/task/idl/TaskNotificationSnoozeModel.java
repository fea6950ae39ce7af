package com.alibaba.android.ding.task.idl;

/** Asks the server to remind of a task's notification again after the minutes. */
public class TaskNotificationSnoozeModel {
    public String bizId;
    public int minutes;
}
