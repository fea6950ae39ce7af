package com.alibaba.alimei.framework.task;

/** How the mail SDK's task queue retries a task: on which networks, and what a final failure does. */
public final class AutoTryTaskPolicy {
    /** The networks a task may run on. */
    public enum AutoTryNetwork {
        All,
        Wifi
    }

    /** What happens to a task that failed its last try. */
    public enum AutoTryFailure {
        Delete,
        Keep
    }

    /** Hears a task that failed for good. */
    public interface AutoTryFailureHandler {
        void onFailure(unnamed.AccountTask task);
    }

    private AutoTryTaskPolicy() {
    }
}
