// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package unnamed;

import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;

import owt.base.VideoCapturer;

/** A publish channel of raw frames handed in by the app. */
public class YuvPublishChannel extends PublishChannel {
    public final YuvChannelConfig config;

    public YuvPublishChannel(McsClientInterface client, YuvChannelConfig config, VideoCapturer capturer) {
        super(client == null ? null : client.getClient(), client == null ? null : client.getOptions(), capturer);
        this.config = config;
    }
}
