/*
 * Keeps the video page's listeners in a copy-on-write list and calls each one in order of addition
 * with the change type. A listener already in the list is not added again, and the list may change
 * during a notification without disturbing that loop.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.video.listener.IVideoDataListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of a video page's data changes. */
public class DataListenerComponent {
    private final List<IVideoDataListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(IVideoDataListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IVideoDataListener listener) {
        listeners.remove(listener);
    }

    public void notifyDataChanged(IVideoDataListener.DataChangeType changeType) {
        for (IVideoDataListener listener : listeners) {
            listener.onDataChanged(changeType);
        }
    }
}
