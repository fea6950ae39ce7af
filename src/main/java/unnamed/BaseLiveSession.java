/*
 * Keeps one PlayerData for the session's whole life and three listener lists. dispatchActionEvent,
 * dispatchDataEvent and publishEvent each walk their own list in the order listeners were added.
 * onDestroy empties all three lists but leaves the data, scene and view type as they are.
 */
package unnamed;

import com.alibaba.android.avbase.data.ILiveDataListener;
import com.alibaba.android.avbase.data.LiveDataType;
import com.alibaba.android.avbase.data.PlayerData;
import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;
import com.alibaba.android.avbase.event.ILiveActionListener;
import com.alibaba.android.avbase.event.LiveAction;
import com.alibaba.android.avbase.scene.ILiveScene;
import com.alibaba.android.avbase.scene.LiveSceneViewType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base of a play session: the data of the live played, its scene, and its action, data and event listeners. */
public class BaseLiveSession {
    protected ILiveScene scene;
    private final PlayerData data = new PlayerData();
    /**
     * Copy-on-write lists let a listener add or remove listeners, itself included, during a
     * dispatch without an error; the running loop goes on over the snapshot taken when it began.
     */
    private final List<ILiveActionListener> actionListeners = new CopyOnWriteArrayList<>();
    private final List<ILiveDataListener> dataListeners = new CopyOnWriteArrayList<>();
    private final List<IEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private LiveSceneViewType sceneViewType;

    public PlayerData getData() {
        return data;
    }

    public void addLiveActionListener(ILiveActionListener listener) {
        // Null and an already present listener (by equals) are ignored, so each listener hears
        // each dispatch at most once.
        if (listener != null && !actionListeners.contains(listener)) {
            actionListeners.add(listener);
        }
    }

    public void removeLiveActionListener(ILiveActionListener listener) {
        // Removing a listener that is not in the list does nothing.
        actionListeners.remove(listener);
    }

    public void addDataListener(ILiveDataListener listener) {
        if (listener != null && !dataListeners.contains(listener)) {
            dataListeners.add(listener);
        }
    }

    public void removeDataListener(ILiveDataListener listener) {
        dataListeners.remove(listener);
    }

    public void dispatchActionEvent(LiveAction action, Object data) {
        for (ILiveActionListener listener : actionListeners) {
            listener.onLiveAction(action, data);
        }
    }

    public void dispatchDataEvent(LiveDataType type, Object data) {
        for (ILiveDataListener listener : dataListeners) {
            listener.onLiveData(type, data);
        }
    }

    public void publishEvent(Event event, Object data) {
        for (IEventListener listener : eventListeners) {
            listener.onEvent(event, data);
        }
    }

    /**
     * Only records the requested type; no switch happens and no listener is called here.
     */
    public void trySwitchSceneView(LiveSceneViewType type) {
        this.sceneViewType = type;
    }

    /**
     * Listeners added after this are kept and called again, since nothing marks the session as
     * destroyed.
     */
    public void onDestroy() {
        actionListeners.clear();
        dataListeners.clear();
        eventListeners.clear();
    }
}
