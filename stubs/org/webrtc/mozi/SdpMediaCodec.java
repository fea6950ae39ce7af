// Stand-in for the vendor WebRTC fork (outside code, an engine): a codec that a session description offers (its rtpmap line: name, clock rate, profile).
package org.webrtc.mozi;

public class SdpMediaCodec {
    private final String name;
    private final int frequency;
    private final String profile;

    public SdpMediaCodec(String name, int frequency, String profile) {
        this.name = name;
        this.frequency = frequency;
        this.profile = profile;
    }

    public String getName() {
        return name;
    }

    public int getFrequency() {
        return frequency;
    }

    public String getProfile() {
        return profile;
    }
}
