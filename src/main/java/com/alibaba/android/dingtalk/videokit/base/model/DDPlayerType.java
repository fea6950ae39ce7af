package com.alibaba.android.dingtalk.videokit.base.model;

/** The kind of player that VideoKitInterface.createVideoKit makes. */
public enum DDPlayerType {
}
