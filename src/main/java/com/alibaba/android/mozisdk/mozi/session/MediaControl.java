package com.alibaba.android.mozisdk.mozi.session;

import com.alibaba.android.mozisdk.utils.DDCallback;

/** A session's own media: mic, camera, its facing and mirror, and the beauty filter. */
public interface MediaControl {
    boolean isMicOpen();

    void toggleMic(boolean open);

    boolean isCameraOpen();

    void toggleCamera(boolean open);

    boolean isFacingFront();

    void switchCamera(boolean front, DDCallback<Object> callback);

    void setCameraDefaultFacing(boolean front);

    void setMirror(boolean mirror);

    boolean isBeautifyEnabled();

    void setBeautifyEnabled(boolean enabled);
}
