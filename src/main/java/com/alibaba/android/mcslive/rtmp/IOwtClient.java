package com.alibaba.android.mcslive.rtmp;

import owt.base.MediaConstraints;
import owt.base.OwtSessionConfig;
import owt.base.VideoCapturer;
import owt.conference.api.OwtClient;

/** The media client behind an RTMP push: it captures and encodes, and hands the media to its callbacks. */
public interface IOwtClient extends OwtClient {
    void setAudioCallback(AudioDataCallback callback);

    void setEncodedImageCallback(EncodedImageCallback callback);

    OwtSessionConfig getOwtSessionConfig();

    void leave();

    Object createLocalStream(VideoCapturer videoCapturer, MediaConstraints.AudioTrackConstraints audioConstraints);

    boolean isOnePC();

    void onBitrateUpdated(long bitrateBPS, byte kind, long sessionId);
}
