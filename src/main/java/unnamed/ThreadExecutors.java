/*
 * Keeps one instance per name in a static map, each wrapping a single daemon thread named
 * "executor-" plus the name. Tasks started under the same name run one at a time in the order they
 * were submitted.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Named background executors: each name has one worker thread that runs its tasks in order. */
public final class ThreadExecutors {
    private static final ConcurrentHashMap<String, ThreadExecutors> EXECUTORS = new ConcurrentHashMap<>();
    private final ExecutorService executor;

    private ThreadExecutors(final String name) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "executor-" + name);
            // Daemon threads do not keep the JVM running.
            thread.setDaemon(true);
            return thread;
        });
    }

    public static ThreadExecutors getExecutor(String name) {
        ThreadExecutors executors = EXECUTORS.get(name);
        if (executors == null) {
            ThreadExecutors created = new ThreadExecutors(name);
            // putIfAbsent settles a race: if another thread stored an executor first, that one is
            // returned and the new one is dropped, with its thread never started.
            executors = EXECUTORS.putIfAbsent(name, created);
            if (executors == null) {
                executors = created;
            }
        }
        return executors;
    }

    public void start(Runnable task) {
        executor.execute(task);
    }
}
