/*
 * Lets one peer connection serve many streams. The init methods store the ready callback and make
 * the first offer. The track methods keep a list of track descriptions that the ssrc and failover
 * lookups read. restartIce re-arms the one-shot ready callback and sends a new offer the first
 * way. Publish state is the map from initUplink and subscribe state the map from
 * addSubscribeTracks; both start as empty concurrent maps.
 */
package owt.conference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.mozi.AudioTrack;
import org.webrtc.mozi.McsStatsObserver;
import org.webrtc.mozi.MediaConstraints;
import org.webrtc.mozi.MediaStream;
import org.webrtc.mozi.PeerConnection;
import org.webrtc.mozi.SdpMediaCodec;
import org.webrtc.mozi.SessionDescription;
import org.webrtc.mozi.VideoTrack;

import owt.base.PCFactoryProxy;
import owt.base.RemoteStream;
import owt.conference.statistics.ConferenceEventTracker;
import unnamed.LocalStreamFactory;
import unnamed.PublishOptions;
import unnamed.PublishRequest;
import unnamed.PublishedStreamInfo;
import unnamed.SubscriptionInfo;
import unnamed.TrackingFacade;
import unnamed.UnpublishRequest;

/**
 * The uplink or the downlink connection of a one-connection client: one peer connection that carries the
 * tracks of every publication (or subscription). Its first offer goes to the server (create-peer-connection)
 * and the answer makes it ready; later track changes are negotiated on this side only, as the batch
 * signalling tells the server of them. A receive track's remote media stream is made when its tracks are added.
 */
public class ConferencePeerChannel extends ConferencePeerConnectionChannel {
    public static final String ERROR_ICE_CONNECTION_CLOSED = "ice connection closed";

    /**
     * Filled and emptied by the publish and subscribe track methods; copy-on-write, so
     * removeTracks can remove while iterating and readers walk a stable snapshot.
     */
    private final List<PeerConnection.RTCTrackInfo> tracks = new CopyOnWriteArrayList<>();
    private final MediaConstraints mediaConstraints = new MediaConstraints();
    /**
     * True while the next created offer is to take the parent's path; onCreateSuccess clears it
     * and only restartIce sets it again, so offers from negotiate are only set locally.
     */
    private volatile boolean signalOffer = true;
    /**
     * Keeps onReady to one run per connect; restartIce clears it so the callback can run again.
     */
    private volatile boolean readyReported;
    private Runnable onReady;
    /**
     * Replaced by the map given to initUplink; until then getPublishSessionIds answers an empty
     * list.
     */
    private Map<String, PublishedStreamInfo> publishedStreams = new ConcurrentHashMap<>();
    /**
     * Replaced by each addSubscribeTracks call; read by getActiveVadStream and
     * getSubscribeSessionIds.
     */
    private Map<String, SubscriptionInfo> subscriptions = new ConcurrentHashMap<>();
    public McsStatsObserver statsObserver;
    public boolean onePcEnabled;
    public boolean sfuAudioMixerEnabled;
    public boolean sfuSupported;

    public ConferencePeerChannel(String key, PeerConnection.RTCConfiguration configuration, boolean isSubscriber,
                                 boolean isAudioMixing, ConferenceClientOnePC client, ConferenceEventTracker eventTracker,
                                 TrackingFacade trackingFacade, boolean isPublisher,
                                 ExecutorServiceProvider executorServiceProvider, PCFactoryProxy pcFactoryProxy) {
        // The parent takes isSubscriber as its receiveVideo and isAudioMixing as its receiveAudio,
        // so those two flags decide what restartIce and negotiate offer to receive; the client is
        // the observer, and the tracker is the event tracker's one for this key.
        super(key, configuration, isSubscriber, isAudioMixing, client, eventTracker.getChannelEventTracker(key),
                trackingFacade, isPublisher, executorServiceProvider, pcFactoryProxy);
    }

    /** Offers the uplink (nothing to send yet); ready once the server answers. */
    public void initUplink(PublishOptions options, Runnable onReady, LocalStreamFactory localStreamFactory,
                           Map<String, PublishedStreamInfo> publishedStreams) {
        this.onReady = onReady;
        this.publishedStreams = publishedStreams;
        // Both receive flags false: the uplink's first offer asks to receive nothing.
        createOffer(false, false);
    }

