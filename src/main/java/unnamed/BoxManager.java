/*
 * Keeps one manager per Context in a shared map, filled by attach and read by from; each manager
 * counts binds and card failures per box id.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/** The pinned boxes of a screen: which were bound, and how often each box's card failed. One manager a screen. */
public class BoxManager {
    /**
     * Weak keys, so an entry goes away once its context is no longer strongly held; from returns
     * null for a context never attached.
     */
    private static final Map<Context, BoxManager> MANAGERS = new WeakHashMap<>();
    private final Map<String, Integer> exceptions = new ConcurrentHashMap<>();
    private final Map<String, Integer> binds = new ConcurrentHashMap<>();

    public static synchronized BoxManager from(Context context) {
        return MANAGERS.get(context);
    }

    public static synchronized void attach(Context context, BoxManager manager) {
        MANAGERS.put(context, manager);
    }

    public void onBoxBind(String boxId) {
        // The first bind stores 1 and each later bind adds 1, so the third bind of a box gives 3.
        binds.merge(boxId, 1, Integer::sum);
    }

    public void onBoxException(String boxId) {
        exceptions.merge(boxId, 1, Integer::sum);
    }

    public int getExceptionCount(String boxId) {
        Integer count = exceptions.get(boxId);
        // A box that never failed counts 0, not null.
        return count == null ? 0 : count;
    }
}
