// Stand-in for the vendor WebRTC fork (outside code, an engine): reads the media config of one native factory.
package org.webrtc.mozi;

public class McsConfigHelper {
    public final long nativeFactory;

    public McsConfigHelper(long nativeFactory) {
        this.nativeFactory = nativeFactory;
    }

    // No native media engine runs here: it takes neither SFU audio nor send-side bandwidth estimation, nor any simulcast.
    private final AudioTransportConfig audioTransportConfig = new AudioTransportConfig(false, false);
    private final SimulcastConfig simulcastConfig = new SimulcastConfig(Long.MAX_VALUE);

    public AudioTransportConfig getAudioTransportConfig() {
        return audioTransportConfig;
    }

    public SimulcastConfig getSimulcastConfig() {
        return simulcastConfig;
    }
}
