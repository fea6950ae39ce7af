package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import owt.base.LocalStream;
import owt.base.MediaConstraints;
import owt.base.OwtSessionConfig;
import owt.base.PCFactoryProxy;
import owt.base.VideoCapturer;

/** Makes the client's local streams: video from a capturer, audio when audio constraints are given. */
public class LocalStreamFactory {
    public final OwtSessionConfig sessionConfig;
    private final PCFactoryProxy.MediaStreamFactory mediaStreamFactory;
    public final List<LocalStream> streams = new CopyOnWriteArrayList<>();

    public LocalStreamFactory(OwtSessionConfig sessionConfig, PCFactoryProxy.MediaStreamFactory mediaStreamFactory) {
        this.sessionConfig = sessionConfig;
        this.mediaStreamFactory = mediaStreamFactory;
    }

    public LocalStream create(VideoCapturer capturer, MediaConstraints.AudioTrackConstraints audioOptions, Executor executor) {
        LocalStream stream = new LocalStream(mediaStreamFactory.createLocalMediaStream(audioOptions != null, capturer != null),
                capturer, audioOptions, executor);
        streams.add(stream);
        return stream;
    }

    /** The streams' media streams are disposed (their audio and video tracks end) and let go. */
    public void release() {
        for (LocalStream stream : streams) {
            stream.mediaStream.hasAudio = false;
            stream.mediaStream.dispose();
        }
        streams.clear();
    }
}
