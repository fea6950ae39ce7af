package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import owt.base.ActionCallback;
import owt.base.OwtError;
import owt.conference.ConferenceClient;
import owt.conference.RemoteStreamInfo;
import owt.conference.api.SubscriptionParams;
import owt.conference.subscribe.OwtSubscriber;

/**
 * Subscribes a stream once for all the tags that want it, and unsubscribes it when the last tag lets
 * it go (or when forced). Runs on the client's work thread.
 */
public class DefaultOwtSubscriber implements OwtSubscriber {
    private final ConferenceClient client;
    private final Map<String, Set<String>> tags = new HashMap<>();
    private final Map<String, ConferenceSubscription> subscriptions = new HashMap<>();

    public DefaultOwtSubscriber(ConferenceClient client) {
        this.client = client;
    }

    @Override
    public void subscribe(String tag, RemoteStreamInfo stream, SubscriptionParams params,
                          ActionCallback<ConferenceSubscription> callback) {
        Set<String> streamTags = tags.get(stream.id());
        boolean first = streamTags == null;
        if (first) {
            streamTags = new HashSet<>();
            tags.put(stream.id(), streamTags);
        }
        streamTags.add(tag);
        ConferenceSubscription existing = subscriptions.get(stream.id());
        if (existing != null) {
            callback.onSuccess(existing);
            return;
        }
        if (!first) {
            callback.onFailure(new OwtError(OwtError.ERROR_CODE_STREAM_ALREADY_WORK, "subscribing"));
            return;
        }
        client.subscribeInner(stream, params == null ? null : params.options, new ActionCallback<ConferenceSubscription>() {
            @Override
            public void onSuccess(ConferenceSubscription result) {
                subscriptions.put(stream.id(), result);
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(OwtError error) {
                tags.remove(stream.id());
                callback.onFailure(error);
            }
        });
    }

    @Override
    public void unsubscribe(String tag, RemoteStreamInfo stream, boolean force) {
        Set<String> streamTags = tags.get(stream.id());
        if (streamTags != null) {
            streamTags.remove(tag);
        }
        if (force || streamTags == null || streamTags.isEmpty()) {
            tags.remove(stream.id());
            ConferenceSubscription subscription = subscriptions.remove(stream.id());
            if (subscription != null) {
                subscription.stop();
            } else {
                client.cancelSubscribeInner(stream);
            }
        }
    }

    @Override
    public void destroy() {
        tags.clear();
        subscriptions.clear();
    }
}
