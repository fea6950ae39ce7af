// Stand-in for the vendor WebRTC fork (outside code, an engine): the native engine's simulcast settings.
package org.webrtc.mozi;

public class SimulcastConfig {
    private final long lowestValidVersion;

    public SimulcastConfig(long lowestValidVersion) {
        this.lowestValidVersion = lowestValidVersion;
    }

    /** The lowest simulcast version that the engine takes. */
    public long getLowestValidVersion() {
        return lowestValidVersion;
    }

    private volatile boolean simulcastEnabled;

    public boolean isSimulcastEnabled() {
        return simulcastEnabled;
    }

    /** Simulcast stays on only where the encoder takes it. */
    public void verifyVideoEncoderCapacity(boolean onePc, boolean encoderSupportsSimulcast) {
        if (!encoderSupportsSimulcast) {
            simulcastEnabled = false;
        }
    }

    /** The layers of a camera's and a screen's simulcast (none set: one layer is sent). */
    public volatile java.util.List<SimulcastLayerConfig> cameraBitrateTable;
    public volatile java.util.List<SimulcastLayerConfig> screenBitrateTable;

    public java.util.List<SimulcastLayerConfig> getCameraBitrateTable() {
        return cameraBitrateTable;
    }

    public java.util.List<SimulcastLayerConfig> getScreenBitrateTable() {
        return screenBitrateTable;
    }

    /** Simulcast stays on only for a source at least as large as its largest enabled layer. */
    public void verifySourcewResolution(int width, int height, boolean isScreenCast) {
        java.util.List<SimulcastLayerConfig> table = isScreenCast ? screenBitrateTable : cameraBitrateTable;
        if (table == null) {
            return;
        }
        for (SimulcastLayerConfig layer : table) {
            if (layer.getEnable() && Math.max(layer.getWidth(), layer.getHeight()) > Math.max(width, height)) {
                simulcastEnabled = false;
            }
        }
    }
}
