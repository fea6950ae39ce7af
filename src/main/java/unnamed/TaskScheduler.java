package unnamed;

/** Schedules the meeting's background tasks; they run in order on the meeting's task thread. */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static void execute(Runnable task) {
        TaskRunner.execute(task);
    }

    private static final java.util.concurrent.ScheduledExecutorService SCHEDULER =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "live-stats");
                thread.setDaemon(true);
                return thread;
            });

    /** Runs the task after the delay, then once every period, until its future is cancelled. */
    public static java.util.concurrent.ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long delay, long period,
            java.util.concurrent.TimeUnit unit) {
        return SCHEDULER.scheduleAtFixedRate(task, delay, period, unit);
    }
}
