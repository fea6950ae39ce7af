/*
 * A shared notifier, reachable as INSTANCE or instance (the same object), passes each message to
 * every registered listener in order of registration, on the caller's thread. The copy-on-write
 * list lets a listener register or unregister during notify; the loop runs over the list as it was
 * when notify began.
 */
package unnamed;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each push-channel message of the lives to the listeners registered for them. */
public class DataChangeNotifier {
    public static final DataChangeNotifier INSTANCE = new DataChangeNotifier();
    public static final DataChangeNotifier instance = INSTANCE;

    private final List<IDataChangedListener<PowerMessage>> listeners = new CopyOnWriteArrayList<>();

    public void register(IDataChangedListener<PowerMessage> listener) {
        // Null listeners and repeats are skipped, so each listener hears a message once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(IDataChangedListener<PowerMessage> listener) {
        listeners.remove(listener);
    }

    public void notify(PowerMessage message) {
        for (IDataChangedListener<PowerMessage> listener : listeners) {
            listener.onDataChanged(message);
        }
    }
}
