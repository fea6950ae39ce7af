/*
 * A process-wide Observer that passes conversion events on to registered ConvertListeners.
 * Observables call update, which copies the listener list under its lock and then notifies each
 * listener whose declared event types contain the event type of the ConvertObservable, compared by
 * getValue(). Adding and removing listeners take the same lock, and null listeners are ignored.
 * Notifications that do not come from a ConvertObservable are dropped.
 */
package unnamed;

import com.alibaba.laiwang.photokit.convert.ConvertEventType;

import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

public class ConvertListenerHub implements Observer {
    public static volatile ConvertListenerHub instance;
    public final Vector<ConvertListener> listeners = new Vector<ConvertListener>();

    public static ConvertListenerHub getInstance() {
        // This uses double-checked locking: the volatile field makes the instance created inside
        // the lock visible to threads that read it without locking.
        if (instance == null) {
            synchronized (ConvertListenerHub.class) {
                if (instance == null) {
                    instance = new ConvertListenerHub();
                }
            }
        }
        return instance;
    }

    public void addListener(ConvertListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConvertListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void update(Observable observable, Object event) {
        if ((observable instanceof ConvertObservable)) {
            ConvertObservable convertObservable = (ConvertObservable) observable;
            Vector<ConvertListener> listenersCopy;
            synchronized (listeners) {
                // Because listeners are notified from a copy, a callback can add or remove
                // listeners without disturbing the loop, and callbacks run outside the lock.
                listenersCopy = new Vector<ConvertListener>(listeners);
            }
            for (ConvertListener listener : listenersCopy) {
                if (null == listener) {
                    continue;
                }
                // A listener that lists the same event type twice gets called twice for one event.
                for (ConvertEventType type : listener.getEventTypes()) {
                    if (type.getValue() == convertObservable.getEventType().getValue()) {
                        listener.onConvertEvent(convertObservable);
                    }
                }
            }
        }
    }
}
