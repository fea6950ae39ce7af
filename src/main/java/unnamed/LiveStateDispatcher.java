/*
 * Follows the live's anchor state and tells each registered listener when that state changes.
 * Anchor-state data from the session sets the state, onLiveEnded forces the ended state, and a
 * refresh-view action after an end puts it back to not started. Every path goes through update,
 * which drops a repeat of the current number, so listeners hear each real change once.
 */
package unnamed;

import com.alibaba.android.avbase.data.ILiveDataListener;
import com.alibaba.android.avbase.data.LiveDataType;
import com.alibaba.android.avbase.event.ILiveActionListener;
import com.alibaba.android.avbase.event.LiveAction;
import com.alibaba.android.avbase.state.ILiveStateListener;
import com.alibaba.android.avbase.state.LiveState;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Follows the anchor's state of the live from the session's data and tells the state listeners of each change. */
public class LiveStateDispatcher implements ILiveActionListener, ILiveDataListener {
    private final List<ILiveStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts as not started; update swaps in a new object instead of changing this one.
     */
    private LiveState state = new LiveState(LiveState.UNSTART);

    public LiveState getState() {
        return state;
    }

    public void addListener(ILiveStateListener listener) {
        // Null and a listener already in the list are ignored. The copy-on-write list lets
        // listeners be added or removed while update is looping over them.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ILiveStateListener listener) {
        listeners.remove(listener);
    }

    public void onLiveEnded() {
        update(LiveState.ENDED);
    }

    @Override
    public void onLiveAction(LiveAction action, Object data) {
        // A refresh goes back to not started only after an end; in any other state it is ignored.
        if (action == LiveAction.LIVE_ACTION_REFRESH_VIEW && state.isEnded()) {
            update(LiveState.UNSTART);
        }
    }

    @Override
    public void onLiveData(LiveDataType type, Object data) {
        // Other data types, or a payload that is not a LiveStateInfo, leave the state as it is.
        if (type == LiveDataType.LIVE_DATA_ANCHOR_STATE && data instanceof LiveStateInfo) {
            update(((LiveStateInfo) data).state);
        }
    }

    public void destroy() {
        listeners.clear();
    }

    private void update(int newState) {
        // The same number as now makes no new object and calls no listener.
        if (newState == state.getState()) {
            return;
        }
        state = new LiveState(newState);
        for (ILiveStateListener listener : listeners) {
            listener.onLiveStateChanged(state);
        }
    }
}
