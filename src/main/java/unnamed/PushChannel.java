/*
 * Keeps the listeners for one type of push, skipping null and already-registered ones, and hands
 * each dispatched model to every listener in registration order. addListener and removeListener
 * only forward to register and unregister.
 */
package unnamed;

import com.alibaba.android.mcslive.push.IPushEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of one kind of push; dispatch hands a push to each of them. */
public final class PushChannel<T> {
    /**
     * Copy-on-write, so a register or unregister during dispatch leaves the running loop on its
     * snapshot.
     */
    private final List<IPushEventListener<T>> listeners = new CopyOnWriteArrayList<>();

    public void register(IPushEventListener<T> listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(IPushEventListener<T> listener) {
        listeners.remove(listener);
    }

    public void addListener(IPushEventListener<T> listener) {
        register(listener);
    }

    public void removeListener(IPushEventListener<T> listener) {
        unregister(listener);
    }

    public void dispatch(T model) {
        for (IPushEventListener<T> listener : listeners) {
            listener.onPushEvent(model);
        }
    }
}
