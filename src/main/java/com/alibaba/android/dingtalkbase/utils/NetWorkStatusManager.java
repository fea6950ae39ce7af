/*
 * Keeps one shared instance that bridges callers' NetworkStatusListener objects to LWP network
 * listeners. Each registered listener gets its own LWP wrapper, kept in a map so that
 * unregistering removes exactly that wrapper. Only the connect and disconnect callbacks are
 * forwarded.
 */
package com.alibaba.android.dingtalkbase.utils;

import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.android.NetworkListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Tells its listeners when the long link (LWP) connects and disconnects. */
public final class NetWorkStatusManager {
    private static final NetWorkStatusManager INSTANCE = new NetWorkStatusManager();
    private final Map<NetworkStatusListener, NetworkListener> links = new ConcurrentHashMap<>();

    private NetWorkStatusManager() {
    }

    public static NetWorkStatusManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(final NetworkStatusListener listener) {
        // Null or already registered listeners are ignored, so each listener is wrapped and added
        // to LWP at most once.
        if (listener == null || links.containsKey(listener)) {
            return;
        }
        NetworkListener link = new NetworkListener() {
            @Override
            public void onConnected() {
                // The map check silences a wrapper that still receives events after its listener
                // was unregistered.
                if (links.containsKey(listener)) {
                    listener.onLwpConnect();
                }
            }

            @Override
            public void onDisconnected(Exception e) {
                if (links.containsKey(listener)) {
                    listener.onLwpDisConnect();
                }
            }
        };
        // Stored before being added to LWP, so an immediate callback passes the map check.
        links.put(listener, link);
        LWP.addNetworkListener(link);
    }

    public void unregisterListener(NetworkStatusListener listener) {
        NetworkListener link = listener == null ? null : links.remove(listener);
        if (link != null) {
            LWP.removeNetworkListener(link);
        }
    }

    /** Hears the state of the network and of the long link. */
    public abstract static class NetworkStatusListener {
        public abstract void onNetworkAvailable();

        public abstract void onNetworkFail();

        public abstract void onLwpConnecting();

        public abstract void onLwpConnect();

        public abstract void onLwpDisConnect();
    }
}
