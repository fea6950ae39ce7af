/*
 * Declares the conference client's surface. It covers audio device and processing controls,
 * observer and interceptor registration, and the room life cycle of join, publish, subscribe and
 * leave. It also covers tagged scheduling of subscriptions, binding streams to render targets,
 * stats and logging hooks, and visitors over participants, remote streams and peer connection
 * channels. Results come back through ActionCallback or through the OwtClientObserver events.
 * RoomStates lists the three connection states.
 */
package owt.conference.api;

import java.util.List;

import org.webrtc.mozi.Logging;
import org.webrtc.mozi.McsEvent;
import org.webrtc.mozi.WindowRotationContextHelper;

import owt.base.ActionCallback;
import owt.base.McsCode;
import owt.base.MediaConstraints;
import owt.base.OwtSessionConfig;
import owt.base.VideoCapturer;
import owt.base.api.IAudioDeviceCtl;
import owt.base.api.IAudioProcessCtl;
import owt.base.api.IFileRotatingLogSink;
import owt.base.api.ILocalStream;
import owt.base.api.IStream;
import owt.base.cache.IOwtCachePoolCtl;
import owt.base.statistics.ChannelEventInterceptor;
import owt.base.utils.SdkStatsList;
import owt.base.utils.Visitor;
import owt.conference.PeerConnectionChannelVisitor;
import owt.conference.SubscribeOptions;
import unnamed.PublishOptions;
import unnamed.RenderTransform;

/**
 * The conference client's controls of the audio, and its room: join, publish, subscribe, leave.
 * A client of a push without a room (the RTMP client's) has only the first; its room members do
 * nothing.
 */
public interface OwtClientInterface {
    IAudioDeviceCtl getAudioDeviceCtl();

    IAudioProcessCtl getAudioProcessingCtl();

    /** The room's state as the client sees it. */
    enum RoomStates {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    /** Hears the room. */
    interface OwtClientObserver {
        /**
         * Every observer method has an empty default body, so an implementer overrides only the
         * events it needs.
         */
        default void onMcsEvent(McsEvent event) {
        }

        default void onServerDisconnected(McsCode reason) {
        }

        default void onServerReconnecting() {
        }

        default void onSignalHeartbeatAlive() {
        }

        default void onSignalHeartbeatTimeout() {
        }

        default void onMessageReceived(String message, String from, String to) {
        }

        default void onStreamAdded(IRemoteStream stream) {
        }

        default void onParticipantJoined(IParticipant participant) {
        }

        /** The server could not take these tracks back after its failover. */
        default void onServerFailover(McsCode code, List<String> failedTrackIds) {
        }
    }

    /** Hears the stats that the client reports. */
    interface StatsCallback {
        /**
         * The client passes stats here as one SdkStatsList per call.
         */
        void onStats(SdkStatsList stats);
    }

    void addObserver(OwtClientObserver observer);

    void removeObserver(OwtClientObserver observer);

    void addChannelEventInterceptor(ChannelEventInterceptor interceptor);

    Object createLocalStream(VideoCapturer capturer, MediaConstraints.AudioTrackConstraints audioOptions);

    void join(String token, String config, ActionCallback callback);

    void publish(ILocalStream media, PublishOptions options, ActionCallback<IPublication> callback);

    void subscribe(IRemoteStream remoteStream, SubscribeOptions options, ActionCallback<ISubscription> callback);

    void cancelSubscribe(IRemoteStream remoteStream);

    /**
     * The tag names the caller that wants the stream. SubscriptionParams only wraps the
     * SubscribeOptions to use.
     */
    void scheduleSubscribe(String tag, IRemoteStream remoteStream, SubscriptionParams params,
            ActionCallback<ISubscription> callback);

    /**
     * Takes the same tag that was passed to scheduleSubscribe, plus a force flag.
     */
    void scheduleUnSubscribe(String tag, IRemoteStream remoteStream, boolean force);

    void leave();

    void close();

    void setProperty(String key, String value);

    String getConfId();

    String getRoomId();

    String getSelfPid();

    String getServerIp();

    void queryParticipantInfo(List<String> pids);

    boolean isConnected();

    void updateStatsInterval(long statsIntervalMs);

    IOwtCachePoolCtl getOwtCachePoolCtl();

    int playTone(int toneType);

    /**
     * The callback's Boolean carries the result of the bind. webrtcStatsId and target identify the
     * binding that unbind later removes.
     */
    void bind(String webrtcStatsId, IRenderTarget target, IStream stream, RenderTransform translation,
            ActionCallback<Boolean> callback);

    void unbind(String webrtcStatsId, IRenderTarget target, boolean reset);

    boolean supportSignalTransaction();

    void setStreamVolumeGain(String streamId, float gain);

    void setWindowContext(WindowRotationContextHelper.WindowContext windowContext);

    void setStatsCallback(StatsCallback callback);

    void updateMcsProperty(String key, boolean value);

    /**
     * Takes a directory, a total size cap in bytes and the lowest severity to keep.
     */
    IFileRotatingLogSink getFileRotatingLogSink(String directory, int maxTotalSizeBytes, Logging.Severity minSeverity);

    OwtSessionConfig getOwtSessionConfig();

    boolean isOnePC();

    /**
     * Each visitor method walks one of the client's collections and hands each element to the
     * visitor.
     */
    void visitParticipants(Visitor<IParticipant> visitor);

    void visitPeerConnectionChannel(PeerConnectionChannelVisitor visitor);

    void visitRemoteStreams(Visitor<IRemoteStream> visitor);
}
