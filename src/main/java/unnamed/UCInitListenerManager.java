/*
 * Holds one process-wide list of setup listeners, reached through getInstance(); the list is
 * copy-on-write, so callers may iterate it while others add or remove.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the web core's setup. */
public final class UCInitListenerManager {
    private static final UCInitListenerManager INSTANCE = new UCInitListenerManager();
    private final List<UCInitListener> listeners = new CopyOnWriteArrayList<>();

    private UCInitListenerManager() {
    }

    public static UCInitListenerManager getInstance() {
        return INSTANCE;
    }

    public List<UCInitListener> getListeners() {
        return listeners;
    }
}