    /** Offers the downlink (to receive both kinds); ready once the server answers. */
    public void initDownlink(SubscribeOptions options, Runnable onReady) {
        this.onReady = onReady;
        // Asks for both kinds whatever the parent's receive flags are; later offers from negotiate
        // use those flags instead.
        createOffer(true, true);
    }

    @Override
    public void onCreateSuccess(SessionDescription description) {
        // Only the first offer, and the one after restartIce, takes the parent's path; every other
        // one, such as an offer from negotiate, is only set as this side's local description, with
        // this channel observing that call.
        if (signalOffer) {
            signalOffer = false;
            super.onCreateSuccess(description);
        } else {
            peerConnection.setLocalDescription(this, description);
        }
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        super.onIceConnectionChange(state);
        // Runs onReady once, on the first CONNECTED after init or restartIce; COMPLETED does not
        // trigger it, and with no onReady yet nothing runs and readyReported stays false.
        if (state == PeerConnection.IceConnectionState.CONNECTED && !readyReported && onReady != null) {
            readyReported = true;
            callback(onReady);
        } else if (state == PeerConnection.IceConnectionState.CLOSED) {
            // CLOSED goes to the observer as an error under this channel's key, on the callback
            // path, whether or not ready was reported.
            callback(() -> observer.onError(key, ERROR_ICE_CONNECTION_CLOSED, false));
        }
    }

    /** The server's answer to this connection's offer. */
    public void setRemoteAnswer(String connectionId, String sdp) {
        // Applied through runOnPcc, with this channel observing the call.
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
        runOnPcc(() -> peerConnection.setRemoteDescription(this, answer));
    }

    /**
     * Both ids are the key given at construction.
     */
    public String getConnectionId() {
        return key;
    }

    public String getPeerConnectionId() {
        return key;
    }

    public MediaConstraints getMediaConstraints() {
        return mediaConstraints;
    }

