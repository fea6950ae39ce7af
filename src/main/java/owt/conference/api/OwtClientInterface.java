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
        void onStats(SdkStatsList stats);
    }

    default void addObserver(OwtClientObserver observer) {
    }

    default void removeObserver(OwtClientObserver observer) {
    }

    default void addChannelEventInterceptor(ChannelEventInterceptor interceptor) {
    }

    default Object createLocalStream(VideoCapturer capturer, MediaConstraints.AudioTrackConstraints audioOptions) {
        return null;
    }

    default void join(String token, String config, ActionCallback callback) {
    }

    default void publish(ILocalStream media, PublishOptions options, ActionCallback<IPublication> callback) {
    }

    default void subscribe(IRemoteStream remoteStream, SubscribeOptions options, ActionCallback<ISubscription> callback) {
    }

    default void cancelSubscribe(IRemoteStream remoteStream) {
    }

    default void scheduleSubscribe(String tag, IRemoteStream remoteStream, SubscriptionParams params,
                                   ActionCallback<ISubscription> callback) {
    }

    default void scheduleUnSubscribe(String tag, IRemoteStream remoteStream, boolean force) {
    }

    default void leave() {
    }

    default void close() {
    }

    default void setProperty(String key, String value) {
    }

    default String getConfId() {
        return null;
    }

    default String getRoomId() {
        return null;
    }

    default String getSelfPid() {
        return null;
    }

    default String getServerIp() {
        return "";
    }

    default void queryParticipantInfo(List<String> pids) {
    }

    default boolean isConnected() {
        return false;
    }

    default void updateStatsInterval(long statsIntervalMs) {
    }

    default IOwtCachePoolCtl getOwtCachePoolCtl() {
        return null;
    }

    default int playTone(int toneType) {
        return -1;
    }

    default void bind(String webrtcStatsId, IRenderTarget target, IStream stream, RenderTransform translation,
                      ActionCallback<Boolean> callback) {
    }

    default void unbind(String webrtcStatsId, IRenderTarget target, boolean reset) {
    }

    default boolean supportSignalTransaction() {
        return false;
    }

    default void setStreamVolumeGain(String streamId, float gain) {
    }

    default void setWindowContext(WindowRotationContextHelper.WindowContext windowContext) {
    }

    default void setStatsCallback(StatsCallback callback) {
    }

    default void updateMcsProperty(String key, boolean value) {
    }

    default IFileRotatingLogSink getFileRotatingLogSink(String directory, int maxTotalSizeBytes, Logging.Severity minSeverity) {
        return null;
    }

    default OwtSessionConfig getOwtSessionConfig() {
        return null;
    }

    default boolean isOnePC() {
        return false;
    }

    default void visitParticipants(Visitor<IParticipant> visitor) {
    }

    default void visitPeerConnectionChannel(PeerConnectionChannelVisitor visitor) {
    }

    default void visitRemoteStreams(Visitor<IRemoteStream> visitor) {
    }
}
