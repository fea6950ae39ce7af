// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package unnamed;

import android.content.Context;

import com.alibaba.android.mcslive.rtmp.AudioDataCallback;
import com.alibaba.android.mcslive.rtmp.EncodedImageCallback;
import com.alibaba.android.mcslive.rtmp.IOwtClient;

import java.util.List;

import org.webrtc.mozi.Logging;
import org.webrtc.mozi.WindowRotationContextHelper;

import owt.base.ActionCallback;
import owt.base.api.IFileRotatingLogSink;
import owt.base.api.ILocalStream;
import owt.base.api.IStream;
import owt.base.cache.IOwtCachePoolCtl;
import owt.base.statistics.ChannelEventInterceptor;
import owt.base.utils.Visitor;
import owt.conference.PeerConnectionChannelVisitor;
import owt.conference.SubscribeOptions;
import owt.conference.api.IParticipant;
import owt.conference.api.IPublication;
import owt.conference.api.IRemoteStream;
import owt.conference.api.IRenderTarget;
import owt.conference.api.ISubscription;
import owt.conference.api.OwtClientInterface;
import owt.conference.api.SubscriptionParams;
import owt.base.AudioProcessingCtl;
import owt.base.MediaConstraints;
import owt.base.OwtSessionConfig;
import owt.base.VideoCapturer;
import owt.base.api.IAudioDeviceCtl;
import owt.base.api.IAudioProcessCtl;

/**
 * The media client of an RTMP push: no capture or encoder runs on this machine, so its callbacks
 * are handed no media; its audio device keeps whether it records and the config it was given.
 */
public class McsClientImpl implements IOwtClient {
    public final Context context;
    private final OwtSessionConfig sessionConfig;
    public AudioDataCallback audioCallback;
    public EncodedImageCallback encodedImageCallback;
    public volatile boolean left;
    public volatile long bitrate;
    private final AudioProcessingCtl audioProcessingCtl = new AudioProcessingCtl(null);
    public final AudioDevice audioDevice = new AudioDevice();

    /** The audio device: recording or not, its config and options, released at the end. */
    public static class AudioDevice implements IAudioDeviceCtl {
        public volatile boolean recording;
        public volatile boolean released;
        public volatile String config;
        public volatile String options = "";

        @Override
        public void initAudioOptions(boolean enabled, boolean headset, boolean musicMode, String extra) {
            options = enabled + "," + headset + "," + musicMode;
        }

        @Override
        public void switchAudioDeviceOption(int option) {
            options += "," + option;
        }

        @Override
        public void startRecording() {
            recording = !released;
        }

        @Override
        public void stopRecording() {
            recording = false;
        }

        @Override
        public void release() {
            recording = false;
            released = true;
        }

        @Override
        public void updateAudioDeviceConfig(String config) {
            this.config = config;
        }
    }

    public McsClientImpl(Context context, OwtSessionConfig sessionConfig) {
        this.context = context;
        this.sessionConfig = sessionConfig;
    }

    @Override
    public IAudioDeviceCtl getAudioDeviceCtl() {
        return audioDevice;
    }

    @Override
    public IAudioProcessCtl getAudioProcessingCtl() {
        return audioProcessingCtl;
    }

    @Override
    public void setAudioCallback(AudioDataCallback callback) {
        audioCallback = callback;
    }

    @Override
    public void setEncodedImageCallback(EncodedImageCallback callback) {
        encodedImageCallback = callback;
    }

    @Override
    public OwtSessionConfig getOwtSessionConfig() {
        return sessionConfig;
    }

    @Override
    public void leave() {
        left = true;
    }

    @Override
    public Object createLocalStream(VideoCapturer videoCapturer, MediaConstraints.AudioTrackConstraints audioConstraints) {
        return new Object[] {videoCapturer, audioConstraints};
    }

    @Override
    public boolean isOnePC() {
        return false;
    }

    @Override
    public void onBitrateUpdated(long bitrateBPS, byte kind, long sessionId) {
        bitrate = bitrateBPS;
    }

    // The push has no room: its room members do nothing and answer that there is none.

    @Override
    public void addObserver(OwtClientInterface.OwtClientObserver observer) {
    }

    @Override
    public void removeObserver(OwtClientInterface.OwtClientObserver observer) {
    }

    @Override
    public void addChannelEventInterceptor(ChannelEventInterceptor interceptor) {
    }

    @Override
    public void join(String token, String config, ActionCallback callback) {
    }

    @Override
    public void publish(ILocalStream media, PublishOptions options, ActionCallback<IPublication> callback) {
    }

    @Override
    public void subscribe(IRemoteStream remoteStream, SubscribeOptions options, ActionCallback<ISubscription> callback) {
    }

    @Override
    public void cancelSubscribe(IRemoteStream remoteStream) {
    }

    @Override
    public void scheduleSubscribe(String tag, IRemoteStream remoteStream, SubscriptionParams params, ActionCallback<ISubscription> callback) {
    }

    @Override
    public void scheduleUnSubscribe(String tag, IRemoteStream remoteStream, boolean force) {
    }

    @Override
    public void close() {
    }

    @Override
    public void setProperty(String key, String value) {
    }

    @Override
    public String getConfId() {
        return null;
    }

    @Override
    public String getRoomId() {
        return null;
    }

    @Override
    public String getSelfPid() {
        return null;
    }

    @Override
    public String getServerIp() {
        return "";
    }

    @Override
    public void queryParticipantInfo(List<String> pids) {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void updateStatsInterval(long statsIntervalMs) {
    }

    @Override
    public IOwtCachePoolCtl getOwtCachePoolCtl() {
        return null;
    }

    @Override
    public int playTone(int toneType) {
        return -1;
    }

    @Override
    public void bind(String webrtcStatsId, IRenderTarget target, IStream stream, RenderTransform translation, ActionCallback<Boolean> callback) {
    }

    @Override
    public void unbind(String webrtcStatsId, IRenderTarget target, boolean reset) {
    }

    @Override
    public boolean supportSignalTransaction() {
        return false;
    }

    @Override
    public void setStreamVolumeGain(String streamId, float gain) {
    }

    @Override
    public void setWindowContext(WindowRotationContextHelper.WindowContext windowContext) {
    }

    @Override
    public void setStatsCallback(OwtClientInterface.StatsCallback callback) {
    }

    @Override
    public void updateMcsProperty(String key, boolean value) {
    }

    @Override
    public IFileRotatingLogSink getFileRotatingLogSink(String directory, int maxTotalSizeBytes, Logging.Severity minSeverity) {
        return null;
    }

    @Override
    public void visitParticipants(Visitor<IParticipant> visitor) {
    }

    @Override
    public void visitPeerConnectionChannel(PeerConnectionChannelVisitor visitor) {
    }

    @Override
    public void visitRemoteStreams(Visitor<IRemoteStream> visitor) {
    }
}
