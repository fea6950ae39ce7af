// Stand-in for the vendor WebRTC fork (outside code, an engine): hears the engine's events.
package org.webrtc.mozi;

public interface McsStatsObserver {
    void onMcsEvent(McsEvent event);
}
