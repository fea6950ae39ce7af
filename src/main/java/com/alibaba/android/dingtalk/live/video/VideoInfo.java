package com.alibaba.android.dingtalk.live.video;

/** The video that a video page plays: its id, address and length in milliseconds. */
public class VideoInfo {
    private final String id;
    private final String url;
    private final int duration;

    public VideoInfo(String id, String url, int duration) {
        this.id = id;
        this.url = url;
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
