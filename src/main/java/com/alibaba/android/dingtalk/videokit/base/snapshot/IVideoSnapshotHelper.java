package com.alibaba.android.dingtalk.videokit.base.snapshot;

/** Takes still pictures of a playing video, handed out by VideoKitInterface.getSnapshotHelper. */
public interface IVideoSnapshotHelper {
}
