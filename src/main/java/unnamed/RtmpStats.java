package unnamed;

/** One report of an RTMP push: whether it pushes, its bitrate, and the media it was handed so far. */
public class RtmpStats {
    public boolean pushing;
    public long bitrate;
    public long audioBytes;
    public int videoFrames;
}
