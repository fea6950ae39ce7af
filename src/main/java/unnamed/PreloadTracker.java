package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Times the card preloads of a scene ("message", "onebox"): where the cards came from (memory, database, fail) and how many. */
public final class PreloadTracker {
    private static final PreloadTracker INSTANCE = new PreloadTracker();
    private final Map<String, Long> starts = new ConcurrentHashMap<>();

    private PreloadTracker() {
    }

    public static PreloadTracker getInstance() {
        return INSTANCE;
    }

    public void start(String scene) {
        starts.put(scene, SystemClock.uptimeMillis());
    }

    /** The preload of the scene ended: the cards' source and count, with the time since its start. */
    public void record(String scene, String source, int count) {
        Long start = starts.remove(scene);
        long cost = start == null ? -1 : SystemClock.uptimeMillis() - start;
        Log.d("PreloadTracker", scene + " " + source + " count=" + count + " cost=" + cost);
    }
}
