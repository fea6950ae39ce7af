package owt.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.mozi.IceCandidate;
import org.webrtc.mozi.MediaStream;
import org.webrtc.mozi.PeerConnection;
import org.webrtc.mozi.RTCStatsReport;
import org.webrtc.mozi.SdpObserver;
import org.webrtc.mozi.SessionDescription;

import owt.base.api.IPeerConnectionChannel;
import owt.base.log.OwtLog;

/**
 * One peer connection of the conference client, keyed by the server's publication or subscription
 * id. It makes the offer, hands it and its candidates to the observer (who signals them), and takes
 * the server's answer and candidates from the signalling. Connection work runs on the pcc executor,
 * what the observer hears on the callback executor.
 */
public abstract class PeerConnectionChannel implements IPeerConnectionChannel, PeerConnection.Observer, SdpObserver {
    private static final String TAG = "PeerConnectionChannel";

    /** Hears what the channel must signal, and its errors and streams. */
    public interface PeerConnectionChannelObserver {
        void onIceCandidate(String id, Long seq, IceCandidate candidate);

        void onIceCandidatesRemoved(String id, Long seq, IceCandidate[] candidates);

        void onLocalDescription(String id, SessionDescription description);

        void onError(String channelId, String channelType, boolean isAudioMainSsrc);

        void onAddStream(String channelId, RemoteStream stream);
    }

    /** The executors that the channel works and calls back on. */
    public interface ExecutorServiceProvider {
        Executor provideCallbackExecutor();

        Executor providePccExecutor();
    }

    /** How the server treats a published stream's audio. */
    public enum AudioStreamRole {
        COMMUNICATION,
        MULTIMEDIA
    }

    public final String key;
    public final PeerConnectionChannelObserver observer;
    public final ExecutorServiceProvider executorServiceProvider;
    public final PeerConnection peerConnection;
    private final AtomicLong candidateSeq = new AtomicLong();
    public volatile boolean disposed;

    protected PeerConnectionChannel(String key, PeerConnection.RTCConfiguration configuration,
                                    PeerConnectionChannelObserver observer, ExecutorServiceProvider executorServiceProvider,
                                    PCFactoryProxy pcFactoryProxy) {
        this.key = key;
        this.observer = observer;
        this.executorServiceProvider = executorServiceProvider;
        peerConnection = pcFactoryProxy.createPeerConnection(configuration, this);
    }

    /** The id that the channel's stats are tracked under. */
    public abstract String getStatsChannelId();

    protected void runOnPcc(Runnable runnable) {
        executorServiceProvider.providePccExecutor().execute(() -> {
            if (!disposed) {
                runnable.run();
            }
        });
    }

    protected void callback(Runnable runnable) {
        executorServiceProvider.provideCallbackExecutor().execute(runnable);
    }

    protected void createOffer(boolean receiveAudio, boolean receiveVideo) {
        runOnPcc(() -> peerConnection.createOffer(this, receiveAudio, receiveVideo));
    }

    /** A message of the server about this channel: its answer or a candidate. */
    public void processSignalingMessage(JSONObject data) throws JSONException {
        String type = data.getString("type");
        if ("answer".equals(type)) {
            SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, data.getString("sdp"));
            runOnPcc(() -> peerConnection.setRemoteDescription(this, answer));
        } else if ("candidate".equals(type)) {
            JSONObject candidate = data.getJSONObject("candidate");
            IceCandidate iceCandidate = new IceCandidate(candidate.optString("sdpMid"), candidate.optInt("sdpMLineIndex"),
                    candidate.getString("candidate"));
            runOnPcc(() -> peerConnection.addIceCandidate(iceCandidate));
        } else {
            OwtLog.w(TAG, "unknown signaling message of " + key + ": " + type);
        }
    }

    @Override
    public void onCreateSuccess(SessionDescription description) {
        peerConnection.setLocalDescription(this, description);
        callback(() -> observer.onLocalDescription(key, description));
    }

    @Override
    public void onSetSuccess() {
    }

    @Override
    public void onCreateFailure(String error) {
        callback(() -> observer.onError(key, error, false));
    }

    @Override
    public void onSetFailure(String error) {
        callback(() -> observer.onError(key, error, false));
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        long seq = candidateSeq.incrementAndGet();
        callback(() -> observer.onIceCandidate(key, seq, candidate));
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        OwtLog.i(TAG, key + " ice " + state);
        if (state == PeerConnection.IceConnectionState.FAILED) {
            callback(() -> observer.onError(key, "ice connection failed", false));
        }
    }

    @Override
    public void onAddStream(MediaStream stream) {
    }

    @Override
    public void setConfigProperty(String key, boolean value) {
        // the engine here has no property that changes what the channel does
    }

    public void getConnectionStats(ActionCallback<RTCStatsReport> callback) {
        if (disposed) {
            callback.onFailure(new OwtError(0, "Wrong state"));
            return;
        }
        callback.onSuccess(peerConnection.getStats());
    }

    /** The main ssrc of that kind that this channel sends or receives, as text ("" when none). */
    protected String mainSsrc(String kind) {
        Long ssrc = peerConnection.localSsrcs.get(kind);
        if (ssrc != null) {
            return String.valueOf(ssrc);
        }
        SessionDescription remote = peerConnection.getRemoteDescription();
        if (remote == null) {
            return "";
        }
        String mediaKind = null;
        for (String line : remote.description.split("\r\n")) {
            if (line.startsWith("m=")) {
                mediaKind = line.substring(2, line.indexOf(' '));
            } else if (kind.equals(mediaKind) && line.startsWith("a=ssrc:")) {
                return line.substring(7, line.indexOf(' '));
            }
        }
        return "";
    }

    public String getAudioMainSsrc() {
        return mainSsrc("audio");
    }

    public String getVideoMainSsrc() {
        return mainSsrc("video");
    }

    public void dispose() {
        disposed = true;
        peerConnection.dispose();
    }
}
