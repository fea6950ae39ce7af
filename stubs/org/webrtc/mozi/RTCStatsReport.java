// Stand-in for the vendor WebRTC fork (outside code, an engine): a stats report of a peer connection: its time and stats by id.
package org.webrtc.mozi;

import java.util.Map;

public class RTCStatsReport {
    private final long timestampUs;
    private final Map<String, Object> statsMap;

    public RTCStatsReport(long timestampUs, Map<String, Object> statsMap) {
        this.timestampUs = timestampUs;
        this.statsMap = statsMap;
    }
}
