/*
 * Wraps a local engine stream with its capturer, audio constraints and executor. Audio and video
 * presence are read straight from the engine stream, and the source is always reported as camera
 * plus microphone.
 */
package owt.base;

import java.util.concurrent.Executor;

import org.webrtc.mozi.MediaStream;

import owt.base.api.ILocalStream;

/** The user's own stream from a capturer (video) and the microphone (audio). */
public class LocalStream extends Stream implements ILocalStream {
    public final VideoCapturer capturer;
    public final MediaConstraints.AudioTrackConstraints audioConstraints;
    public final Executor executor;
    /**
     * Public mutable defaults: 640x480 at 15 frames per second.
     */
    public int resolutionWidth = 640;
    public int resolutionHeight = 480;
    public int frameRate = 15;
    private final StreamSourceInfo sourceInfo;

    public LocalStream(MediaStream mediaStream, VideoCapturer capturer, MediaConstraints.AudioTrackConstraints audioConstraints,
                       Executor executor) {
        this.mediaStream = mediaStream;
        // The id is copied from the engine stream, so a null mediaStream fails here.
        this.id = mediaStream.getId();
        this.capturer = capturer;
        this.audioConstraints = audioConstraints;
        this.executor = executor;
        sourceInfo = new StreamSourceInfo(VideoSourceInfo.CAMERA, AudioSourceInfo.MIC);
    }

    @Override
    public boolean hasAudio() {
        return mediaStream.hasAudio;
    }

    @Override
    public boolean hasVideo() {
        return mediaStream.hasVideo;
    }

    public StreamSourceInfo getStreamSourceInfo() {
        return sourceInfo;
    }

    /** The tracks are made on the client's thread; the callback hears when they are. */
    public void prepareForPublish(ActionCallback<Void> callback) {
        // Reports success later on the executor with a null result; a null callback throws there,
        // not here.
        executor.execute(() -> callback.onSuccess(null));
    }

    public void disableVideo() {
        // Clears only the engine stream's enabled flag; hasVideo still answers from hasVideo.
        mediaStream.videoEnabled = false;
    }
}
