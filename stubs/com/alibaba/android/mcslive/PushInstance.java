// Stand-in for the streaming SDK's RTMP pusher (a device: no stream leaves this machine): it keeps
// the address pushed to, whether it pushes, and how much audio and video it was handed.
package com.alibaba.android.mcslive;

import android.content.Context;

import java.nio.ByteBuffer;

import org.webrtc.mozi.EncodedImage;

public class PushInstance {
    private final Context context;
    private volatile String pushUrl;
    private volatile boolean pushing;
    private volatile boolean released;
    public volatile long audioBytes;
    public volatile int videoFrames;
    public volatile long lastVideoTimestamp;

    public PushInstance(Context context) {
        this.context = context;
    }

    /** Releases the pusher; it pushes no more. */
    public void a() {
        pushing = false;
        released = true;
    }

    /** Audio data to push. */
    public void c(ByteBuffer data, long presentationTimeUs) {
        if (pushing && data != null) {
            audioBytes += data.remaining();
        }
    }

    /** An encoded video frame to push, at its time from the push's first frame. */
    public void d(EncodedImage image, long timestamp) {
        if (pushing && image != null) {
            videoFrames++;
            lastVideoTimestamp = timestamp;
        }
    }

    /** Starts pushing to the address. */
    public void e(String streamKey, String url) {
        if (!released) {
            pushUrl = url;
            pushing = true;
        }
    }

    /** Stops pushing. */
    public void f() {
        pushing = false;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public boolean isPushing() {
        return pushing;
    }

    public boolean isReleased() {
        return released;
    }
}
