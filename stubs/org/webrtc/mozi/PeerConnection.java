// Stand-in for the vendor WebRTC fork (outside code, an engine; no media flows): a peer connection
// that makes offers of its own (an m-line per kind it sends or receives, with an ssrc per sent
// track), takes the answer, reports one host candidate and then connected, and hands on each stream
// that the answer says the other side sends.
package org.webrtc.mozi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class PeerConnection {
    /** The connection's settings. */
    public static class RTCConfiguration {
        public boolean disableIpv6;
    }

    public enum IceConnectionState {
        NEW,
        CHECKING,
        CONNECTED,
        COMPLETED,
        FAILED,
        CLOSED
    }

    /** Hears the connection. */
    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionChange(IceConnectionState state);

        void onAddStream(MediaStream stream);
    }

    private static final AtomicLong NEXT_SSRC = new AtomicLong(10000L);

    public final RTCConfiguration configuration;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private volatile IceConnectionState state = IceConnectionState.NEW;
    /** The ssrc of each kind that this side sends ("audio", "video"). */
    public final Map<String, Long> localSsrcs = new HashMap<>();

    public PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.configuration = configuration;
        this.observer = observer;
    }

    public void addStream(MediaStream stream) {
        localStreams.add(stream);
    }

    /** Offers to send the added streams' tracks and to receive the kinds asked for. */
    public void createOffer(SdpObserver sdpObserver, boolean receiveAudio, boolean receiveVideo) {
        if (state == IceConnectionState.CLOSED) {
            sdpObserver.onCreateFailure("closed");
            return;
        }
        // Unlike an offer made by WebRTC, this one has no ice-ufrag, ice-pwd, fingerprint or
        // rtpmap lines; it holds only m-lines, mids, directions and ssrcs.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + System.nanoTime() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
                + "a=ice-options:google-ice\r\n");
        boolean sendAudio = false;
        boolean sendVideo = false;
        String msid = null;
        for (MediaStream stream : localStreams) {
            sendAudio |= stream.hasAudio;
            sendVideo |= stream.hasVideo;
            msid = stream.getId();
        }
        appendMedia(sdp, "audio", sendAudio, receiveAudio, msid);
        appendMedia(sdp, "video", sendVideo, receiveVideo, msid);
        // The observer hears the offer before createOffer returns, whereas WebRTC calls back later
        // from its own thread.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    private void appendMedia(StringBuilder sdp, String kind, boolean send, boolean receive, String msid) {
        if (!send && !receive) {
            return;
        }
        sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append("audio".equals(kind) ? "111" : "96").append("\r\n");
        sdp.append("a=mid:").append(kind).append("\r\n");
        sdp.append("a=").append(send && receive ? "sendrecv" : send ? "sendonly" : "recvonly").append("\r\n");
        if (send) {
            // Ssrcs come from a counter above 10000 that all connections share, not from the
            // random 32-bit values that WebRTC picks.
            long ssrc = localSsrcs.containsKey(kind) ? localSsrcs.get(kind) : NEXT_SSRC.incrementAndGet();
            localSsrcs.put(kind, ssrc);
            sdp.append("a=ssrc:").append(ssrc).append(" msid:").append(msid).append(' ').append(kind).append("\r\n");
        }
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription description) {
        localDescription = description;
        sdpObserver.onSetSuccess();
        if (state == IceConnectionState.NEW) {
            state = IceConnectionState.CHECKING;
            // Only one fixed loopback host candidate is reported, and only on the first
            // description set, whereas WebRTC gathers candidates from the device's interfaces.
            observer.onIceCandidate(new IceCandidate("audio", 0, "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host"));
        }
    }

    /** Takes the other side's answer: the connection is up, and each stream that side sends is added. */
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription description) {
        if (localDescription == null || description.type != SessionDescription.Type.ANSWER
                || !description.description.contains("m=")) {
            sdpObserver.onSetFailure("not an answer to this connection's offer");
            return;
        }
        remoteDescription = description;
        sdpObserver.onSetSuccess();
        // The state turns CONNECTED as soon as an answer is set, with no ICE checks, unlike
        // WebRTC, whose state follows the checks; remote candidates added later are only stored.
        state = IceConnectionState.CONNECTED;
        observer.onIceConnectionChange(state);
        Map<String, MediaStream> streams = new HashMap<>();
        String kind = null;
        for (String line : description.description.split("\r\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2, line.indexOf(' '));
            } else if (line.startsWith("a=ssrc:") && line.contains(" msid:")) {
                String id = line.substring(line.indexOf(" msid:") + 6).split(" ")[0];
                MediaStream stream = streams.get(id);
                if (stream == null) {
                    stream = new MediaStream(id);
                    streams.put(id, stream);
                }
                stream.hasAudio |= "audio".equals(kind);
                stream.hasVideo |= "video".equals(kind);
            }
        }
        for (MediaStream stream : streams.values()) {
            observer.onAddStream(stream);
        }
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null) {
            return false;
        }
        remoteCandidates.add(candidate);
        return true;
    }

    public IceConnectionState iceConnectionState() {
        return state;
    }

    /** The stats of the connection: its state and the ssrcs it sends. */
    public RTCStatsReport getStats() {
        // The report is built at once and holds only the state and the sent ssrcs, whereas WebRTC
        // hands a full report to a callback later.
        Map<String, Object> stats = new HashMap<>();
        stats.put("state", state.name());
        stats.put("localSsrcs", new HashMap<>(localSsrcs));
        return new RTCStatsReport(System.currentTimeMillis() * 1000L, stats);
    }

    public void dispose() {
        state = IceConnectionState.CLOSED;
        localStreams.clear();
    }

    /** A group of ssrcs by its semantics ("SIM": the simulcast layers, "FID": media and RTX, "FEC-FR"). */
    public static class SsrcGroup {
        public final String semantics;
        public final List<Long> ssrcs;

        public SsrcGroup(String semantics, List<Long> ssrcs) {
            this.semantics = semantics;
            this.ssrcs = ssrcs;
        }
    }

    /** The ids and ssrcs of one track on the wire. */
    public static class StreamParams {
        private String id = "";
        private String groupId = "";
        private String cname = "";
        private List<String> streamIds = new ArrayList<>();
        private final List<Long> ssrcs = new ArrayList<>();
        private final List<SsrcGroup> ssrcGroups = new ArrayList<>();

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public void setStreamIds(List<String> streamIds) {
            this.streamIds = streamIds;
        }

        public List<Long> getSsrcs() {
            return ssrcs;
        }

        public void addSsrc(long ssrc) {
            ssrcs.add(ssrc);
        }

        public void addFidSsrc(long ssrc, long rtxSsrc) {
            List<Long> pair = new ArrayList<>();
            pair.add(ssrc);
            pair.add(rtxSsrc);
            ssrcGroups.add(new SsrcGroup("FID", pair));
        }

        public void addFecSsrc(long ssrc, long fecSsrc) {
            List<Long> pair = new ArrayList<>();
            pair.add(ssrc);
            pair.add(fecSsrc);
            ssrcGroups.add(new SsrcGroup("FEC-FR", pair));
        }

        public List<SsrcGroup> getSsrcGroups() {
            return ssrcGroups;
        }
    }

    /** A track that a one-connection client sends (direction 1) or receives (2): audio (media type 0) or video (1). */
    public static class RTCTrackInfo {
        private int direction;
        private int mediaType;
        private String streamId = "";
        private boolean selectiveTrack;
        private MediaStreamTrack track;
        private final StreamParams streamParams = new StreamParams();

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getMediaType() {
            return mediaType;
        }

        public void setMediaType(int mediaType) {
            this.mediaType = mediaType;
        }

        public String getStreamId() {
            return streamId;
        }

        public void setStreamId(String streamId) {
            this.streamId = streamId;
        }

        public void setSelectiveTrack(boolean selectiveTrack) {
            this.selectiveTrack = selectiveTrack;
        }

        public void setTrack(MediaStreamTrack track) {
            this.track = track;
        }

        public StreamParams getStreamParams() {
            return streamParams;
        }
    }
}
