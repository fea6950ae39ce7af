package com.alibaba.android.rimet;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Waits for the work that the app's code hands off the main thread, not for a clock: what the main
 * looper has due, the threads that the code starts under the names given (each runs its task and
 * ends), and the base framework's thread groups (the "THREAD" artifact's pools), again until none
 * of them has anything left. Only a hang (a thread or group still busy after minutes) fails here.
 */
public final class BackgroundWork {
    /** The threads that the card store starts for its database and its dynamic data. */
    public static final String[] CARD_STORE = {"DataSourceRepository", "DynamicDataSource"};

    private static final long HANG_MS = TimeUnit.MINUTES.toMillis(3);

    private BackgroundWork() {
    }

    /** Runs the main looper's due tasks and waits for the named threads and the thread groups, until all of them are idle. */
    public static void idle(String... threads) {
        List<String> names = Arrays.asList(threads);
        boolean worked;
        do {
            ShadowLooper.idleMainLooper();
            worked = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (names.contains(thread.getName())) {
                    join(thread);
                    worked = true;
                }
            }
            for (ExecutorService group : threadGroups().values()) {
                worked |= awaitIdle((ThreadPoolExecutor) group);
            }
        } while (worked || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Steps the main looper's clock 50 ms at a time (at most a minute of it), each step's work done
     * (idle), until done holds; the caller checks it.
     */
    public static void until(BooleanSupplier done, String... threads) {
        idle(threads);
        for (int step = 0; step < 1200 && !done.getAsBoolean(); step++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            idle(threads);
        }
    }

    /** Waits for the threads of the given names alone, the main looper left as it is. */
    public static void join(String... threads) {
        List<String> names = Arrays.asList(threads);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (names.contains(thread.getName())) {
                join(thread);
            }
        }
    }

    private static void join(Thread thread) {
        try {
            thread.join(HANG_MS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue("thread " + thread.getName() + " still runs", !thread.isAlive());
    }

    /** Waits until the pool has run every task handed to it; whether it had any to run. */
    private static boolean awaitIdle(ThreadPoolExecutor pool) {
        long deadline = System.currentTimeMillis() + HANG_MS;
        boolean busy = false;
        while (pool.getTaskCount() != pool.getCompletedTaskCount()) {
            busy = true;
            assertTrue("a thread group still runs", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return busy;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, ExecutorService> threadGroups() {
        try {
            Field groups = com.alibaba.doraemon.threadpool.Thread.class.getDeclaredField("GROUPS");
            groups.setAccessible(true);
            return (Map<String, ExecutorService>) groups.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
