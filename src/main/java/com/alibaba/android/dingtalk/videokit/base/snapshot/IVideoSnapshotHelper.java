package com.alibaba.android.dingtalk.videokit.base.snapshot;

/** Takes still pictures of a playing video, handed out by VideoKitInterface.getSnapshotHelper. */
public interface IVideoSnapshotHelper {

    /** Saves a still of what the kit plays; the callback gets the file's path. */
    void takeSnapshot(com.alibaba.android.dingtalk.videokit.base.IVideoKit videoKit,
                      com.alibaba.android.dingtalk.videokit.base.listener.Callback<String> callback);

    /** Lets the helper's resources go. */
    void release();
}
