package owt.conference.api;

/** Where a stream's video is drawn. */
public interface IRenderTarget {
}
