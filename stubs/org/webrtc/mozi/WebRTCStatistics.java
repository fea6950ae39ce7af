// Stand-in for the vendor WebRTC fork (outside code, an engine): the engine's statistics of one client; it hands its time sync messages to the observer.
package org.webrtc.mozi;

public class WebRTCStatistics {
    public final McsConfig config;
    private volatile McsTimeSyncObserver timeSyncObserver;

    public WebRTCStatistics(McsConfig config) {
        this.config = config;
    }

    public void setMcsTimeSyncObserver(McsTimeSyncObserver observer) {
        timeSyncObserver = observer;
    }

    public void removetMcsTimeSyncObserver(McsTimeSyncObserver observer) {
        if (timeSyncObserver == observer) {
            timeSyncObserver = null;
        }
    }

    public McsTimeSyncObserver getMcsTimeSyncObserver() {
        return timeSyncObserver;
    }
}
