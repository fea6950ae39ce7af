package unnamed;

import android.os.SystemClock;

/** Drops taps that come within half a second of the last one recorded. */
public class ClickThrottle {
    private static final long INTERVAL_MS = 500L;
    private long last = -INTERVAL_MS;

    public boolean isThrottled() {
        return SystemClock.elapsedRealtime() - last < INTERVAL_MS;
    }

    public void record() {
        last = SystemClock.elapsedRealtime();
    }
}
