package unnamed;

import com.alibaba.android.dingtalk.livebase.LiveListChangeListener;

/** The live list's notifier that the live module hands out: listeners added there are removed here. */
public final class LiveListManager extends LiveListNotifier {
    private static final LiveListManager INSTANCE = new LiveListManager();

    private LiveListManager() {
    }

    public static LiveListManager getInstance() {
        return INSTANCE;
    }

    public void removeListener(LiveListChangeListener listener) {
        listeners.remove(listener);
    }

    public void unregisterListener(LiveListChangeListener listener) {
        removeListener(listener);
    }
}
