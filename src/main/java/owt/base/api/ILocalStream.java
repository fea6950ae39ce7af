package owt.base.api;

/** The user's own stream, made from the camera and microphone. */
public interface ILocalStream extends IStream {
}
