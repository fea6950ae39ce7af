package com.alibaba.dingtalk.fileservice.taskmgr;

/**
 * A queued file transfer. Its listener hears events by status: 2 progress, 3 finished,
 * 4 failed (with the exception), 5 paused.
 */
public abstract class Task {
    /** One event of a transfer; data is the file the transfer is of. */
    public static class TaskEvent {
        public final int status;
        public final String message;
        public final Task task;
        public Object data;
        public FileServiceException exception;

        public TaskEvent(int status, String message, Task task) {
            this.status = status;
            this.message = message;
            this.task = task;
        }
    }

    /** Hears a transfer's events. */
    public interface Listener<E> {
        void onNotify(E event);
    }

    public abstract void cancel();
}
