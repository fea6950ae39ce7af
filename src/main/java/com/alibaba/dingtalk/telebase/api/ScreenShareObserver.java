package com.alibaba.dingtalk.telebase.api;

/** Told when the meeting's screen sharing starts or stops. */
public interface ScreenShareObserver {
    void onScreeShareStateChange(ScreenShareState screenShareState);
}
