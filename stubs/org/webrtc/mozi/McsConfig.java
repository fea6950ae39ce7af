// Stand-in for the vendor WebRTC fork (outside code, an engine): the media config of one native factory.
package org.webrtc.mozi;

public class McsConfig {
    public final long nativeFactory;

    public McsConfig(long nativeFactory) {
        this.nativeFactory = nativeFactory;
    }

    /** The media config of the room (JSON), the audio device's config, the switches and the TURN auth, as last given. */
    public volatile String config;
    public volatile String audioDeviceConfig;
    public volatile String turnAuthToken;
    public final java.util.Map<String, Boolean> graySwitches = new java.util.concurrent.ConcurrentHashMap<>();

    public void updateConfig(String config) {
        this.config = config;
    }

    public void updateAudioDeviceConfig(String config) {
        audioDeviceConfig = config;
    }

    public void updateGraySwitchKey(String key, boolean value) {
        graySwitches.put(key, value);
    }

    public void updateTurnAuthConfig(String token) {
        turnAuthToken = token;
    }
}
