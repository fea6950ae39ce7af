/*
 * Anchor component that broadcasts data changes to its registered listeners in registration order.
 * The register, registerListener and addDataListener variants all reach the same list, and
 * destroying the component drops every listener.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.anchor.listener.IAnchorDataListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells the anchor's data listeners (the session, the presenter, the page's parts) what changed. */
public class LiveComponentListener extends AnchorComponent {
    /**
     * The list is copy-on-write, so a listener may unregister itself from inside onDataChanged
     * without breaking the loop.
     */
    private final List<IAnchorDataListener> listeners = new CopyOnWriteArrayList<>();

    public void addDataListener(IAnchorDataListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDataListener(IAnchorDataListener listener) {
        listeners.remove(listener);
    }

    public void register(IAnchorDataListener listener) {
        addDataListener(listener);
    }

    public void unregister(IAnchorDataListener listener) {
        removeDataListener(listener);
    }

    public void registerListener(IAnchorDataListener listener) {
        addDataListener(listener);
    }

    public void unregisterListener(IAnchorDataListener listener) {
        removeDataListener(listener);
    }

    public void notifyDataChanged(IAnchorDataListener.DataChangeType type) {
        for (IAnchorDataListener listener : listeners) {
            listener.onDataChanged(type);
        }
    }

    @Override
    public void onDestroy() {
        // After this, notifyDataChanged reaches no listener until listeners are added again.
        listeners.clear();
    }
}
