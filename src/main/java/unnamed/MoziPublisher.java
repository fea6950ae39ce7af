/*
 * Publishes local media per channel key, keeping one PublishChannel per key in a concurrent map,
 * built on first start from the capturer the client's component manager holds for that key. Start,
 * stop, mute and video-enable requests go through runOnPublishThread. That method checks the
 * caller's thread with ThreadGuard when the session's fixed-thread-model gray key is set, and
 * otherwise serializes on this instance's monitor. One PublishConfig is merged with incoming
 * configs and pushed to each channel, and channels report publish events back here to be fanned
 * out to registered observers. init, called by the deprecated constructor or by attach with a
 * valid client, must run before any use of client, threadGuard or publishConfig.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.mozisdk.TrackType;
import com.alibaba.android.mozisdk.conf.config.PublishConfig;
import com.alibaba.android.mozisdk.conf.config.VideoConfig;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.capture.MoziCapturer;
import com.alibaba.android.mozisdk.mozi.client.monitor.ClientMonitor;
import com.alibaba.android.mozisdk.mozi.client.publish.PublishObserver;
import com.alibaba.android.mozisdk.mozi.client.publish.Publisher;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import owt.base.MediaConstraints;
import owt.base.OwtSessionConfig;

/**
 * 视频发布者实例
 */
public class MoziPublisher extends BasePublisher implements Publisher, PublishObserver {
    /**
     * Keyed by channel key such as "camera" or "screen-cast". Entries are added only in
     * startPublishInternal and removed only by onDestroy's clear, so a stopped channel stays here
     * and is reused by the next start.
     */
    public Map<String, PublishChannel> channels = new ConcurrentHashMap<>();
    public McsClientInterface client;
    /**
     * Created in init; checkThread is called only when the fixed thread model is on.
     */
    public ThreadGuard threadGuard;
    /**
     * Starts as the default config in init; applyPublishConfig merges into this same object rather
     * than replacing it.
     */
    public PublishConfig publishConfig;
    /**
     * Guarded by synchronizing on the list itself; addPublishObserver keeps it free of duplicates.
     */
    public List<PublishObserver> observers = new ArrayList<>();


    /**
     * 构造函数
     * @param mci 客户端接口，不可为null
     */
    @Deprecated
    public MoziPublisher(@NonNull McsClientInterface mci) {
        // Initializes at once with the given client, so the instance is usable without a later
        // attach.
        init(mci);
    }

    /**
     * Leaves client, threadGuard and publishConfig null until attach or init supplies a client.
     */
    public MoziPublisher() {

    }

    /*
     ***********************************************************************************
     * @section 初始化相关
     ***********************************************************************************
     */
    /**
     * 初始化
     * @param client 客户端接口
     */
    public final void init(@NonNull McsClientInterface client) {
        // Calling init again replaces the guard and client and resets publishConfig to defaults,
        // dropping merged settings, while channels already in the map are kept.
        threadGuard = new ThreadGuard("MoziPublisher", true);
        this.client = client;
        this.publishConfig = PublishConfig.createDefault();
    }

    @Override
    public void attach(@NonNull McsClientInterface mci) {
        super.attach(mci);

        // An invalid client only reaches the superclass, so fields set by an earlier init stay as
        // they were.
        if (McsUtils.isValid(mci)) {
            init(mci);
        }
    }

    @Override
    public void onDestroy() {
        // release all channels
        Collection<PublishChannel> channels = this.channels.values();
        // Runs without the publish-thread check or lock; the live values view of the concurrent
        // map tolerates concurrent changes while iterating.
        for (PublishChannel channel : channels) {
            if (channel != null) {
                channel.release();
            }
        }

        // Clearing after release keeps startPublish from reusing a released channel; the next
        // start creates a fresh one.
        this.channels.clear();
    }
    /*
     ***********************************************************************************
     * @section 发布相关
     ***********************************************************************************
     */

    @Override
    public boolean isPublishing(String channelKey) {
        // Uses the same guard-or-lock choice as runOnPublishThread, so reads agree with start and
        // stop in either thread model.
        if (isFixedThreadModel()) {
            threadGuard.checkThread();
            return isChannelPublishing(channelKey);
        } else {
            synchronized (this) {
                return isChannelPublishing(channelKey);
            }
        }
    }

    @Override
    public boolean isPublishing(String channelKey, MediaConstraints.TrackKind kind) {
        if (isFixedThreadModel()) {
            threadGuard.checkThread();
            return isTrackPublishing(channelKey, kind);
        } else {
            synchronized (this) {
                return isTrackPublishing(channelKey, kind);
            }
        }
    }

