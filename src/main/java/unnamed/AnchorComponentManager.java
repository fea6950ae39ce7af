/*
 * Keeps at most one component per class for an anchor session. Each component is made by
 * reflection the first time it is asked for and is bound to the shared AnchorData. The turn
 * methods pass each session event to every component made so far, in the order they were made.
 * destroy tells each component to clean up and then drops them all.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.live.anchor.AnchorData;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;

import java.util.LinkedHashMap;
import java.util.Map;

/** The anchor session's components, one of each type, made when first asked for. */
public class AnchorComponentManager {
    private final AnchorData data;
    /**
     * LinkedHashMap keeps the order of first request, and that is the order in which components
     * hear each event.
     */
    private final Map<Class<?>, AnchorComponent> components = new LinkedHashMap<>();

    public AnchorComponentManager(AnchorData data) {
        this.data = data;
    }

    public synchronized <T extends AnchorComponent> T getComponent(@NonNull Class<T> type) {
        AnchorComponent component = components.get(type);
        if (component == null) {
            try {
                // The component class needs a no-argument constructor. If it has none, or the
                // constructor throws, the caller gets an IllegalArgumentException and nothing is
                // stored.
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no component " + type.getName(), e);
            }
            component.attach(data);
            components.put(type, component);
        }
        return type.cast(component);
    }

    /**
     * Only components already made hear this event. A component asked for later misses the earlier
     * events.
     */
    public void onClientReady(ILinkMicClientInterface client) {
        for (AnchorComponent component : components.values()) {
            component.onClientReady(client);
        }
    }

    public void onLiveStatusChanged(AnchorData.LiveStatus status) {
        for (AnchorComponent component : components.values()) {
            component.onLiveStatusChanged(status);
        }
    }

    public void onAppForegroundChanged(boolean foreground) {
        for (AnchorComponent component : components.values()) {
            component.onAppForegroundChanged(foreground);
        }
    }

    public synchronized void destroy() {
        for (AnchorComponent component : components.values()) {
            component.onDestroy();
        }
        components.clear();
    }
}
