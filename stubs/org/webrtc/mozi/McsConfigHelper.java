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

    /** Whether the engine measures the delay from end to end (not without the native engine). */
    public static class EndToEndDelayConfig {
        public boolean isEnabled() {
            return false;
        }
    }

    /** The SDK's switches. */
    public static class SdkConfig {
        public boolean isEnhanceStreamMute() {
            return false;
        }
    }

    /** The signalling's settings: this engine sends plain messages, not transactions. */
    public static class SignalConfig {
        public boolean isSupportTransaction() {
            return false;
        }
    }

    /** Simulcast's strings for the signalling; empty, as the engine takes no simulcast. */
    public static class SimulcastConfigHelper {
        public String simulcastSubscription2String() {
            return "";
        }

        public String simulcastStream2String(String trackId) {
            return "";
        }

        public String getFirstVideoTrackIdFromSessionDescription(String type, String sdp) {
            return "";
        }
    }

    private final EndToEndDelayConfig endToEndDelayConfig = new EndToEndDelayConfig();
    private final SdkConfig sdkConfig = new SdkConfig();
    private final SignalConfig signalConfig = new SignalConfig();
    private final SimulcastConfigHelper simulcastConfigHelper = new SimulcastConfigHelper();
    private final StatsConfig statsConfig = new StatsConfig();
    private final McsConfig nativeMcsConfig = new McsConfig(0L);

    public EndToEndDelayConfig getEndToEndDelayConfig() {
        return endToEndDelayConfig;
    }

    public McsConfig getNativeMcsConfig() {
        return nativeMcsConfig;
    }

    public SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public SignalConfig getSignalConfig() {
        return signalConfig;
    }

    public SimulcastConfigHelper getSimulcastConfigHelper() {
        return simulcastConfigHelper;
    }

    public StatsConfig getStatsConfig() {
        return statsConfig;
    }

    /** The H.264 encoder's settings: this engine has no hardware encoder to avoid or profile to force. */
    public static class H264Config {
        public boolean forceSWEncoder() {
            return false;
        }

        public boolean forceHighProfileForCamera() {
            return false;
        }

        public boolean forceHighProfileForScreen() {
            return false;
        }
    }

    /** Whether the engine carries all of a client's media over one uplink and one downlink connection (it does). */
    public static class OnePCConfig {
        public boolean isEnableOnePC() {
            return true;
        }
    }

    private final H264Config h264Config = new H264Config();
    private final OnePCConfig onePCConfig = new OnePCConfig();

    public H264Config getH264Config() {
        return h264Config;
    }

    public OnePCConfig getOnePCConfig() {
        return onePCConfig;
    }
}
