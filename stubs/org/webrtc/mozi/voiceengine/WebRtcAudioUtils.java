// Stand-in for the vendor WebRTC fork (outside code, a device): the audio defaults.
package org.webrtc.mozi.voiceengine;

public class WebRtcAudioUtils {
    private static int defaultSampleRateHz = 48000;

    public static synchronized void setDefaultSampleRateHz(int sampleRateHz) {
        defaultSampleRateHz = sampleRateHz;
    }
}
