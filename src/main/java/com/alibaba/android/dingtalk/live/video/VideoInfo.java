package com.alibaba.android.dingtalk.live.video;

/** The video that a video page plays: its id, address and length in milliseconds. */
public class VideoInfo {
    /** The clip id, which the share of a clip reads. */
    public final String clipId;
    private final String url;
    private final int duration;

    public VideoInfo(String id, String url, int duration) {
        this.clipId = id;
        this.url = url;
        this.duration = duration;
    }

    public String getId() {
        return clipId;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
