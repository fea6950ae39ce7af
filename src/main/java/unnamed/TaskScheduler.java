package unnamed;

/** Schedules the meeting's background tasks; they run in order on the meeting's task thread. */
public final class TaskScheduler {
    private TaskScheduler() {
    }

    public static void execute(Runnable task) {
        TaskRunner.execute(task);
    }
}
