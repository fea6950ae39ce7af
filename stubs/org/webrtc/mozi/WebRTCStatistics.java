// Stand-in for the vendor WebRTC fork (outside code, an engine): the engine's statistics of one client; no time sync message is made here.
package org.webrtc.mozi;

public class WebRTCStatistics {
    public final McsConfig config;

    public WebRTCStatistics(McsConfig config) {
        this.config = config;
    }

    public void setMcsTimeSyncObserver(McsTimeSyncObserver observer) {
    }

    public void removetMcsTimeSyncObserver(McsTimeSyncObserver observer) {
    }
}
