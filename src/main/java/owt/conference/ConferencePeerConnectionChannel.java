/*
 * Extends the base channel for one conference stream. Publish or subscribe stores the stream and
 * the two receive flags that reoffer repeats. ICE changes keep a connected flag that isStatsReady
 * reads, and a subscriber's media arrives through onAddStream before the observer hears of it.
 * Ssrc maps, bitrate, audio role and report flags are held in fields for other code, and the
 * monitor methods answer empty.
 */
package owt.conference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.mozi.MediaStream;
import org.webrtc.mozi.PeerConnection;
import org.webrtc.mozi.StatsInfo;

import owt.base.LocalStream;
import owt.base.PCFactoryProxy;
import owt.base.PeerConnectionChannel;
import owt.base.RemoteStream;
import owt.base.Stream;
import owt.base.statistics.ChannelEventTracker;
import owt.base.statistics.EndToEndDelayStats;
import unnamed.ConferenceSubscription;
import unnamed.OptionalRef;
import unnamed.PublishOptions;
import unnamed.TrackingFacade;

/**
 * The channel of one publication or subscription of the conference client. Publishing adds the
 * local stream and offers to send it; subscribing offers to receive the kinds asked for, and the
 * stream counts as added once the answer brings it.
 */
public class ConferencePeerConnectionChannel extends PeerConnectionChannel {
    public Stream stream;
    public ConferencePublication publication;
    public ConferenceSubscription subscription;
    public final boolean receiveVideo;
    public final boolean receiveAudio;
    public final boolean isPublisher;
    /**
     * Never null: a null tracker becomes OptionalRef.of(null).
     */
    public final OptionalRef<ChannelEventTracker> tracker;
    public final TrackingFacade trackingFacade;
    private volatile boolean streamAdded;
    private volatile boolean readyReceived;
    private volatile boolean connected;
    public EndToEndDelayStats endToEndDelayStats;
    public boolean reportEnabled;
    public boolean fixSfuFailoverSsrc;
    /**
     * Stream id to a map of ssrc pairs; setSsrcMap replaces it with a copy, addSsrcMap merges into
     * it.
     */
    public Map<String, Map<Long, Long>> ssrcMap = new HashMap<>();
    public Integer videoMaxBitrateKbps;
    /**
     * COMMUNICATION until applyAudioStreamRole replaces it.
     */
    public PeerConnectionChannel.AudioStreamRole audioStreamRole = PeerConnectionChannel.AudioStreamRole.COMMUNICATION;
    /**
     * The receive flags of the last publish or subscribe, kept for reoffer; false until either
     * runs.
     */
    private boolean offerToReceiveAudio;
    private boolean offerToReceiveVideo;

    public ConferencePeerConnectionChannel(String key, PeerConnection.RTCConfiguration configuration, boolean receiveVideo,
                                           boolean receiveAudio, PeerConnectionChannelObserver observer,
                                           OptionalRef<ChannelEventTracker> tracker, TrackingFacade trackingFacade,
                                           boolean isPublisher, ExecutorServiceProvider executorServiceProvider,
                                           PCFactoryProxy pcFactoryProxy) {
        super(key, configuration, observer, executorServiceProvider, pcFactoryProxy);
        this.receiveVideo = receiveVideo;
        this.receiveAudio = receiveAudio;
        this.tracker = tracker == null ? OptionalRef.of(null) : tracker;
        this.trackingFacade = trackingFacade;
        this.isPublisher = isPublisher;
    }

    @Override
    public String getStatsChannelId() {
        // Falls back to the channel key until publish or subscribe sets a stream.
        return stream == null ? key : stream.id();
    }

    /** Offers to send the stream's tracks. */
    public void publish(LocalStream localStream, PublishOptions options) {
        stream = localStream;
        // The local media stream is queued for adding through runOnPcc, then the offer is created
        // with both receive flags false.
        runOnPcc(() -> peerConnection.addStream(localStream.mediaStream));
        offerToReceiveAudio = false;
        offerToReceiveVideo = false;
        createOffer(false, false);
    }

