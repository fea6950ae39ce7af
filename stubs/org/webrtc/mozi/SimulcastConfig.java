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
}
