package com.alibaba.android.mcslive.rtmp;

import org.webrtc.mozi.EncodedImage;

/** Hears the encoded video frames that an RTMP push sends. */
public interface EncodedImageCallback {
    void onEncodedImage(EncodedImage image, long timestamp);
}