    @Override
    public void startPublish(final String channelKey, final boolean useAudio, final boolean useVideo, final DDCallback<PublishChannel> cb) {
        // The runnable runs synchronously on the caller in both models; only the callback may
        // arrive later, from the channel's publish result.
        runOnPublishThread(new Runnable() {
            @Override
            public void run() {
                startPublishOnInstance(MoziPublisher.this, channelKey, useAudio, useVideo, cb);
            }
        });
    }

    @Override
    public void stopPublish(final String channelKey) {
        runOnPublishThread(new Runnable() {
            @Override
            public void run() {
                stopPublishOnInstance(MoziPublisher.this, channelKey);
            }
        });
    }

    @Override
    public void mute(final String channelKey, final boolean value, final MediaConstraints.TrackKind track, final DDCallback cb) {
        runOnPublishThread(new Runnable() {
            @Override
            public void run() {
                muteOnInstance(MoziPublisher.this, channelKey, value, track, cb);
            }
        });
    }

    @Override
    public void enableVideoTrack(final String type, final boolean enable) {
        runOnPublishThread(new Runnable() {
            @Override
            public void run() {
                setVideoTrackEnabledOnInstance(MoziPublisher.this, type, enable);
            }
        });
    }

    @Override
    public String getPublicationId(String type) {
        // A null track type falls through to the channel-level publication id in the overload
        // below.
        return getPublicationId(type, null);
    }

    @Override
    public String getPublicationId(String type, TrackType trackType) {
        // No thread check or lock here; an unknown key yields an empty string rather than null.
        PublishChannel channel = channels.get(type);
        if (channel == null) {
            return "";
        }
        // For example, ("camera", TrackType.Video) returns the camera channel's video publication
        // id, and any other track type returns the channel-level id.
        if (trackType == TrackType.Video) {
            return channel.getVideoPublicationId();
        }
        if (trackType == TrackType.Audio) {
            return channel.getAudioPublicationId();
        }
        return channel.getPublicationId();
    }

    @Override
    public boolean setVideoMaxBitrate(String type, Integer value) {
        // The limit is applied to the live channel; it returns false when no channel exists for
        // the type.
        if (isFixedThreadModel()) {
            threadGuard.checkThread();
            return setChannelMaxBitrate(type, value);
        } else {
            synchronized (this) {
                return setChannelMaxBitrate(type, value);
            }
        }
    }

    @Override
    public int getVideoMaxBitrate(String type) {
        // Reads the client's configured limit rather than the channel's, and returns -1 when the
        // config, video configs, matching entry or known type is missing. For example,
        // "screen-cast" with a screencast maxBitrate of 1500 returns 1500.
        ClientConfig config = client.getClientConfig();
        if (config == null) {
            return -1;
        }
        if (config.videoConfigs == null) {
            return -1;
        }
        if ("camera".equals(type)) {
            VideoConfig videoConfig = config.videoConfigs.camera;
            return videoConfig != null ? videoConfig.maxBitrate : -1;
        }
        if ("screen-cast".equals(type)) {
            VideoConfig videoConfig = config.videoConfigs.screencast;
            return videoConfig != null ? videoConfig.maxBitrate : -1;
        }
        return -1;
    }

    @Override
    public boolean isAudioPublished() {
        // Reports whether the whole camera channel is publishing, not its audio track alone.
        return isPublishing("camera");
    }

    @Override
    public void setAudioStreamRole(final String type, String role, final DDCallback cb) {
        DDLog.e("MoziPublisher", "setAudioStreamRole : " + role);
        // Looks up the channel directly without runOnPublishThread; an unknown type fails the
        // callback.
        PublishChannel channel = channels.get(type);
        if (channel == null) {
            DDCallbackUtils.invokeFailure(cb, DDError.of("no publish channel " + type));
            return;
        }
        channel.setAudioStreamRole(role, cb);
    }

    @Override
    public void applyConfig(JSONObject config) {
        if (config == null) {
            return;
        }

        // Only the nested "publishConfig" object is used; other keys in the JSON are ignored here.
        applyPublishConfig(PublishConfig.resolve(config.getJSONObject("publishConfig")));
    }

    @Override
    public void applyPublishConfig(PublishConfig config) {
        if (config != null) {
            // After the merge, every existing channel is handed the merged object so live channels
            // pick up the change; a null config leaves everything unchanged.
            PublishConfig.merge(publishConfig, config);
            for (PublishChannel channel : channels.values()) {
                if (channel != null) {
                    channel.applyPublishConfig(publishConfig);
                }
            }
        }
    }

