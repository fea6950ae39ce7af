package com.alibaba.android.mcslive.data;

/** The link-mic live's shared state types: its window layout and its list of applicants. */
public class LiveInfo {
    /** How the members' windows are laid out. */
    public enum LayoutType {
        BigSmall,
        Grid
    }

    /** Hears the applicants change. */
    public interface ApplyListChangeListener {
    }

    /** Hears the layout change. */
    public interface LayoutChangeListener {
    }

    public LiveInfo() {
    }

    /** A push session's live: made from the session's options. */
    public LiveInfo(unnamed.InitParams options) {
        bitrate = options.maxBitrate;
    }

    /** Seconds between two stats reports of the push; none when 0. */
    public int statsInterval;
    /** The push's bitrate (bits per second); 0 keeps the client's. */
    public long bitrate;
    private String pushUrl;
    private boolean frontMirror = true;
    private boolean mirrorSupported = true;
    private String cid;
    private String liveId;

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public boolean isFrontMirror() {
        return frontMirror;
    }

    public void setFrontMirror(boolean frontMirror) {
        this.frontMirror = frontMirror;
    }

    /** Whether the front camera's picture may be mirrored. */
    public boolean isMirrorSupported() {
        return mirrorSupported;
    }

    public void setCidAndLiveId(String cid, String liveId) {
        this.cid = cid;
        this.liveId = liveId;
    }

    public String getCid() {
        return cid;
    }

    public String getLiveId() {
        return liveId;
    }
}
