// Stand-in for the live SDK's (outside code) constants: the pusher's network states.
package com.taobao.living.api;

public final class TBConstants {
    private TBConstants() {
    }

    /** The network state that the stream pusher reports while it pushes. */
    public enum TBLiveStreamNetworkStauts {
        NETWORK_NORMAL,
        NETWORK_POOR,
        NETWORK_DISCONNECTED
    }
}
