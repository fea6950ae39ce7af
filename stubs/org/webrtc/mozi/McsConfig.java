// Stand-in for the vendor WebRTC fork (outside code, an engine): the media config of one native factory.
package org.webrtc.mozi;

public class McsConfig {
    public final long nativeFactory;

    public McsConfig(long nativeFactory) {
        this.nativeFactory = nativeFactory;
    }

    /** The media config of the room (JSON), the audio device's config, the switches and the TURN auth: no native engine takes them here. */
    public void updateConfig(String config) {
    }

    public void updateAudioDeviceConfig(String config) {
    }

    public void updateGraySwitchKey(String key, boolean value) {
    }

    public void updateTurnAuthConfig(String token) {
    }
}
