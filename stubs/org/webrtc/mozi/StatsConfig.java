// Stand-in for the vendor WebRTC fork (outside code, an engine): the engine's stats settings (intervals in ms).
package org.webrtc.mozi;

public class StatsConfig {
    public long getUploadIntervalMs() {
        return 30000L;
    }

    public long getLevel() {
        return 1L;
    }

    public long getInnerStatsIntervalMs() {
        return 5000L;
    }

    public long getStatsIntervalMs() {
        return 5000L;
    }

    public int getUplinkNetworkCallbackCount() {
        return 3;
    }

    public boolean isEnableAudioBweStats() {
        return false;
    }
}
