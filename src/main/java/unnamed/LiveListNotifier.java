package unnamed;

import com.alibaba.android.dingtalk.livebase.LiveListChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners of the live list; a listener is kept once. */
public class LiveListNotifier {
    protected final List<LiveListChangeListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(LiveListChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void registerListener(LiveListChangeListener listener) {
        addListener(listener);
    }
}
