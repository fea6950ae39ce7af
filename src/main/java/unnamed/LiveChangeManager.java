package unnamed;

import com.alibaba.android.dingtalk.live.im.LiveChangeListener;
import com.alibaba.android.dingtalk.live.im.model.LiveMessageObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the live's IM changes (its messages) to the listeners registered for them. */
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
        listeners.remove(listener);
    }

    public void notifyMessages(List<LiveMessageObject> messages) {
        for (LiveChangeListener listener : listeners) {
            listener.onDataChange(messages);
        }
    }
}
