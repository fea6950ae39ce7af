/*
 * Keeps a process-wide set of listeners for the live's IM changes. Adding ignores null and
 * duplicates, and the copy-on-write list allows adding and removing while the list is being
 * iterated.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.im.LiveChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners registered for the live's IM changes (its messages). */
public class LiveChangeManager {
    private static final LiveChangeManager INSTANCE = new LiveChangeManager();

    private final List<LiveChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static LiveChangeManager getInstance() {
        return INSTANCE;
    }

    public void addListener(LiveChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(LiveChangeListener listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }
}
