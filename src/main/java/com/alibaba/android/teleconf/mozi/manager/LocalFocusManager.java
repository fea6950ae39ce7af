/*
 * Holds the focused picture per meeting, made on the first getInstance. get and of forward to
 * getInstance. All the add, register, remove and unregister methods reach the single listener
 * list, so any of them can be mixed. setFocusedNode stores the new node before it tells the
 * listeners, so a listener that reads getFocusedNode already sees the new node.
 */
package com.alibaba.android.teleconf.mozi.manager;

import com.alibaba.android.mozisdk.conf.ConfNode;
import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The picture that the user focused on this device (pinned to the large screen), for each
 * meeting, and who hears when the focus moves; null when nothing is focused.
 */
public final class LocalFocusManager {
    private static final Map<IConfSession, LocalFocusManager> MANAGERS = new WeakHashMap<>();

    private final CopyOnWriteArrayList<OnLocalFocusedNodeChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ConfNode focusedNode;

    private LocalFocusManager() {
    }

    public static synchronized LocalFocusManager getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        LocalFocusManager manager = MANAGERS.get(session);
        if (manager == null) {
            manager = new LocalFocusManager();
            MANAGERS.put(session, manager);
        }
        return manager;
    }

    public static LocalFocusManager get(IConfSession session) {
        return getInstance(session);
    }

    public static LocalFocusManager of(IConfSession session) {
        return getInstance(session);
    }

    public ConfNode getFocusedNode() {
        return focusedNode;
    }

    /** Focuses that picture (null takes the focus away); the listeners hear of a move. */
    public void setFocusedNode(ConfNode node) {
        // Changes are compared by reference: setting the same node again is silent, while an equal
        // but distinct node object notifies. For example, going from null to node A calls each
        // listener with (null, A), and from A to null with (A, null).
        ConfNode old = focusedNode;
        focusedNode = node;
        if (old != node) {
            for (OnLocalFocusedNodeChangeListener listener : listeners) {
                listener.onLocalFocusedNodeChange(old, node);
            }
        }
    }

    public void registerListener(OnLocalFocusedNodeChangeListener listener) {
        // addIfAbsent makes a repeated registration do nothing. The copy-on-write list lets a
        // listener unregister itself during a notification.
        listeners.addIfAbsent(listener);
    }

    public void unregisterListener(OnLocalFocusedNodeChangeListener listener) {
        listeners.remove(listener);
    }

    public void addListener(OnLocalFocusedNodeChangeListener listener) {
        registerListener(listener);
    }

    public void removeListener(OnLocalFocusedNodeChangeListener listener) {
        unregisterListener(listener);
    }

    public interface OnLocalFocusedNodeChangeListener {
        void onLocalFocusedNodeChange(ConfNode fromNode, ConfNode toNode);
    }

    public void addFocusedNodeChangeListener(OnLocalFocusedNodeChangeListener listener) {
        registerListener(listener);
    }

    public void removeFocusedNodeChangeListener(OnLocalFocusedNodeChangeListener listener) {
        unregisterListener(listener);
    }
}
