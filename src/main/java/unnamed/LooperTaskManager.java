/*
 * Repeats a task on the main thread. start posts a tick after one interval, and each tick runs the
 * task and posts itself again while started is set. stop clears the flag and removes any pending
 * tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread every interval while started; trigger runs it at once. */
public class LooperTaskManager {
    private final long interval;
    private final Runnable task;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            task.run();
            if (started) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public LooperTaskManager(long interval, Runnable task) {
        this.interval = interval;
        this.task = task;
    }

    public void start() {
        if (!started) {
            started = true;
            // The first run comes after one interval, not at once. A second start while already
            // running does nothing, so ticks never double up.
            handler.postDelayed(tick, interval);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void trigger() {
        handler.removeCallbacks(tick);
        // The tick runs on the calling thread. If started, it posts the next tick one interval
        // later, which restarts the timing; if stopped, it only runs the task.
        tick.run();
    }
}
