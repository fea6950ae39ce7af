/*
 * Runs tasks one after another, in submission order, on a single thread named after the executor,
 * and remembers that thread so callers can ask whether they run on it.
 */
package owt.base.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import owt.base.utils.ThreadUtils;

/** One named thread that runs the client's work in order. */
public class WorkExecutor implements Executor {
    public final String name;
    private final ExecutorService executor;
    private volatile Thread thread;

    public WorkExecutor(String name) {
        this.name = name;
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread t = ThreadUtils.createThreadFactory(name).newThread(runnable);
            // Recorded so isCurrentThread can compare against it; null until the first task is
            // submitted, and updated if the executor ever makes a replacement thread.
            thread = t;
            return t;
        });
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /** Queues the task behind those already queued. */
    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    public boolean isCurrentThread() {
        return Thread.currentThread() == thread;
    }
}
