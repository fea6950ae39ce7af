package com.alibaba.android.mcslive.rtmp;

import java.nio.ByteBuffer;

/** Hears the recorded audio that an RTMP push sends. */
public interface AudioDataCallback {
    void onAudioData(ByteBuffer data, long presentationTimeUs);
}
