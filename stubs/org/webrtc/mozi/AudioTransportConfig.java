// Stand-in for the vendor WebRTC fork (outside code, an engine): the native engine's audio transport settings.
package org.webrtc.mozi;

public class AudioTransportConfig {
    private final boolean supportAudioSFU;
    private final boolean supportSendSideBwe;

    public AudioTransportConfig(boolean supportAudioSFU, boolean supportSendSideBwe) {
        this.supportAudioSFU = supportAudioSFU;
        this.supportSendSideBwe = supportSendSideBwe;
    }

    /** The engine takes one selected audio stream from the server (SFU audio). */
    public boolean isSupportAudioSFU() {
        return supportAudioSFU;
    }

    /** The engine estimates the bandwidth on the sending side. */
    public boolean isSupportSendSideBwe() {
        return supportSendSideBwe;
    }

    // The native transport's extras (red, csrc, rtt, ...): none without the native engine.
    public boolean isSupportOpusExtendInbandFec() {
        return false;
    }

    public boolean isFixSfuFailoverSsrc() {
        return false;
    }

    public boolean isSupportRed() {
        return false;
    }

    public boolean isSupportCSRC() {
        return false;
    }

    public boolean isSupportRoundTripRTT() {
        return false;
    }

    public boolean isSupportNewRedLogic() {
        return false;
    }

    public boolean isSupportLossRateBasedRR() {
        return false;
    }

    public boolean isSupportRTCPDelay() {
        return false;
    }
}
