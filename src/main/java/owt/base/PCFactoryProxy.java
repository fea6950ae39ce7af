package owt.base;

import android.content.Context;

import org.webrtc.mozi.NativeLibraryLoader;

/**
 * The peer connection factory of one OWT context. The media engine's native library is loaded
 * through the given loader; the engine here is a stand-in with no library of its own, so without a
 * loader nothing is loaded.
 */
public class PCFactoryProxy {
    public static final String LIBRARY = "mozi_owt";

    private final OWTContext owtContext;
    private Context context;

    public PCFactoryProxy(OWTContext owtContext) {
        this.owtContext = owtContext;
    }

    public static boolean loadLibrary(NativeLibraryLoader loader, Context context) {
        return loader != null && loader.load(LIBRARY);
    }

    public void initialise(Context context) {
        this.context = context;
    }

    public void unInitialise() {
        context = null;
    }


    /** Makes the media streams of local capture. */
    public static class MediaStreamFactory {
        private final java.util.concurrent.atomic.AtomicLong nextId = new java.util.concurrent.atomic.AtomicLong();

        public org.webrtc.mozi.MediaStream createLocalMediaStream(boolean audio, boolean video) {
            org.webrtc.mozi.MediaStream stream = new org.webrtc.mozi.MediaStream("local-" + nextId.incrementAndGet());
            stream.hasAudio = audio;
            stream.hasVideo = video;
            if (audio) {
                stream.audioTracks.add(new org.webrtc.mozi.AudioTrack(stream.getId() + "-audio"));
            }
            if (video) {
                stream.videoTracks.add(new org.webrtc.mozi.VideoTrack(stream.getId() + "-video"));
            }
            return stream;
        }
    }

    private final MediaStreamFactory mediaStreamFactory = new MediaStreamFactory();

    public org.webrtc.mozi.McsConfigHelper getMcsConfigHelper() {
        return owtContext.getMcsConfigHelper();
    }

    public MediaStreamFactory getMediaStreamFactory() {
        return mediaStreamFactory;
    }

    public org.webrtc.mozi.PeerConnection createPeerConnection(org.webrtc.mozi.PeerConnection.RTCConfiguration configuration,
                                                               org.webrtc.mozi.PeerConnection.Observer observer) {
        return new org.webrtc.mozi.PeerConnection(configuration, observer);
    }

    /** Whether the video encoder sends simulcast layers: not without the native engine. */
    public static boolean isVideoEncoderSupportSimulcast() {
        return false;
    }
}
