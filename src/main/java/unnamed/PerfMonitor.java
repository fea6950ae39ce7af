package unnamed;

import android.util.Log;

import com.alibaba.alimei.framework.perf.MonitorPriority;

/** Marks performance points of the mail module in the log. */
public final class PerfMonitor {
    private PerfMonitor() {
    }

    public static void track(MonitorPriority priority, String module, String point) {
        Log.d("PerfMonitor", priority + " " + module + " " + point + " at " + android.os.SystemClock.uptimeMillis());
    }
}