    /** Offers again with an ICE restart, to the server (failover); the channel is ready again on its answer. */
    public boolean restartIce() {
        // A disposed channel answers false and offers nothing.
        if (disposed) {
            return false;
        }
        // Setting signalOffer sends the new offer down the parent's path, and clearing
        // readyReported lets onReady run again once ICE reaches CONNECTED.
        mediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("IceRestart", "true"));
        signalOffer = true;
        readyReported = false;
        createOffer(receiveAudio, receiveVideo);
        return true;
    }

    /** Takes the tracks' changes into this side's description. */
    public void negotiate() {
        // Uses the parent's receive flags; with signalOffer false the result is only set locally,
        // as onCreateSuccess shows.
        createOffer(receiveAudio, receiveVideo);
    }

    public void addPublishTracks(List<PublishRequest> requests, List<PeerConnection.RTCTrackInfo> addedTracks) {
        // The set dedupes by media stream: several requests on one local stream add it to the
        // connection once. Requests without a local or media stream are skipped, but addedTracks
        // is appended whole either way.
        Set<MediaStream> added = new HashSet<>();
        for (PublishRequest request : requests) {
            if (request.getLocalStream() != null && request.getLocalStream().mediaStream != null
                    && added.add(request.getLocalStream().mediaStream)) {
                // Held in a local so the task queued through runOnPcc adds the stream read now.
                MediaStream mediaStream = request.getLocalStream().mediaStream;
                runOnPcc(() -> peerConnection.addStream(mediaStream));
            }
        }
        tracks.addAll(addedTracks);
    }

    public void removePublishTracks(List<UnpublishRequest> requests, List<PeerConnection.RTCTrackInfo> removedTracks) {
        // Only the track list changes; which tracks go is decided by removeTracks's matching.
        removeTracks(removedTracks);
    }

    /** Adds the receive tracks; each subscribed stream gets its remote media stream, which the client hears of. */
    public void addSubscribeTracks(Map<String, SubscriptionInfo> subscriptions, List<PeerConnection.RTCTrackInfo> addedTracks) {
        // The given map replaces the held one and is kept itself, so later changes by the caller
        // show through the session-id and vad lookups.
        this.subscriptions = subscriptions;
        tracks.addAll(addedTracks);
        // Insertion order, so streams are reported in the order of their first track in this call.
        Map<String, MediaStream> streams = new java.util.LinkedHashMap<>();
        for (PeerConnection.RTCTrackInfo track : addedTracks) {
            SubscriptionInfo info = subscriptions.get(track.getStreamId());
            // Tracks of streams not in the map, or of streams that already hold a media stream,
            // are skipped, so a second call for the same stream makes no new media stream.
            if (info == null || info.getStream().mediaStream != null) {
                continue;
            }
            MediaStream mediaStream = streams.get(track.getStreamId());
            if (mediaStream == null) {
                // One media stream per stream id, named by the stream's msId, collecting all that
                // stream's tracks from this call. Example: audio of A, video of A, video of B give
                // A with one audio and one video track, then B with one video track, and two
                // onAddStream calls, A first.
                mediaStream = new MediaStream(info.getStream().msId());
                streams.put(track.getStreamId(), mediaStream);
            }
            // Media type 0 makes an audio track and any other value a video track, each named by
            // the track's stream-params id.
            if (track.getMediaType() == 0) {
                mediaStream.hasAudio = true;
                mediaStream.audioTracks.add(new AudioTrack(track.getStreamParams().getId()));
            } else {
                mediaStream.hasVideo = true;
                mediaStream.videoTracks.add(new VideoTrack(track.getStreamParams().getId()));
            }
        }
        for (Map.Entry<String, MediaStream> entry : streams.entrySet()) {
            RemoteStreamInfo remoteStream = subscriptions.get(entry.getKey()).getStream();
            // The media stream is set on the remote stream before the observer hears of it on the
            // callback path.
            remoteStream.mediaStream = entry.getValue();
            callback(() -> observer.onAddStream(key, remoteStream));
        }
    }

    public void removeSubscribeTracks(List<PeerConnection.RTCTrackInfo> removedTracks) {
        removeTracks(removedTracks);
    }

    /** Drops the tracks of the same direction, kind, stream and track id. */
    public void removeTracks(List<PeerConnection.RTCTrackInfo> removedTracks) {
        // Each removed description drops every held track equal in direction, media type, stream
        // id and stream-params id; one that matches nothing changes nothing.
        for (PeerConnection.RTCTrackInfo removed : removedTracks) {
            for (PeerConnection.RTCTrackInfo track : tracks) {
                if (track.getDirection() == removed.getDirection() && track.getMediaType() == removed.getMediaType()
                        && track.getStreamId().equals(removed.getStreamId())
                        && track.getStreamParams().getId().equals(removed.getStreamParams().getId())) {
                    tracks.remove(track);
                }
            }
        }
    }

    private long ssrc(String streamId, int mediaType) {
        // The first held track of that media type and stream id that lists any ssrc gives its
        // first ssrc; with no such track the answer is 0.
        for (PeerConnection.RTCTrackInfo track : tracks) {
            if (track.getMediaType() == mediaType && track.getStreamId().equals(streamId)
                    && !track.getStreamParams().getSsrcs().isEmpty()) {
                return track.getStreamParams().getSsrcs().get(0);
            }
        }
        return 0L;
    }

    /** The first ssrc of the stream's audio (0: the channel carries none). */
    public long getAudioSsrc(String streamId) {
        return ssrc(streamId, 0);
    }

    /**
     * Media type 1; 0 when no track matches.
     */
    public long getVideoSsrc(String streamId) {
        return ssrc(streamId, 1);
    }

    /** The subscribed stream that follows the voice activity ("vad_logic"), if any. */
    public RemoteStream getActiveVadStream() {
        // Answers the first subscription whose stream id contains the text; with several matches,
        // which comes first follows the held map's iteration order.
        for (SubscriptionInfo info : subscriptions.values()) {
            if (info.getStream().id().contains("vad_logic")) {
                return info.getStream();
            }
        }
        return null;
    }

    /** The codecs of that kind that this side's description offers (its rtpmap lines). */
    private List<SdpMediaCodec> codecs(String kind) {
        List<SdpMediaCodec> codecs = new ArrayList<>();
        // Read from the current local description; before one is set the list is empty.
        SessionDescription local = peerConnection.getLocalDescription();
        if (local == null) {
            return codecs;
        }
        String mediaKind = null;
        // Split on CRLF, as SDP lines end; each m= line sets the kind that the rtpmap lines after
        // it belong to.
        for (String line : local.description.split("\r\n")) {
            if (line.startsWith("m=")) {
                // The kind is the text between m= and the first space, such as audio in m=audio 9
                // UDP/TLS/RTP/SAVPF 111.
                mediaKind = line.substring(2, line.indexOf(' '));
            } else if (kind.equals(mediaKind) && line.startsWith("a=rtpmap:")) {
                // Takes the text after the first space and splits on slashes: a=rtpmap:111
                // opus/48000/2 gives opus with clock rate 48000; no rate gives 0, and a
                // non-numeric one makes parseInt throw NumberFormatException.
                String[] codec = line.substring(line.indexOf(' ') + 1).split("/");
                codecs.add(new SdpMediaCodec(codec[0], codec.length > 1 ? Integer.parseInt(codec[1]) : 0, ""));
            }
        }
        return codecs;
    }

    public List<SdpMediaCodec> getSupportedAudioCodecs() {
        return codecs("audio");
    }

    public List<SdpMediaCodec> getSupportedVideoCodecs() {
        return codecs("video");
    }

    /** The server's sessions of what this uplink publishes. */
    public List<String> getPublishSessionIds() {
        List<String> ids = new ArrayList<>();
        // Gathers the values of each published stream's audio then video session maps; ids
        // repeated across maps stay repeated in the list.
        for (PublishedStreamInfo info : publishedStreams.values()) {
            ids.addAll(info.getAudioSessionIds().values());
            ids.addAll(info.getVideoSessionIds().values());
        }
        return ids;
    }

    /** The server's subscriptions that this downlink receives. */
    public List<String> getSubscribeSessionIds() {
        List<String> ids = new ArrayList<>();
        // The same for each subscription's audio then video subscription ids.
        for (SubscriptionInfo info : subscriptions.values()) {
            ids.addAll(info.getAudioSubscriptionIds().values());
            ids.addAll(info.getVideoSubscriptionIds().values());
        }
        return ids;
    }

    /** The track of this connection that the server's failover lost (its first send track). */
    public String getPublishFailoverTrackId(String connectionId) {
        // Answers the stream-params id of the first held track with direction 1 in list order, or
        // an empty string when there is none.
        for (PeerConnection.RTCTrackInfo track : tracks) {
            if (track.getDirection() == 1) {
                return track.getStreamParams().getId();
            }
        }
        return "";
    }

    public String getSubscribeFailoverTrackId(String connectionId) {
        for (PeerConnection.RTCTrackInfo track : tracks) {
            // The same search for direction 2.
            if (track.getDirection() == 2) {
                return track.getStreamParams().getId();
            }
        }
        return "";
    }

    public void setStatsObserver(McsStatsObserver statsObserver) {
        this.statsObserver = statsObserver;
    }

    public void setOnePcEnabled(boolean onePcEnabled) {
        this.onePcEnabled = onePcEnabled;
    }

    public void setSfuAudioMixerEnabled(boolean sfuAudioMixerEnabled) {
        this.sfuAudioMixerEnabled = sfuAudioMixerEnabled;
    }

    public void setSfuSupported(boolean sfuSupported) {
        this.sfuSupported = sfuSupported;
    }

    public void setAudioLevelSsrcs(Map<String, Map<Long, Long>> audioLevelSsrcs) {
        // Replaces the parent's ssrc map with a copy of the given one.
        setSsrcMap(audioLevelSsrcs);
    }

    public void addAudioLevelSsrcs(Map<String, Map<Long, Long>> audioLevelSsrcs) {
        // Merges into the held map; a stream id present in both takes the given inner map whole.
        addSsrcMap(audioLevelSsrcs);
    }

    public void removeAudioLevelSsrcs(Map<String, Map<Long, Long>> audioLevelSsrcs) {
        // Removes by stream id only: every ssrc entry under a listed stream goes, whatever inner
        // map was passed with it.
        ssrcMap.keySet().removeAll(audioLevelSsrcs.keySet());
    }
}
