package owt.base;

/** A source of video frames for a local stream. */
public interface VideoCapturer {
}
