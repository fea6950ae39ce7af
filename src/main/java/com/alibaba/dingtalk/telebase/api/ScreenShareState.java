package com.alibaba.dingtalk.telebase.api;

/** Whether the meeting shares a screen now. */
public enum ScreenShareState {
    NotSharing,
    Sharing
}
