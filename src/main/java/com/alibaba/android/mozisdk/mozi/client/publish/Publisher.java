/*
 * Publishes a client's media one channel per source key, such as "camera" or "screen-cast". Start,
 * stop, mute and the queries all name the channel by that key. startPublish hands the channel to
 * its callback. Observers hear each channel start, succeed, fail and stop, by type.
 */
package com.alibaba.android.mozisdk.mozi.client.publish;

import com.alibaba.android.mozisdk.TrackType;
import com.alibaba.android.mozisdk.conf.config.PublishConfig;
import com.alibaba.android.mozisdk.utils.DDCallback;

import owt.base.MediaConstraints;
import unnamed.PublishChannel;
import unnamed.YuvChannelConfig;
import unnamed.YuvPublishChannel;

/** Publishes a client's streams, one channel a source ("camera", "screen-cast"). */
public interface Publisher {
    void startPublish(String key, boolean audio, boolean video, DDCallback<PublishChannel> callback);

    void stopPublish(String channelKey);

    boolean isPublishing(String channelKey);

    /**
     * Narrows the question to one track kind of the channel, audio or video; the overload above
     * asks without a kind.
     */
    boolean isPublishing(String channelKey, MediaConstraints.TrackKind kind);

    void mute(String channelKey, boolean value, MediaConstraints.TrackKind track, DDCallback cb);

    void enableVideoTrack(String type, boolean enable);

    String getPublicationId(String type);

    /**
     * The overload with a TrackType picks the publication id of that track type within the
     * channel.
     */
    String getPublicationId(String type, TrackType trackType);

    boolean setVideoMaxBitrate(String type, Integer value);

    int getVideoMaxBitrate(String type);

    boolean isAudioPublished();

    void setAudioStreamRole(String type, String role, DDCallback cb);

    void applyPublishConfig(PublishConfig config);

    PublishConfig getPublishConfig();

    YuvPublishChannel createYuvChannel(YuvChannelConfig config);

    void addPublishObserver(PublishObserver observer);

    void removePublishObserver(PublishObserver observer);
}
