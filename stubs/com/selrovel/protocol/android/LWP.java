// Stand-in for the long-link (LWP) network stack (outside code): the in-process server is always
// reachable, so a listener that is added is told at once that the link is connected.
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
}
