// Stand-in for the long-link (LWP) network stack (outside code): the in-process server is always
// reachable, so a listener that is added is told at once that the link is connected; a test's own
// call can drop the link and bring it back.
package com.selrovel.protocol.android;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LWP {
    private static final List<NetworkListener> LISTENERS = new CopyOnWriteArrayList<>();

    private LWP() {
    }

    public static void addNetworkListener(NetworkListener listener) {
        LISTENERS.add(listener);
        listener.onConnected();
    }

    public static void removeNetworkListener(NetworkListener listener) {
        LISTENERS.remove(listener);
    }

    /** The link drops, as when the network is lost: each listener is told. */
    public static void disconnect(Exception cause) {
        for (NetworkListener listener : LISTENERS) {
            listener.onDisconnected(cause);
        }
    }

    /** The link is back: each listener is told that it is connected. */
    public static void reconnect() {
        for (NetworkListener listener : LISTENERS) {
            listener.onConnected();
        }
    }

    /** Whether the link connects from mainland China (the device's region). */
    public static boolean isFromChina() {
        return "CN".equals(java.util.Locale.getDefault().getCountry());
    }

    /** The server's time in milliseconds: the in-process server runs on this machine's clock. */
    public static long currentServerTime() {
        return System.currentTimeMillis();
    }
}
