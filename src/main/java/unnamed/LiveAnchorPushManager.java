/*
 * Process-wide registry that fans each anchor push out to the registered listeners in registration
 * order. The copy-on-write list lets listeners unregister while a push is being delivered.
 */
package unnamed;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the server's pushes to the anchor (status changes, commerce hints) to the listeners registered for them. */
public class LiveAnchorPushManager {
    public static final LiveAnchorPushManager INSTANCE = new LiveAnchorPushManager();

    private final List<IDataChangedListener<LiveAnchorPush>> listeners = new CopyOnWriteArrayList<>();

    public void register(IDataChangedListener<LiveAnchorPush> listener) {
        // Null and already-registered listeners are ignored, so each listener hears a push once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(IDataChangedListener<LiveAnchorPush> listener) {
        listeners.remove(listener);
    }

    public void notify(LiveAnchorPush push) {
        for (IDataChangedListener<LiveAnchorPush> listener : listeners) {
            listener.onDataChanged(push);
        }
    }
}