    /** Offers to receive the stream's kinds that the options ask for. */
    public void subscribe(RemoteStreamInfo remoteStream, SubscribeOptions options) {
        stream = remoteStream;
        // A kind is asked for only when the channel allows it and the stream carries it:
        // receiveVideo true on an audio-only stream gives no video, with audio per receiveAudio.
        offerToReceiveAudio = receiveAudio && remoteStream.hasAudio();
        offerToReceiveVideo = receiveVideo && remoteStream.hasVideo();
        createOffer(offerToReceiveAudio, offerToReceiveVideo);
    }

    /** The server asks for a new offer (its side moved). */
    public void reoffer() {
        // Repeats the last publish or subscribe's flags; before either, both are false.
        createOffer(offerToReceiveAudio, offerToReceiveVideo);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state) {
        // Only CONNECTED and COMPLETED count; any other state, such as DISCONNECTED, clears the
        // flag. It is set before the parent's handling runs.
        connected = state == PeerConnection.IceConnectionState.CONNECTED
                || state == PeerConnection.IceConnectionState.COMPLETED;
        super.onIceConnectionChange(state);
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
        // Publishers, and channels whose stream is not a remote one, ignore added media; for a
        // subscriber the media is set and streamAdded raised before the observer is told on the
        // callback path.
        if (isPublisher || !(stream instanceof RemoteStream)) {
            return;
        }
        stream.mediaStream = mediaStream;
        streamAdded = true;
        callback(() -> observer.onAddStream(key, (RemoteStream) stream));
    }

    public boolean isStreamAdded() {
        return streamAdded;
    }

    public boolean isReadyReceived() {
        return readyReceived;
    }

    public void setReadyReceived(boolean readyReceived) {
        // Set by callers; this class only stores and reports it.
        this.readyReceived = readyReceived;
    }

    /** Stats are there once the connection is up. */
    public boolean isStatsReady() {
        // False after dispose even when the last ICE state was connected.
        return connected && !disposed;
    }

    /** The connection's stats: its state and what it sends or receives. */
    public void collectStats(ArrayList<StatsInfo> statsList) {
        JSONObject attrs = new JSONObject();
        try {
            attrs.put("id", key);
            // The ICE state and the parent's main audio and video ssrcs; if any put throws
            // JSONException, nothing is added to the list.
            attrs.put("state", peerConnection.iceConnectionState().name());
            attrs.put("audio_ssrc", getAudioMainSsrc());
            attrs.put("video_ssrc", getVideoMainSsrc());
        } catch (JSONException e) {
            return;
        }
        // Labelled send_channel for publishers and recv_channel otherwise.
        statsList.add(new StatsInfo(isPublisher ? "send_channel" : "recv_channel", attrs));
    }

    /** No quality monitor runs on this engine. */
    public String getMonitorId() {
        return "";
    }

    public StatsInfo getMonitorStats() {
        return null;
    }

    public void activeVideoStream(String streamId, boolean active) {
        // Acts only when the id matches this channel's stream and that stream already has its
        // media; otherwise the call does nothing.
        if (stream != null && stream.mediaStream != null && streamId.equals(stream.id())) {
            stream.mediaStream.videoEnabled = active;
        }
    }

    public void addSsrcMap(Map<String, Map<Long, Long>> streamSsrc) {
        // Merges: a stream id already held takes the given inner map whole.
        ssrcMap.putAll(streamSsrc);
    }

    public void setSsrcMap(Map<String, Map<Long, Long>> ssrcMap) {
        // A copy, so later changes to the caller's outer map do not reach this channel; the inner
        // maps are shared.
        this.ssrcMap = new HashMap<>(ssrcMap);
    }

    public void applyAudioStreamRole(PeerConnectionChannel.AudioStreamRole role) {
        audioStreamRole = role;
    }

    public void setEndToEndDelayStats(EndToEndDelayStats endToEndDelayStats) {
        this.endToEndDelayStats = endToEndDelayStats;
    }

    public void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    /** Whether the server mixes the audio; the channel here sends the same either way. */
    public void setSupportAudioSfu(boolean supportAudioSfu) {
    }

    public void setFixSfuFailoverSsrc(boolean fixSfuFailoverSsrc) {
        this.fixSfuFailoverSsrc = fixSfuFailoverSsrc;
    }

    public void setVideoMaxBitrate(int maxBitrateKbps) {
        // Boxed; null until the first call.
        videoMaxBitrateKbps = maxBitrateKbps;
    }

    /** Applies the max bitrate to the stream's video sender; no encoder runs here. */
    public void applyMaxBitrate(String streamId) {
    }
}
