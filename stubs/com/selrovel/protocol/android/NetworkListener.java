// Stand-in for the long-link (LWP) network stack (outside code): a listener of the link's state.
package com.selrovel.protocol.android;

public interface NetworkListener {
    void onConnected();

    void onDisconnected(Exception e);

    /** A listener that ignores both events; callers override what they need. */
    class NetworkListenerAdapter implements NetworkListener {
        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(Exception e) {
        }
    }
}
