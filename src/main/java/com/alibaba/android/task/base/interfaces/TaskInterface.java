package com.alibaba.android.task.base.interfaces;

import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

/** The task module; it is there unless the configuration turns it off. */
public class TaskInterface {
    private static final TaskInterface INSTANCE = new TaskInterface();

    public static TaskInterface getInstance() {
        return INSTANCE;
    }

    public boolean isTaskEnabled() {
        return GaeaConfigInterface.getInstance().getBooleanValue("task", "task_enabled", true);
    }
}
