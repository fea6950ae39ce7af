// Stand-in for the vendor WebRTC fork (outside code, an engine): one layer of the engine's simulcast bitrate table.
package org.webrtc.mozi;

public class SimulcastLayerConfig {
    private final long width;
    private final long height;
    private final long maxFramerate;
    private final long minBitrateKpbs;
    private final long maxBitrateKpbs;
    private final boolean enable;

    public SimulcastLayerConfig(long width, long height, long maxFramerate, long minBitrateKpbs, long maxBitrateKpbs,
                                boolean enable) {
        this.width = width;
        this.height = height;
        this.maxFramerate = maxFramerate;
        this.minBitrateKpbs = minBitrateKpbs;
        this.maxBitrateKpbs = maxBitrateKpbs;
        this.enable = enable;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getMaxFramerate() {
        return maxFramerate;
    }

    public long getMinBitrateKpbs() {
        return minBitrateKpbs;
    }

    public long getMaxBitrateKpbs() {
        return maxBitrateKpbs;
    }

    public boolean getEnable() {
        return enable;
    }
}
