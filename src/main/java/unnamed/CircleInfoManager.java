/*
 * Serves CircleInfo objects from one process-wide instance. Callers go through getInstance, then
 * getCircleInfo.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one CircleInfo per circle id, made on first use.
 */
public class CircleInfoManager {
    private static final CircleInfoManager INSTANCE = new CircleInfoManager();
    private final Map<Integer, CircleInfo> circles = new ConcurrentHashMap<>();

    public static CircleInfoManager getInstance() {
        return INSTANCE;
    }

    public CircleInfo getCircleInfo(int circleId) {
        // computeIfAbsent on a ConcurrentHashMap creates and stores atomically, so two threads
        // asking for a new id at once still share one CircleInfo.
        return circles.computeIfAbsent(circleId, CircleInfo::new);
    }
}
