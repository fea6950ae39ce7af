package unnamed;

import android.os.SystemClock;

/** One timed operation of a client in a room: started, then ended with its error or none. */
public class MonitorSpan {
    public final String roomId;
    public final String name;
    public final long start = SystemClock.elapsedRealtime();
    public long end;
    public DDError error;

    public MonitorSpan(String roomId, String name) {
        this.roomId = roomId;
        this.name = name;
    }

    public void end(DDError error) {
        this.end = SystemClock.elapsedRealtime();
        this.error = error;
    }
}
