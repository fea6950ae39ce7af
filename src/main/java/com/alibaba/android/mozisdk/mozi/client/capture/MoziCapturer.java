package com.alibaba.android.mozisdk.mozi.client.capture;

/** A media client's capturer of one source, under the publish channel's key ("camera", "screen-cast"). */
public interface MoziCapturer {
    String getCaptureKey();
}
