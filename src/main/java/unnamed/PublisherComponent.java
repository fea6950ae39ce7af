// Stand-in for a piece of the streaming engine (the media engine is not rebuilt): see RtmpClient.
package unnamed;

import com.alibaba.android.mozisdk.mozi.client.publish.Publisher;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The publisher of a push client: a channel a source, published at once (no media runs). */
public class PublisherComponent extends BasePublisher implements Publisher {
    public final Map<String, PublishChannel> channels = new ConcurrentHashMap<>();

    public PublisherComponent(BaseClient client) {
        attach(client);
    }

    @Override
    public void startPublish(String key, boolean audio, boolean video, DDCallback<PublishChannel> callback) {
        PublishChannel channel = new PublishChannel(key, audio, video);
        channels.put(key, channel);
        CallbackUtils2.invokeSuccess(callback, channel);
    }

    @Override
    public void onDestroy() {
        channels.clear();
        super.onDestroy();
    }
}
