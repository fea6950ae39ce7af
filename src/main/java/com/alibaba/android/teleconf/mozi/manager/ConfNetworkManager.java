/*
 * Keeps one manager per meeting, made on the first getInstance for a session, which registers its
 * own adapter as a long-link network listener when it is built. A drop sets the disconnected flag
 * and calls each listener in turn. A reconnect only clears the flag and calls no one. The flag is
 * volatile, so a read on another thread sees the latest write from the network callback.
 */
package com.alibaba.android.teleconf.mozi.manager;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.NetworkListener;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The meeting's link to the server (the long link), one manager a meeting: its listeners hear when it drops. */
public final class ConfNetworkManager {
    private static final Map<IConfSession, ConfNetworkManager> MANAGERS = new WeakHashMap<>();

    /** Hears the meeting's link drop. */
    public interface ConfDisconnectedListener {
        void onConfDisconnected();
    }

    /**
     * Copy-on-write, so a listener can remove itself inside onConfDisconnected without breaking
     * the loop. add checks for the listener first, so each listener is called once per drop.
     */
    private final List<ConfDisconnectedListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean disconnected;

    private ConfNetworkManager() {
        LWP.addNetworkListener(new NetworkListener.NetworkListenerAdapter() {
            @Override
            public void onConnected() {
                disconnected = false;
            }

            @Override
            public void onDisconnected(Exception e) {
                disconnected = true;
                for (ConfDisconnectedListener listener : listeners) {
                    listener.onConfDisconnected();
                }
            }
        });
    }

    public static synchronized ConfNetworkManager getInstance(IConfSession session) {
        if (session == null) {
            return null;
        }
        ConfNetworkManager manager = MANAGERS.get(session);
        if (manager == null) {
            manager = new ConfNetworkManager();
            MANAGERS.put(session, manager);
        }
        return manager;
    }

    public boolean isDisconnected() {
        return disconnected;
    }

    public void addDisconnectedListener(ConfDisconnectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDisconnectedListener(ConfDisconnectedListener listener) {
        listeners.remove(listener);
    }
}
