/*
 * Keeps one folded flag per meeting, made on the first getInstance, and passes every setFolded
 * call on to the listeners. registerListener, addListener and their remove partners only forward
 * to addFoldStatusChangedListener and removeFoldStatusChangedListener, and of forwards to
 * getInstance, so all of them share one listener list and one map.
 */
package com.alibaba.android.teleconf.mozi.manager;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Whether a foldable device is folded, for each meeting, and who hears when that changes. */
public final class FoldStatusManager {
    private static final Map<IConfSession, FoldStatusManager> MANAGERS = new WeakHashMap<>();

    private final CopyOnWriteArrayList<OnFoldStatusChangedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean folded;

    private FoldStatusManager() {
    }

    public static synchronized FoldStatusManager getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        FoldStatusManager manager = MANAGERS.get(session);
        if (manager == null) {
            manager = new FoldStatusManager();
            MANAGERS.put(session, manager);
        }
        return manager;
    }

    public boolean isFolded() {
        return folded;
    }

    /** The device reports that it was folded or unfolded. */
    public void setFolded(boolean folded) {
        // Listeners hear every call, even one that repeats the current value, so calling
        // setFolded(true) twice notifies twice. The flag is written before the loop, so a listener
        // that reads isFolded sees the new value.
        this.folded = folded;
        for (OnFoldStatusChangedListener listener : listeners) {
            listener.onFoldStatusChanged(folded);
        }
    }

    public void addFoldStatusChangedListener(OnFoldStatusChangedListener listener) {
        // Adding a listener that is already present does nothing, so one remove takes it out
        // completely.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeFoldStatusChangedListener(OnFoldStatusChangedListener listener) {
        listeners.remove(listener);
    }

    public interface OnFoldStatusChangedListener {
        void onFoldStatusChanged(boolean folded);
    }

    public void registerListener(OnFoldStatusChangedListener listener) {
        addFoldStatusChangedListener(listener);
    }

    public void unregisterListener(OnFoldStatusChangedListener listener) {
        removeFoldStatusChangedListener(listener);
    }

    /** The meeting's manager (as getInstance); null without a meeting. */
    public static FoldStatusManager of(IConfSession session) {
        return getInstance(session);
    }

    public void addListener(OnFoldStatusChangedListener listener) {
        addFoldStatusChangedListener(listener);
    }

    public void removeListener(OnFoldStatusChangedListener listener) {
        removeFoldStatusChangedListener(listener);
    }
}
