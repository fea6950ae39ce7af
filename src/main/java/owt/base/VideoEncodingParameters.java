package owt.base;

/** The video encoder's settings shared by every publication: its max bitrate (kbps, 0 for the engine's own). */
public class VideoEncodingParameters {
    public static int maxBitrate;
}
