/*
 * Holds one scheduled executor for the whole process, made when the class loads and never
 * replaced; every caller of getScheduler shares its single daemon thread.
 */
package owt.base.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import owt.base.utils.ThreadUtils;

/** The process-wide scheduler of the conference client's timers. */
public final class ThreadHelper {
    /**
     * Daemon, through ThreadUtils, so this thread alone does not keep the process running.
     */
    private static final ScheduledExecutorService SCHEDULER =
            Executors.newSingleThreadScheduledExecutor(ThreadUtils.createThreadFactory("owt-scheduler"));

    private ThreadHelper() {
    }

    public static ScheduledExecutorService getScheduler() {
        return SCHEDULER;
    }
}