    @Override
    public PublishConfig getPublishConfig() {
        return publishConfig;
    }

    @Override
    public YuvPublishChannel createYuvChannel(YuvChannelConfig config) {
        // The YUV channel is not stored in channels, so key lookups never find it and onDestroy
        // does not release it, though its publish events still reach this publisher's observers.
        YuvPublishChannel channel = new YuvPublishChannel(client, config, null);
        channel.setPublishObserver(this);
        channel.applyPublishConfig(publishConfig);
        return channel;
    }

    @Override
    public void addPublishObserver(PublishObserver observer) {
        if (observer == null) {
            return;
        }

        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    @Override
    public void removePublishObserver(PublishObserver observer) {
        if (observer == null) {
            return;
        }

        synchronized (observers) {
            observers.remove(observer);
        }
    }

    @Override
    public void onPublishStart(String type) {
        synchronized (observers) {
            // Iterating over a copy lets an observer add or remove observers during its callback
            // on the same thread, since the monitor is reentrant; the lock stays held while
            // callbacks run.
            for (PublishObserver observer : new ArrayList<>(observers)) {
                observer.onPublishStart(type);
            }
        }
    }

    @Override
    public void onPublishStop(String type) {
        synchronized (observers) {
            for (PublishObserver observer : new ArrayList<>(observers)) {
                observer.onPublishStop(type);
            }
        }
    }

    @Override
    public void onPublishFailed(String type) {
        synchronized (observers) {
            for (PublishObserver observer : new ArrayList<>(observers)) {
                observer.onPublishFailed(type);
            }
        }
    }

    @Override
    public void onPublishSuccess(String type) {
        synchronized (observers) {
            for (PublishObserver observer : new ArrayList<>(observers)) {
                observer.onPublishSuccess(type);
            }
        }
    }
    /*
     **********************************************************************************
     * @section 内部方法
     ***********************************************************************************
     */
    /**
     * 设置视频轨道是否启用
     * @param type 发布类型
     * @param enable 是否启用
     */
    public final void setVideoTrackEnabled(String type, boolean enable) {
        DDLog.e("MoziPublisher", "enableVideoTrack type:" + type + ", enable:" + String.valueOf(enable));
        PublishChannel channel = channels.get(type);
        if (channel == null) {
            // An unknown type is only logged, with no callback to report failure.
            DDLog.error("MoziPublisher", "enableVideoTrack channel null! type:" + type + ", enable:" + String.valueOf(enable));
            return;
        }
        channel.enableVideoTrack(enable);
    }

    /**
     * 设置静音
     * @param type 发布类型
     * @param value 是否静音
     * @param track 媒体类型
     * @param cb 回调
     */
    public final void muteTrack(String type, boolean value, MediaConstraints.TrackKind track, DDCallback cb) {
        // 打日志
        DDLog.e("MoziPublisher", "mute : " + type + ", value: " + value + ", track:" + track);
        // 查询渠道
        PublishChannel channel = channels.get(type);
        // An unknown type fails the callback with an error naming the type, and no channel is
        // created.
        if (channel == null) {
            DDCallbackUtils.invokeFailure(cb, DDError.of("no publish channel " + type));
            return;
        }
        // 设置静音
        channel.mute(value, track, cb);
    }

    public final boolean setChannelMaxBitrate(String type, Integer value) {
        PublishChannel channel = channels.get(type);
        if (channel == null) {
            return false;
        }
        // Returns whatever the channel reports for the new limit.
        return channel.setVideoMaxBitrate(value);
    }

    public final boolean isChannelPublishing(String type) {
        PublishChannel channel = channels.get(type);
        if (channel == null) {
            return false;
        }
        // False for an unknown type, otherwise the channel's own publishing state.
        return channel.isPublishing() ? true : false;
    }

    public final boolean isTrackPublishing(String type, MediaConstraints.TrackKind kind) {
        PublishChannel channel = channels.get(type);
        if (channel == null) {
            return false;
        }
        // False for an unknown type, otherwise whether the channel is publishing the given track
        // kind.
        return channel.isTrackPublishing(kind) ? true : false;
    }

    public final void startPublishInternal(final String channelKey, final boolean useAudio, final boolean useVideo, final DDCallback<PublishChannel> cb) {
        DDLog.e("MoziPublisher", "start publish: " + channelKey);
        // The first start for a key creates its channel; later starts reuse it, including after a
        // stop.
        PublishChannel channel = this.channels.get(channelKey);
        if (channel == null) {
            // create publish channel.
            channel = createChannel(channelKey);
            // createChannel returns null for an empty key or when no capturer exists for the key;
            // the callback then fails and nothing is stored.
            if (channel == null) {
                DDCallbackUtils.invokeFailure(cb, DDError.of("no publish channel " + channelKey));
                return;
            }

            this.channels.put(channelKey, channel);
        }

        // publish
        final long startTime = SystemClock.elapsedRealtime();
        // One monitoring span per publish attempt, tagged with the client's room id.
        final MonitorSpan span = ClientMonitor.startSpan(client.getRoomId(), "mcs_publish");
        final PublishChannel finalChannel = channel;
        channel.publish(useAudio, useVideo, new DDCallback() {
            @Override
            public void onSuccess(Object data) {
                DDLog.e("MoziPublisher", "did publish success " + channelKey + ", cost = " + (SystemClock.elapsedRealtime() - startTime));
                ClientMonitor.endWithSuccess(span);
                // The caller receives the channel itself as the success data.
                DDCallbackUtils.invokeSuccess(cb, finalChannel);
            }

            @Override
            public void onFail(DDError error) {
                DDLog.e("MoziPublisher", "did publish failed " + channelKey + ", cost = " + (SystemClock.elapsedRealtime() - startTime) + ", " + DDError.describe(error));
                // The failure is passed to ClientMonitor.endWithError only when isExpired returns false for
                // this client and start time. The caller's callback is failed either way.
                if (!TimeUtils2.isExpired(getClientOf(MoziPublisher.this), startTime)) {
                    ClientMonitor.endWithError(span, error);
                }
                DDCallbackUtils.invokeFailure(cb, error);
            }
        });
    }

    public final void stopPublishInternal(String channelKey) {
        DDLog.e("MoziPublisher", "stop publish: " + channelKey);
        // Stopping an unknown key does nothing; a known channel is unpublished but kept in the
        // map.
        PublishChannel channel = this.channels.get(channelKey);
        if (channel != null) {
            channel.unpublish();
        }
    }

    public final boolean isFixedThreadModel() {
        // Read from the session config on every call, so each public method decides its guarding
        // at call time.
        return getSessionConfig().getProperty(OwtSessionConfig.GrayKey.FIX_OWT_THREAD_MODEL);
    }

    public final void runOnPublishThread(Runnable runnable) {
        // In the fixed model the runnable runs right away after the thread check; otherwise it
        // runs while holding this instance's monitor.
        if (isFixedThreadModel()) {
            threadGuard.checkThread();
            runnable.run();
        } else {
            synchronized (this) {
                runnable.run();
            }
        }
    }

    public final PublishChannel createChannel(String channelKey) {
        if (TextUtils.isEmpty(channelKey)) {
            return null;
        }

        // The capturer is looked up with the same key used for the channel map.
        MoziCapturer capturer = client.getComponentManager().getCapturer(channelKey);
        if (capturer == null) {
            return null;
        }

        PublishChannel channel = new PublishChannel(client.getClient(), client.getOptions(), new CapturerAdapter(capturer));
        // Registering this publisher as the observer routes the channel's publish events to the
        // fan-out methods above.
        channel.setPublishObserver(this);
        // New channels start with the current merged config, matching what applyPublishConfig
        // pushes to existing ones.
        channel.applyPublishConfig(publishConfig);

        return channel;
    }

    /**
     * Static forwarders called from the anonymous Runnables with the outer instance passed
     * explicitly.
     */
    public static void muteOnInstance(MoziPublisher self, String channelKey, boolean value, MediaConstraints.TrackKind track, DDCallback cb) {
        self.muteTrack(channelKey, value, track, cb);
    }

    public static void setVideoTrackEnabledOnInstance(MoziPublisher self, String type, boolean enable) {
        self.setVideoTrackEnabled(type, enable);
    }

    public static void startPublishOnInstance(MoziPublisher self, String channelKey, boolean useAudio, boolean useVideo, DDCallback cb) {
        self.startPublishInternal(channelKey, useAudio, useVideo, cb);
    }

    public static void stopPublishOnInstance(MoziPublisher self, String channelKey) {
        self.stopPublishInternal(channelKey);
    }

    public static McsClientInterface getClientOf(MoziPublisher publisher) {
        // Used by the publish failure callback to pass this publisher's client to the expiry
        // check.
        return publisher.client;
    }
}
