/*
 * Turns a video capturer and audio track constraints into one local stream wrapped for the client.
 */
package com.alibaba.android.mozisdk.mozi.client;

import owt.base.MediaConstraints;
import owt.base.VideoCapturer;

/** Makes a client's own streams. */
public interface McsStreamFactory {
    MoziLocalStream createLocalStream(VideoCapturer videoCapturer, MediaConstraints.AudioTrackConstraints audioCon);
}
